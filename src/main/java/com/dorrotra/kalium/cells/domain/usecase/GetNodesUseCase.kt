/*
 * An empty use case class, constructible only inside this module.
 */
package com.dorrotra.kalium.cells.domain.usecase

class GetNodesUseCase internal constructor()
