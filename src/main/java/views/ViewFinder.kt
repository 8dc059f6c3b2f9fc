/*
 * Finds views by id for bindings built without generated code.
 */
package views

import android.view.View
import android.view.ViewGroup

/**
 * View lookups for hand-built bindings.
 */
object ViewFinder {
    /**
     * The first descendant of [view]'s children with [id], or null. The root itself is not
     * matched, as with a generated view binding.
     */
    fun findChildViewById(id: Int, view: View): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            // findViewById on a child searches that child and its subtree, so a direct child
            // matches too. The first child in order wins.
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
