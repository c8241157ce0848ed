/*
 * Rebuilds a SelectWithTeamByQualifiedId from an untyped argument array, in the order in which the
 * cursor mapper supplies its 24 column values. It takes FunctionN form because Kotlin's
 * fixed-arity Function types stop below 24 parameters.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

internal object SelectWithTeamByQualifiedIdRowMapper :
    FunctionN<SelectWithTeamByQualifiedId> {
    override val arity: Int
        get() = 24

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(vararg args: Any?): SelectWithTeamByQualifiedId {
        // A call with any other argument count fails with IllegalArgumentException before any cast
        // runs.
        require(args.size == 24) { "Expected 24 arguments" }
        // Each cast throws ClassCastException on a wrong type. Positions 5, 19 and 20 go through
        // Number, so a Long 3 at index 5, for example, becomes Int 3. The Set cast is unchecked,
        // so its element types are not verified.
        return SelectWithTeamByQualifiedId(
            args[0] as QualifiedIDEntity,
            args[1] as String?,
            args[2] as String?,
            args[3] as String?,
            args[4] as String?,
            (args[5] as Number).toInt(),
            args[6] as String?,
            args[7] as ConnectionEntity.State,
            args[8] as QualifiedIDEntity?,
            args[9] as QualifiedIDEntity?,
            args[10] as UserAvailabilityStatusEntity,
            args[11] as UserTypeEntity,
            args[12] as BotIdEntity?,
            args[13] as Boolean,
            args[14] as Boolean,
            args[15] as Instant?,
            args[16] as Boolean,
            args[17] as Set<SupportedProtocolEntity>?,
            args[18] as QualifiedIDEntity?,
            (args[19] as Number).toLong(),
            (args[20] as Number).toLong(),
            args[21] as String?,
            args[22] as String?,
            args[23] as String?
        )
    }
}
