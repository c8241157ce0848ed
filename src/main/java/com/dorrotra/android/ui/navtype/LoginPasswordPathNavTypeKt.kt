package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

/**
 * Shared instance built on the kotlinx serializer generated for LoginPasswordPath, so every route
 * uses one encoding.
 */
val loginPasswordPathNavType =
    LoginPasswordPathNavType(DefaultKtxSerializableNavTypeSerializer(LoginPasswordPath.serializer()))
