package com.dorrotra.android.ui

import com.dorrotra.kalium.logic.data.client.Client

/** A new client of an account as the new-clients dialog lists it: when it was registered and what it is. */
data class NewClientInfo(val date: String, val deviceInfo: String) {
    companion object {
        fun fromClient(client: Client) = NewClientInfo(
            client.registrationTime?.toString().orEmpty(),
            listOfNotNull(client.label, client.model).joinToString(" · ").ifEmpty { client.id.value }
        )
    }
}
