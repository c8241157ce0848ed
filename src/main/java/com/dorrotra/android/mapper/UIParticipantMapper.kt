/*
 * An injectable class that holds the user type mapper.
 */
package com.dorrotra.android.mapper

import javax.inject.Inject

class UIParticipantMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper
)
