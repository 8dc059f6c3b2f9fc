/*
 * Gives Kodein the full generic StatusRepository type by subclassing TypeReference.
 */
package com.talredor.iquitos.status_saver

import org.kodein.di.TypeReference
import status.saver.StatusRepository

class StatusRepositorySingletonType : TypeReference<StatusRepository>()
