/*
 * A Hilt view model that gets CoreLogic through constructor injection and holds it privately; the
 * class declares no members of its own.
 */
package com.dorrotra.android.ui.legalhold.dialog.deactivated

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.CoreLogic
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegalHoldDeactivatedViewModel @Inject constructor(
    private val coreLogic: CoreLogic
) : ViewModel()
