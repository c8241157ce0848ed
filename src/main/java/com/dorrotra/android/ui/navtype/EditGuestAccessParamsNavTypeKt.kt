package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

/**
 * Shared instance built on the generated kotlinx.serialization serializer for
 * EditGuestAccessParams.
 */
val editGuestAccessParamsNavType = EditGuestAccessParamsNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(EditGuestAccessParams.serializer())
)
