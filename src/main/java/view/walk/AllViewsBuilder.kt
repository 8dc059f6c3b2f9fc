package view.walk

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

class AllViewsBuilder constructor(private val view: View) {

       // yields the view itself, then every view below it
       suspend fun SequenceScope<android.view.View>.collect() {
           yield(view)
           // A view without children yields only itself, so no subtree walk is started.
           if (view is ViewGroup) {
               yieldAll(TreeSequence(ViewGroupChildren(view), ViewGroupMapper.GROUP_MAPPER))
           }
        }


}
