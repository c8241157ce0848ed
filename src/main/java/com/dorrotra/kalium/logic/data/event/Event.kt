package com.dorrotra.kalium.logic.data.event

/** Something the backend tells the client about. */
sealed class Event {
    sealed class Conversation : Event() {
        /** A Proteus message arrived. */
        class NewMessage : Conversation()

        /** An MLS message arrived. */
        class NewMLSMessage : Conversation()
    }
}

/** How an event was delivered (live or from the pending list). */
class EventDeliveryInfo
