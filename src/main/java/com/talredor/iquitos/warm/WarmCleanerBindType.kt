/*
 * Gives Kodein the WarmCleaner type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.WarmCleaner

class WarmCleanerBindType : TypeReference<WarmCleaner>()
