/*
 * A Hilt view model that receives a FinalizeMLSClientAfterE2EIEnrollment use case through its
 * constructor and declares no body.
 */
package com.dorrotra.android.ui.e2eiEnrollment

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.client.FinalizeMLSClientAfterE2EIEnrollment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class E2EIEnrollmentViewModel @Inject constructor(
    private val finalizeMLSClientAfterE2EIEnrollment: FinalizeMLSClientAfterE2EIEnrollment
) : ViewModel()
