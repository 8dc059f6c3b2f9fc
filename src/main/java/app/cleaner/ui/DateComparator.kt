/*
 * Orders FileDetail entries by ascending lastModified, or descending when reversed is true; equal
 * values compare as equal.
 */
package app.cleaner.ui

import app.cleaner.files.FileDetail

class DateComparator(reversed: Boolean) : Comparator<FileDetail> {
    val reversed: Boolean

    init {
        this.reversed = reversed
    }

    public override fun compare(o1: FileDetail, o2: FileDetail): Int {
        return if (reversed) -o1.lastModified.compareTo(o2.lastModified) else o1.lastModified.compareTo(o2.lastModified)
    }
}
