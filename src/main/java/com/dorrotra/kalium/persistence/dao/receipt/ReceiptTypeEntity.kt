package com.dorrotra.kalium.persistence.dao.receipt

/**
 * The kind of receipt a user sent for a message, stored by name in Receipt.type.
 */
enum class ReceiptTypeEntity {
    DELIVERY,
    READ
}
