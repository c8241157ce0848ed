/*
 * Encodes each protocol buffer message to bytes and decodes it back through its companion, then
 * asserts that the result equals the original. This covers generic chat content, OTR envelopes,
 * MLS commit bundles and backup archives. bytes builds ByteArr values from Int literals, and
 * generic wraps content in a GenericMessage with the fixed id "msg-1". Each test builds a message
 * with optional fields, nested oneof content and repeated entries, so that these survive one
 * encode and decode.
 */
package com.dorrotra.kalium.protobuf

import com.dorrotra.kalium.protobuf.backup.BackupData
import com.dorrotra.kalium.protobuf.backup.BackupInfo
import com.dorrotra.kalium.protobuf.backup.ExportUser
import com.dorrotra.kalium.protobuf.backup.ExportedAsset
import com.dorrotra.kalium.protobuf.backup.ExportedConversation
import com.dorrotra.kalium.protobuf.backup.ExportedImageMetaData
import com.dorrotra.kalium.protobuf.backup.ExportedMessage
import com.dorrotra.kalium.protobuf.backup.ExportedQualifiedId
import com.dorrotra.kalium.protobuf.backup.ExportedText
import com.dorrotra.kalium.protobuf.messages.Asset
import com.dorrotra.kalium.protobuf.messages.Confirmation
import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.messages.Knock
import com.dorrotra.kalium.protobuf.messages.LegalHoldStatus
import com.dorrotra.kalium.protobuf.messages.Location
import com.dorrotra.kalium.protobuf.messages.Mention
import com.dorrotra.kalium.protobuf.messages.QualifiedUserId
import com.dorrotra.kalium.protobuf.messages.Quote
import com.dorrotra.kalium.protobuf.messages.Reaction
import com.dorrotra.kalium.protobuf.messages.Text
import com.dorrotra.kalium.protobuf.mls.CommitBundle
import com.dorrotra.kalium.protobuf.mls.GroupInfoBundle
import com.dorrotra.kalium.protobuf.mls.GroupInfoType
import com.dorrotra.kalium.protobuf.mls.RatchetTreeType
import com.dorrotra.kalium.protobuf.otr.ClientEntry
import com.dorrotra.kalium.protobuf.otr.ClientId
import com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy
import com.dorrotra.kalium.protobuf.otr.NewOtrMessage
import com.dorrotra.kalium.protobuf.otr.Priority
import com.dorrotra.kalium.protobuf.otr.QualifiedNewOtrMessage
import com.dorrotra.kalium.protobuf.otr.QualifiedUserEntry
import com.dorrotra.kalium.protobuf.otr.UserEntry
import com.dorrotra.kalium.protobuf.otr.UserId
import org.junit.Assert.assertEquals
import org.junit.Test
import pbandk.ByteArr
import pbandk.Message

class ProtobufRoundTripTest {
    /**
     * Each Int is cut to its low byte by toByte, so literals such as 0xA1 can be written unsigned.
     */
    private fun bytes(vararg b: Int) = ByteArr(ByteArray(b.size) { b[it].toByte() })

    /**
     * Encoding and decoding happen once, so equality shows that every field that was set survives
     * a single encode and decode.
     */
    private fun <T : Message> roundTrip(message: T, companion: Message.Companion<T>): T =
        companion.decodeFromByteArray(message.encodeToByteArray())

    private fun generic(content: GenericMessage.Content<*>) = GenericMessage("msg-1", content = content)

    @Test
    fun textMessageRoundTrips() {
        val text = Text(
            content = "hello @bob",
            mentions = listOf(Mention(6, 4, QualifiedUserId("bob", "example.com"), Mention.MentionType.UserId("bob"))),
            quote = Quote("msg-0", bytes(1, 2, 3)),
            expectsReadConfirmation = true,
            legalHoldStatus = LegalHoldStatus.DISABLED
        )
        // Sets the unknown-content strategy explicitly, next to text with a mention, a quote hash
        // and a legal-hold status.
        val message = GenericMessage("msg-1", GenericMessage.UnknownStrategy.DISCARD_AND_WARN, GenericMessage.Content.Text(text))
        assertEquals(message, roundTrip(message, GenericMessage))
    }

    @Test
    fun reactionRoundTrips() {
        val message = generic(GenericMessage.Content.Reaction(Reaction("👍", "msg-0")))
        assertEquals(message, roundTrip(message, GenericMessage))
    }

    @Test
    fun readAndDeliveredConfirmationsRoundTrip() {
        // Both confirmation types are checked on their own. The type is compared again on the
        // decoded message so a wrong enum value fails with a direct message.
        for (type in listOf(Confirmation.Type.READ, Confirmation.Type.DELIVERED)) {
            val message = generic(GenericMessage.Content.Confirmation(Confirmation(type, "msg-0", listOf("msg-2", "msg-3"))))
            val decoded = roundTrip(message, GenericMessage)
            assertEquals(message, decoded)
            assertEquals(type, decoded.confirmation!!.type)
        }
    }

