package app.types.qualifiers;

import entries.Entries;

import enums.EnumEntries;

/**
 * A null Mutability in JavaTypeQualifiers means none is set.
 */
public enum Mutability {
    READ_ONLY,
    MUTABLE;

    private static final EnumEntries $ENTRIES = Entries.of(values());
}
