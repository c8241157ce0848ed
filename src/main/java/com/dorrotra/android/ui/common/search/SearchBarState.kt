/*
 * Keeps a search bar's active flag as Compose state next to its text field state, and remembers
 * one instance per composition so both survive recomposition.
 */
package com.dorrotra.android.ui.common.search

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A search bar's text and whether the user is searching (the bar has their input). */
class SearchBarState(isSearchActive: Boolean, val searchQueryTextState: TextFieldState) {
    /**
     * This is snapshot state, so composables that read it recompose when it is set.
     */
    var isSearchActive by mutableStateOf(isSearchActive)

    /**
     * The string is rebuilt from the field's current text on each read and is never stored.
     */
    val searchQuery: String get() = searchQueryTextState.text.toString()
}

/**
 * remember has no keys, so the arguments count only on first composition; later calls with other
 * values get the first instance back.
 */
@Composable
fun rememberSearchbarState(isSearchActive: Boolean = false, searchQueryTextState: TextFieldState = TextFieldState()): SearchBarState =
    remember { SearchBarState(isSearchActive, searchQueryTextState) }
