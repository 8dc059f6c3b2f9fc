package com.talredor.iquitos.mainapp.ui.cleaner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleaner.files.FileScanner

/**
 * Builds the CleanerViewModel of a cleaner screen.
 */
class CleanerViewModelFactory(private val fileScanner: FileScanner) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CleanerViewModel(fileScanner) as T
}
