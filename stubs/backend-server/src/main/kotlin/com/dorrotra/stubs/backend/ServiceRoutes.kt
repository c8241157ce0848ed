/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the service directory.
 *   GET services   -> {"services":[{"id","provider","name","description","summary","enabled"}]} the services
 *                     the seed file lists ("services" in seed.json)
 */
package com.dorrotra.stubs.backend

val serviceRoutes = listOf(
    Route("GET", "services") { Reply(200, json("services" to state.services.toList())) }
)
