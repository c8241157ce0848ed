package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

/**
 * Single instance built on PreFilled's generated kotlinx serializer, covering both route text and
 * saved bytes.
 */
val preFilledNavType =
    PreFilledNavType(DefaultKtxSerializableNavTypeSerializer(PreFilledUserIdentifierType.PreFilled.serializer()))
