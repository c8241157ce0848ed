package com.dorrotra.kalium.persistence

// Emits the names of the tables changed by the mark-as-logged-out query.
internal object MarkAccountAsLoggedOutTables : ((String) -> Unit) -> Unit {
  /**
   * Only Accounts is emitted as changed by this update.
   */
  override operator fun invoke(emit: (String) -> Unit) {
    emit("Accounts")
  }
}
