package com.dorrotra.kalium.persistence

// Emits the names of the tables changed by the delete query.
internal object AccountsDeleteQueryTables : ((String) -> Unit) -> Unit {
  /**
   * Both tables are emitted, so CurrentAccount is also reported as changed.
   */
  override operator fun invoke(emit: (String) -> Unit) {
    emit("Accounts")
    emit("CurrentAccount")
  }
}
