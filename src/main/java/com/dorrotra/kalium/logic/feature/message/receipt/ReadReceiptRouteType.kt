/*
 * Lists the route kinds passed to reportRouteResolved alongside the telemetry.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

enum class ReadReceiptRouteType {
    ALL_V2,
    MIXED,
    ALL_PROTEUS
}
