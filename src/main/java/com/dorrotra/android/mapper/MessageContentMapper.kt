package com.dorrotra.android.mapper

import javax.inject.Inject

class MessageContentMapper @Inject constructor(
    private val regularMessageMapper: RegularMessageMapper,
    private val systemMessageMapper: SystemMessageContentMapper
)
