/*
 * ViewModel subclass with no state or behaviour of its own.
 */
package com.dalvanex.dalvanex.ui.cgGov

import androidx.lifecycle.ViewModel

class CgGovViewModel : ViewModel()
