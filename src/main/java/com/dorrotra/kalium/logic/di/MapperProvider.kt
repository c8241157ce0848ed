/*
 * Hands out a new IdMapper on every idMapper call; nothing is cached.
 */
package com.dorrotra.kalium.logic.di

import com.dorrotra.kalium.logic.data.id.IdMapper

internal object MapperProvider {
    fun idMapper(): IdMapper = IdMapper()
}
