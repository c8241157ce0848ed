package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * The app's settings of one account.
 */
class UserDataStore(private val context: Context, val userId: QualifiedID)
