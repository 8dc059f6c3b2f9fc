package app.cleaner.files

/**
 * Orders by lastModified, largest first. CleanerLiveData stores each folder's file count there.
 */
class BySizeComparator : Comparator<TrackedFile> {
    override fun compare(a: TrackedFile, b: TrackedFile): Int {
        // larger values first
        return compareValues(b.lastModified, a.lastModified)
    }

}
