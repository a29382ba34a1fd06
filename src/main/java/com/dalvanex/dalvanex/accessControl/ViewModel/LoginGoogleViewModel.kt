/*
 * Passes profile details from a Google sign-in to its repository and publishes the returned
 * RegisterResult as LiveData, the same result type the registration screens use.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.LoginGoogleRepository

import kotlinx.coroutines.launch

class LoginGoogleViewModel(private val repository: LoginGoogleRepository) : ViewModel() {
    private val _registerResult = MutableLiveData<RegisterResult>()
    val registerResult: LiveData<RegisterResult> = _registerResult

    /**
     * The token may be null and is forwarded unchanged; the other fields go to the repository call
     * in the same order.
     */
    fun googleLogin(firstName: String, middleName: String, lastName: String, profilePicUrl: String, email: String, token: String?) {
        viewModelScope.launch {
            val response = repository.googleLogin(firstName, middleName, lastName, profilePicUrl, email, token)
            _registerResult.value = response
        }
    }
}
