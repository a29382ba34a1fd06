/*
 * Sends an email and a new password to the repository's forgot-password path and publishes the
 * returned result as LiveData.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository

import kotlinx.coroutines.launch

class ForgotPssViewModel(private val repository: RegisterRepository) : ViewModel() {

    /**
     * Only this ViewModel writes the mutable holder; observers get the read-only view below and
     * receive the latest result again when they re-subscribe.
     */
    private val _forgotPassResult = MutableLiveData<RegisterResult>()
    val forgotPassResult: LiveData<RegisterResult> = _forgotPassResult

    fun forgotPassNew(userEmail:String,userPassword:String) {
        viewModelScope.launch {
            val response = repository.passwordForgotNew(userEmail,userPassword)
            _forgotPassResult.value = response
        }
    }
}
