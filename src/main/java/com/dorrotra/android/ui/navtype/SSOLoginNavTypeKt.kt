package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.android.util.deeplink.DeepLinkResult

/**
 * Shared SSOLoginNavType backed by the generated kotlinx serializer of DeepLinkResult.SSOLogin.
 */
val sSOLoginNavType = SSOLoginNavType(DefaultKtxSerializableNavTypeSerializer(DeepLinkResult.SSOLogin.serializer()))
