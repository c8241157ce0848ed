package com.dorrotra.android.mapper

import javax.inject.Inject

class UICallParticipantMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper
)
