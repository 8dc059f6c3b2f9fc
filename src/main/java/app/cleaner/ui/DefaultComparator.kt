/*
 * With 0 for every pair, a stable sort such as sortedWith keeps the incoming order, whatever
 * reversed is.
 */
package app.cleaner.ui

import app.cleaner.files.FileDetail

/**
 * For an unknown criteria: every pair compares equal, so a stable sort keeps the list's order.
 */
class DefaultComparator(val reversed: Boolean) : Comparator<FileDetail> {
    override fun compare(o1: FileDetail, o2: FileDetail): Int = 0
}
