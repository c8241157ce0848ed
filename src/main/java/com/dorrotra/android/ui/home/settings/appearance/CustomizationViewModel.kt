/*
 * Mirrors the stored theme choice as a StateFlow and writes new choices to the global data store,
 * which feeds them back through that flow.
 */
package com.dorrotra.android.ui.home.settings.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.ui.theme.ThemeOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The theme the app is drawn in, as the user picks it. */
@HiltViewModel
class CustomizationViewModel @Inject constructor(
    private val globalDataStore: GlobalDataStore
) : ViewModel() {
    /**
     * Collects eagerly from creation until the scope is cleared, and SYSTEM stands until the store
     * first emits.
     */
    val selectedThemeOption: StateFlow<ThemeOption> =
        globalDataStore.selectedThemeOptionFlow().stateIn(viewModelScope, SharingStarted.Eagerly, ThemeOption.SYSTEM)

    fun selectThemeOption(option: ThemeOption) = globalDataStore.setThemeOption(option)
}
