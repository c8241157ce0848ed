package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.rememberNavigator
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginVerificationCodeScreenDestination
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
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

@AndroidEntryPoint(ComponentActivity::class)
class WireActivity : Hilt_WireActivity() {

    @Inject
    lateinit var currentScreenManager: CurrentScreenManager

    @Inject
    lateinit var lockCodeTimeManager: Lazy<LockCodeTimeManager>

    @Inject
    lateinit var switchAccountObserver: SwitchAccountObserver

    @Inject
    lateinit var loginTypeSelector: LoginTypeSelector

    private val viewModel: WireActivityViewModel by viewModels()

    /** Kept for the activity's life, so an SSO login finishes against the backend it began with. */
    private val ssoUrlConfigHolder = SSOUrlConfigHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWireActivity = this
        val startDestination = viewModel.startDestination(loginTypeSelector.canUseNewLogin())
        if (savedInstanceState == null) {
            viewModel.checkForAppUpdate(BuildConfig.VERSION_CODE)
            remindOfNotificationsWhenOff()
        }
        setContent {
            WireTheme {
                val navigator = rememberNavigator(onBackPressed = ::finish)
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
                            val passwordEntry = remember(navBackStackEntry) {
                                navController.getBackStackEntry(NewLoginPasswordScreenDestination.route)
                            }
                            hiltViewModel<LoginEmailViewModel>(passwordEntry)
                        }
                    }
                )
                viewModel.appUpdate?.let { update ->
                    AppUpdateDialog(
                        update,
                        onUpdate = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.info.mLastVerUrl))) },
                        onDismiss = viewModel::dismissAppUpdate
                    )
                }
            }
        }
    }

    /** With the app's notifications off, the guide shows how to turn them on, at most once a day. */
    private fun remindOfNotificationsWhenOff() {
        val now = System.currentTimeMillis()
        if (NotificationManagerCompat.from(this).areNotificationsEnabled() ||
            now - AppStorageUtil.getValue(AppStorageUtil.KEY_LASTREMIND_TIMESTAMP, 0L) < NOTIFICATION_REMINDER_INTERVAL_MS
        ) return
        AppStorageUtil.setValue(AppStorageUtil.KEY_LASTREMIND_TIMESTAMP, now)
        startActivity(Intent(this, NotifyPermGuideActivity::class.java))
    }

    companion object {
        /** The running WireActivity, which NotifyPermGuideActivity takes the app's package from. */
        var mWireActivity: WireActivity? = null

        private const val NOTIFICATION_REMINDER_INTERVAL_MS = 24 * 60 * 60 * 1000L
    }
}
