/*
 * Keeps a NetworkStateTracker current. On a capability change or a lost network, it logs and
 * recomputes the state from the active network rather than the one passed in. It then assigns the
 * state to the tracker's value, which notifies listeners only on change.
 */
package work.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger

class NetworkStateCallback(val owner: NetworkStateTracker) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        Logger.get()
            .a(TAG, "Network capabilities changed: $capabilities")
        owner.value = getActiveNetworkState(owner.connectivityManager)
    }

    override fun onLost(network: Network) {
        Logger.get().a(TAG, "Network connection lost")
        owner.value = getActiveNetworkState(owner.connectivityManager)
    }
}
