package com.dorrotra.android.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows what the user sees of the app: WireActivity hands it its lifecycle, so the app counts as
 * visible while the activity is started.
 */
@Singleton
class CurrentScreenManager @Inject constructor(
    private val screenStateObserver: ScreenStateObserver
) : DefaultLifecycleObserver {
    private val isAppVisible = MutableStateFlow(false)

    fun isAppVisibleFlow(): StateFlow<Boolean> = isAppVisible.asStateFlow()

    override fun onStart(owner: LifecycleOwner) {
        isAppVisible.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppVisible.value = false
    }
}
