package com.dorrotra.kalium.logic.data.id

/**
 * Turns ids written as text into [QualifiedID]s; an id without a domain takes the domain of
 * [selfUserId], when there is one.
 */
class QualifiedIdMapper(private val selfUserId: QualifiedID?) {
    /** "value@domain" as a [QualifiedID]; "value" alone gets the self user's domain (none without a self user). */
    fun fromStringToQualifiedID(id: String): QualifiedID =
        if ('@' in id) QualifiedID(id.substringBeforeLast('@'), id.substringAfterLast('@')) else QualifiedID(id, selfUserId?.domain.orEmpty())
}
