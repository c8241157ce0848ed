/*
 * Maps the reaction stream for one message into display data: reactions are grouped by emoji, and
 * each reaction becomes a name as UIText. The mapping runs on the IO dispatcher through flowOn, so
 * collectors receive only finished maps.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails.usecase

import com.dorrotra.android.R
import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReactionsData
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReactionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The reactions to a message grouped by emoji, each with the names of those who chose it ("You" for the self user). */
class ObserveReactionsForMessageUseCase @Inject constructor(
    private val observeMessageReactions: ObserveMessageReactionsUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * groupBy keeps emojis in the order they first appear and keeps reactions in order within each
     * group. A self-user reaction gets its own string resource, and a reaction without a user name
     * gets the unavailable label; for example, reactions from A and then the self user on one
     * emoji give [A, self label].
     */
    operator fun invoke(conversationId: QualifiedID, messageId: String): Flow<MessageDetailsReactionsData> =
        observeMessageReactions(conversationId, messageId).map { reactions ->
            MessageDetailsReactionsData(
                reactions.groupBy({ it.emoji }) { reaction ->
                    if (reaction.isSelfUser) UIText.StringResource(R.string.reaction_sender_self)
                    else reaction.userName?.let { UIText.DynamicString(it) } ?: UIText.StringResource(R.string.username_unavailable_label)
                }
            )
        }.flowOn(dispatchers.io())
}
