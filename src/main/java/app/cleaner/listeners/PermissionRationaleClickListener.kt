/*
 * Each click simply calls ensureReadStorage with the cleaner fragment; the request logic lives
 * there.
 */
package app.cleaner.listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * After a refusal that may still be asked again: the next click asks for read access again.
 */
class PermissionRationaleClickListener(private val fragment: CleanerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ensureReadStorage(fragment)
    }
}
