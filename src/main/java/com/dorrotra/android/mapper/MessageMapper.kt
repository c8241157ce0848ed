package com.dorrotra.android.mapper

import com.dorrotra.android.util.time.ISOFormatter
import javax.inject.Inject

class MessageMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper,
    private val messageContentMapper: MessageContentMapper,
    private val isoFormatter: ISOFormatter
)
