/*
 * Names the two kinds of receipt: read and delivered.
 */
package com.dorrotra.kalium.logic.data.message.receipt

enum class ReceiptType { READ, DELIVERED }
