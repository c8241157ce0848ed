package com.dorrotra.android.ui.navtype

import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Single QualifiedIDNavType instance backed by QualifiedID's generated kotlinx serializer.
 */
val qualifiedIDNavType = QualifiedIDNavType(DefaultKtxSerializableNavTypeSerializer(QualifiedID.serializer()))
