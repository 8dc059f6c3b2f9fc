/*
 * Kodein TypeReference subclass fixed to MonitoredAppNotificationViewModelFactory;
 * IntroPermissionsFragment reads its super type to look up that factory.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import viewmodels.MonitoredAppNotificationViewModelFactory;

import org.kodein.di.TypeReference;

public final class ViewModelFactoryTypeReference extends TypeReference<MonitoredAppNotificationViewModelFactory> {
}
