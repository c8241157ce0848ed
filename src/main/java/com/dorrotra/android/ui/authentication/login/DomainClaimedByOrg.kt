package com.dorrotra.android.ui.authentication.login

/** Whether an organisation claimed the domain of an email, and which domain it is. */
sealed interface DomainClaimedByOrg {
    data object NotClaimed : DomainClaimedByOrg
    data class Claimed(val domain: String) : DomainClaimedByOrg
}
