/*
 * Declares a single application-wide object built from the app context, the current session and
 * core logic, plus the application coroutine scope. The session and core logic come through dagger
 * Lazy, so each is built on its first get. StartingCallActivity receives it by field injection.
 */
package com.dorrotra.android.ui.calling

import android.content.Context
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class ProximitySensorManager @Inject constructor(
    private val context: Context,
    private val currentSession: Lazy<CurrentSessionUseCase>,
    private val coreLogic: Lazy<CoreLogic>,
    @ApplicationScope private val appCoroutineScope: CoroutineScope
)
