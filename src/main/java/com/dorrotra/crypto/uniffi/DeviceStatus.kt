/*
 * Maps each device status to a fixed UByte code, from 1 to 3.
 */
package com.dorrotra.crypto.uniffi

public enum class DeviceStatus(public val value: UByte) {

    VALID(1u),
    EXPIRED(2u),
    REVOKED(3u);

    public companion object
}
