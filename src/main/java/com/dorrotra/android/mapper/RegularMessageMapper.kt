package com.dorrotra.android.mapper

import com.dorrotra.android.util.time.ISOFormatter
import javax.inject.Inject

class RegularMessageMapper @Inject constructor(
    private val messageResourceProvider: MessageResourceProvider,
    private val isoFormatter: ISOFormatter
)
