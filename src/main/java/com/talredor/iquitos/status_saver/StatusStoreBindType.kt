/*
 * Gives Kodein the full generic StatusStore type by subclassing TypeReference.
 */
package com.talredor.iquitos.status_saver

import org.kodein.di.TypeReference
import status.saver.StatusStore

class StatusStoreBindType : TypeReference<StatusStore>()
