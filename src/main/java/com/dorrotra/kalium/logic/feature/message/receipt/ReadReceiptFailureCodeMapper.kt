/*
 * Contract for turning a CoreFailure into a string failure code.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.error.CoreFailure

interface ReadReceiptFailureCodeMapper {
    fun map(failure: CoreFailure): String
}
