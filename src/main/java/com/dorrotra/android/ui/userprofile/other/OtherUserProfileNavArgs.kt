package com.dorrotra.android.ui.userprofile.other

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The user whose profile is shown. */
data class OtherUserProfileNavArgs(val userId: QualifiedID)
