/*
 * Starts a forgot-password request for an email through the repository and exposes its result to
 * observers through LiveData.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

import kotlinx.coroutines.launch

class ForgotViewModel(private val repository: RegisterRepository) : ViewModel() {

    private val _forgotResult = MutableLiveData<RegisterResult>()
    val forgotResult: LiveData<RegisterResult> = _forgotResult

    /**
     * Each call launches a separate coroutine; if two calls overlap, the response that arrives
     * last is the one left in forgotResult.
     */
    fun forgotPassword(email: String) {
        viewModelScope.launch {
            val response = repository.passwordForgot(email)
            _forgotResult.value = response
        }
    }
}
