/*
 * Packs the three values of a ready-for-migration row into a
 * SelectAllTeamProteusConversationsReadyForMigration, with the parameter shape that
 * SelectAllTeamProteusReadyForMigrationCursorMapper expects of its mapper.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object SelectAllTeamProteusReadyForMigrationRowMapper : Lambda<SelectAllTeamProteusConversationsReadyForMigration>(3),
  Function3<QualifiedIDEntity, Long, Long, SelectAllTeamProteusConversationsReadyForMigration> {
  /**
   * Values are assigned by position: the second value becomes memberCount and the third becomes
   * mlsCapableMemberCount, whatever the parameter names say.
   */
  override operator fun invoke(
    qualified_id: QualifiedIDEntity,
    creation_time: Long,
    last_modified_time: Long,
  ): SelectAllTeamProteusConversationsReadyForMigration = SelectAllTeamProteusConversationsReadyForMigration(
      qualified_id = qualified_id ,
      memberCount = creation_time ,
      mlsCapableMemberCount = last_modified_time )
}
