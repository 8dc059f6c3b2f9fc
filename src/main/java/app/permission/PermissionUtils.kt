package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** True when every one of [permissions] is granted to the app. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String?): Boolean =
        permissions.all { it != null && ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** True when every result of a permission request is a grant (and there is at least one). */
    @JvmStatic
    fun allGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
