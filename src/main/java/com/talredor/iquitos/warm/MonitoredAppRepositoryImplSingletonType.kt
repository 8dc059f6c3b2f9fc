/*
 * Gives Kodein the MonitoredAppRepositoryImpl type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.MonitoredAppRepositoryImpl

class MonitoredAppRepositoryImplSingletonType : TypeReference<MonitoredAppRepositoryImpl>()
