/*
 * Turns one row's worth of already decoded user columns into a UserDetails value. The object is a
 * 21-argument function, so it fits wherever a typed mapper of that shape is expected, and it
 * forwards every argument unchanged and in the same position.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * The type parameters fix the order and types of the 21 inputs, and the last one, UserDetails, is
 * the result type.
 */
internal object SelectUsersWithoutMetadataMapper : Function21<
        QualifiedIDEntity,
        String?,
        String?,
        String?,
        String?,
        Int,
        String?,
        ConnectionEntity.State,
        QualifiedIDEntity?,
        QualifiedIDEntity?,
        UserAvailabilityStatusEntity,
        UserTypeEntity,
        BotIdEntity?,
        Boolean,
        Boolean,
        Instant?,
        Boolean,
        Set<SupportedProtocolEntity>?,
        QualifiedIDEntity?,
        Long,
        Long,
        UserDetails> {
    override fun invoke(
        p1: QualifiedIDEntity,
        p2: String?,
        p3: String?,
        p4: String?,
        p5: String?,
        p6: Int,
        p7: String?,
        p8: ConnectionEntity.State,
        p9: QualifiedIDEntity?,
        p10: QualifiedIDEntity?,
        p11: UserAvailabilityStatusEntity,
        p12: UserTypeEntity,
        p13: BotIdEntity?,
        p14: Boolean,
        p15: Boolean,
        p16: Instant?,
        p17: Boolean,
        p18: Set<SupportedProtocolEntity>?,
        p19: QualifiedIDEntity?,
        p20: Long,
        p21: Long,
    ): UserDetails {
        // Arguments go in by position, so their order must match the UserDetails constructor.
        // Neighbours that share a type, such as p2 to p5 as String?, would still compile if
        // swapped but would land in the wrong fields.
        return UserDetails(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            p9,
            p10,
            p11,
            p12,
            p13,
            p14,
            p15,
            p16,
            p17,
            p18,
            p19,
            p20,
            p21,
        )
    }
}
