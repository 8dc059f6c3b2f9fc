/*
 * A row tap reaches the fragment only through the checkbox's own listener. A row without a
 * checkBox view does nothing.
 */
package app.chat.adapters

import android.view.View

/** A tap on the row flips its box, which goes on through CheckedChangeListener. */
class ItemClickListener(private val adapter: SelectableItemAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.findViewById<android.widget.CheckBox>(com.talredor.iquitos.mainapp.R.id.checkBox)?.toggle()
    }
}
