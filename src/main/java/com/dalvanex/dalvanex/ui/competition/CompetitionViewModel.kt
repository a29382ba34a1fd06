/*
 * ViewModel subclass that declares no state or behaviour of its own.
 */
package com.dalvanex.dalvanex.ui.competition

import androidx.lifecycle.ViewModel

class CompetitionViewModel : ViewModel()
