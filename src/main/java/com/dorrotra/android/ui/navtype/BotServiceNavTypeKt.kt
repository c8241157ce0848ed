package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.userprofile.service.BotServiceNavTypeSerializer

/**
 * Single shared instance, wired to BotServiceNavTypeSerializer for the string form.
 */
val botServiceNavType = BotServiceNavType(
    customSerializer = BotServiceNavTypeSerializer()
)
