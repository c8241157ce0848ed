package com.dorrotra.android.ui.settings.devices.e2ei

/** The certificate whose details are shown. */
data class E2eiCertificateDetailsScreenNavArgs(val certificateDetails: E2EICertificateDetails)
