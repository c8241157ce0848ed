package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.logic.data.event.Event
import com.dorrotra.kalium.logic.data.event.EventDeliveryInfo

/**
 * Receives new conversation messages. Proteus and MLS events go to separate methods, each tied to
 * its own event type, and both take the event's delivery info.
 */
internal interface NewMessageEventHandler {

    /**
     * Handles the new proteus message event.
     *
     * @param event the proteus message event to be handled
     * @param deliveryInfo the delivery info of the event
     */
    suspend fun handleNewProteusMessage(event: Event.Conversation.NewMessage, deliveryInfo: EventDeliveryInfo)

    /**
     * Handles the new mls message event.
     *
     * @param event the mls message event to be handled
     * @param deliveryInfo the delivery info of the event
     */
    suspend fun handleNewMLSMessage(event: Event.Conversation.NewMLSMessage, deliveryInfo: EventDeliveryInfo)
}
