/*
 * Gives Kodein the MonitoredAppRepository type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.MonitoredAppRepository

class MonitoredAppRepositoryBindType : TypeReference<MonitoredAppRepository>()
