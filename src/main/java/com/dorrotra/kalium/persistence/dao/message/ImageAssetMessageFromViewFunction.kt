/*
 * Wraps MessageMapper.toEntityAssetMessageFromView, which builds an AssetMessageEntity from 15
 * values, as a function object bound to one mapper, with invoke casting each positional argument
 * and forwarding it in order.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.asset.AssetMessageEntity
import kotlin.jvm.functions.Function15
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.Instant

/**
 * Arity 15 fits Kotlin's fixed-arity function interfaces, so Function15 is used, its sixteenth
 * type argument being the result; the two Z entries in the descriptor match the non-null Boolean
 * casts of p7 and p10.
 */
@Suppress("Unused")
private class ImageAssetMessageFromViewFunction(receiver: Any?) :
    FunctionReferenceImpl(
        15, receiver, MessageMapper::class.java,
        "toEntityAssetMessageFromView",
        "toEntityAssetMessageFromView(Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;ZLjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;ZLjava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/String;)Lcom/dorrotra/kalium/persistence/dao/asset/AssetMessageEntity;",
        0
    ), Function15<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?,
        p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?,
        p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?
    ): AssetMessageEntity {
        // The receiver cast runs before any argument is read, so a bound object that is not a
        // MessageMapper fails first. A null in p1 through p7 or p10 fails its non-null cast, and
        // p13 and p14 must already be boxed Ints, with no Number conversion.
        return (receiver as MessageMapper).toEntityAssetMessageFromView(
            p1 as String,
            p2 as QualifiedIDEntity,
            p3 as MessageEntity.ContentType,
            p4 as Instant,
            p5 as MessageEntity.Visibility,
            p6 as QualifiedIDEntity,
            p7 as Boolean,
            p8 as String?,
            p9 as QualifiedIDEntity?,
            p10 as Boolean,
            p11 as String?,
            p12 as String?,
            p13 as Int?,
            p14 as Int?,
            p15 as String?
        )
    }
}
