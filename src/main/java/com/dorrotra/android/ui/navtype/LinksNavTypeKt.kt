package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * Shared instance built on the generated kotlinx.serialization serializer for ServerConfig.Links.
 */
val linksNavType = LinksNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(ServerConfig.Links.serializer())
)
