package com.dorrotra.android.ui.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.dorrotra.android.ui.home.conversations.model.AssetBundle

/**
 * Shared instance for routes that pass AssetBundle lists, pairing the nav type with the library's
 * default Parcelable route serializer for the AssetBundle class.
 */
val assetBundleArrayListNavType = AssetBundleArrayListNavType(
    serializer = DefaultParcelableNavTypeSerializer(AssetBundle::class.java)
)
