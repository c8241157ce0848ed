package com.dorrotra.android.ui

/** What the activity is told to do by its view model, once. */
sealed interface WireActivityViewAction
