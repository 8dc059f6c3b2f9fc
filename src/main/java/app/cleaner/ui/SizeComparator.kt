/*
 * Orders FileDetail entries by ascending fileSize, or descending when reversed is true; equal
 * sizes compare as equal.
 */
package app.cleaner.ui

import app.cleaner.files.FileDetail

class SizeComparator(reversed: Boolean) : Comparator<FileDetail> {
    val reversed: Boolean

    init {
        this.reversed = reversed
    }

    public override fun compare(o1: FileDetail, o2: FileDetail): Int {
        return if (reversed) -o1.fileSize.compareTo(o2.fileSize) else o1.fileSize.compareTo(o2.fileSize)
    }
}
