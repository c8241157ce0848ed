/*
 * Pairs two non-null strings: an MLS group id and its proposal timer.
 */
package com.dorrotra.kalium.persistence

data class SelectProposalTimers(
    val mls_group_id: String,
    val mls_proposal_timer: String
)
