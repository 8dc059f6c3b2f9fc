/*
 * Three flexibility states, with $ENTRIES caching the constants in declaration order.
 */
package app.types.qualifiers;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
