package com.dorrotra.android.ui.userprofile.service

import com.dorrotra.kalium.logic.data.user.BotService
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/** Writes a service as "id:provider" (neither holds a colon: both are UUIDs) and reads it back. */
class BotServiceNavTypeSerializer : DestinationsNavTypeSerializer<BotService> {
    override fun toRouteString(value: BotService): String = "${value.id}$SEPARATOR${value.provider}"

    override fun fromRouteString(routeStr: String): BotService =
        routeStr.split(SEPARATOR, limit = 2).let { (id, provider) -> BotService(id, provider) }

    private companion object {
        const val SEPARATOR = ":"
    }
}
