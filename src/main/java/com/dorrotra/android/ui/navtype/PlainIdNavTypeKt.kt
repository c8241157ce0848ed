package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.data.id.PlainId

/**
 * Ready-made nav type using PlainId's generated kotlinx serializer for both the route form and the
 * byte form.
 */
val plainIdNavType = PlainIdNavType(DefaultKtxSerializableNavTypeSerializer(PlainId.serializer()))
