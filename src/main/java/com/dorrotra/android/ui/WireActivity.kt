/*
 * This is the app's main activity. onCreate registers the screen tracker and keeps FLAG_SECURE in
 * step with the account's screenshot setting. It then picks a start route from the view model, and
 * on a fresh start it checks for updates, may open the notification guide and handles the deep
 * link. Last, it composes the themed navigation host together with the new-clients, update and
 * custom-server dialogs and the app-lock gate. A static reference to the running instance is set
 * on create and cleared on destroy.
 */
package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.rememberNavigator
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.common.dialogs.CustomServerDetailsDialog
import com.dorrotra.android.ui.common.dialogs.CustomServerNoNetworkDialog
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.ui.destinations.ImportMediaScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginVerificationCodeScreenDestination
import com.dorrotra.android.ui.home.appLock.AppLockGate
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import com.dorrotra.android.ui.theme.ThemeOption
import com.dorrotra.android.ui.theme.WireTheme
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel
import com.dorrotra.android.util.AppStorageUtil
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.SwitchAccountObserver
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class WireActivity : Hilt_WireActivity() {

    @Inject
    lateinit var currentScreenManager: CurrentScreenManager

    /**
     * With Lazy, LockCodeTimeManager is created only on its first get(), which happens while
     * composing.
     */
    @Inject
    lateinit var lockCodeTimeManager: Lazy<LockCodeTimeManager>

    @Inject
    lateinit var switchAccountObserver: SwitchAccountObserver

    @Inject
    lateinit var loginTypeSelector: LoginTypeSelector

    /**
     * The view model outlives configuration changes, while the activity is recreated around it.
     */
    private val viewModel: WireActivityViewModel by viewModels()

    /** Kept for the activity's life, so an SSO login finishes against the backend it began with. */
    private val ssoUrlConfigHolder = SSOUrlConfigHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new instance replaces the reference, so it always names the most recently created
        // activity.
        mWireActivity = this
        lifecycle.addObserver(currentScreenManager)
        // flowWithLifecycle collects only while the activity is at least started. A change of
        // account, and so of its setting, sets or clears FLAG_SECURE again.
        lifecycleScope.launch {
            viewModel.isScreenshotCensoringEnabled.flowWithLifecycle(lifecycle).collect { censored ->
                if (censored) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // A share intent goes to the import screen only when the computed route is home. For
        // example, if the route is the login or the device-registration screen, it is kept and the
        // share is not redirected.
        val startDestination = viewModel.startDestination(loginTypeSelector.canUseNewLogin()).let { route ->
            // files shared from another app go to the import screen once signed in
            val shared = intent?.action == Intent.ACTION_SEND || intent?.action == Intent.ACTION_SEND_MULTIPLE
            if (shared && route == HomeScreenDestination) ImportMediaScreenDestination else route
        }
        // A null saved state means this is a first start, not a recreation. So the update check,
        // the reminder and the deep link run once, not on every rotation.
        if (savedInstanceState == null) {
            viewModel.checkForAppUpdate(BuildConfig.VERSION_CODE)
            remindOfNotificationsWhenOff()
            viewModel.handleDeepLink(intent?.data)
        }
        setContent {
            // Until the data store emits, the theme counts as SYSTEM.
            val themeOption by viewModel.themeOption.collectAsStateWithLifecycle(ThemeOption.SYSTEM)
            // && binds tighter than ||, so the theme is dark for DARK, or for SYSTEM when the
            // device is dark. LIGHT is always light.
            WireTheme(useDarkTheme = themeOption == ThemeOption.DARK || themeOption == ThemeOption.SYSTEM && isSystemInDarkTheme()) {
                val navigator = rememberNavigator(onBackPressed = ::finish)
                // Keyed on Unit, this starts once for the composition. The actions flow does not
                // replay, so an action emitted before this collector subscribes is missed.
                LaunchedEffect(Unit) {
                    viewModel.actions.collect { action ->
                        // the account's token was refused: sign in again
                        if (action == OnAuthorizationNeeded) {
                            // Clearing the back stack means back cannot return to screens of the
                            // refused session.
                            navigator.navigate(if (loginTypeSelector.canUseNewLogin()) NewLoginScreenDestination() else WelcomeScreenDestination(), clearBackStack = true)
                        }
                    }
                }
                // The dialog shows while the view model holds new clients. Dismissing it clears
                // them and marks them as seen.
                viewModel.newClientsData?.let { NewClientsDialog(it, viewModel::dismissNewClientsDialog) }
                DestinationsNavHost(
                    navGraph = NavGraphs.root,
                    startRoute = startDestination,
                    navController = navigator.navController,
                    dependenciesContainerBuilder = {
                        dependency(navigator)
                        dependency(loginTypeSelector)
                        dependency(ssoUrlConfigHolder)
                        // The screens of a nested flow share the view model of the flow's entry.
                        dependency(NavGraphs.newConversation) {
                            // getBackStackEntry fails if the flow's route is not on the back
                            // stack. Scoping hiltViewModel to that entry gives every screen in the
                            // nested graph the same instance, which lasts until the graph is
                            // popped. remember repeats the lookup only when the current entry
                            // changes.
                            val flowEntry = remember(navBackStackEntry) {
                                navController.getBackStackEntry(NavGraphs.newConversation.route)
                            }
                            hiltViewModel<NewConversationViewModel>(flowEntry)
                        }
                        dependency(NavGraphs.teamMigration) {
                            val flowEntry = remember(navBackStackEntry) {
                                navController.getBackStackEntry(NavGraphs.teamMigration.route)
                            }
                            hiltViewModel<TeamMigrationViewModel>(flowEntry)
                        }
                        // The code step goes on with the view model of the password step before it.
                        dependency(NewLoginVerificationCodeScreenDestination) {
                            // The code screen must sit above the password screen on the back
                            // stack, because it reuses that screen's LoginEmailViewModel instance
                            // and its state.
                            val passwordEntry = remember(navBackStackEntry) {
                                navController.getBackStackEntry(NewLoginPasswordScreenDestination.route)
                            }
                            hiltViewModel<LoginEmailViewModel>(passwordEntry)
                        }
                    }
                )
                // Update opens the offered URL with ACTION_VIEW. Dismiss hides the dialog only
                // when the update is not required, so a required update stays on screen.
                viewModel.appUpdate?.let { update ->
                    AppUpdateDialog(
                        update,
                        onUpdate = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.info.mLastVerUrl))) },
                        onDismiss = viewModel::dismissAppUpdate
                    )
                }
                // Confirm clears the dialog and then opens the welcome screen with the fetched
                // links. Edit server fetches the same URL again, which hides the dialog until the
                // new result arrives.
                when (val dialog = viewModel.customServerDialog) {
                    is CustomServerDialog.Details -> CustomServerDetailsDialog(
                        dialog.serverLinks,
                        onConfirm = { viewModel.dismissCustomServerDialog(); navigator.navigate(WelcomeScreenDestination(dialog.serverLinks)) },
                        onDismiss = viewModel::dismissCustomServerDialog
                    )
                    is CustomServerDialog.NoNetwork -> CustomServerNoNetworkDialog(
                        onDismiss = viewModel::dismissCustomServerDialog,
                        onEditServer = { viewModel.loadServerConfig(dialog.configUrl) }
                    )
                    null -> Unit
                }
                // The gate gets the lock-code manager here, which is where Lazy first creates it.
                AppLockGate(lockCodeTimeManager.get(), navigator)
            }
        }
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer activity's
        // reference is not wiped out.
        if (mWireActivity === this) mWireActivity = null
        super.onDestroy()
    }

    /** With the app's notifications off, the guide shows how to turn them on, at most once a day. */
    private fun remindOfNotificationsWhenOff() {
        // The guide is skipped when notifications are on, or when less than a day has passed since
        // the last reminder. The default of 0 means the first check always reminds. For example, a
        // reminder at 10:00 is not repeated at 09:00 the next day, because 23 hours is less than
        // 24.
        val now = System.currentTimeMillis()
        if (NotificationManagerCompat.from(this).areNotificationsEnabled() ||
            now - AppStorageUtil.getValue(AppStorageUtil.KEY_LASTREMIND_TIMESTAMP, 0L) < NOTIFICATION_REMINDER_INTERVAL_MS
        ) return
        // The timestamp is stored before the guide opens, so a repeat start the same day does not
        // open it again.
        AppStorageUtil.setValue(AppStorageUtil.KEY_LASTREMIND_TIMESTAMP, now)
        startActivity(Intent(this, NotifyPermGuideActivity::class.java))
    }

    companion object {
        /** The running WireActivity, which NotifyPermGuideActivity takes the app's package from. */
        var mWireActivity: WireActivity? = null

        /**
         * 24 × 60 × 60 × 1000 is 86,400,000 ms. The L suffix makes the product a Long.
         */
        private const val NOTIFICATION_REMINDER_INTERVAL_MS = 24 * 60 * 60 * 1000L
    }
}
