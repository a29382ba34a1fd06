/*
 * Empty ViewModel subclass with no state, members or behaviour of its own.
 */
package com.dalvanex.dalvanex.ui.school

import androidx.lifecycle.ViewModel

class SchoolViewModel : ViewModel()
