package com.dorrotra.kalium.persistence.dao.message

/**
 * Why some recipients did not get a message, stored by name in
 * MessageRecipientFailure.recipient_failure_type.
 */
enum class RecipientFailureTypeEntity {
    NO_CLIENTS_TO_DELIVER,
    MESSAGE_DELIVERY_FAILED
}
