package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.android.ui.settings.devices.e2ei.E2EICertificateDetails

/**
 * Shared instance whose serializer is built from the generated kotlinx.serialization serializer of
 * E2EICertificateDetails.
 */
val e2EICertificateDetailsNavType = E2EICertificateDetailsNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(E2EICertificateDetails.serializer())
)
