/*
 * Supplies ViewModelProvider with a ForgotPssViewModel built on the given RegisterRepository, and
 * throws IllegalArgumentException for any other requested class.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

class ForgotPassViewModelFactory(private val repository: RegisterRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still receives
        // this view model.
        if (modelClass.isAssignableFrom(ForgotPssViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ForgotPssViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
