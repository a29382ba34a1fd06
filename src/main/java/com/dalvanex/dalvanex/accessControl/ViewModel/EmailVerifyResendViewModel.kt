/*
 * Asks the repository to resend an email verification for an address and publishes the returned
 * result as LiveData for the screen to observe.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

import kotlinx.coroutines.launch

class EmailVerifyResendViewModel(private val repository: RegisterRepository) : ViewModel() {

    private val _emailVerificationResendResult = MutableLiveData<RegisterResult>()
    val emailVerificationResendResult: LiveData<RegisterResult> = _emailVerificationResendResult

    fun verifyResendEmail(email: String) {
        // The coroutine runs in viewModelScope, so it is cancelled and posts nothing once the
        // ViewModel is cleared.
        viewModelScope.launch {
            val response = repository.emailVerifyResend(email)
            _emailVerificationResendResult.value = response
        }
    }
}
