/*
 * Gives Kodein the full generic StatusLiveData type by subclassing TypeReference.
 */
package com.talredor.iquitos.status_saver

import org.kodein.di.TypeReference
import status.saver.StatusLiveData

class StatusLiveDataSingletonType : TypeReference<StatusLiveData>()
