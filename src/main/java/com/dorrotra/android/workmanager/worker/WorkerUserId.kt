package com.dorrotra.android.workmanager.worker

import androidx.work.Data
import androidx.work.workDataOf
import com.dorrotra.kalium.logic.data.id.QualifiedID

private const val USER_ID = "user_id"
private const val USER_DOMAIN = "user_domain"

/** The account a worker works for, as its input data. */
fun QualifiedID.toWorkData(): Data = workDataOf(USER_ID to value, USER_DOMAIN to domain)

/** The account of a worker's input data; null when it names none. */
fun Data.userId(): QualifiedID? {
    val value = getString(USER_ID) ?: return null
    return QualifiedID(value, getString(USER_DOMAIN) ?: return null)
}
