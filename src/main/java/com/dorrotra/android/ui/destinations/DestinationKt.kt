package com.dorrotra.android.ui.destinations
