package com.dorrotra.android.ui.home.conversationslist.model

import androidx.annotation.StringRes
import com.dorrotra.android.R

/** How a user belongs to the self user's team, as a label beside their name; [None] shows none. */
enum class Membership(@StringRes val stringResource: Int?) {
    Guest(R.string.label_membership_guest),
    Federated(R.string.label_federated_membership),
    External(R.string.label_membership_external),
    Service(R.string.label_membership_service),
    None(null)
}
