/*
 * Round-trips each navigation argument type through every path the navigation library uses: a
 * Bundle, a SavedStateHandle built from that Bundle, and a route string. assertRoundTrip writes
 * and reads one sample value for one type, and the test calls it once per type. A type whose
 * writer and reader disagree fails here.
 */
package com.dorrotra.android.ui.navtype

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.android.ui.settings.devices.e2ei.E2EICertificateDetails
import com.dorrotra.android.util.deeplink.DeepLinkResult
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.BotService
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each nav type writes its value into a Bundle and into a route and reads the same value back; null goes both ways too. */
@RunWith(RobolectricTestRunner::class)
class NavTypesTest {
    /**
     * T & Any makes the sample non-null while the type stays nullable, so the same type is also
     * made to encode and decode null.
     */
    private fun <T> assertRoundTrip(type: DestinationsNavType<T?>, value: T & Any) {
        val bundle = Bundle().also { type.put(it, "key", value) }
        assertEquals(value, type.get(bundle, "key"))
        // Copies every Bundle entry into a SavedStateHandle, so reading from saved state sees the
        // raw values that put stored.
        assertEquals(value, type.get(SavedStateHandle(bundle.keySet().associateWith { bundle.get(it) }), "key"))
        // a route holds the value encoded; navigation decodes it before parsing
        assertEquals(value, type.parseValue(Uri.decode(type.serializeValue(value))))
        // A null written into a route must be read back as null.
        assertNull(type.parseValue(Uri.decode(type.serializeValue(null))))
    }

    @Test
    fun eachNavTypeReadsBackWhatItWrote() {
        val id = QualifiedID("c0000000-0001", "example.org")
        assertRoundTrip(qualifiedIDNavType, id)
        assertRoundTrip(plainIdNavType, PlainId("a1b2c3"))
        assertRoundTrip(botServiceNavType, BotService("5e7f0000-aaaa", "9e0f0000-bbbb"))
        assertRoundTrip(editGuestAccessParamsNavType, EditGuestAccessParams(isGuestAccessAllowed = true, isServicesAllowed = false, isUpdatingGuestAccessAllowed = true))
        assertRoundTrip(
            e2EICertificateDetailsNavType,
            E2EICertificateDetails("-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----", "01:02", "alice", "Alice Adams", "example.org", "VALID", 1, 2)
        )
        // ServerConfig.DEFAULT serves both as the links type's value and, wrapped, as the login
        // password path.
        assertRoundTrip(linksNavType, ServerConfig.DEFAULT)
        assertRoundTrip(loginPasswordPathNavType, LoginPasswordPath(ServerConfig.DEFAULT))
        assertRoundTrip(preFilledNavType, PreFilledUserIdentifierType.PreFilled("alice@example.org"))
        assertRoundTrip(sSOLoginNavType, DeepLinkResult.SSOLogin(cookie = "cookie", serverConfigId = "default"))
        // ArrayList equality is element by element, so the order of the uris must survive
        // encoding.
        assertRoundTrip(uriArrayListNavType, arrayListOf(Uri.parse("content://files/1"), Uri.parse("content://files/2")))
        assertRoundTrip(assetBundleArrayListNavType, arrayListOf(AssetBundle("k1", "image/png", "/cache/a.png", 3, "a.png")))
        // Enum types must come back as the same constant.
        assertRoundTrip(createAccountFlowTypeEnumNavType, CreateAccountFlowType.CreateTeam)
        assertRoundTrip(channelAccessTypeEnumNavType, ChannelAccessType.PRIVATE)
        assertRoundTrip(channelAddPermissionTypeEnumNavType, ChannelAddPermissionType.EVERYONE)
    }
}
