package com.dorrotra.kalium.logic.feature.asset

class ObservePaginatedAssetImageMessages internal constructor()
