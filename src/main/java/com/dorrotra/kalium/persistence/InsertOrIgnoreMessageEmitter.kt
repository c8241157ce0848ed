package com.dorrotra.kalium.persistence

/** Emits the tables affected by insertOrIgnoreMessage. */
internal object InsertOrIgnoreMessageEmitter : Function1<Function1<String, Unit>, Unit> by({
      /**
       * Both tables are reported as touched by this insert, including LastMessage.
       */
      it.invoke("LastMessage")
      it.invoke("Message")
    })
