/*
 * Lets callers take the time from whatever implementation they are handed.
 */
package clock

/**
 * A source of the current time in milliseconds.
 */
interface Clock {
    fun now(): Long
}
