package com.dorrotra.android.ui.migration

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The account whose data is migrated; null for all accounts. */
data class MigrationNavArgs(val userId: QualifiedID? = null)
