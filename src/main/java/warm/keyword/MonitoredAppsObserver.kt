/*
 * Copies every emitted list of monitored apps into the owning notification listener service,
 * replacing whatever list it held before.
 */
package warm.keyword

import androidx.lifecycle.Observer
import app.model.MonitoredApp
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

internal class MonitoredAppsObserver(
    private val owner: WarmNotificationListenerService
) : Observer<List<MonitoredApp>> {

    override fun onChanged(monitoredApps: List<MonitoredApp>) {
        owner.monitoredApps = monitoredApps
    }

}
