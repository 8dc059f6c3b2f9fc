/*
 * Two mutability states; $ENTRIES caches them in declaration order.
 */
package app.types.qualifiers;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Mutability {
    READ_ONLY,
    MUTABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