    @Test
    fun assetRoundTrips() {
        // A size of 5,000,000,000 is above Int's maximum of 2,147,483,647, so this only
        // round-trips if the size field holds 64 bits.
        val original = Asset.Original(
            "image/png", 5_000_000_000L, "cat.png",
            metaData = Asset.Original.MetaData.Image(Asset.ImageMetaData(640, 480))
        )
        // The asset is marked uploaded, with remote keys and an id but no encryption value set.
        val remote = Asset.RemoteData(bytes(9, 8), bytes(7), assetId = "3-abc", encryption = null)
        val message = generic(GenericMessage.Content.Asset(Asset(original, status = Asset.Status.Uploaded(remote))))
        assertEquals(message, roundTrip(message, GenericMessage))
    }

    @Test
    fun knockRoundTrips() {
        // hotKnock is set to false and must still come back equal.
        val message = generic(GenericMessage.Content.Knock(Knock(hotKnock = false)))
        assertEquals(message, roundTrip(message, GenericMessage))
    }

    @Test
    fun locationRoundTrips() {
        val message = generic(GenericMessage.Content.Location(Location(13.405f, -52.52f, "Berlin", 12)))
        assertEquals(message, roundTrip(message, GenericMessage))
    }

    @Test
    fun otrMessagesWithRecipientsRoundTrip() {
        // The sender client id is given as a negative 64-bit value, which must come back
        // unchanged.
        val sender = ClientId(-0x2152411021524111L)
        val alice = UserEntry(UserId(bytes(0xA1, 0xA2)), listOf(ClientEntry(ClientId(1), bytes(1)), ClientEntry(ClientId(2), bytes(2))))
        // Bob's only client carries an empty byte payload, which must decode to an equal entry.
        val bob = UserEntry(UserId(bytes(0xB1)), listOf(ClientEntry(ClientId(3), bytes())))
        val plain = NewOtrMessage(sender, listOf(alice, bob), nativePush = false, blob = bytes(5), nativePriority = Priority.HIGH_PRIORITY)
        assertEquals(plain, roundTrip(plain, NewOtrMessage))

        // The report-only user id comes from the OTR package. It is written with its full name
        // because QualifiedUserId from the messages package is already imported.
        val reportOnly = ClientMismatchStrategy.ReportOnly(listOf(com.dorrotra.kalium.protobuf.otr.QualifiedUserId("alice", "a.example")))
        val qualified = QualifiedNewOtrMessage(
            sender,
            listOf(QualifiedUserEntry("a.example", listOf(alice)), QualifiedUserEntry("b.example", listOf(bob))),
            transient = true,
            clientMismatchStrategy = QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly(reportOnly)
        )
        assertEquals(qualified, roundTrip(qualified, QualifiedNewOtrMessage))
    }

    @Test
    fun mlsCommitBundleRoundTrips() {
        val groupInfo = GroupInfoBundle(GroupInfoType.GROUP_INFO, RatchetTreeType.DELTA, bytes(4, 5, 6))
        val withWelcome = CommitBundle(bytes(1, 2), bytes(3), groupInfo)
        assertEquals(withWelcome, roundTrip(withWelcome, CommitBundle))
        // The same bundle with no welcome checks that an unset optional field decodes back to
        // null.
        val withoutWelcome = withWelcome.copy(welcome = null)
        assertEquals(withoutWelcome, roundTrip(withoutWelcome, CommitBundle))
    }

    @Test
    fun backupDataRoundTrips() {
        val self = ExportedQualifiedId("self", "example.com")
        val conversation = ExportedQualifiedId("conv", "example.com")
        val text = ExportedMessage("m1", 1_700_000_000_000L, self, "c1", conversation, content = ExportedMessage.Content.Text(ExportedText("hi")))
        val asset = ExportedAsset(
            "image/jpeg", 1234L, otrKey = bytes(1), sha256 = bytes(2), assetId = "a1",
            metaData = ExportedAsset.MetaData.Image(ExportedImageMetaData(10, 20, "medium"))
        )
        val backup = BackupData(
            BackupInfo("android", "4.12", self, 1_700_000_000_000L, "c1"),
            conversations = listOf(ExportedConversation(conversation, "Team")),
            messages = listOf(text, text.copy(id = "m2", webPk = 7L, content = ExportedMessage.Content.Asset(asset))),
            users = listOf(ExportUser(self, "Self", "self"))
        )
        assertEquals(backup, roundTrip(backup, BackupData))
    }
}
