/*
 * Function from a numeric index to qualifiers. An entry in the optional map wins; otherwise the
 * defaults array is read, and indexes outside it give NONE.
 */
package app.types.qualifiers;

import kotlin.jvm.functions.Function1;

public final class QualifierLookup implements Function1 {
    public final JavaTypeQualifiers[] defaults;
    public final JavaTypeQualifiersMap map;

    public QualifierLookup(JavaTypeQualifiersMap javaTypeQualifiersMap, JavaTypeQualifiers[] javaTypeQualifiersArr) {
        this.map = javaTypeQualifiersMap;
        this.defaults = javaTypeQualifiersArr;
    }

    @Override // functions.Function1
    public Object invoke(Object o) {
        int index = ((Number) o).intValue();
        JavaTypeQualifiersMap javaTypeQualifiersMap = this.map;
        // A null map, a missing key or a null stored value all fall through to the defaults.
        if (javaTypeQualifiersMap != null) {
            JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) javaTypeQualifiersMap.map.get(Integer.valueOf(index));
            if (javaTypeQualifiers != null) {
                return javaTypeQualifiers;
            }
        }
        // With two defaults, index 1 returns defaults[1], while -1 or 2 returns NONE.
        return (index < 0 || index >= this.defaults.length) ? JavaTypeQualifiers.NONE : this.defaults[index];
    }
}
