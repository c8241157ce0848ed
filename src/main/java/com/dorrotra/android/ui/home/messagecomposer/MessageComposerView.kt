/*
 * Builds the message composer from stateless composables. MessageComposer stacks an optional reply
 * or edit banner, the row of action buttons and the input row, and passes each click straight to
 * the caller's callbacks. The text lives in the caller's TextFieldState, while the InputType
 * decides the banner and how tall the field may grow. Nothing is drawn unless interaction is
 * ENABLED.
 */
package com.dorrotra.android.ui.home.messagecomposer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.dorrotra.android.ui.common.WireTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent
import com.dorrotra.android.ui.home.messagecomposer.state.InputType
import com.dorrotra.kalium.logic.data.conversation.InteractionAvailability

/**
 * The composer under the messages: the reply or edit it is for (with a close button), the actions
 * (file, image, sketch, voice message), the text field and the send button. Where the self user
 * cannot write, it shows nothing.
 */
@Composable
fun MessageComposer(
    textState: TextFieldState,
    inputType: InputType,
    quotedMessage: UIMessage.Regular?,
    onSendClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAttachFileClick: () -> Unit,
    onAttachImageClick: () -> Unit,
    onSketchClick: () -> Unit,
    onRecordAudioClick: () -> Unit,
    interactionAvailability: InteractionAvailability = InteractionAvailability.ENABLED
) {
    // Any availability other than ENABLED returns before drawing, so the composer takes no space
    // at all.
    if (interactionAvailability != InteractionAvailability.ENABLED) return
    Column(Modifier.fillMaxWidth().background(colorsScheme().surface)) {
        // Only a quoted text message yields reply text; any other content, or no quote at all,
        // leaves it null.
        val replyText = (quotedMessage?.messageContent as? UIMessageContent.TextMessage)?.messageBody?.message?.asString()
        // The banner shows for a reply or an edit; when both hold, the reply line takes precedence
        // over the edit label.
        if (quotedMessage != null || inputType is InputType.Editing) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = dimensions().spacing8x)) {
                // Cancel drops the reply or edit through the caller's callback.
                IconButton(onClick = onCancelClick, content = `ComposableSingletons$RichTextOptionsKt`.`lambda-1`)
                // A reply reads the username, then ": ", then the text, e.g. "user: hello"; a
                // quoted image gives "user: " because a null text becomes empty.
                Text(
                    if (quotedMessage != null) quotedMessage.header.username.asString() + ": " + replyText.orEmpty()
                    else stringResource(R.string.label_edit),
                    style = typography().label01, color = colorsScheme().secondaryText
                )
            }
        }
        // The action row sits above the input, so the order of these two calls is their order on
        // screen.
        MessageActionsBox(onAttachFileClick, onAttachImageClick, onSketchClick, onRecordAudioClick)
        ActiveMessageComposerInput(textState, inputType, onSendClick)
    }
}

/** The composer's actions: attach a file or an image, draw a sketch, record a voice message. */
@Composable
fun MessageActionsBox(onAttachFileClick: () -> Unit, onAttachImageClick: () -> Unit, onSketchClick: () -> Unit, onRecordAudioClick: () -> Unit) {
    Row {
        ActionButton(R.drawable.ic_attach_file, stringResource(R.string.content_description_attachment_item), onAttachFileClick)
        ActionButton(R.drawable.ic_gallery, stringResource(R.string.content_description_choose_from_gallery), onAttachImageClick)
        ActionButton(R.drawable.ic_drawing, stringResource(R.string.content_description_conversation_enable_drawing_mode), onSketchClick)
        ActionButton(R.drawable.ic_mic_on, stringResource(R.string.content_description_record_audio_button_start), onRecordAudioClick)
    }
}

/**
 * Shared icon button for the action row; the description is passed as the icon's content
 * description for accessibility.
 */
@Composable
private fun ActionButton(icon: Int, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(painterResource(icon), description, tint = colorsScheme().onBackground) }
}

/** The text field and the send button; an expanded field takes more lines. */
@Composable
fun ActiveMessageComposerInput(textState: TextFieldState, inputType: InputType, onSendClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = dimensions().spacing8x)) {
        // The field's Box takes the remaining width, so the send button keeps its size at the
        // row's end.
        Box(Modifier.weight(1f)) {
            // The test tag lets UI tests find the input; the line limit uses MAX_EXPANDED_LINES
            // when the text is expanded and MAX_LINES otherwise.
            WireTextField(
                textState, placeholder = stringResource(R.string.label_type_a_message), testTag = "messageComposerInput",
                lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = if (inputType.isTextExpanded) MAX_EXPANDED_LINES else MAX_LINES)
            )
        }
        // Send only calls back; reading and clearing the text is left to whoever owns textState.
        IconButton(onClick = onSendClick) {
            Icon(painterResource(R.drawable.ic_send), stringResource(R.string.content_description_send_button), tint = colorsScheme().primary)
        }
    }
}

/**
 * An unexpanded field grows up to 4 lines; an expanded one grows up to 12.
 */
private const val MAX_LINES = 4
private const val MAX_EXPANDED_LINES = 12

/**
 * Previews the input row; an Editing input keeps its messageId and takes only the new expanded
 * flag, while any other input becomes Composing.
 */
@Preview
@Composable
fun PreviewActiveMessageComposerInput(inputType: InputType, isTextExpanded: Boolean) {
    ActiveMessageComposerInput(rememberTextFieldState(), if (inputType is InputType.Editing) inputType.copy(isTextExpanded) else InputType.Composing(isTextExpanded)) {}
}

/**
 * With a non-ENABLED availability this preview draws nothing, since MessageComposer returns early.
 */
@Preview
@Composable
fun BaseComposerPreview(interactionAvailability: InteractionAvailability) {
    MessageComposer(
        rememberTextFieldState(), InputType.Composing(false), null, {}, {}, {}, {}, {}, {}, interactionAvailability
    )
}

/**
 * Previews the four action buttons on their own.
 */
@Preview
@Composable
fun PreviewMessageActionsBox() {
    MessageActionsBox(PreviewMessageActionsBoxCallback1, PreviewMessageActionsBoxCallback2, PreviewMessageActionsBoxCallback3, PreviewMessageActionsBoxCallback4)
}
