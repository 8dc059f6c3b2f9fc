/*
 * Negating the case-insensitive result flips the order. For example, "apple" against "Banana"
 * gives a negative value, and a positive one when reversed.
 */
package app.cleaner.ui

import app.cleaner.files.FileDetail

/**
 * Orders by fileName, A to Z ignoring case. With reversed, Z comes first.
 */
class NameComparator(val reversed: Boolean) : Comparator<FileDetail> {
    override fun compare(o1: FileDetail, o2: FileDetail): Int {
        val order = o1.fileName.compareTo(o2.fileName, ignoreCase = true)
        return if (reversed) -order else order
    }
}
