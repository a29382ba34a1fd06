/*
 * Supplies ViewModelProvider with a LoginGoogleViewModel built on the given LoginGoogleRepository,
 * and throws IllegalArgumentException for any other requested class.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dalvanex.dalvanex.accessControl.Repository.LoginGoogleRepository

class LoginGoogleViewModelFactory(private val repository: LoginGoogleRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still receives
        // this view model.
        if (modelClass.isAssignableFrom(LoginGoogleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginGoogleViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
