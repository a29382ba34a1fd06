/*
 * Logs in with a username, a password and an optional token through the repository, and exposes
 * the LoginResult to observers as LiveData.
 */
package com.dalvanex.dalvanex.accessControl.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvanex.dalvanex.accessControl.LogUtil.LoginResult
import com.dalvanex.dalvanex.accessControl.Repository.LoginRepository

import kotlinx.coroutines.launch

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    private val _loginResult = MutableLiveData<LoginResult>()
    /**
     * The custom getter returns the same backing object on every read, so all observers share the
     * instance that login writes.
     */
    val loginResult: LiveData<LoginResult> get() = _loginResult

    fun login(username: String, password: String, token: String?) {
        viewModelScope.launch {
            val response = repository.login(username, password, token)
            _loginResult.value = response
        }
    }
}
