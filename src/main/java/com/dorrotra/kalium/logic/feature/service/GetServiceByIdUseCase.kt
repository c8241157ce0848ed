/*
 * Looks up one stored service by its id and provider and maps the row to service details, or
 * returns null when no row matches.
 */
package com.dorrotra.kalium.logic.feature.service

import com.dorrotra.kalium.logic.data.service.ServiceDetails
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.kalium.persistence.ServiceQueries
import com.dorrotra.kalium.persistence.dao.BotIdEntity

/** A service the account's database knows, or null. */
class GetServiceByIdUseCase internal constructor(private val serviceQueries: ServiceQueries) {
    suspend operator fun invoke(serviceId: BotService): ServiceDetails? =
        serviceQueries.byId(BotIdEntity(serviceId.id, serviceId.provider)).executeAsOneOrNull()?.let {
            // The caller's BotService is reused as the id of the details; it is not rebuilt from
            // the row.
            ServiceDetails(serviceId, it.name, it.description, it.summary, it.enabled)
        }
}
