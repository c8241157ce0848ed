/*
 * Takes the files of the hosting activity's share intent, imports them through
 * ImportMediaAuthenticatedViewModel, lists their names and then the conversations. Tapping a
 * conversation sends every imported file to it in turn through SendMessageViewModel, then opens
 * that conversation.
 */
package com.dorrotra.android.ui.sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.sendmessage.SendMessageViewModel
import com.dorrotra.android.ui.home.messagecomposer.model.MessageBundle
import kotlinx.coroutines.launch

/** The files another app shared with this one (the activity's share intent) and the conversations to send them to. */
@Composable
fun ImportMediaScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: ImportMediaAuthenticatedViewModel = hiltViewModel(),
    sendMessageViewModel: SendMessageViewModel = hiltViewModel()
) {
    // The composition's context must be an Activity, or the cast throws.
    val intent = (LocalContext.current as Activity).intent
    // Runs once while the screen stays in the composition.
    LaunchedEffect(Unit) { viewModel.importUris(sharedUris(intent)) }
    val conversations by viewModel.conversations.collectAsStateWithLifecycle()
    // Tied to this composable, so leaving the screen cancels a send in progress.
    val scope = rememberCoroutineScope()
    WireScreen(
        title = stringResource(R.string.import_media_content_title),
        onNavigateBack = navigator::navigateBack
    ) {
        // Lists only the files that were imported.
        viewModel.importedAssets.forEach { Text(it.fileName, Modifier.padding(vertical = 4.dp)) }
        HorizontalDivider()
        // A conversation without a name shows an empty row.
        conversations.forEach { conversation ->
            Text(
                conversation.name.orEmpty(),
                Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                    scope.launch {
                        // importedAssets is read at tap time, so a tap before the import finishes
                        // sends what is there, possibly nothing; join waits for each send before
                        // the next starts.
                        viewModel.importedAssets.forEach {
                            sendMessageViewModel.trySendMessage(MessageBundle.Attachment(conversation.conversationId, it)).join()
                        }
                        // Runs only after every send has finished, with clearBackStack = true.
                        navigator.navigate(ConversationScreenDestination(conversation.conversationId), clearBackStack = true)
                    }
                }
            )
        }
    }
}

/** The files of a share intent (ACTION_SEND or ACTION_SEND_MULTIPLE). */
@Suppress("DEPRECATION")
private fun sharedUris(intent: Intent): List<Uri> =
    if (intent.action == Intent.ACTION_SEND_MULTIPLE) intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
    else listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
