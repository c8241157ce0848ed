package com.dorrotra.android.ui.settings.devices

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** A client of the user [userId]; [isSelfClient] when it is this device's own client. */
data class DeviceDetailsNavArgs(val userId: QualifiedID, val clientId: ClientId, val isSelfClient: Boolean = false)
