/*
 * Immutable value holding the qualifiers of one Java type: its nullability, its mutability, a
 * definitely-not-null flag and a flag marking the nullability qualifier as a warning. Equality and
 * hashing cover all four fields, and NONE is the empty case.
 */
package app.types.qualifiers;

public final class JavaTypeQualifiers {
    public final boolean definitelyNotNull;
    public final boolean isNullabilityQualifierForWarning;
    public final Mutability mutability;
    public final Nullability nullability;
    /**
     * NONE has null nullability and mutability, and both of its flags are false.
     */
    public static final JavaTypeQualifiers NONE = new JavaTypeQualifiers(null, false);

    public JavaTypeQualifiers(Nullability nullability, Mutability mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) obj;
        // Enums compare by identity, and a null field matches only null.
        return this.nullability == javaTypeQualifiers.nullability && this.mutability == javaTypeQualifiers.mutability && this.definitelyNotNull == javaTypeQualifiers.definitelyNotNull && this.isNullabilityQualifierForWarning == javaTypeQualifiers.isNullabilityQualifierForWarning;
    }

    public int hashCode() {
        Nullability nullability = this.nullability;
        // Null fields hash as 0, and the chain multiplies by 31 between fields. NONE gives ((0 +
        // 0) * 31 + 1237) * 31 + 1237 = 39584, since Boolean.hashCode(false) is 1237.
        int nullabilityHash = (nullability == null ? 0 : nullability.hashCode()) * 31;
        Mutability mutability = this.mutability;
        return Boolean.hashCode(this.isNullabilityQualifierForWarning) + (((nullabilityHash + (mutability != null ? mutability.hashCode() : 0)) * 31) + Boolean.hashCode(this.definitelyNotNull)) * 31;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("JavaTypeQualifiers(nullability=");
        sb2.append(this.nullability);
        sb2.append(", mutability=");
        sb2.append(this.mutability);
        sb2.append(", definitelyNotNull=");
        sb2.append(this.definitelyNotNull);
        sb2.append(", isNullabilityQualifierForWarning=");
        return sb2.append(this.isNullabilityQualifierForWarning).append(')').toString();
    }

    /**
     * Shorthand that leaves mutability null and the warning flag false.
     */
    public JavaTypeQualifiers(Nullability nullability, boolean definitelyNotNull) {
        this(nullability, null, definitelyNotNull, false);
    }
}
