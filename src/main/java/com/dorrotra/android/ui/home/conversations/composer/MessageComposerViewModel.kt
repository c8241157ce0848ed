/*
 * Holds the composer's text field and mode: composing, possibly quoting a message, or editing a
 * message by id. It turns that state into a MessageBundle when the send button asks for one.
 * reply, edit and cancel change the mode, and composedMessage resets everything after reading it.
 * A background flow watches the text and sends typing-started and typing-stopped events. Sketches
 * are written as PNG files in the temp area and wrapped as attachment bundles.
 */
package com.dorrotra.android.ui.home.conversations.composer

import android.graphics.Bitmap
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.messagecomposer.model.MessageBundle
import com.dorrotra.android.ui.home.messagecomposer.state.InputType
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.conversation.MembersToMentionUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationInteractionAvailabilityUseCase
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReadDateUseCase
import com.dorrotra.kalium.logic.feature.message.draft.SaveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

/**
 * The composer's text and what it is for: a new message, a reply to one, or an edit of one; a
 * sketch becomes an image file of the account's files. While the user types, the conversation's
 * other members are told (when the account's typing indicator is on).
 */
@Suppress("LongParameterList")
@HiltViewModel
class MessageComposerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    private val isFileSharingEnabled: IsFileSharingEnabledUseCase,
    private val observeConversationInteractionAvailability: ObserveConversationInteractionAvailabilityUseCase,
    private val updateConversationReadDate: UpdateConversationReadDateUseCase,
    private val contactMapper: ContactMapper,
    private val membersToMention: MembersToMentionUseCase,
    private val enqueueMessageSelfDeletion: EnqueueMessageSelfDeletionUseCase,
    private val persistNewSelfDeletingStatus: PersistNewSelfDeletionTimerUseCase,
    private val sendTypingEvent: SendTypingEventUseCase,
    private val saveMessageDraft: SaveMessageDraftUseCase,
    private val fileManager: FileManager,
    private val kaliumFileSystem: KaliumFileSystem,
    private val currentSessionFlowUseCase: CurrentSessionFlowUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel() {

    /**
     * Taken from the conversation screen's navigation arguments. Every bundle and event this class
     * produces targets it.
     */
    private val conversationId = ConversationScreenDestination.argsFrom(savedStateHandle).conversationId

    /**
     * The single source of the composer text. The typing flow reads it, and edit, cancel and the
     * typing-event pipeline all act on this same instance.
     */
    val textState = TextFieldState()

    init {
        // the others are told as the text turns non-empty, and as it empties or rests for TYPING_IDLE
        viewModelScope.launch {
            // For each text, transformLatest emits whether it is non-empty and, if so, emits false
            // after TYPING_IDLE; newer text cancels that pending delay. distinctUntilChanged turns
            // repeated true values into one event, and drop(1) discards the value for the initial
            // text. Typing "h" then "hi" sends a single true; ten quiet seconds later, false is
            // sent.
            @OptIn(ExperimentalCoroutinesApi::class)
            snapshotFlow { textState.text.toString() }
                .transformLatest { text -> val typing = text.isNotEmpty(); emit(typing); if (typing) { delay(TYPING_IDLE); emit(false) } }
                .distinctUntilChanged().drop(1)
                .collect { sendTypingEvent(conversationId, it) }
        }
    }

    /**
     * The mode composedMessage branches on. Editing also carries the id of the message being
     * replaced.
     */
    var inputType: InputType by mutableStateOf(InputType.Composing(false))
        private set

    /** The message a reply quotes. */
    var quotedMessage: UIMessage.Regular? by mutableStateOf(null)
        private set

    /**
     * Switches back to composing and leaves the text untouched. A reply chosen while editing
     * therefore keeps the edited text but sends it as a new message quoting this one.
     */
    fun reply(message: UIMessage.Regular) {
        quotedMessage = message
        inputType = InputType.Composing(false)
    }

    /**
     * Drops any quote, because an edit carries none, and puts the old text in the field with the
     * cursor at its end.
     */
    fun edit(messageId: String, text: String) {
        quotedMessage = null
        inputType = InputType.Editing(false, messageId)
        textState.setTextAndPlaceCursorAtEnd(text)
    }

    /**
     * Resets all three pieces of state together. Clearing the text makes the typing flow emit
     * false, so a pending typing-started state ends at once.
     */
    fun cancel() {
        quotedMessage = null
        inputType = InputType.Composing(false)
        textState.clearText()
    }

    /** The conversation is read up to its newest message shown, sent at [date]. */
    fun onMessagesSeen(date: Instant) = updateConversationReadDate(conversationId, date)

    /** What the send button hands on; none for a blank text. */
    fun composedMessage(): MessageBundle? {
        // The text is sent as typed, without trimming: "  hi " goes out with its spaces.
        val text = textState.text.toString()
        // Whitespace-only text returns null without resetting, so a quote or edit mode survives
        // the press.
        if (text.isBlank()) return null
        // Read before cancel() below, because cancel clears both the mode and the quote this
        // expression depends on.
        val bundle = when (val type = inputType) {
            is InputType.Editing -> MessageBundle.Edit(conversationId, type.messageId, text)
            is InputType.Composing -> MessageBundle.Text(conversationId, text, quotedMessage?.header?.messageId)
        }
        // Resets to an empty, unquoted composing state, so the next message starts fresh.
        cancel()
        return bundle
    }

    /** Writes the sketch as a PNG image ready to be sent. */
    fun sketchBundle(sketch: Bitmap): MessageBundle.Attachment {
        // One random UUID serves as both the asset key and part of the file names, so each sketch
        // gets its own file.
        val key = UUID.randomUUID().toString()
        val file = File(kaliumFileSystem.tempFilePath("$key.png"))
        // use closes the stream even if compress throws. PNG is lossless, so the quality value has
        // no effect on the output.
        file.outputStream().use { sketch.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, it) }
        // The length is read after the stream has been closed, so it counts every written byte.
        return MessageBundle.Attachment(conversationId, AssetBundle(key, "image/png", file.path, file.length(), "sketch-$key.png"))
    }

    private companion object {
        const val PNG_QUALITY = 100
        /**
         * How long unchanged, non-empty text counts as typing before a stop event is sent.
         */
        val TYPING_IDLE = 10.seconds
    }
}
