package com.dorrotra.android.ui.settings.devices.e2ei

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dorrotra.android.ui.navArgs

/** A client's certificate, as the crypto bindings gave it, and the self user's handle for its file name. */
@HiltViewModel
class E2eiCertificateDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSelf: GetSelfUserUseCase
) : ViewModel() {
    val certificateDetails: E2EICertificateDetails = savedStateHandle.navArgs<E2eiCertificateDetailsScreenNavArgs>().certificateDetails
}
