/*
 * Builds the encoded relative path of FileCategories.storageDir. storageDir must be set, or the !!
 * throws. For example, "Download/My Files" becomes "Download%2FMy%20Files".
 */
package app.cleaner.util

import android.os.Environment
import app.cleaner.data.FileCategories

object SafUtils {

    /**
     * The chosen WhatsApp Media folder below the primary storage root, in document-id form: '/' as
     * %2F and spaces as %20, e.g. "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia".
     */
    fun encodedRootPath(): String =
        FileCategories.storageDir!!.relativeTo(Environment.getExternalStorageDirectory()).path
            .replace(" ", "%20")
            .replace("/", "%2F")
}
