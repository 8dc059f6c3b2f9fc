/*
 * Gives Kodein the WatcherRepositoryImpl type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.WatcherRepositoryImpl

class WatcherRepositoryImplSingletonType : TypeReference<WatcherRepositoryImpl>()
