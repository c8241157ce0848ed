package com.dorrotra.android.feature

import javax.inject.Inject

class GenerateRandomPasswordUseCase @Inject constructor()
