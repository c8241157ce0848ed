package com.dorrotra.android.mapper

import javax.inject.Inject

class ContactMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper
)
