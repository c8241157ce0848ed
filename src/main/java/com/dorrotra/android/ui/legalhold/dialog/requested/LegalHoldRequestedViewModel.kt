/*
 * A Hilt view model that gets ValidatePasswordUseCase and CoreLogic through constructor injection
 * and keeps both as private properties, with no body of its own.
 */
package com.dorrotra.android.ui.legalhold.dialog.requested

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegalHoldRequestedViewModel @Inject constructor(
    private val validatePassword: ValidatePasswordUseCase,
    private val coreLogic: CoreLogic
) : ViewModel()
