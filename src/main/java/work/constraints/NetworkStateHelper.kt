/*
 * Reads the active network into four flags: connected, validated, metered and not roaming. With no
 * active network info, connected and not-roaming are both false. A SecurityException during
 * validation is logged and counts as not validated. NetworkStateCallback shares TAG.
 */
package work.constraints

import android.net.ConnectivityManager
import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

fun getActiveNetworkState(cm: ConnectivityManager): e4.c_2 {
    val networkInfo = cm.activeNetworkInfo
    val isConnected = networkInfo?.isConnected ?: false

    val isValidated = try {
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        j4.n_2.a(
            cm,
            j4.o_2.a(
                cm
            )
        )?.let { j4.n_2.b(it, 16) } ?: false
    } catch (e: SecurityException) {
        Logger.get().d(TAG, "Unable to validate active network", e)
        false
    }

    return e4.c_2(
        isConnected, isValidated,
        cm.isActiveNetworkMetered,
        networkInfo != null && !networkInfo.isRoaming
    )
}
