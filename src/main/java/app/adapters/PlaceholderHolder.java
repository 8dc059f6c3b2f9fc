/*
 * Declares an empty final class with no members, fields or behavior.
 */
package app.adapters;

public final class PlaceholderHolder {}
