package com.dorrotra.android.util
