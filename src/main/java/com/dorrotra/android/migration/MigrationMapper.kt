/*
 * Converts the old app's user, conversation and message rows into the SDK's migration models. Each
 * plain id is paired with the domain passed in, and stored epoch-millisecond times become
 * Instants.
 */
package com.dorrotra.android.migration

import com.dorrotra.android.migration.userDatabase.ScalaConversation
import com.dorrotra.android.migration.userDatabase.ScalaMessage
import com.dorrotra.android.migration.userDatabase.ScalaUser
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.migration.MigratedConversation
import com.dorrotra.kalium.logic.feature.migration.MigratedMessage
import com.dorrotra.kalium.logic.feature.migration.MigratedUser
import javax.inject.Inject
import kotlinx.datetime.Instant

/** Turns the old app's rows into what the SDK stores; the old ids gain the account's [domain]. */
class MigrationMapper @Inject constructor() {

    fun fromScalaUser(user: ScalaUser, domain: String) = MigratedUser(QualifiedID(user.id, domain), user.name, user.handle)

    /**
     * The creator id is passed through as it is, while each member id gains the domain.
     */
    fun fromScalaConversation(conversation: ScalaConversation, domain: String) = MigratedConversation(
        id = QualifiedID(conversation.id, domain),
        name = conversation.name,
        isGroup = conversation.isGroup,
        creatorId = conversation.creatorId,
        lastModifiedDate = Instant.fromEpochMilliseconds(conversation.lastEventTime),
        lastReadDate = Instant.fromEpochMilliseconds(conversation.lastReadTime),
        muted = conversation.muted,
        memberIds = conversation.memberIds.map { QualifiedID(it, domain) }
    )

    /**
     * The message's own id stays plain, while its conversation and sender gain the domain. A time
     * of 1000 becomes one second after the epoch.
     */
    fun fromScalaMessage(message: ScalaMessage, domain: String) = MigratedMessage(
        message.id, QualifiedID(message.conversationId, domain), QualifiedID(message.senderId, domain), message.text,
        Instant.fromEpochMilliseconds(message.time)
    )
}
