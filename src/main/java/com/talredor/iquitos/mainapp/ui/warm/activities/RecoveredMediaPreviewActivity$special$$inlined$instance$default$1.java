/*
 * Captures RecoveredMediasViewModelFactory as a Kodein TypeReference, read through getSuperType by
 * RecoveredMediaPreviewActivity's constructor.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities;

import warmviewmodels.RecoveredMediasViewModelFactory;

import org.kodein.di.TypeReference;

public final class RecoveredMediaPreviewActivity$special$$inlined$instance$default$1 extends TypeReference<RecoveredMediasViewModelFactory> {
}
