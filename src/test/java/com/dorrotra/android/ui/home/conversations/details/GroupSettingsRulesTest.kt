/*
 * Checks two rules a group's settings rely on, without any screen. Every generated guest link
 * password must pass the password validator. A conversation id given as text is read with its own
 * domain or, when it has none, the self user's domain.
 */
package com.dorrotra.android.ui.home.conversations.details

import com.dorrotra.android.feature.GenerateRandomPasswordUseCase
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules a group's settings rest on: the guest link's generated password, the channel id handed as text. */
class GroupSettingsRulesTest {
    @Test
    fun aGeneratedPasswordPassesThePasswordRules() {
        val validate = ValidatePasswordUseCase()
        // Each password is random, so 200 tries cover far more of its variations than a single
        // pass would.
        repeat(200) {
            val password = GenerateRandomPasswordUseCase()()
            assertTrue(password, validate(password).isValid)
        }
    }

    @Test
    fun aChannelIdAsTextIsReadWithItsDomainOrTheSelfUsers() {
        val mapper = QualifiedIdMapper(QualifiedID("self", "example.org"))
        assertEquals(QualifiedID("c1", "other.example"), mapper.fromStringToQualifiedID("c1@other.example"))
        assertEquals(QualifiedID("c1", "example.org"), mapper.fromStringToQualifiedID("c1"))
    }
}
