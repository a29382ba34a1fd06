/*
 * Submits an email, a one-time code and a service type to the repository for verification, and
 * exposes the result through read-only LiveData.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

import kotlinx.coroutines.launch

class EmailVerifyViewModel(private val repository: RegisterRepository) : ViewModel() {

    private val _emailVerificationResult = MutableLiveData<RegisterResult>()
    val emailVerificationResult: LiveData<RegisterResult> = _emailVerificationResult

    fun verifyEmail(email: String,otp:String,serviceType:String) {
        viewModelScope.launch {
            val response = repository.emailVerify(email,otp,serviceType)
            // Assigned through value rather than postValue because viewModelScope dispatches on
            // the main thread; repeated calls overwrite it, so observers see the last response to
            // complete.
            _emailVerificationResult.value = response
        }
    }
}
