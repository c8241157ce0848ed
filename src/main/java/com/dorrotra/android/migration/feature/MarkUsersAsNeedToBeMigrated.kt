package com.dorrotra.android.migration.feature

import android.content.Context
import com.dorrotra.android.datastore.GlobalDataStore
import javax.inject.Inject

class MarkUsersAsNeedToBeMigrated @Inject constructor(
    private val applicationContext: Context,
    private val globalDataStore: GlobalDataStore
)
