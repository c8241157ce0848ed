package com.dorrotra.kalium.logic.data.id

/**
 * Turns ids written as text into [QualifiedID]s; an id without a domain takes the domain of
 * [selfUserId], when there is one.
 */
class QualifiedIdMapper(private val selfUserId: QualifiedID?) {
    /** Reads `value@domain`, the form the app writes ids in. */
    fun fromStringToQualifiedID(id: String): QualifiedID =
        if ('@' in id) QualifiedID(id.substringBeforeLast('@'), id.substringAfterLast('@'))
        else QualifiedID(id, selfUserId?.domain.orEmpty())
}
