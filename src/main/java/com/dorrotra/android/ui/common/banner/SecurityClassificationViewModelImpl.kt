/*
 * Declares a Hilt view model that receives two security classification label use cases and its
 * SavedStateHandle through constructor injection.
 */
package com.dorrotra.android.ui.common.banner

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The annotation lets hiltViewModel() create this class with Hilt supplying the constructor
 * arguments.
 */
@HiltViewModel
class SecurityClassificationViewModelImpl @Inject constructor(
    private val observeSecurityClassificationLabelUseCase: ObserveSecurityClassificationLabelUseCase,
    private val observeOtherUserSecurityClassificationLabelUseCase: ObserveOtherUserSecurityClassificationLabelUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
