/*
 * Builds a CleanerViewModel from a FileScanner and a MediaRepository, both resolved by App's
 * Kodein provider.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleaner.files.FileScanner
import app.data.cache.MediaRepository

/**
 * Builds the CleanerViewModel of a cleaner screen.
 */
class CleanerViewModelFactory(
    private val fileScanner: FileScanner,
    private val mediaRepository: MediaRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so this factory serves CleanerViewModel only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CleanerViewModel(fileScanner, mediaRepository) as T
}
