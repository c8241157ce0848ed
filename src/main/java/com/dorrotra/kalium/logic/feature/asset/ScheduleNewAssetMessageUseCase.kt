package com.dorrotra.kalium.logic.feature.asset

class ScheduleNewAssetMessageUseCase internal constructor()
