/*
 * Supplies a function that maps a view parent to its own parent.
 */
package view.walk

import android.view.ViewParent

object ParentGetter {

    val PARENT_GETTER: (ViewParent) -> ViewParent? = {
        it.parent
    }

}
