/*
 * Serializable value pairing a list of supported integer codes with one default integer.
 */
package com.dorrotra.kalium.persistence.model

import kotlinx.serialization.Serializable

@Serializable
data class SupportedCipherSuiteEntity(val supported: List<Int>, val default: Int)
