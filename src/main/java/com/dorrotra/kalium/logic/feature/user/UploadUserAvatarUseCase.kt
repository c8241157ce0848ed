package com.dorrotra.kalium.logic.feature.user

class UploadUserAvatarUseCase internal constructor()
