/*
 * Declares shared enum navigation types for three enum classes, so routes can carry these values
 * as arguments. Each is built from the library's DestinationsEnumNavType and given that enum's
 * Java class.
 */
package com.dorrotra.android.ui.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType

val createAccountFlowTypeEnumNavType = DestinationsEnumNavType(CreateAccountFlowType::class.java)

val channelAccessTypeEnumNavType = DestinationsEnumNavType(ChannelAccessType::class.java)

val channelAddPermissionTypeEnumNavType = DestinationsEnumNavType(ChannelAddPermissionType::class.java)
