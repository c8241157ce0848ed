package com.dorrotra.kalium.persistence

/** Emits the tables affected by markMessagesAsDecryptionResolved. */
internal object MarkMessagesAsDecryptionResolvedEmitter : Function1<Function1<String, Unit>, Unit> by({
      /**
       * Only this one table is reported as affected by the statement.
       */
      it.invoke("MessageFailedToDecryptContent")
    })
