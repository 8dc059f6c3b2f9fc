/*
 * Declares a final class with no fields or methods of its own.
 */
package app.adapters;

public final class EmptyHolder {
}
