/*
 * Holds an empty string in mutable LiveData and exposes it to observers only as read-only
 * LiveData.
 */
package com.dalvanex.dalvanex.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = ""
    }
    val text: LiveData<String> = _text
}
