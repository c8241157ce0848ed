/*
 * Shows the end-to-end identity certificate screen and lets the user request a certificate. The
 * screen reads the state of GetE2EICertificateViewModel on each recomposition. A certified state
 * lists the certificate's details. Every other state shows an explanation and a button that calls
 * getCertificate, with an extra error line after a failure. Back navigation goes through the given
 * navigator.
 */
package com.dorrotra.android.ui.e2eiEnrollment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.settings.SettingsItem

/** Enrols this device for end-to-end identity and shows the certificate it got. */
@Composable
fun E2EIEnrollmentScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: E2EIEnrollmentViewModel = hiltViewModel(),
    certificateViewModel: GetE2EICertificateViewModel = hiltViewModel()
) {
    // A titled screen frame whose back action pops the navigator.
    WireScreen(
        title = stringResource(R.string.label_get_e2ei_cetificate),
        onNavigateBack = navigator::navigateBack
    ) {
        // The state is read into a local so the Certified branch can use its certificate after the
        // smart cast.
        when (val state = certificateViewModel.state) {
            is E2EICertificateState.Certified -> {
                // Three rows: a fixed valid status, the certificate's serial number and its
                // subject.
                SettingsItem(stringResource(R.string.item_title_e2ei_certificate), stringResource(R.string.e2ei_certificat_status_valid))
                SettingsItem(stringResource(R.string.item_subtitle_serial_number_e2ei_certificate), state.certificate.serialNumber)
                SettingsItem(state.certificate.subject)
            }
            else -> {
                // This text appears for NotRequested, Loading and Failed alike.
                Text(stringResource(R.string.end_to_end_identity_required_dialog_text_no_snooze), style = typography().body01, color = colorsScheme().onBackground)
                // The error text is added only after an enrolment attempt has returned Failed.
                if (state == E2EICertificateState.Failed) {
                    Text(stringResource(R.string.end_to_end_identity_enrollment_error_dialog_text), style = typography().body01, color = colorsScheme().error)
                }
                // While Loading, the button is disabled, so no new request starts until the
                // running one ends; in all other non-certified states it stays enabled, allowing a
                // retry after a failure.
                WirePrimaryButton(
                    text = stringResource(R.string.get_e2ei_certificate_button),
                    onClick = certificateViewModel::getCertificate,
                    state = if (state == E2EICertificateState.Loading) WireButtonState.Disabled else WireButtonState.Default
                )
            }
        }
    }
}
