package com.dorrotra.android.ui.calling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.calling.ongoing.OngoingCallActivity
import com.dorrotra.android.util.SwitchAccountObserver
import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The base of the call screens' activities: each is opened for one call, the conversation and the
 * account of its intent's extras, and first makes that account the current one.
 */
@AndroidEntryPoint(ComponentActivity::class)
open class CallActivity : Hilt_CallActivity() {

    @Inject
    lateinit var switchAccountObserver: SwitchAccountObserver

    private val callActivityViewModel: CallActivityViewModel by viewModels()

    protected val conversationId: QualifiedID by lazy { intent.qualifiedId(EXTRA_CONVERSATION_ID) }
    protected val userId: QualifiedID by lazy { intent.qualifiedId(EXTRA_USER_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callActivityViewModel.switchAccountIfNeeded(userId)
    }

    /** Opens the ongoing call screen of this screen's call in its place. */
    protected fun openOngoingCall() {
        startActivity(ongoingCallIntent(this, conversationId, userId))
        finish()
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_SCREEN_TYPE = "screen_type"

        /** Ids travel in intents as `value@domain`. */
        fun QualifiedID.toExtra() = "$value@$domain"

        private fun Intent.qualifiedId(name: String) = QualifiedIdMapper(null).fromStringToQualifiedID(getStringExtra(name)!!)

        private fun callIntent(context: Context, activity: Class<*>, conversationId: QualifiedID, userId: QualifiedID) =
            Intent(context, activity)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId.toExtra())
                .putExtra(EXTRA_USER_ID, userId.toExtra())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        fun outgoingCallIntent(context: Context, conversationId: QualifiedID, userId: QualifiedID) =
            callIntent(context, StartingCallActivity::class.java, conversationId, userId)
                .putExtra(EXTRA_SCREEN_TYPE, StartingCallScreenType.Outgoing.name)

        fun incomingCallIntent(context: Context, conversationId: QualifiedID, userId: QualifiedID) =
            callIntent(context, StartingCallActivity::class.java, conversationId, userId)
                .putExtra(EXTRA_SCREEN_TYPE, StartingCallScreenType.Incoming.name)

        fun ongoingCallIntent(context: Context, conversationId: QualifiedID, userId: QualifiedID) =
            callIntent(context, OngoingCallActivity::class.java, conversationId, userId)
    }
}

/** The two screens of a call before it is established. */
enum class StartingCallScreenType { Outgoing, Incoming }

/** Where a call that rings (outgoing or incoming) stands for its screen. */
enum class StartingCallState { Ringing, Established, Closed }

/** What the ringing screens' view models share: the conversation's ringing call, and where it stands. */
abstract class StartingCallViewModel(private val conversationId: QualifiedID) : ViewModel() {
    var call by mutableStateOf<Call?>(null)
        private set
    var state by mutableStateOf(StartingCallState.Ringing)
        private set

    /** Follows the call among the [ringing] calls and the [established] ones until the screen goes. */
    protected suspend fun follow(ringing: () -> Flow<List<Call>>, established: Flow<List<Call>>): Unit = coroutineScope {
        launch { ringing().collect { calls -> calls.firstOrNull { it.conversationId == conversationId }?.let { call = it } } }
        startingCallState(ringing(), established, conversationId).collect { state = it }
    }
}

/**
 * The conversation's call among the calls that ring ([ringing]) and those established: established,
 * still ringing, or closed once it is in neither.
 */
internal fun startingCallState(ringing: Flow<List<Call>>, established: Flow<List<Call>>, conversationId: QualifiedID) =
    combine(ringing, established) { ringingCalls, establishedCalls ->
        when {
            establishedCalls.any { it.conversationId == conversationId } -> StartingCallState.Established
            ringingCalls.any { it.conversationId == conversationId } -> StartingCallState.Ringing
            else -> StartingCallState.Closed
        }
    }
