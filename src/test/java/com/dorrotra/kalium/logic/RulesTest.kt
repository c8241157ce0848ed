/*
 * Tests pure rules without a backend or Robolectric: how failures map to read-receipt failure
 * codes, which network failures count as invalid requests, when a message counts as saved, and
 * when a typing indicator drops a user. Each test builds its values inline and asserts the result
 * directly; the typing test runs on runTest's virtual clock.
 */
package com.dorrotra.kalium.logic

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.error.ProteusFailure
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.logic.data.conversation.UsersTyping
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptFailureCodeMapperImpl
import com.dorrotra.kalium.logic.feature.message.retention.isSaved
import com.dorrotra.kalium.network.exceptions.ErrorResponse
import com.dorrotra.kalium.network.exceptions.KaliumException
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the receipt, retention and typing indicator jobs rest on. */
class RulesTest {

    /**
     * Each failure type maps to the fixed code of its group, as checked over a spread of failure
     * types.
     */
    @Test
    fun failuresMapToTheCodeOfTheirGroup() {
        // Unknown failures carry the cause in the code: an IllegalStateException gives a code that
        // ends in the class's name, and a null cause gives unknown_error.
        val codes = listOf(
            ProteusFailure(ProteusException(null, ProteusException.Code.SESSION_NOT_FOUND, null)) to "proteus_session_not_found",
            NetworkFailure.NoNetworkConnection(null) to "network_no_connection",
            NetworkFailure.FederatedBackendFailure.FailedDomains(listOf("other.org")) to "network_failed_domains",
            CoreFailure.NoCommonProtocolFound.OtherNeedToUpdate to "biz_no_common_protocol_other_update",
            CoreFailure.Unknown(IllegalStateException()) to "unknown_IllegalStateException",
            CoreFailure.Unknown(null) to "unknown_error"
        )
        // map is called on the mapper object itself, with no instance built.
        codes.forEach { (failure, code) -> assertEquals(code, ReadReceiptFailureCodeMapperImpl.map(failure)) }
    }

    /**
     * Only a ServerMiscommunication that wraps an InvalidRequestError counts as invalid; the same
     * exception inside NoNetworkConnection does not.
     */
    @Test
    fun onlyARefusedRequestCountsAsInvalid() {
        // A 403 response wrapped as an InvalidRequestError; the 500 response on the next line is
        // wrapped as a ServerError.
        val refused = KaliumException.InvalidRequestError(ErrorResponse(403, "no", "forbidden"))
        val serverError = KaliumException.ServerError(ErrorResponse(500, "oops", "server-error"))
        assertTrue(NetworkFailure.ServerMiscommunication(refused).isInvalidRequestError())
        assertFalse(NetworkFailure.ServerMiscommunication(serverError).isInvalidRequestError())
        assertFalse(NetworkFailure.NoNetworkConnection(refused).isInvalidRequestError())
    }

    /**
     * Builds a sent, visible text message from BOB; a null expiry gives no ExpirationData.
     */
    private fun regular(expireAfterMillis: Long?) = Message.Regular(
        "m1", MessageContent.Text("hi"), CONVERSATION, Instant.fromEpochMilliseconds(0), BOB, PlainId("b1"),
        Message.Status.Sent, Message.Visibility.VISIBLE, false, expireAfterMillis?.let { Message.ExpirationData(it.milliseconds) }
    )

    @Test
    fun aMessageIsSavedFromTheThresholdOnAndOnlyWhenRegular() {
        // The threshold is 7300 days in milliseconds.
        val threshold = 7300.days.inWholeMilliseconds
        // An expiry exactly at the threshold counts as saved, and one a single millisecond under
        // it does not.
        assertTrue(regular(threshold).isSaved())
        assertFalse(regular(threshold - 1).isSaved())
        // A message with no expiry is never saved.
        assertFalse(regular(null).isSaved())
        // A Signaling message is not saved even when its expiry of 18250 days is above the
        // threshold.
        assertFalse(
            Message.Signaling(
                "s1", MessageContent.Reaction("m1", setOf("\uD83D\uDD16")), CONVERSATION, Instant.fromEpochMilliseconds(0), SELF,
                PlainId("a1"), Message.Status.Pending, true, Message.ExpirationData(18250.days)
            ).isSaved()
        )
    }

    /**
     * A user reported as typing stays listed until UsersTyping.TIMEOUT passes with no stop update,
     * then drops out.
     */
    @Test
    fun aTypingUserIsNoLongerShownWhenNoStopCameInTime() = runTest {
        // Passing the test scheduler's time source lets advanceTimeBy drive the timeout.
        val usersTyping = UsersTyping(testScheduler.timeSource)
        val seen = mutableListOf<Set<QualifiedID>>()
        // The unconfined test dispatcher collects each emission at once, so seen records every
        // state in order.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { usersTyping.observe(CONVERSATION).toList(seen) }
        usersTyping.update(CONVERSATION, BOB, true)
        // One second before the timeout, BOB is still listed.
        advanceTimeBy(UsersTyping.TIMEOUT - 1.seconds)
        assertEquals(setOf(BOB), seen.last())
        // Two more seconds puts the clock one second past the timeout; the full sequence is empty,
        // then BOB, then empty again.
        advanceTimeBy(2.seconds)
        assertEquals(listOf(emptySet(), setOf(BOB), emptySet<QualifiedID>()), seen)
    }
}
