/*
 * Gives Kodein the full MonitoredAppDao type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import app.data.repository.MonitoredAppDao
import org.kodein.di.TypeReference

class MonitoredAppDaoInstanceType : TypeReference<MonitoredAppDao>()
