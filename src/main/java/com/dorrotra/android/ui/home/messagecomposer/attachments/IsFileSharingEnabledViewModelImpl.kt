/*
 * A Hilt view model holding the use case that tells whether file sharing is enabled; it declares
 * no members.
 */
package com.dorrotra.android.ui.home.messagecomposer.attachments

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IsFileSharingEnabledViewModelImpl @Inject constructor(
    private val isFileSharingEnabledUseCase: IsFileSharingEnabledUseCase
) : ViewModel()
