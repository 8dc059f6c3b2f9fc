/*
 * Gives Kodein the concrete StorageObserverImpl type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import warm.keyword.StorageObserverImpl
import org.kodein.di.TypeReference

class StorageObserverProviderType : TypeReference<StorageObserverImpl>()
