/*
 * Opens a file in another app through an ACTION_VIEW intent, and holds an enum of setting screen
 * types. openFile accepts either a document URI string or a plain file path.
 */
package app.cleaner.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import java.io.File

object FileOpener {
    fun openFile(context: Context?, path: String) {
        // A null context makes the call do nothing.
        if (context != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri
                // Document URIs are used as they are. Plain paths become content URIs from
                // FileProvider, whose fixed authority must match a provider this app declares; it
                // throws IllegalArgumentException for files outside its configured paths.
                uri = if (DocumentsContract.isDocumentUri(
                        context,
                        Uri.parse(path)
                    )
                ) {
                    Uri.parse(path)
                } else {
                    val file = File(path)
                    FileProvider.getUriForFile(
                        context,
                        "com.talredor.iquitos.mainapp.provider", file
                    )
                }
                intent.data = uri
                // Needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // grant read permission to the app that handles the intent
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                val message = context.getString(R.string.no_app_found_to_open_action)
                if (message != null) {
                    AppUtils.showToast(message)
                }
            }
        }
    }

    /**
     * Each constant's value equals its position, from 0 to 6.
     */
    enum class VendorSettingType(val value: Int) {
        NOTIFICATION_ACCESS(0), COMMON_DEVICE_ATUTO_START(1), XIAOMI_BATTERYSAVER(2), OPPO_BATTERYSAVER(
            3
        ),
        OPPO_AUTOSTART(4), HUAWEI_PROTECTED_APP(5), COMMON_DEVICE_BATTERY_SAVER(6);

        companion object {
            /** The intent extra that carries a type's value to OverlayActivity (the same in every process). */
            const val EXTRA_NAME = "VendorSettingType"
        }
    }
}
