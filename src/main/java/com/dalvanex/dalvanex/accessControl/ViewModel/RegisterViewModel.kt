/*
 * Starts a registration through the repository in a coroutine and publishes each outcome as
 * LiveData for the UI to observe.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

import kotlinx.coroutines.launch

class RegisterViewModel(private val repository: RegisterRepository) : ViewModel() {
    private val _registerResult = MutableLiveData<RegisterResult>()
    /**
     * Observers get this read-only view, so only register can set a result.
     */
    val registerResult: LiveData<RegisterResult> = _registerResult

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        gender: String
    ) {
        // viewModelScope runs on the main thread, so value can be set directly, and it cancels the
        // work if the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.register(firstName, lastName, email, password, gender)
            _registerResult.value = result
        }
    }
}
