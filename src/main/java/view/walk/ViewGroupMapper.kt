/*
 * Wraps a ViewGroup in ViewGroupChildren; any other view maps to null.
 */
package view.walk

import android.view.View
import android.view.ViewGroup

object ViewGroupMapper {

    val GROUP_MAPPER: (View) -> ViewGroupChildren? = {
        ( it as? ViewGroup )?.let { ViewGroupChildren (it) }
    }

}
