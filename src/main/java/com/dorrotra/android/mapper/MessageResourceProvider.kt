package com.dorrotra.android.mapper

/**
 * The resources (icons, texts) that message mappers put into the UI models.
 */
class MessageResourceProvider
