package app.cleaner.files

/**
 * Orders by fileCount, largest first.
 */
class BySizeComparator : Comparator<TrackedFile> {
    override fun compare(a: TrackedFile, b: TrackedFile): Int {
        // larger values first
        return compareValues(b.fileCount, a.fileCount)
    }

}
