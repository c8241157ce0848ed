package com.dorrotra.android.datastore
