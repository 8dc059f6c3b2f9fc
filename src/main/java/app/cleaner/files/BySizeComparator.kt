package app.cleaner.files

import Id.K_2

/**
 * Orders by lastModified, largest first. CleanerLiveData stores each folder's file count there.
 */
class BySizeComparator : Comparator<TrackedFile> {
    override fun compare(a: TrackedFile, b: TrackedFile): Int {
        // larger values first
        return K_2.c(b.lastModified, a.lastModified)
    }

}
