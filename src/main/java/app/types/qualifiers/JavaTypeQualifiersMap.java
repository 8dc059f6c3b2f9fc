/*
 * Wraps an insertion-ordered map of qualifiers and can derive a copy in which every entry is
 * marked as a warning-level nullability qualifier.
 */
package app.types.qualifiers;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class JavaTypeQualifiersMap {
    public final LinkedHashMap map;

    public JavaTypeQualifiersMap(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }

    public final JavaTypeQualifiersMap withDefinitelyNotNull() {
        LinkedHashMap linkedHashMap = this.map;
        // A new presized map is filled, leaving the original and its entries unchanged. Only
        // isNullabilityQualifierForWarning is set to true; definitelyNotNull keeps its old value.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) entry.getValue();
            linkedHashMap2.put(key, new JavaTypeQualifiers(javaTypeQualifiers.nullability, javaTypeQualifiers.mutability, javaTypeQualifiers.definitelyNotNull, true));
        }
        return new JavaTypeQualifiersMap(linkedHashMap2);
    }
}
