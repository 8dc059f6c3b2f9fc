package app.types.qualifiers;

import entries.Entries;

import enums.EnumEntries;

/**
 * Declaration order fixes the ordinals, so reordering changes ordinal() and the $ENTRIES order.
 */
public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final EnumEntries $ENTRIES = Entries.of(values());
}
