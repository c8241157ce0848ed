/*
 * Turns the field values a pbandk decoder reads into message objects, and folds a second message
 * of the same class into a first. Each decode function keeps one nullable local per field and
 * gives readMessage a callback that stores each value by field number. It builds the message only
 * after reading ends, so a required check sees the final state no matter where a field sat on the
 * wire. Each merge starts from a copy of the incoming message, then puts back this message's
 * optional values where the incoming side left them null, merges nested messages through plus, and
 * appends lists. No state outlives a single call.
 */
package com.dorrotra.kalium.protobuf.messages

/*
 * Merge and decode functions of the messages package, one pair per message class, as otr/OtrKt.kt
 * holds them for otr. Merging follows protobuf's rules: a set optional field of plus replaces this
 * one's, messages merge field by field, repeated fields are concatenated, a oneof holding the same
 * message case on both sides merges that message, and required scalars come from plus. Decoding
 * keeps the last value of a field that comes twice, collects repeated fields in wire order, and
 * fails with missingRequiredField when a required field is absent.
 */

@Suppress("UNCHECKED_CAST")
internal fun Article.protoMergeImpl(plus: pbandk.Message?): Article = (plus as? Article)?.let {
    // Because the result is a copy of plus, permanentUrl is plus's; title and summary fall back to
    // this Article's only when plus's are null. For image, if this has none then plus's is taken
    // as it is, and if this has one it is combined with plus's through plus. When plus is null or
    // not an Article, the safe cast yields null and the elvis at the end returns the receiver
    // unchanged. For example, this title "A" and plus title null give "A", while plus title "B"
    // gives "B".
    it.copy(
        title = it.title ?: title,
        summary = it.summary ?: summary,
        image = image?.plus(it.image) ?: it.image,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Each callback reassigns its local, so a field that comes twice keeps the later value. Field 1 is
 * the only one checked when the message is built. If it never appears, the build throws
 * missingRequiredField naming permanent_url.
 */
@Suppress("UNCHECKED_CAST")
internal fun Article.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Article {
    var permanentUrl: String? = null
    var title: String? = null
    var summary: String? = null
    var image: Asset? = null

    // readMessage calls the lambda once for each field it reads and passes the field number and
    // the decoded value. Numbers this when does not list are ignored in the lambda. What
    // readMessage returns is kept as unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { permanentUrl = _fieldValue as String }
            2 -> { title = _fieldValue as String }
            3 -> { summary = _fieldValue as String }
            4 -> { image = _fieldValue as Asset }
            else -> Unit
        }
    }
    // The required check runs only after the whole message has been read. A permanent_url sent
    // after title therefore still counts.
    return Article(
        permanentUrl = permanentUrl ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("permanent_url"),
        title = title,
        summary = summary,
        image = image,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.protoMergeImpl(plus: pbandk.Message?): Asset = (plus as? Asset)?.let {
    // The copy takes plus's fields, so only the listed fields need rules here. Original and
    // preview are combined through plus when this Asset holds one, and plus's is taken otherwise.
    // The two optional scalars keep this Asset's value only where plus's is null.
    it.copy(
        original = original?.plus(it.original) ?: it.original,
        preview = preview?.plus(it.preview) ?: it.preview,
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        status = when {
            // Only a pair of Uploaded cases is merged, by combining the two RemoteData values.
            // Every other pairing falls to else, which takes plus's status if it is set and this
            // one's otherwise. For example, this Uploaded(a) with plus NotUploaded(n) gives
            // NotUploaded(n), and this Uploaded(a) with plus null keeps Uploaded(a). NotUploaded
            // on both sides also takes plus's value whole.
            status is Asset.Status.Uploaded && it.status is Asset.Status.Uploaded ->
                Asset.Status.Uploaded((status as Asset.Status.Uploaded).value + (it.status as Asset.Status.Uploaded).value)
            else -> it.status ?: status
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * No field of Asset is checked when the message is built. A message with none of the listed
 * numbers therefore decodes to an Asset whose listed fields are all null. The readMessage callback
 * skips number 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset {
    var original: Asset.Original? = null
    var preview: Asset.Preview? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null
    var status: Asset.Status<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { original = _fieldValue as Asset.Original }
            // Fields 3 and 4 both write the single status local, because they are two cases of one
            // oneof. Whichever of them comes last on the wire decides the case. For example, 4
            // followed by 3 leaves NotUploaded.
            3 -> { status = Asset.Status.NotUploaded(_fieldValue as Asset.NotUploaded) }
            4 -> { status = Asset.Status.Uploaded(_fieldValue as Asset.RemoteData) }
            5 -> { preview = _fieldValue as Asset.Preview }
            6 -> { expectsReadConfirmation = _fieldValue as Boolean }
            7 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // Every argument is passed through as it was read, with no check and no default.
    return Asset(
        original = original,
        preview = preview,
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        status = status,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.Original.protoMergeImpl(plus: pbandk.Message?): Asset.Original = (plus as? Asset.Original)?.let {
    // mimeType and size are not listed, so they come from plus through the copy. name, source and
    // caption fall back to this value only where plus's is null.
    it.copy(
        name = it.name ?: name,
        source = it.source ?: source,
        caption = it.caption ?: caption,
        metaData = when {
            // The metaData oneof is merged only when both sides hold the same case: Image with
            // Image, Video with Video, or Audio with Audio. A change of case takes plus's value
            // whole. For example, this Image with plus Video gives plus's Video, and this Image
            // with plus null keeps this Image.
            metaData is Asset.Original.MetaData.Image && it.metaData is Asset.Original.MetaData.Image ->
                Asset.Original.MetaData.Image((metaData as Asset.Original.MetaData.Image).value + (it.metaData as Asset.Original.MetaData.Image).value)
            metaData is Asset.Original.MetaData.Video && it.metaData is Asset.Original.MetaData.Video ->
                Asset.Original.MetaData.Video((metaData as Asset.Original.MetaData.Video).value + (it.metaData as Asset.Original.MetaData.Video).value)
            metaData is Asset.Original.MetaData.Audio && it.metaData is Asset.Original.MetaData.Audio ->
                Asset.Original.MetaData.Audio((metaData as Asset.Original.MetaData.Audio).value + (it.metaData as Asset.Original.MetaData.Audio).value)
            else -> it.metaData ?: metaData
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * mime_type and size must both appear, and all other fields are optional. Fields 4, 5 and 6 share
 * the metaData local.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.Original.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.Original {
    var mimeType: String? = null
    var size: Long? = null
    var name: String? = null
    var source: String? = null
    var caption: String? = null
    var metaData: Asset.Original.MetaData<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { mimeType = _fieldValue as String }
            2 -> { size = _fieldValue as Long }
            3 -> { name = _fieldValue as String }
            // Fields 4 to 6 are cases of one oneof, so each one replaces whatever case an earlier
            // field set. For example, 4 then 6 leaves Audio.
            4 -> { metaData = Asset.Original.MetaData.Image(_fieldValue as Asset.ImageMetaData) }
            5 -> { metaData = Asset.Original.MetaData.Video(_fieldValue as Asset.VideoMetaData) }
            6 -> { metaData = Asset.Original.MetaData.Audio(_fieldValue as Asset.AudioMetaData) }
            7 -> { source = _fieldValue as String }
            8 -> { caption = _fieldValue as String }
            else -> Unit
        }
    }
    // The arguments are evaluated in order, so a message missing both fields reports mime_type,
    // because that check comes before size.
    return Asset.Original(
        mimeType = mimeType ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("mime_type"),
        size = size ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("size"),
        name = name,
        source = source,
        caption = caption,
        metaData = metaData,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.Preview.protoMergeImpl(plus: pbandk.Message?): Asset.Preview = (plus as? Asset.Preview)?.let {
    // mimeType and size come from plus through the copy. remote is combined through plus when this
    // Preview has one, and plus's is taken otherwise.
    it.copy(
        remote = remote?.plus(it.remote) ?: it.remote,
        metaData = when {
            // Image is the only case of this oneof, so two Image values are merged, and otherwise
            // plus's value wins if it is set. For example, this Image with plus null keeps this
            // Image.
            metaData is Asset.Preview.MetaData.Image && it.metaData is Asset.Preview.MetaData.Image ->
                Asset.Preview.MetaData.Image((metaData as Asset.Preview.MetaData.Image).value + (it.metaData as Asset.Preview.MetaData.Image).value)
            else -> it.metaData ?: metaData
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The shape matches Original's decode, with mime_type and size required and checked in that order.
 * Field 4 is the single oneof case.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.Preview.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.Preview {
    var mimeType: String? = null
    var size: Long? = null
    var remote: Asset.RemoteData? = null
    var metaData: Asset.Preview.MetaData<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { mimeType = _fieldValue as String }
            2 -> { size = _fieldValue as Long }
            3 -> { remote = _fieldValue as Asset.RemoteData }
            4 -> { metaData = Asset.Preview.MetaData.Image(_fieldValue as Asset.ImageMetaData) }
            else -> Unit
        }
    }
    // remote and metaData may both be null in a decoded Preview.
    return Asset.Preview(
        mimeType = mimeType ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("mime_type"),
        size = size ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("size"),
        remote = remote,
        metaData = metaData,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.RemoteData.protoMergeImpl(plus: pbandk.Message?): Asset.RemoteData = (plus as? Asset.RemoteData)?.let {
    // otrKey and sha256 are not listed, so they come from plus. assetId, assetToken, assetDomain
    // and encryption each keep this value only where plus's is null.
    it.copy(
        assetId = it.assetId ?: assetId,
        assetToken = it.assetToken ?: assetToken,
        assetDomain = it.assetDomain ?: assetDomain,
        encryption = it.encryption ?: encryption,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Field numbers do not follow declaration order: 6 is encryption and 7 is assetDomain. Number 4 is
 * not read by this callback.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.RemoteData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.RemoteData {
    var otrKey: pbandk.ByteArr? = null
    var sha256: pbandk.ByteArr? = null
    var assetId: String? = null
    var assetToken: String? = null
    var assetDomain: String? = null
    var encryption: EncryptionAlgorithm? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { otrKey = _fieldValue as pbandk.ByteArr }
            2 -> { sha256 = _fieldValue as pbandk.ByteArr }
            3 -> { assetId = _fieldValue as String }
            5 -> { assetToken = _fieldValue as String }
            // Here the decoder has already turned the wire value into an EncryptionAlgorithm, and
            // the cast only restores its static type.
            6 -> { encryption = _fieldValue as EncryptionAlgorithm }
            7 -> { assetDomain = _fieldValue as String }
            else -> Unit
        }
    }
    // otr_key is checked first, so a message without either byte field reports otr_key.
    return Asset.RemoteData(
        otrKey = otrKey ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("otr_key"),
        sha256 = sha256 ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("sha256"),
        assetId = assetId,
        assetToken = assetToken,
        assetDomain = assetDomain,
        encryption = encryption,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.ImageMetaData.protoMergeImpl(plus: pbandk.Message?): Asset.ImageMetaData = (plus as? Asset.ImageMetaData)?.let {
    // width and height come from plus through the copy, and only tag can fall back to this value.
    // For example, this tag "t" with plus tag null keeps "t".
    it.copy(
        tag = it.tag ?: tag,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * width and height are required. tag at field 3 is the only optional field.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.ImageMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.ImageMetaData {
    var width: Int? = null
    var height: Int? = null
    var tag: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { width = _fieldValue as Int }
            2 -> { height = _fieldValue as Int }
            3 -> { tag = _fieldValue as String }
            else -> Unit
        }
    }
    // The first missing field in argument order is reported, so width comes before height.
    return Asset.ImageMetaData(
        width = width ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("width"),
        height = height ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("height"),
        tag = tag,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.VideoMetaData.protoMergeImpl(plus: pbandk.Message?): Asset.VideoMetaData = (plus as? Asset.VideoMetaData)?.let {
    // All three fields are optional, and each keeps this value only where plus's is null. For
    // example, this width 640 with plus width null and height 360 gives 640 × 360.
    it.copy(
        width = it.width ?: width,
        height = it.height ?: height,
        durationInMillis = it.durationInMillis ?: durationInMillis,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * None of the three fields is required, so the build never throws missingRequiredField.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.VideoMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.VideoMetaData {
    var width: Int? = null
    var height: Int? = null
    var durationInMillis: Long? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { width = _fieldValue as Int }
            2 -> { height = _fieldValue as Int }
            3 -> { durationInMillis = _fieldValue as Long }
            else -> Unit
        }
    }
    // Absent fields stay null and get no default.
    return Asset.VideoMetaData(
        width = width,
        height = height,
        durationInMillis = durationInMillis,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Asset.AudioMetaData.protoMergeImpl(plus: pbandk.Message?): Asset.AudioMetaData = (plus as? Asset.AudioMetaData)?.let {
    // Both fields are optional, and each falls back to this value when plus leaves it null.
    it.copy(
        durationInMillis = it.durationInMillis ?: durationInMillis,
        normalizedLoudness = it.normalizedLoudness ?: normalizedLoudness,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * normalizedLoudness is read from field 3 here, and field 2 is not read by this callback. The
 * CellAsset audio variant reads normalizedLoudness from field 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.AudioMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Asset.AudioMetaData {
    var durationInMillis: Long? = null
    var normalizedLoudness: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { durationInMillis = _fieldValue as Long }
            3 -> { normalizedLoudness = _fieldValue as pbandk.ByteArr }
            else -> Unit
        }
    }
    // Nothing is required, so an empty message gives two nulls.
    return Asset.AudioMetaData(
        durationInMillis = durationInMillis,
        normalizedLoudness = normalizedLoudness,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Attachment.protoMergeImpl(plus: pbandk.Message?): Attachment = (plus as? Attachment)?.let {
    // content is the only field besides unknownFields, and it is a oneof with two cases.
    it.copy(
        content = when {
            // Matching cases are merged through plus. A change of case, for example this Asset
            // with plus CellAsset, takes plus's value whole, and a null on plus keeps this case.
            content is Attachment.Content.Asset && it.content is Attachment.Content.Asset ->
                Attachment.Content.Asset((content as Attachment.Content.Asset).value + (it.content as Attachment.Content.Asset).value)
            content is Attachment.Content.CellAsset && it.content is Attachment.Content.CellAsset ->
                Attachment.Content.CellAsset((content as Attachment.Content.CellAsset).value + (it.content as Attachment.Content.CellAsset).value)
            else -> it.content ?: content
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Fields 1 and 2 share one local, so the later of the two decides the case of content.
 */
@Suppress("UNCHECKED_CAST")
internal fun Attachment.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Attachment {
    var content: Attachment.Content<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { content = Attachment.Content.Asset(_fieldValue as Asset) }
            2 -> { content = Attachment.Content.CellAsset(_fieldValue as CellAsset) }
            else -> Unit
        }
    }
    // content may be null when neither field appeared.
    return Attachment(
        content = content,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Availability.protoMergeImpl(plus: pbandk.Message?): Availability = (plus as? Availability)?.let {
    // The only field besides unknownFields is type, which is required. It comes from plus through
    // the copy, so the merged type is always plus's.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * type is read from field 1 as an Availability.Type and must be present.
 */
@Suppress("UNCHECKED_CAST")
internal fun Availability.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Availability {
    var type: Availability.Type? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { type = _fieldValue as Availability.Type }
            else -> Unit
        }
    }
    // A message without field 1 fails here, after the whole message has been read.
    return Availability(
        type = type ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("type"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Button.protoMergeImpl(plus: pbandk.Message?): Button = (plus as? Button)?.let {
    // text and id are both required and both come from plus. This Button contributes only its
    // unknown fields.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Both fields are required, and text is checked before id.
 */
@Suppress("UNCHECKED_CAST")
internal fun Button.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Button {
    var text: String? = null
    var id: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { text = _fieldValue as String }
            2 -> { id = _fieldValue as String }
            else -> Unit
        }
    }
    // A later duplicate of either field replaces the earlier one before this check runs.
    return Button(
        text = text ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("text"),
        id = id ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("id"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun ButtonAction.protoMergeImpl(plus: pbandk.Message?): ButtonAction = (plus as? ButtonAction)?.let {
    // buttonId and referenceMessageId come from plus. Only the unknown fields of both sides are
    // combined.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Field 1 is buttonId and field 2 is referenceMessageId, and both are required.
 */
@Suppress("UNCHECKED_CAST")
internal fun ButtonAction.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ButtonAction {
    var buttonId: String? = null
    var referenceMessageId: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { buttonId = _fieldValue as String }
            2 -> { referenceMessageId = _fieldValue as String }
            else -> Unit
        }
    }
    // button_id is checked first, so a message missing both reports button_id.
    return ButtonAction(
        buttonId = buttonId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("button_id"),
        referenceMessageId = referenceMessageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("reference_message_id"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun ButtonActionConfirmation.protoMergeImpl(plus: pbandk.Message?): ButtonActionConfirmation = (plus as? ButtonActionConfirmation)?.let {
    // referenceMessageId comes from plus. buttonId, which is optional, falls back to this value
    // when plus's is null.
    it.copy(
        buttonId = it.buttonId ?: buttonId,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The numbering is the reverse of ButtonAction's: here field 1 is referenceMessageId and field 2
 * is buttonId.
 */
@Suppress("UNCHECKED_CAST")
internal fun ButtonActionConfirmation.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ButtonActionConfirmation {
    var referenceMessageId: String? = null
    var buttonId: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { referenceMessageId = _fieldValue as String }
            2 -> { buttonId = _fieldValue as String }
            else -> Unit
        }
    }
    // Only reference_message_id is required, and buttonId may stay null.
    return ButtonActionConfirmation(
        referenceMessageId = referenceMessageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("reference_message_id"),
        buttonId = buttonId,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Calling.protoMergeImpl(plus: pbandk.Message?): Calling = (plus as? Calling)?.let {
    // content is required, so it comes from plus. qualifiedConversationId is combined through plus
    // when this Calling has one, and plus's is taken otherwise.
    it.copy(
        qualifiedConversationId = qualifiedConversationId?.plus(it.qualifiedConversationId) ?: it.qualifiedConversationId,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * content at field 1 is required. The qualified id at field 2 arrives as an already decoded
 * message.
 */
@Suppress("UNCHECKED_CAST")
internal fun Calling.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Calling {
    var content: String? = null
    var qualifiedConversationId: QualifiedConversationId? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { content = _fieldValue as String }
            2 -> { qualifiedConversationId = _fieldValue as QualifiedConversationId }
            else -> Unit
        }
    }
    // A Calling without field 1 fails with content named as the missing field.
    return Calling(
        content = content ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("content"),
        qualifiedConversationId = qualifiedConversationId,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun CellAsset.protoMergeImpl(plus: pbandk.Message?): CellAsset = (plus as? CellAsset)?.let {
    // uuid and contentType come from plus through the copy. initialName and initialSize fall back
    // to this value when plus's is null.
    it.copy(
        initialName = it.initialName ?: initialName,
        initialSize = it.initialSize ?: initialSize,
        initialMetaData = when {
            // Image, Video and Audio merge only with the same case. For example, this Video with
            // plus Video merges the two VideoMetaData values, this Video with plus Audio gives
            // Audio, and plus null keeps Video.
            initialMetaData is CellAsset.InitialMetaData.Image && it.initialMetaData is CellAsset.InitialMetaData.Image ->
                CellAsset.InitialMetaData.Image((initialMetaData as CellAsset.InitialMetaData.Image).value + (it.initialMetaData as CellAsset.InitialMetaData.Image).value)
            initialMetaData is CellAsset.InitialMetaData.Video && it.initialMetaData is CellAsset.InitialMetaData.Video ->
                CellAsset.InitialMetaData.Video((initialMetaData as CellAsset.InitialMetaData.Video).value + (it.initialMetaData as CellAsset.InitialMetaData.Video).value)
            initialMetaData is CellAsset.InitialMetaData.Audio && it.initialMetaData is CellAsset.InitialMetaData.Audio ->
                CellAsset.InitialMetaData.Audio((initialMetaData as CellAsset.InitialMetaData.Audio).value + (it.initialMetaData as CellAsset.InitialMetaData.Audio).value)
            else -> it.initialMetaData ?: initialMetaData
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * uuid and content_type are required. Fields 5 to 7 fill the single initialMetaData local.
 */
@Suppress("UNCHECKED_CAST")
internal fun CellAsset.Companion.decodeWithImpl(u: pbandk.MessageDecoder): CellAsset {
    var uuid: String? = null
    var contentType: String? = null
    var initialName: String? = null
    var initialSize: Long? = null
    var initialMetaData: CellAsset.InitialMetaData<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { uuid = _fieldValue as String }
            2 -> { contentType = _fieldValue as String }
            3 -> { initialName = _fieldValue as String }
            4 -> { initialSize = _fieldValue as Long }
            // Each of fields 5 to 7 replaces any case set before it, so the last one read wins.
            5 -> { initialMetaData = CellAsset.InitialMetaData.Image(_fieldValue as CellAsset.ImageMetaData) }
            6 -> { initialMetaData = CellAsset.InitialMetaData.Video(_fieldValue as CellAsset.VideoMetaData) }
            7 -> { initialMetaData = CellAsset.InitialMetaData.Audio(_fieldValue as CellAsset.AudioMetaData) }
            else -> Unit
        }
    }
    // uuid is checked before content_type.
    return CellAsset(
        uuid = uuid ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("uuid"),
        contentType = contentType ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("content_type"),
        initialName = initialName,
        initialSize = initialSize,
        initialMetaData = initialMetaData,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun CellAsset.ImageMetaData.protoMergeImpl(plus: pbandk.Message?): CellAsset.ImageMetaData = (plus as? CellAsset.ImageMetaData)?.let {
    // width and height are both required and come from plus. This value adds only its unknown
    // fields.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Unlike the Asset image variant, there is no tag field here, and both dimensions are required.
 */
@Suppress("UNCHECKED_CAST")
internal fun CellAsset.ImageMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): CellAsset.ImageMetaData {
    var width: Int? = null
    var height: Int? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { width = _fieldValue as Int }
            2 -> { height = _fieldValue as Int }
            else -> Unit
        }
    }
    // width is checked before height.
    return CellAsset.ImageMetaData(
        width = width ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("width"),
        height = height ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("height"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun CellAsset.VideoMetaData.protoMergeImpl(plus: pbandk.Message?): CellAsset.VideoMetaData = (plus as? CellAsset.VideoMetaData)?.let {
    // Each optional field keeps this value only where plus's is null. For example, this duration
    // 5000 with plus duration null keeps 5000.
    it.copy(
        width = it.width ?: width,
        height = it.height ?: height,
        durationInMillis = it.durationInMillis ?: durationInMillis,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * No field is required, so a message with none of them gives three nulls.
 */
@Suppress("UNCHECKED_CAST")
internal fun CellAsset.VideoMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): CellAsset.VideoMetaData {
    var width: Int? = null
    var height: Int? = null
    var durationInMillis: Long? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { width = _fieldValue as Int }
            2 -> { height = _fieldValue as Int }
            3 -> { durationInMillis = _fieldValue as Long }
            else -> Unit
        }
    }
    // Values pass straight into the constructor, and absent ones stay null.
    return CellAsset.VideoMetaData(
        width = width,
        height = height,
        durationInMillis = durationInMillis,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun CellAsset.AudioMetaData.protoMergeImpl(plus: pbandk.Message?): CellAsset.AudioMetaData = (plus as? CellAsset.AudioMetaData)?.let {
    // Both fields fall back to this value when plus's is null.
    it.copy(
        durationInMillis = it.durationInMillis ?: durationInMillis,
        normalizedLoudness = it.normalizedLoudness ?: normalizedLoudness,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * In this variant normalizedLoudness is field 2, whereas the Asset variant reads it from field 3.
 */
@Suppress("UNCHECKED_CAST")
internal fun CellAsset.AudioMetaData.Companion.decodeWithImpl(u: pbandk.MessageDecoder): CellAsset.AudioMetaData {
    var durationInMillis: Long? = null
    var normalizedLoudness: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { durationInMillis = _fieldValue as Long }
            2 -> { normalizedLoudness = _fieldValue as pbandk.ByteArr }
            else -> Unit
        }
    }
    // Both fields may be null, and nothing is checked.
    return CellAsset.AudioMetaData(
        durationInMillis = durationInMillis,
        normalizedLoudness = normalizedLoudness,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Cleared.protoMergeImpl(plus: pbandk.Message?): Cleared = (plus as? Cleared)?.let {
    // conversationId and clearedTimestamp come from plus. qualifiedConversationId is combined
    // through plus when this one has it. needToRemoveLocally falls back to this value when plus's
    // is null.
    it.copy(
        qualifiedConversationId = qualifiedConversationId?.plus(it.qualifiedConversationId) ?: it.qualifiedConversationId,
        needToRemoveLocally = it.needToRemoveLocally ?: needToRemoveLocally,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * conversation_id and cleared_timestamp are required. The qualified id and needToRemoveLocally are
 * optional.
 */
@Suppress("UNCHECKED_CAST")
internal fun Cleared.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Cleared {
    var conversationId: String? = null
    var clearedTimestamp: Long? = null
    var qualifiedConversationId: QualifiedConversationId? = null
    var needToRemoveLocally: Boolean? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { conversationId = _fieldValue as String }
            2 -> { clearedTimestamp = _fieldValue as Long }
            3 -> { qualifiedConversationId = _fieldValue as QualifiedConversationId }
            4 -> { needToRemoveLocally = _fieldValue as Boolean }
            else -> Unit
        }
    }
    // conversation_id is checked before cleared_timestamp.
    return Cleared(
        conversationId = conversationId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("conversation_id"),
        clearedTimestamp = clearedTimestamp ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("cleared_timestamp"),
        qualifiedConversationId = qualifiedConversationId,
        needToRemoveLocally = needToRemoveLocally,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Composite.protoMergeImpl(plus: pbandk.Message?): Composite = (plus as? Composite)?.let {
    // items are appended as this list followed by plus's, so [a, b] merged with [c] gives [a, b,
    // c], and duplicates are kept. The two optional scalars fall back to this value.
    it.copy(
        items = items + it.items,
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The items builder starts as null and is created only when field 1 first appears.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composite.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Composite {
    var items: pbandk.ListWithSize.Builder<Composite.Item>? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 arrives as a Sequence, which is appended to the one
            // builder, so items keep wire order across occurrences. This generic cast is the
            // reason for the UNCHECKED_CAST suppression.
            1 -> { items = (items ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<Composite.Item> } }
            2 -> { expectsReadConfirmation = _fieldValue as Boolean }
            3 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // fixed turns the builder, or null when field 1 never came, into the list the message stores.
    return Composite(
        items = pbandk.ListWithSize.Builder.fixed(items),
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Composite.Item.protoMergeImpl(plus: pbandk.Message?): Composite.Item = (plus as? Composite.Item)?.let {
    // content is a oneof with Text and Button cases, and it is the only field besides
    // unknownFields.
    it.copy(
        content = when {
            // Text with Text and Button with Button are merged through plus. For example, this
            // Text with plus Button takes plus's Button whole, and a null on plus keeps this Text.
            content is Composite.Item.Content.Text && it.content is Composite.Item.Content.Text ->
                Composite.Item.Content.Text((content as Composite.Item.Content.Text).value + (it.content as Composite.Item.Content.Text).value)
            content is Composite.Item.Content.Button && it.content is Composite.Item.Content.Button ->
                Composite.Item.Content.Button((content as Composite.Item.Content.Button).value + (it.content as Composite.Item.Content.Button).value)
            else -> it.content ?: content
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Fields 1 and 2 share the content local, and the later field wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composite.Item.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Composite.Item {
    var content: Composite.Item.Content<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { content = Composite.Item.Content.Text(_fieldValue as Text) }
            2 -> { content = Composite.Item.Content.Button(_fieldValue as Button) }
            else -> Unit
        }
    }
    // content may be null when neither case appeared.
    return Composite.Item(
        content = content,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Confirmation.protoMergeImpl(plus: pbandk.Message?): Confirmation = (plus as? Confirmation)?.let {
    // moreMessageIds are appended as this list, then plus's. type and firstMessageId are required
    // and come from plus through the copy.
    it.copy(
        moreMessageIds = moreMessageIds + it.moreMessageIds,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Field 1 is firstMessageId and field 2 is type. Field 3 is the repeated id list.
 */
@Suppress("UNCHECKED_CAST")
internal fun Confirmation.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Confirmation {
    var type: Confirmation.Type? = null
    var firstMessageId: String? = null
    var moreMessageIds: pbandk.ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { firstMessageId = _fieldValue as String }
            2 -> { type = _fieldValue as Confirmation.Type }
            // Each occurrence of field 3 appends its Sequence to one builder, which is created on
            // first use.
            3 -> { moreMessageIds = (moreMessageIds ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<String> } }
            else -> Unit
        }
    }
    // type is checked before first_message_id.
    return Confirmation(
        type = type ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("type"),
        firstMessageId = firstMessageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("first_message_id"),
        moreMessageIds = pbandk.ListWithSize.Builder.fixed(moreMessageIds),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun DataTransfer.protoMergeImpl(plus: pbandk.Message?): DataTransfer = (plus as? DataTransfer)?.let {
    // trackingIdentifier is combined through plus when this DataTransfer has one, and plus's is
    // taken otherwise.
    it.copy(
        trackingIdentifier = trackingIdentifier?.plus(it.trackingIdentifier) ?: it.trackingIdentifier,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The single field is optional, so this decode never throws missingRequiredField.
 */
@Suppress("UNCHECKED_CAST")
internal fun DataTransfer.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DataTransfer {
    var trackingIdentifier: TrackingIdentifier? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { trackingIdentifier = _fieldValue as TrackingIdentifier }
            else -> Unit
        }
    }
    // trackingIdentifier stays null when field 1 is absent.
    return DataTransfer(
        trackingIdentifier = trackingIdentifier,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Ephemeral.protoMergeImpl(plus: pbandk.Message?): Ephemeral = (plus as? Ephemeral)?.let {
    // expireAfterMillis is required and comes from plus.
    it.copy(
        content = when {
            // Each of the five cases merges only with the same case, through plus. For example,
            // this Knock with plus Knock merges the two, and this Knock with plus Text gives Text.
            content is Ephemeral.Content.Text && it.content is Ephemeral.Content.Text ->
                Ephemeral.Content.Text((content as Ephemeral.Content.Text).value + (it.content as Ephemeral.Content.Text).value)
            content is Ephemeral.Content.Image && it.content is Ephemeral.Content.Image ->
                Ephemeral.Content.Image((content as Ephemeral.Content.Image).value + (it.content as Ephemeral.Content.Image).value)
            content is Ephemeral.Content.Knock && it.content is Ephemeral.Content.Knock ->
                Ephemeral.Content.Knock((content as Ephemeral.Content.Knock).value + (it.content as Ephemeral.Content.Knock).value)
            content is Ephemeral.Content.Asset && it.content is Ephemeral.Content.Asset ->
                Ephemeral.Content.Asset((content as Ephemeral.Content.Asset).value + (it.content as Ephemeral.Content.Asset).value)
            content is Ephemeral.Content.Location && it.content is Ephemeral.Content.Location ->
                Ephemeral.Content.Location((content as Ephemeral.Content.Location).value + (it.content as Ephemeral.Content.Location).value)
            else -> it.content ?: content
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * expire_after_millis is required. Fields 2 to 6 are oneof cases that share the content local.
 */
@Suppress("UNCHECKED_CAST")
internal fun Ephemeral.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Ephemeral {
    var expireAfterMillis: Long? = null
    var content: Ephemeral.Content<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field 1 is the only non-oneof field, so its value does not interact with the content
            // cases.
            1 -> { expireAfterMillis = _fieldValue as Long }
            2 -> { content = Ephemeral.Content.Text(_fieldValue as Text) }
            3 -> { content = Ephemeral.Content.Image(_fieldValue as ImageAsset) }
            4 -> { content = Ephemeral.Content.Knock(_fieldValue as Knock) }
            5 -> { content = Ephemeral.Content.Asset(_fieldValue as Asset) }
            6 -> { content = Ephemeral.Content.Location(_fieldValue as Location) }
            else -> Unit
        }
    }
    // content may be null, but expire_after_millis must be present.
    return Ephemeral(
        expireAfterMillis = expireAfterMillis ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("expire_after_millis"),
        content = content,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun External.protoMergeImpl(plus: pbandk.Message?): External = (plus as? External)?.let {
    // otrKey is required and comes from plus. sha256 and encryption fall back to this value when
    // plus's is null.
    it.copy(
        sha256 = it.sha256 ?: sha256,
        encryption = it.encryption ?: encryption,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Only otr_key is required, and sha256 may be absent here, unlike in RemoteData.
 */
@Suppress("UNCHECKED_CAST")
internal fun External.Companion.decodeWithImpl(u: pbandk.MessageDecoder): External {
    var otrKey: pbandk.ByteArr? = null
    var sha256: pbandk.ByteArr? = null
    var encryption: EncryptionAlgorithm? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { otrKey = _fieldValue as pbandk.ByteArr }
            2 -> { sha256 = _fieldValue as pbandk.ByteArr }
            3 -> { encryption = _fieldValue as EncryptionAlgorithm }
            else -> Unit
        }
    }
    // An External without field 1 fails with otr_key.
    return External(
        otrKey = otrKey ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("otr_key"),
        sha256 = sha256,
        encryption = encryption,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun GenericMessage.protoMergeImpl(plus: pbandk.Message?): GenericMessage = (plus as? GenericMessage)?.let {
    // messageId is required and comes from plus. unknownStrategy falls back to this value when
    // plus's is null.
    it.copy(
        unknownStrategy = it.unknownStrategy ?: unknownStrategy,
        content = when {
            // Each case listed below merges only with the same case. ClientAction is not listed,
            // so two ClientAction values take plus's whole. A change of case, for example this
            // Text with plus Asset, takes plus's Asset, and a null on plus keeps this content.
            content is GenericMessage.Content.Text && it.content is GenericMessage.Content.Text ->
                GenericMessage.Content.Text((content as GenericMessage.Content.Text).value + (it.content as GenericMessage.Content.Text).value)
            content is GenericMessage.Content.Image && it.content is GenericMessage.Content.Image ->
                GenericMessage.Content.Image((content as GenericMessage.Content.Image).value + (it.content as GenericMessage.Content.Image).value)
            content is GenericMessage.Content.Knock && it.content is GenericMessage.Content.Knock ->
                GenericMessage.Content.Knock((content as GenericMessage.Content.Knock).value + (it.content as GenericMessage.Content.Knock).value)
            content is GenericMessage.Content.LastRead && it.content is GenericMessage.Content.LastRead ->
                GenericMessage.Content.LastRead((content as GenericMessage.Content.LastRead).value + (it.content as GenericMessage.Content.LastRead).value)
            content is GenericMessage.Content.Cleared && it.content is GenericMessage.Content.Cleared ->
                GenericMessage.Content.Cleared((content as GenericMessage.Content.Cleared).value + (it.content as GenericMessage.Content.Cleared).value)
            content is GenericMessage.Content.External && it.content is GenericMessage.Content.External ->
                GenericMessage.Content.External((content as GenericMessage.Content.External).value + (it.content as GenericMessage.Content.External).value)
            content is GenericMessage.Content.Calling && it.content is GenericMessage.Content.Calling ->
                GenericMessage.Content.Calling((content as GenericMessage.Content.Calling).value + (it.content as GenericMessage.Content.Calling).value)
            content is GenericMessage.Content.Asset && it.content is GenericMessage.Content.Asset ->
                GenericMessage.Content.Asset((content as GenericMessage.Content.Asset).value + (it.content as GenericMessage.Content.Asset).value)
            content is GenericMessage.Content.Hidden && it.content is GenericMessage.Content.Hidden ->
                GenericMessage.Content.Hidden((content as GenericMessage.Content.Hidden).value + (it.content as GenericMessage.Content.Hidden).value)
            content is GenericMessage.Content.Location && it.content is GenericMessage.Content.Location ->
                GenericMessage.Content.Location((content as GenericMessage.Content.Location).value + (it.content as GenericMessage.Content.Location).value)
            content is GenericMessage.Content.Deleted && it.content is GenericMessage.Content.Deleted ->
                GenericMessage.Content.Deleted((content as GenericMessage.Content.Deleted).value + (it.content as GenericMessage.Content.Deleted).value)
            content is GenericMessage.Content.Edited && it.content is GenericMessage.Content.Edited ->
                GenericMessage.Content.Edited((content as GenericMessage.Content.Edited).value + (it.content as GenericMessage.Content.Edited).value)
            content is GenericMessage.Content.Confirmation && it.content is GenericMessage.Content.Confirmation ->
                GenericMessage.Content.Confirmation((content as GenericMessage.Content.Confirmation).value + (it.content as GenericMessage.Content.Confirmation).value)
            content is GenericMessage.Content.Reaction && it.content is GenericMessage.Content.Reaction ->
                GenericMessage.Content.Reaction((content as GenericMessage.Content.Reaction).value + (it.content as GenericMessage.Content.Reaction).value)
            content is GenericMessage.Content.Ephemeral && it.content is GenericMessage.Content.Ephemeral ->
                GenericMessage.Content.Ephemeral((content as GenericMessage.Content.Ephemeral).value + (it.content as GenericMessage.Content.Ephemeral).value)
            content is GenericMessage.Content.Availability && it.content is GenericMessage.Content.Availability ->
                GenericMessage.Content.Availability((content as GenericMessage.Content.Availability).value + (it.content as GenericMessage.Content.Availability).value)
            content is GenericMessage.Content.Composite && it.content is GenericMessage.Content.Composite ->
                GenericMessage.Content.Composite((content as GenericMessage.Content.Composite).value + (it.content as GenericMessage.Content.Composite).value)
            content is GenericMessage.Content.ButtonAction && it.content is GenericMessage.Content.ButtonAction ->
                GenericMessage.Content.ButtonAction((content as GenericMessage.Content.ButtonAction).value + (it.content as GenericMessage.Content.ButtonAction).value)
            content is GenericMessage.Content.ButtonActionConfirmation && it.content is GenericMessage.Content.ButtonActionConfirmation ->
                GenericMessage.Content.ButtonActionConfirmation((content as GenericMessage.Content.ButtonActionConfirmation).value + (it.content as GenericMessage.Content.ButtonActionConfirmation).value)
            content is GenericMessage.Content.DataTransfer && it.content is GenericMessage.Content.DataTransfer ->
                GenericMessage.Content.DataTransfer((content as GenericMessage.Content.DataTransfer).value + (it.content as GenericMessage.Content.DataTransfer).value)
            content is GenericMessage.Content.InCallEmoji && it.content is GenericMessage.Content.InCallEmoji ->
                GenericMessage.Content.InCallEmoji((content as GenericMessage.Content.InCallEmoji).value + (it.content as GenericMessage.Content.InCallEmoji).value)
            content is GenericMessage.Content.InCallHandRaise && it.content is GenericMessage.Content.InCallHandRaise ->
                GenericMessage.Content.InCallHandRaise((content as GenericMessage.Content.InCallHandRaise).value + (it.content as GenericMessage.Content.InCallHandRaise).value)
            content is GenericMessage.Content.Multipart && it.content is GenericMessage.Content.Multipart ->
                GenericMessage.Content.Multipart((content as GenericMessage.Content.Multipart).value + (it.content as GenericMessage.Content.Multipart).value)
            else -> it.content ?: content
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * message_id is required. Most other numbers are cases of the content oneof, field 25 is
 * unknownStrategy, and number 5 is not read here.
 */
@Suppress("UNCHECKED_CAST")
internal fun GenericMessage.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GenericMessage {
    var messageId: String? = null
    var unknownStrategy: GenericMessage.UnknownStrategy? = null
    var content: GenericMessage.Content<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { messageId = _fieldValue as String }
            // Every oneof case writes the same content local, so only the last case read survives.
            // For example, field 2 then field 11 yields Asset.
            2 -> { content = GenericMessage.Content.Text(_fieldValue as Text) }
            3 -> { content = GenericMessage.Content.Image(_fieldValue as ImageAsset) }
            4 -> { content = GenericMessage.Content.Knock(_fieldValue as Knock) }
            6 -> { content = GenericMessage.Content.LastRead(_fieldValue as LastRead) }
            7 -> { content = GenericMessage.Content.Cleared(_fieldValue as Cleared) }
            8 -> { content = GenericMessage.Content.External(_fieldValue as External) }
            9 -> { content = GenericMessage.Content.ClientAction(_fieldValue as ClientAction) }
            10 -> { content = GenericMessage.Content.Calling(_fieldValue as Calling) }
            11 -> { content = GenericMessage.Content.Asset(_fieldValue as Asset) }
            12 -> { content = GenericMessage.Content.Hidden(_fieldValue as MessageHide) }
            13 -> { content = GenericMessage.Content.Location(_fieldValue as Location) }
            14 -> { content = GenericMessage.Content.Deleted(_fieldValue as MessageDelete) }
            15 -> { content = GenericMessage.Content.Edited(_fieldValue as MessageEdit) }
            16 -> { content = GenericMessage.Content.Confirmation(_fieldValue as Confirmation) }
            17 -> { content = GenericMessage.Content.Reaction(_fieldValue as Reaction) }
            18 -> { content = GenericMessage.Content.Ephemeral(_fieldValue as Ephemeral) }
            19 -> { content = GenericMessage.Content.Availability(_fieldValue as Availability) }
            20 -> { content = GenericMessage.Content.Composite(_fieldValue as Composite) }
            21 -> { content = GenericMessage.Content.ButtonAction(_fieldValue as ButtonAction) }
            22 -> { content = GenericMessage.Content.ButtonActionConfirmation(_fieldValue as ButtonActionConfirmation) }
            23 -> { content = GenericMessage.Content.DataTransfer(_fieldValue as DataTransfer) }
            24 -> { content = GenericMessage.Content.InCallEmoji(_fieldValue as InCallEmoji) }
            // Field 25 sits among the oneof numbers but writes its own local, so it never replaces
            // content.
            25 -> { unknownStrategy = _fieldValue as GenericMessage.UnknownStrategy }
            26 -> { content = GenericMessage.Content.InCallHandRaise(_fieldValue as InCallHandRaise) }
            27 -> { content = GenericMessage.Content.Multipart(_fieldValue as Multipart) }
            else -> Unit
        }
    }
    // Only message_id is checked, and content may be null.
    return GenericMessage(
        messageId = messageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("message_id"),
        unknownStrategy = unknownStrategy,
        content = content,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun ImageAsset.protoMergeImpl(plus: pbandk.Message?): ImageAsset = (plus as? ImageAsset)?.let {
    // tag, the dimensions, mimeType and size are not listed, so they come from plus. The four byte
    // fields fall back to this value when plus's is null.
    it.copy(
        otrKey = it.otrKey ?: otrKey,
        macKey = it.macKey ?: macKey,
        mac = it.mac ?: mac,
        sha256 = it.sha256 ?: sha256,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Fields 1 to 7 are all required, and 8 to 11 are optional byte arrays. In this message size is an
 * Int.
 */
@Suppress("UNCHECKED_CAST")
internal fun ImageAsset.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ImageAsset {
    var tag: String? = null
    var width: Int? = null
    var height: Int? = null
    var originalWidth: Int? = null
    var originalHeight: Int? = null
    var mimeType: String? = null
    var size: Int? = null
    var otrKey: pbandk.ByteArr? = null
    var macKey: pbandk.ByteArr? = null
    var mac: pbandk.ByteArr? = null
    var sha256: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { tag = _fieldValue as String }
            2 -> { width = _fieldValue as Int }
            3 -> { height = _fieldValue as Int }
            4 -> { originalWidth = _fieldValue as Int }
            5 -> { originalHeight = _fieldValue as Int }
            6 -> { mimeType = _fieldValue as String }
            7 -> { size = _fieldValue as Int }
            8 -> { otrKey = _fieldValue as pbandk.ByteArr }
            9 -> { macKey = _fieldValue as pbandk.ByteArr }
            10 -> { mac = _fieldValue as pbandk.ByteArr }
            11 -> { sha256 = _fieldValue as pbandk.ByteArr }
            else -> Unit
        }
    }
    // The required checks run in argument order: tag, width, height, original_width,
    // original_height, mime_type, then size. So a message missing width and size reports width.
    return ImageAsset(
        tag = tag ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("tag"),
        width = width ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("width"),
        height = height ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("height"),
        originalWidth = originalWidth ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("original_width"),
        originalHeight = originalHeight ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("original_height"),
        mimeType = mimeType ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("mime_type"),
        size = size ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("size"),
        otrKey = otrKey,
        macKey = macKey,
        mac = mac,
        sha256 = sha256,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun InCallEmoji.protoMergeImpl(plus: pbandk.Message?): InCallEmoji = (plus as? InCallEmoji)?.let {
    // emojis are appended as this list, then plus's, keeping duplicates.
    it.copy(
        emojis = emojis + it.emojis,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The decode reads only field 1, a repeated entry list, so nothing is required.
 */
@Suppress("UNCHECKED_CAST")
internal fun InCallEmoji.Companion.decodeWithImpl(u: pbandk.MessageDecoder): InCallEmoji {
    var emojis: pbandk.ListWithSize.Builder<InCallEmoji.EmojisEntry>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence appends its Sequence of entries to one builder, which is created on
            // first use, so entries keep wire order.
            1 -> { emojis = (emojis ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<InCallEmoji.EmojisEntry> } }
            else -> Unit
        }
    }
    return InCallEmoji(
        emojis = pbandk.ListWithSize.Builder.fixed(emojis),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun InCallEmoji.EmojisEntry.protoMergeImpl(plus: pbandk.Message?): InCallEmoji.EmojisEntry = (plus as? InCallEmoji.EmojisEntry)?.let {
    // key and value are each optional and fall back to this value when plus's is null. For
    // example, this key "x" with plus key null and value 3 gives "x" with 3.
    it.copy(
        key = it.key ?: key,
        value = it.value ?: value,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Neither key nor value is required, so an entry can decode with both null.
 */
@Suppress("UNCHECKED_CAST")
internal fun InCallEmoji.EmojisEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): InCallEmoji.EmojisEntry {
    var key: String? = null
    var value: Int? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { key = _fieldValue as String }
            2 -> { value = _fieldValue as Int }
            else -> Unit
        }
    }
    // Absent fields stay null.
    return InCallEmoji.EmojisEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun InCallHandRaise.protoMergeImpl(plus: pbandk.Message?): InCallHandRaise = (plus as? InCallHandRaise)?.let {
    // isHandUp is required and comes from plus. Only unknown fields combine.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * is_hand_up at field 1 must be present.
 */
@Suppress("UNCHECKED_CAST")
internal fun InCallHandRaise.Companion.decodeWithImpl(u: pbandk.MessageDecoder): InCallHandRaise {
    var isHandUp: Boolean? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { isHandUp = _fieldValue as Boolean }
            else -> Unit
        }
    }
    // A message without field 1 fails here.
    return InCallHandRaise(
        isHandUp = isHandUp ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("is_hand_up"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Knock.protoMergeImpl(plus: pbandk.Message?): Knock = (plus as? Knock)?.let {
    // hotKnock is required and comes from plus. The two optional scalars fall back to this value.
    it.copy(
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Only hot_knock is required.
 */
@Suppress("UNCHECKED_CAST")
internal fun Knock.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Knock {
    var hotKnock: Boolean? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { hotKnock = _fieldValue as Boolean }
            2 -> { expectsReadConfirmation = _fieldValue as Boolean }
            3 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // expectsReadConfirmation and legalHoldStatus may be null.
    return Knock(
        hotKnock = hotKnock ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("hot_knock"),
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun LastRead.protoMergeImpl(plus: pbandk.Message?): LastRead = (plus as? LastRead)?.let {
    // conversationId and lastReadTimestamp come from plus. The qualified id is combined through
    // plus when this one has it.
    it.copy(
        qualifiedConversationId = qualifiedConversationId?.plus(it.qualifiedConversationId) ?: it.qualifiedConversationId,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * conversation_id and last_read_timestamp are required, in that order.
 */
@Suppress("UNCHECKED_CAST")
internal fun LastRead.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LastRead {
    var conversationId: String? = null
    var lastReadTimestamp: Long? = null
    var qualifiedConversationId: QualifiedConversationId? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { conversationId = _fieldValue as String }
            2 -> { lastReadTimestamp = _fieldValue as Long }
            3 -> { qualifiedConversationId = _fieldValue as QualifiedConversationId }
            else -> Unit
        }
    }
    // The first missing field in argument order is reported.
    return LastRead(
        conversationId = conversationId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("conversation_id"),
        lastReadTimestamp = lastReadTimestamp ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("last_read_timestamp"),
        qualifiedConversationId = qualifiedConversationId,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun LinkPreview.protoMergeImpl(plus: pbandk.Message?): LinkPreview = (plus as? LinkPreview)?.let {
    // url and urlOffset are required and come from plus. The other three scalars fall back to this
    // value, and image is combined through plus when this one has it.
    it.copy(
        permanentUrl = it.permanentUrl ?: permanentUrl,
        title = it.title ?: title,
        summary = it.summary ?: summary,
        image = image?.plus(it.image) ?: it.image,
        preview = when {
            // Article is the only case of preview, so two Article values are merged, and otherwise
            // plus's value wins if it is set.
            preview is LinkPreview.Preview.Article && it.preview is LinkPreview.Preview.Article ->
                LinkPreview.Preview.Article((preview as LinkPreview.Preview.Article).value + (it.preview as LinkPreview.Preview.Article).value)
            else -> it.preview ?: preview
        },
        metaData = when {
            // Tweet is the only case of metaData, so it follows the same rule: two Tweet values
            // are merged, and plus's value wins otherwise.
            metaData is LinkPreview.MetaData.Tweet && it.metaData is LinkPreview.MetaData.Tweet ->
                LinkPreview.MetaData.Tweet((metaData as LinkPreview.MetaData.Tweet).value + (it.metaData as LinkPreview.MetaData.Tweet).value)
            else -> it.metaData ?: metaData
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * url and url_offset are required. The callback does not read number 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun LinkPreview.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkPreview {
    var url: String? = null
    var urlOffset: Int? = null
    var permanentUrl: String? = null
    var title: String? = null
    var summary: String? = null
    var image: Asset? = null
    var preview: LinkPreview.Preview<*>? = null
    var metaData: LinkPreview.MetaData<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { url = _fieldValue as String }
            2 -> { urlOffset = _fieldValue as Int }
            // Field 3 is the only preview case, and field 9 is the only metaData case, so a repeat
            // of either field replaces the earlier value.
            3 -> { preview = LinkPreview.Preview.Article(_fieldValue as Article) }
            5 -> { permanentUrl = _fieldValue as String }
            6 -> { title = _fieldValue as String }
            7 -> { summary = _fieldValue as String }
            8 -> { image = _fieldValue as Asset }
            9 -> { metaData = LinkPreview.MetaData.Tweet(_fieldValue as Tweet) }
            else -> Unit
        }
    }
    // url is checked before url_offset.
    return LinkPreview(
        url = url ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("url"),
        urlOffset = urlOffset ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("url_offset"),
        permanentUrl = permanentUrl,
        title = title,
        summary = summary,
        image = image,
        preview = preview,
        metaData = metaData,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Location.protoMergeImpl(plus: pbandk.Message?): Location = (plus as? Location)?.let {
    // longitude and latitude are required and come from plus. name, zoom and the two flags fall
    // back to this value.
    it.copy(
        name = it.name ?: name,
        zoom = it.zoom ?: zoom,
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * longitude and latitude arrive as Float values.
 */
@Suppress("UNCHECKED_CAST")
internal fun Location.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Location {
    var longitude: Float? = null
    var latitude: Float? = null
    var name: String? = null
    var zoom: Int? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { longitude = _fieldValue as Float }
            2 -> { latitude = _fieldValue as Float }
            3 -> { name = _fieldValue as String }
            4 -> { zoom = _fieldValue as Int }
            5 -> { expectsReadConfirmation = _fieldValue as Boolean }
            6 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // longitude is checked before latitude.
    return Location(
        longitude = longitude ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("longitude"),
        latitude = latitude ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("latitude"),
        name = name,
        zoom = zoom,
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Mention.protoMergeImpl(plus: pbandk.Message?): Mention = (plus as? Mention)?.let {
    // start and length come from plus. qualifiedUserId is combined through plus when this one has
    // it.
    it.copy(
        qualifiedUserId = qualifiedUserId?.plus(it.qualifiedUserId) ?: it.qualifiedUserId,
        mentionType = when {
            else -> it.mentionType ?: mentionType
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * start and length are required. Field 3 is the UserId case of the mentionType oneof.
 */
@Suppress("UNCHECKED_CAST")
internal fun Mention.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Mention {
    var start: Int? = null
    var length: Int? = null
    var qualifiedUserId: QualifiedUserId? = null
    var mentionType: Mention.MentionType<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { start = _fieldValue as Int }
            2 -> { length = _fieldValue as Int }
            // The string is wrapped in the UserId case, and a repeated field 3 replaces it.
            3 -> { mentionType = Mention.MentionType.UserId(_fieldValue as String) }
            4 -> { qualifiedUserId = _fieldValue as QualifiedUserId }
            else -> Unit
        }
    }
    // start is checked before length.
    return Mention(
        start = start ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("start"),
        length = length ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("length"),
        qualifiedUserId = qualifiedUserId,
        mentionType = mentionType,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun MessageDelete.protoMergeImpl(plus: pbandk.Message?): MessageDelete = (plus as? MessageDelete)?.let {
    // messageId is required and comes from plus. Only unknown fields combine.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * message_id at field 1 must be present.
 */
@Suppress("UNCHECKED_CAST")
internal fun MessageDelete.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MessageDelete {
    var messageId: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { messageId = _fieldValue as String }
            else -> Unit
        }
    }
    // A MessageDelete without field 1 fails here.
    return MessageDelete(
        messageId = messageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("message_id"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun MessageEdit.protoMergeImpl(plus: pbandk.Message?): MessageEdit = (plus as? MessageEdit)?.let {
    // replacingMessageId is required and comes from plus.
    it.copy(
        content = when {
            // Text with Text and Composite with Composite are merged through plus. A change of
            // case takes plus's value whole, and a null on plus keeps this case.
            content is MessageEdit.Content.Text && it.content is MessageEdit.Content.Text ->
                MessageEdit.Content.Text((content as MessageEdit.Content.Text).value + (it.content as MessageEdit.Content.Text).value)
            content is MessageEdit.Content.Composite && it.content is MessageEdit.Content.Composite ->
                MessageEdit.Content.Composite((content as MessageEdit.Content.Composite).value + (it.content as MessageEdit.Content.Composite).value)
            else -> it.content ?: content
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * replacing_message_id is required. Fields 2 and 3 share the content local, and the later one
 * wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun MessageEdit.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MessageEdit {
    var replacingMessageId: String? = null
    var content: MessageEdit.Content<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { replacingMessageId = _fieldValue as String }
            2 -> { content = MessageEdit.Content.Text(_fieldValue as Text) }
            3 -> { content = MessageEdit.Content.Composite(_fieldValue as Composite) }
            else -> Unit
        }
    }
    // content may be null.
    return MessageEdit(
        replacingMessageId = replacingMessageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("replacing_message_id"),
        content = content,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun MessageHide.protoMergeImpl(plus: pbandk.Message?): MessageHide = (plus as? MessageHide)?.let {
    // conversationId and messageId come from plus. The qualified id is combined through plus when
    // this one has it.
    it.copy(
        qualifiedConversationId = qualifiedConversationId?.plus(it.qualifiedConversationId) ?: it.qualifiedConversationId,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * conversation_id and message_id are required, in that order.
 */
@Suppress("UNCHECKED_CAST")
internal fun MessageHide.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MessageHide {
    var conversationId: String? = null
    var messageId: String? = null
    var qualifiedConversationId: QualifiedConversationId? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { conversationId = _fieldValue as String }
            2 -> { messageId = _fieldValue as String }
            3 -> { qualifiedConversationId = _fieldValue as QualifiedConversationId }
            else -> Unit
        }
    }
    // The first missing field in argument order is reported.
    return MessageHide(
        conversationId = conversationId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("conversation_id"),
        messageId = messageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("message_id"),
        qualifiedConversationId = qualifiedConversationId,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Multipart.protoMergeImpl(plus: pbandk.Message?): Multipart = (plus as? Multipart)?.let {
    // text is combined through plus when this Multipart has one. attachments are appended as this
    // list, then plus's. The two scalars fall back to this value.
    it.copy(
        text = text?.plus(it.text) ?: it.text,
        attachments = attachments + it.attachments,
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Nothing is required. Field 2 is the repeated attachment list.
 */
@Suppress("UNCHECKED_CAST")
internal fun Multipart.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Multipart {
    var text: Text? = null
    var attachments: pbandk.ListWithSize.Builder<Attachment>? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { text = _fieldValue as Text }
            // Each occurrence appends its Sequence to one builder, which is created on first use.
            2 -> { attachments = (attachments ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<Attachment> } }
            3 -> { expectsReadConfirmation = _fieldValue as Boolean }
            4 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // The builder is fixed into the stored list, and text may be null.
    return Multipart(
        text = text,
        attachments = pbandk.ListWithSize.Builder.fixed(attachments),
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun QualifiedConversationId.protoMergeImpl(plus: pbandk.Message?): QualifiedConversationId = (plus as? QualifiedConversationId)?.let {
    // id and domain are both required and come from plus. Only unknown fields combine.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * id is checked before domain.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedConversationId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): QualifiedConversationId {
    var id: String? = null
    var domain: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { id = _fieldValue as String }
            2 -> { domain = _fieldValue as String }
            else -> Unit
        }
    }
    // A missing id or domain fails only after the whole message has been read.
    return QualifiedConversationId(
        id = id ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("id"),
        domain = domain ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("domain"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserId.protoMergeImpl(plus: pbandk.Message?): QualifiedUserId = (plus as? QualifiedUserId)?.let {
    // id and domain are both required and come from plus.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The layout is the same as QualifiedConversationId's, with id checked before domain.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): QualifiedUserId {
    var id: String? = null
    var domain: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { id = _fieldValue as String }
            2 -> { domain = _fieldValue as String }
            else -> Unit
        }
    }
    // The first missing field in argument order is reported.
    return QualifiedUserId(
        id = id ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("id"),
        domain = domain ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("domain"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Quote.protoMergeImpl(plus: pbandk.Message?): Quote = (plus as? Quote)?.let {
    // quotedMessageId is required and comes from plus. The hash falls back to this value when
    // plus's is null.
    it.copy(
        quotedMessageSha256 = it.quotedMessageSha256 ?: quotedMessageSha256,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Only quoted_message_id is required.
 */
@Suppress("UNCHECKED_CAST")
internal fun Quote.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Quote {
    var quotedMessageId: String? = null
    var quotedMessageSha256: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { quotedMessageId = _fieldValue as String }
            2 -> { quotedMessageSha256 = _fieldValue as pbandk.ByteArr }
            else -> Unit
        }
    }
    // quotedMessageSha256 may be null.
    return Quote(
        quotedMessageId = quotedMessageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("quoted_message_id"),
        quotedMessageSha256 = quotedMessageSha256,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Reaction.protoMergeImpl(plus: pbandk.Message?): Reaction = (plus as? Reaction)?.let {
    // messageId is required and comes from plus. emoji and legalHoldStatus fall back to this value
    // when plus's is null.
    it.copy(
        emoji = it.emoji ?: emoji,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * emoji is field 1 but is optional, and message_id at field 2 is the only required field.
 */
@Suppress("UNCHECKED_CAST")
internal fun Reaction.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Reaction {
    var emoji: String? = null
    var messageId: String? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { emoji = _fieldValue as String }
            2 -> { messageId = _fieldValue as String }
            3 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // emoji may be null after decoding.
    return Reaction(
        emoji = emoji,
        messageId = messageId ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("message_id"),
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    // content is required and comes from plus. linkPreview and mentions are each appended as this
    // list, then plus's. quote is combined through plus when this one has it.
    it.copy(
        linkPreview = linkPreview + it.linkPreview,
        mentions = mentions + it.mentions,
        quote = quote?.plus(it.quote) ?: it.quote,
        expectsReadConfirmation = it.expectsReadConfirmation ?: expectsReadConfirmation,
        legalHoldStatus = it.legalHoldStatus ?: legalHoldStatus,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * content is required. Fields 3 and 4 are repeated lists, and the callback does not read number 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun Text.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Text {
    var content: String? = null
    var linkPreview: pbandk.ListWithSize.Builder<LinkPreview>? = null
    var mentions: pbandk.ListWithSize.Builder<Mention>? = null
    var quote: Quote? = null
    var expectsReadConfirmation: Boolean? = null
    var legalHoldStatus: LegalHoldStatus? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { content = _fieldValue as String }
            // Each occurrence of field 3 or field 4 appends its Sequence to that field's own
            // builder, which is created on first use.
            3 -> { linkPreview = (linkPreview ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<LinkPreview> } }
            4 -> { mentions = (mentions ?: pbandk.ListWithSize.Builder()).also { it += _fieldValue as Sequence<Mention> } }
            5 -> { quote = _fieldValue as Quote }
            6 -> { expectsReadConfirmation = _fieldValue as Boolean }
            7 -> { legalHoldStatus = _fieldValue as LegalHoldStatus }
            else -> Unit
        }
    }
    // content is the only checked field, and both builders are fixed into the lists the message
    // stores.
    return Text(
        content = content ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("content"),
        linkPreview = pbandk.ListWithSize.Builder.fixed(linkPreview),
        mentions = pbandk.ListWithSize.Builder.fixed(mentions),
        quote = quote,
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHoldStatus,
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun TrackingIdentifier.protoMergeImpl(plus: pbandk.Message?): TrackingIdentifier = (plus as? TrackingIdentifier)?.let {
    // identifier is required and comes from plus. Only unknown fields combine.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * identifier at field 1 must be present.
 */
@Suppress("UNCHECKED_CAST")
internal fun TrackingIdentifier.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrackingIdentifier {
    var identifier: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { identifier = _fieldValue as String }
            else -> Unit
        }
    }
    // A TrackingIdentifier without field 1 fails here.
    return TrackingIdentifier(
        identifier = identifier ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("identifier"),
        unknownFields = unknownFields
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Tweet.protoMergeImpl(plus: pbandk.Message?): Tweet = (plus as? Tweet)?.let {
    // author and username each fall back to this value when plus's is null.
    it.copy(
        author = it.author ?: author,
        username = it.username ?: username,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Neither field is required, so the build never throws.
 */
@Suppress("UNCHECKED_CAST")
internal fun Tweet.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Tweet {
    var author: String? = null
    var username: String? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> { author = _fieldValue as String }
            2 -> { username = _fieldValue as String }
            else -> Unit
        }
    }
    // Absent fields stay null.
    return Tweet(
        author = author,
        username = username,
        unknownFields = unknownFields
    )
}
