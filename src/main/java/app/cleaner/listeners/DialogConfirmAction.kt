package app.cleaner.listeners

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import com.telriro.premiumhelper.PremiumHelper
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs when the delete dialog is confirmed; deletion continues on IO after this returns, in the
 * fragment's scope, so it is dropped with the fragment.
 */
class DialogConfirmAction(private val fragment: CleanerFilesFragment) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // The fragment's scope runs on Main and ends in onDestroy; deleteFiles does its steps on IO.
        fragment.launch {
            val result =
                fragment.deleteFiles(fragment.selectedFiles)
            withContext(Dispatchers.Main)
            {
                // The toast and happy moment show only when every selected file came back in
                // result.
                if (result.size == fragment.selectedFiles.size) {
                    AppUtils.showToast(fragment.getString(R.string.files_removed))
                    val activity = fragment.requireActivity() as AppCompatActivity
                    PremiumHelper.getInstance().showHappyMoment(activity, 600)
                }
                // Only returned files leave the list; the rest stay visible.
                for (item in result) {
                    fragment.items.remove(item)
                }
                fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
                if (fragment.binding!!.selectAllCheckBox.isChecked) {
                    fragment.startActivity(Intent(fragment.requireContext(), com.talredor.iquitos.mainapp.ui.MainActivity::class.java))
                }

                fragment.context?.let {
                    fragment.binding!!.deepCleanButton.backgroundTintList = ContextCompat.getColorStateList(
                        it, R.color.grey_dark
                    )
                    fragment.binding!!.deepCleanButton.text =
                        fragment.getString(R.string.deep_clean_files)
                    fragment.binding!!.deepCleanButton.setTextColor(
                        ContextCompat.getColor(
                            it, android.R.color.darker_gray
                        )
                    )
                }
                // Cleared last, because the size comparison above reads it.
                fragment.selectedFiles.clear()
                fragment.selectedBytes = 0L
            }
        }
        // Dismissal happens at once, without waiting for deletion to finish.
        dialog.dismiss()
    }
}
