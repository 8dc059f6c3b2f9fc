/*
 * Orders FileDetail items oldest first, by ascending lastModified.
 */
package app.cleaner.files

class LastModifiedComparator : Comparator<FileDetail> {
    override fun compare(a: FileDetail, b: FileDetail): Int {
        return a.lastModified.compareTo(b.lastModified)
    }

}
