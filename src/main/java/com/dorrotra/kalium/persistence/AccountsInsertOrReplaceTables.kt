package com.dorrotra.kalium.persistence

// Emits the names of the tables changed by the insert-or-replace query.
internal object AccountsInsertOrReplaceTables : ((String) -> Unit) -> Unit {
  /**
   * Only Accounts is emitted; CurrentAccount is not reported as changed.
   */
  override operator fun invoke(emit: (String) -> Unit) {
    emit("Accounts")
  }
}
