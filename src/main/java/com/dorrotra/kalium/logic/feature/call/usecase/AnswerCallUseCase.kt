package com.dorrotra.kalium.logic.feature.call.usecase

class AnswerCallUseCase internal constructor()
