package com.dorrotra.android.ui.theme

/** The theme the user picks: the system's, light or dark. */
enum class ThemeOption { SYSTEM, LIGHT, DARK }
