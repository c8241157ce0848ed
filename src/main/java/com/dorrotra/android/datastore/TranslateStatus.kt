/*
 * Lifecycle states of one message's translation record.
 */
package com.dorrotra.android.datastore

enum class TranslateStatus {
    None, Ongoing, Done, Error
}
