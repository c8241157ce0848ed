/*
 * An injectable class that holds the message resource provider.
 */
package com.dorrotra.android.mapper

import javax.inject.Inject

class SystemMessageContentMapper @Inject constructor(
    private val messageResourceProvider: MessageResourceProvider
)
