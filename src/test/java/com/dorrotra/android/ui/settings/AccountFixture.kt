package com.dorrotra.android.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.resetComposeDispatcher
import com.dorrotra.android.ui.settle
import com.dorrotra.kalium.logic.UserSessionScope
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.stubs.backend.BackendState
import com.dorrotra.stubs.backend.QualifiedKey
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/*
 * The settings' tests sign the seeded account alice in over the backend stand-in (AppFixture) and
 * go into home's sections through home's drawer. A test that needs an account the seed lacks writes
 * it directly, with signedInAccount.
 */

val SELF = QualifiedID("0d3c8e54-6a3f-4b7e-9d0e-1f2a3b4c5d6e", "example.org")

val app: WireApplication get() = ApplicationProvider.getApplicationContext()

/** Signs SELF in as the current account with its client registered, home's questions answered; returns its session. */
fun signedInAccount(): UserSessionScope {
    WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    app.coreLogic().getGlobalScope().run {
        addAuthenticatedUser(ServerConfig.DEFAULT.api, SELF, "self-token")
        updateCurrentSession(SELF)
    }
    UserDataStore(app, SELF).run {
        setWelcomeDialogShown()
        setIsAnonymousAnalyticsEnabled(false)
    }
    return app.coreLogic().getSessionScope(SELF).apply { runBlocking { currentClientIdProvider.persistClientId(PlainId("5eed1e55c1e4a7")) } }
}

/** Launches WireActivity as Android does. */
fun launchWireActivity(): ActivityController<WireActivity> {
    resetComposeDispatcher()
    return Robolectric.buildActivity(WireActivity::class.java).setup().also { settle() }
}

/** Signs alice in through the screens and opens home's [section] from the drawer. */
fun AppFixture.openHomeSection(section: HomeDestination = HomeDestination.Settings): WireActivity = signIn().apply { openHomeSection(section) }

/** Opens a section of home (settings, files...) from home's drawer. */
fun WireActivity.openHomeSection(section: HomeDestination) {
    click(app.getString(R.string.content_description_menu_button))
    click(app.getString(section.title))
}

/** Alice as the backend stand-in keeps her, read under its lock. */
fun <T> AppFixture.alice(read: BackendState.(BackendState.User) -> T): T =
    synchronized(server.state) { server.state.read(server.state.users.getValue(QualifiedKey(ALICE_ID.domain, ALICE_ID.value))) }

/** A document of the system's document picker, kept in [file]: what the app writes to it and reads from it. */
fun document(file: File): Uri = Uri.parse("content://com.dorrotra.test.documents/${file.name}").also { uri ->
    shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
    shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
}

/** Answers the document the app asked the system to pick or create (a backup, a file to share) with [uri]. */
fun WireActivity.answerDocumentRequest(uri: Uri) {
    val request = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    settle()
}
