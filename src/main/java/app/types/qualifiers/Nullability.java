/*
 * Three nullability states; $ENTRIES caches the constants in declaration order.
 */
package app.types.qualifiers;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
