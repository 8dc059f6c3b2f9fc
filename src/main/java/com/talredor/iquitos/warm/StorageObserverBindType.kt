/*
 * Gives Kodein the StorageObserver interface type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import warm.keyword.StorageObserver
import org.kodein.di.TypeReference

class StorageObserverBindType : TypeReference<StorageObserver>()
