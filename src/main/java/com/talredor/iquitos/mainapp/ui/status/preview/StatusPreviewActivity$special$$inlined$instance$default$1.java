/*
 * Captures StatusPreviewViewModelFactory as a Kodein TypeReference, read through getSuperType by
 * StatusPreviewActivity's constructor.
 */
package com.talredor.iquitos.mainapp.ui.status.preview;

import statusviewmodels.StatusPreviewViewModelFactory;

import org.kodein.di.TypeReference;

public final class StatusPreviewActivity$special$$inlined$instance$default$1 extends TypeReference<StatusPreviewViewModelFactory> {
}
