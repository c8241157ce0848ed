package com.dorrotra.android.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.SEED_FILE
import com.dorrotra.kalium.logic.UserSessionScope
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.logic.feature.client.RegisterClientParam
import com.dorrotra.kalium.logic.sync.SyncState
import com.dorrotra.stubs.backend.BackendServer
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The app over the backend stand-in filled with the seed data (stubs/backend-server/seed.json), on
 * the port the app's BuildConfig.BACKEND_BASE_URL names: run such tests under
 * `flock /tmp/standin-ports.lock` where other builds run. Call [stop] when done.
 */
class AppFixture {
    val server = BackendServer(SEED_FILE).apply { start(URI(BuildConfig.BACKEND_BASE_URL).port) }
    val app: WireApplication = ApplicationProvider.getApplicationContext()

    /** The application's CoreLogic, as a receiver gets it injected. */
    val coreLogic: CoreLogic get() = app.coreLogic()

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    /** The activities [launch] started, ended by [stop] so that none works on into the next test. */
    private val launched = mutableListOf<ActivityController<WireActivity>>()

    /** WireActivity launched as Android launches it (with [intent], as a link opens it). */
    fun launch(intent: Intent? = null): WireActivity {
        resetComposeDispatcher()
        return Robolectric.buildActivity(WireActivity::class.java, intent).also(launched::add).setup().get().also { settle() }
    }

    /** Launches WireActivity and signs the seeded account [email] in through the new login's screens; returns the activity on home, its welcome seen. */
    fun signIn(email: String = ALICE_EMAIL, password: String = ALICE_PASSWORD): WireActivity = launch().apply { signInOnScreen(email, password) }

    /** On the new login's first step: signs the seeded account [email] in; on home, its welcome seen. */
    fun WireActivity.signInOnScreen(email: String = ALICE_EMAIL, password: String = ALICE_PASSWORD) {
        enterPassword(email, password)
        waitForText(app.getString(R.string.conversations_screen_title))
        click(app.getString(R.string.label_get_started))
    }

    /** On the new login's first step: types [email], goes on, types [password] and taps "Log in". */
    fun WireActivity.enterPassword(email: String, password: String) {
        typeInto("userIdentifierInput", email)
        click(app.getString(R.string.enterprise_login_next))
        waitForText(app.getString(R.string.enterprise_login_password_title))
        typeInto("passwordInput", password)
        click(app.getString(R.string.label_login))
    }

    /** Another seeded account signed in beside the current one, with its client registered and its data synced: its session. */
    fun otherAccount(email: String = BOB_EMAIL, password: String = BOB_PASSWORD): UserSessionScope = runBlocking {
        val signedIn = coreLogic.getAuthenticationScope(ServerConfig.DEFAULT).login(email, password) as AuthenticationResult.Success
        coreLogic.getGlobalScope().addAuthenticatedUser(signedIn.serverConfigId, signedIn.authData.userId, signedIn.authData.accessToken)
        coreLogic.getSessionScope(signedIn.authData.userId).apply {
            client.getOrRegisterClient(RegisterClientParam(password))
            observeSyncState().first { it == SyncState.Live }
        }
    }

    /** The states of the unique work [name] once some of it ran and none of it runs any more. */
    fun finishedWork(name: String): List<WorkInfo.State> {
        fun states() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }
        waitFor { states().let { it.isNotEmpty() && it.all(WorkInfo.State::isFinished) } }
        return states()
    }

    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    companion object {
        val ALICE_ID = QualifiedID("a11ce000-1111-4a11-8a11-000000000001", "example.org")
        const val ALICE_EMAIL = "alice@example.org"
        const val ALICE_PASSWORD = "Alice-Password-1"
        const val BOB_EMAIL = "bob@example.org"
        const val BOB_PASSWORD = "Bob-Password-1"
    }
}
