package com.dorrotra.android.ui.navtype

import android.net.Uri
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance whose serializer is created for the Uri class, matching the cast in parseValue.
 */
val uriArrayListNavType = UriArrayListNavType(DefaultParcelableNavTypeSerializer(Uri::class.java))
