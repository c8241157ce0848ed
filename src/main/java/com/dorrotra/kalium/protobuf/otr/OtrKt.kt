/*
 * Provides, for each message type in the package, a null fallback, a merge routine and a decode
 * routine. Decoding makes one pass of u.readMessage, whose callback stores each known field number
 * into a local var; the message is then built from those vars, and the build throws when a
 * required field never arrived. Fields the callback does not claim come back as the unknown-field
 * map. Merging keeps set optional scalars from plus, concatenates repeated lists, combines nested
 * messages with + and joins unknown-field maps. Nested values such as ClientId or UserEntry reach
 * the callbacks already built.
 */
@file:JvmName("OtrKt")

package com.dorrotra.kalium.protobuf.otr

import pbandk.Export
import pbandk.JsName

/**
 * Lets callers treat a missing strategy as the shared default instance instead of null;
 * a.orDefault() with a == null yields defaultInstance. The distinct JsName per receiver type is
 * needed because JavaScript has no overloading, so every orDefault variant in this file must
 * export under its own name.
 */
@Export
@JsName("orDefaultForClientMismatchStrategy")
public fun ClientMismatchStrategy?.orDefault(): ClientMismatchStrategy = this ?: ClientMismatchStrategy.defaultInstance

/**
 * The message has no declared fields, so merging only joins unknown fields; Map + lets entries
 * from plus replace ones with the same field number. A null plus or one of another type leaves
 * this unchanged.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.protoMergeImpl(plus: pbandk.Message?): ClientMismatchStrategy = (plus as? ClientMismatchStrategy)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * The callback has no known field numbers to store, so every field read from u ends up in the
 * unknown-field map that becomes the only content of the result.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientMismatchStrategy {
    return ClientMismatchStrategy(unknownFields = u.readMessage(this) { _, _ -> })
}

@Export
@JsName("orDefaultForClientMismatchStrategyReportAll")
public fun ClientMismatchStrategy.ReportAll?.orDefault(): ClientMismatchStrategy.ReportAll = this ?: ClientMismatchStrategy.ReportAll.defaultInstance

/**
 * Same pattern as the outer strategy: with no declared fields, only the two unknown-field maps are
 * combined, and a foreign or null plus returns this.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.ReportAll.protoMergeImpl(plus: pbandk.Message?): ClientMismatchStrategy.ReportAll = (plus as? ClientMismatchStrategy.ReportAll)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.ReportAll.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientMismatchStrategy.ReportAll {
    return ClientMismatchStrategy.ReportAll(unknownFields = u.readMessage(this) { _, _ -> })
}

@Export
@JsName("orDefaultForClientMismatchStrategyIgnoreAll")
public fun ClientMismatchStrategy.IgnoreAll?.orDefault(): ClientMismatchStrategy.IgnoreAll = this ?: ClientMismatchStrategy.IgnoreAll.defaultInstance

@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.IgnoreAll.protoMergeImpl(plus: pbandk.Message?): ClientMismatchStrategy.IgnoreAll = (plus as? ClientMismatchStrategy.IgnoreAll)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.IgnoreAll.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientMismatchStrategy.IgnoreAll {
    return ClientMismatchStrategy.IgnoreAll(unknownFields = u.readMessage(this) { _, _ -> })
}

@Export
@JsName("orDefaultForClientMismatchStrategyReportOnly")
public fun ClientMismatchStrategy.ReportOnly?.orDefault(): ClientMismatchStrategy.ReportOnly = this ?: ClientMismatchStrategy.ReportOnly.defaultInstance

/**
 * The copy starts from plus, so plus supplies the base, and userIds is the concatenation with this
 * list first; [a, b] merged with [c] gives [a, b, c]. The cast inside copy only restates the type
 * already checked by as?, giving the compiler a ReportOnly to read userIds from.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.ReportOnly.protoMergeImpl(plus: pbandk.Message?): ClientMismatchStrategy.ReportOnly = (plus as? ClientMismatchStrategy.ReportOnly)?.copy(
        userIds = userIds + (plus as ClientMismatchStrategy.ReportOnly).userIds,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * The UNCHECKED_CAST suppression covers the Sequence casts, whose element type cannot be checked
 * at run time.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.ReportOnly.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientMismatchStrategy.ReportOnly {
    // Stays null until the first field 1 arrives, so a message with no user ids never allocates a
    // builder.
    var userIds: pbandk.ListWithSize.Builder<QualifiedUserId>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                // A repeated field can arrive in several chunks, each handed over as a Sequence;
                // the builder is created on the first chunk and later chunks append to it, so two
                // chunks of 2 and 3 ids give 5 entries in arrival order.
                1 -> { userIds = (userIds ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<QualifiedUserId> } }
                else -> Unit // Ignore unknown fields
            }
        }
    // fixed turns the builder, or null when field 1 never appeared, into the list stored on the
    // message.
    return ClientMismatchStrategy.ReportOnly(pbandk.ListWithSize.Builder.fixed(userIds), unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForClientMismatchStrategyIgnoreOnly")
public fun ClientMismatchStrategy.IgnoreOnly?.orDefault(): ClientMismatchStrategy.IgnoreOnly = this ?: ClientMismatchStrategy.IgnoreOnly.defaultInstance

/**
 * Mirrors the ReportOnly merge: plus is the base, user id lists are joined this-first, and unknown
 * fields from plus win on equal keys.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.IgnoreOnly.protoMergeImpl(plus: pbandk.Message?): ClientMismatchStrategy.IgnoreOnly = (plus as? ClientMismatchStrategy.IgnoreOnly)?.copy(
        userIds = userIds + (plus as ClientMismatchStrategy.IgnoreOnly).userIds,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Same accumulation as ReportOnly decoding: field 1 chunks are appended in arrival order and
 * everything else goes to unknown fields.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientMismatchStrategy.IgnoreOnly.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientMismatchStrategy.IgnoreOnly {
    var userIds: pbandk.ListWithSize.Builder<QualifiedUserId>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                1 -> { userIds = (userIds ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<QualifiedUserId> } }
                else -> Unit // Ignore unknown fields
            }
        }
    return ClientMismatchStrategy.IgnoreOnly(pbandk.ListWithSize.Builder.fixed(userIds), unknownFields = unknownFields)
}

/**
 * uuid is not merged explicitly; because the copy is made from plus, the result always carries the
 * uuid of plus.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserId.protoMergeImpl(plus: pbandk.Message?): UserId = (plus as? UserId)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Field 1 is the single required uuid; if it occurs more than once, the last occurrence wins
 * because each one overwrites the var.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserId {
    var uuid: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                1 -> { uuid = value as pbandk.ByteArr }
                else -> Unit // Ignore unknown fields
            }
        }
    // Absence of field 1 is a decode error rather than an empty default, so callers never see a
    // UserId without uuid.
    return UserId(uuid ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("uuid"), unknownFields = unknownFields)
}

@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserId.protoMergeImpl(plus: pbandk.Message?): QualifiedUserId = (plus as? QualifiedUserId)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Both id and domain are required strings; repeats overwrite, so the last value read for each
 * number is kept.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): QualifiedUserId {
    var id: String? = null
    var domain: String? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { id = value as String }
                    2 -> { domain = value as String }
                    else -> Unit // Ignore unknown fields
                }
            }
    // Arguments are evaluated in order, so a message missing both fields reports "id" first, not
    // "domain".
    return QualifiedUserId(
            id ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("id"),
            domain ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("domain"),
            unknownFields = unknownFields
    )
}

/**
 * As with UserId, the copy from plus means the client number of plus always replaces this one.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientId.protoMergeImpl(plus: pbandk.Message?): ClientId = (plus as? ClientId)?.copy(
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * The client value is cast straight to Long, so the decoder must hand field 1 over as a Long.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientId {
    var client: Long? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                1 -> { client = value as Long }
                else -> Unit // Ignore unknown fields
            }
        }
    // A missing client number throws rather than defaulting to 0, so 0 here is only ever a value
    // that was actually sent.
    return ClientId(client ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("client"), unknownFields = unknownFields)
}

/**
 * client is combined with the nested message +, while text is taken from plus because the copy
 * starts from it.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientEntry.protoMergeImpl(plus: pbandk.Message?): ClientEntry = (plus as? ClientEntry)?.copy(
        client = client + (plus as ClientEntry).client,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Both fields are required: client arrives as an already built ClientId and text as raw bytes.
 */
@Suppress("UNCHECKED_CAST")
internal fun ClientEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ClientEntry {
    var client: ClientId? = null
    var text: pbandk.ByteArr? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { client = value as ClientId }
                    2 -> { text = value as pbandk.ByteArr }
                    else -> Unit // Ignore unknown fields
                }
            }
    // A missing client is reported before a missing text, following argument order.
    return ClientEntry(
            client ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("client"),
            text ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("text"),
            unknownFields = unknownFields
    )
}

/**
 * user is merged as a nested message, while clients from both sides are concatenated with this
 * list first, so duplicates are kept rather than collapsed.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserEntry.protoMergeImpl(plus: pbandk.Message?): UserEntry = (plus as? UserEntry)?.copy(
        user = user + (plus as UserEntry).user,
        clients = clients + plus.clients,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * user is required and singular; clients is repeated and gathered through a builder like the other
 * list fields.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserEntry {
    var user: UserId? = null
    var clients: pbandk.ListWithSize.Builder<ClientEntry>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { user = value as UserId }
                    2 -> { clients = (clients ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<ClientEntry> } }
                    else -> Unit // Ignore unknown fields
                }
            }
    return UserEntry(
            user ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("user"),
            pbandk.ListWithSize.Builder.fixed(clients),
            unknownFields = unknownFields
    )
}

/**
 * entries are concatenated this-first; domain comes from plus because the copy starts from it.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserEntry.protoMergeImpl(plus: pbandk.Message?): QualifiedUserEntry = (plus as? QualifiedUserEntry)?.copy(
        entries = entries + (plus as QualifiedUserEntry).entries,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * domain is required; entries accumulate across chunks of field 2 in arrival order.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedUserEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): QualifiedUserEntry {
    var domain: String? = null
    var entries: pbandk.ListWithSize.Builder<UserEntry>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { domain = value as String }
                    2 -> { entries = (entries ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<UserEntry> } }
                    else -> Unit // Ignore unknown fields
                }
            }
    return QualifiedUserEntry(
            domain ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("domain"),
            pbandk.ListWithSize.Builder.fixed(entries),
            unknownFields = unknownFields
    )
}

/**
 * Optional scalars follow "plus if set, else this": nativePush true on this and null on plus stays
 * true, while false on plus overrides true. recipients and reportMissing are concatenated, and
 * sender is merged as a nested message.
 */
@Suppress("UNCHECKED_CAST")
internal fun NewOtrMessage.protoMergeImpl(plus: pbandk.Message?): NewOtrMessage = (plus as? NewOtrMessage)?.copy(
        sender = sender + (plus as NewOtrMessage).sender,
        recipients = recipients + plus.recipients,
        nativePush = plus.nativePush ?: nativePush,
        blob = plus.blob ?: blob,
        nativePriority = plus.nativePriority ?: nativePriority,
        transient = plus.transient ?: transient,
        reportMissing = reportMissing + plus.reportMissing,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Only sender is required; fields 3 to 6 stay null when absent, and the two list fields stay
 * empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun NewOtrMessage.Companion.decodeWithImpl(u: pbandk.MessageDecoder): NewOtrMessage {
    var sender: ClientId? = null
    var recipients: pbandk.ListWithSize.Builder<UserEntry>? = null
    var nativePush: Boolean? = null
    var blob: pbandk.ByteArr? = null
    var nativePriority: Priority? = null
    var transient: Boolean? = null
    var reportMissing: pbandk.ListWithSize.Builder<UserId>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { sender = value as ClientId }
                    2 -> { recipients = (recipients ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<UserEntry> } }
                    3 -> { nativePush = value as Boolean }
                    4 -> { blob = value as pbandk.ByteArr }
                    5 -> { nativePriority = value as Priority }
                    6 -> { transient = value as Boolean }
                    7 -> { reportMissing = (reportMissing ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<UserId> } }
                    else -> Unit // Ignore unknown fields
                }
            }
    // Optional values are passed through as null when absent, so callers can tell "not sent" apart
    // from false or an empty blob.
    return NewOtrMessage(
            sender ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("sender"),
            pbandk.ListWithSize.Builder.fixed(recipients),
            nativePush,
            blob,
            nativePriority,
            transient,
            pbandk.ListWithSize.Builder.fixed(reportMissing),
            unknownFields = unknownFields
    )
}

/**
 * The scalar and list rules match NewOtrMessage; the strategy, though, is a choice of one of four
 * variants and needs its own case analysis.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedNewOtrMessage.protoMergeImpl(plus: pbandk.Message?): QualifiedNewOtrMessage = (plus as? QualifiedNewOtrMessage)?.copy(
        sender = sender + (plus as QualifiedNewOtrMessage).sender,
        recipients = recipients + plus.recipients,
        nativePush = plus.nativePush ?: nativePush,
        blob = plus.blob ?: blob,
        nativePriority = plus.nativePriority ?: nativePriority,
        transient = plus.transient ?: transient,
        clientMismatchStrategy = when {
            // When both sides hold the same variant, the wrapped messages are merged with + and
            // rewrapped in that variant. When they differ, the strategy of plus replaces this one,
            // and a null strategy on plus keeps this one: ReportOnly on this and IgnoreAll on plus
            // gives IgnoreAll.
            clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll &&
                plus.clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll -> {
                QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll(
                        (clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll).value +
                                (plus.clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll).value)
            }
            clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll &&
                plus.clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll -> {
                QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll(
                        (clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll).value +
                                (plus.clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll).value)
            }
            clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly &&
                plus.clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly -> {
                QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly(
                        (clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly).value +
                                (plus.clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly).value)
            }
            clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly &&
                plus.clientMismatchStrategy is QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly -> {
                QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly(
                        (clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly).value +
                                (plus.clientMismatchStrategy as QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly).value)
            }
            else -> plus.clientMismatchStrategy ?: clientMismatchStrategy
        },
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * Fields 7 to 10 are alternatives for one slot, each wrapping its decoded ClientMismatchStrategy
 * message in the matching variant.
 */
@Suppress("UNCHECKED_CAST")
internal fun QualifiedNewOtrMessage.Companion.decodeWithImpl(u: pbandk.MessageDecoder): QualifiedNewOtrMessage {
    var sender: ClientId? = null
    var recipients: pbandk.ListWithSize.Builder<QualifiedUserEntry>? = null
    var nativePush: Boolean? = null
    var blob: pbandk.ByteArr? = null
    var nativePriority: Priority? = null
    var transient: Boolean? = null
    // Holds whichever of the four strategy variants was read last, or null if none was sent.
    var clientMismatchStrategy: QualifiedNewOtrMessage.ClientMismatchStrategy<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { sender = value as ClientId }
                    2 -> { recipients = (recipients ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<QualifiedUserEntry> } }
                    3 -> { nativePush = value as Boolean }
                    4 -> { blob = value as pbandk.ByteArr }
                    5 -> { nativePriority = value as Priority }
                    6 -> { transient = value as Boolean }
                    // Each of these branches overwrites the slot, so if both field 7 and field 9
                    // appear, only the one read later survives.
                    7 -> { clientMismatchStrategy = QualifiedNewOtrMessage.ClientMismatchStrategy.ReportAll(value as ClientMismatchStrategy.ReportAll) }
                    8 -> { clientMismatchStrategy = QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll(value as ClientMismatchStrategy.IgnoreAll) }
                    9 -> { clientMismatchStrategy = QualifiedNewOtrMessage.ClientMismatchStrategy.ReportOnly(value as ClientMismatchStrategy.ReportOnly) }
                    10 -> { clientMismatchStrategy = QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreOnly(value as ClientMismatchStrategy.IgnoreOnly) }
                    else -> Unit // Ignore unknown fields
                }
            }
    // A missing strategy is kept as null rather than replaced by a default; orDefault is the
    // helper for callers wanting a default instance.
    return QualifiedNewOtrMessage(
            sender ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("sender"),
            pbandk.ListWithSize.Builder.fixed(recipients),
            nativePush,
            blob,
            nativePriority,
            transient,
            clientMismatchStrategy,
            unknownFields = unknownFields
    )
}

/**
 * isInline and nativePush take plus when set and otherwise keep this; recipients are concatenated,
 * and sender is merged as a nested message.
 */
@Suppress("UNCHECKED_CAST")
internal fun OtrAssetMeta.protoMergeImpl(plus: pbandk.Message?): OtrAssetMeta = (plus as? OtrAssetMeta)?.copy(
        sender = sender + (plus as OtrAssetMeta).sender,
        recipients = recipients + plus.recipients,
        isInline = plus.isInline ?: isInline,
        nativePush = plus.nativePush ?: nativePush,
        unknownFields = unknownFields + plus.unknownFields
    ) ?: this

/**
 * sender is required; recipients accumulate across chunks; the two flags stay null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun OtrAssetMeta.Companion.decodeWithImpl(u: pbandk.MessageDecoder): OtrAssetMeta {
    var sender: ClientId? = null
    var recipients: pbandk.ListWithSize.Builder<UserEntry>? = null
    var isInline: Boolean? = null
    var nativePush: Boolean? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
                    1 -> { sender = value as ClientId }
                    2 -> { recipients = (recipients ?: pbandk.ListWithSize.Builder()).also { it += value as Sequence<UserEntry> } }
                    3 -> { isInline = value as Boolean }
                    4 -> { nativePush = value as Boolean }
                    else -> Unit // Ignore unknown fields
                }
            }
    // A missing sender throws; absent flags reach the constructor as null and an absent recipient
    // list as an empty one.
    return OtrAssetMeta(
            sender ?: throw pbandk.InvalidProtocolBufferException.missingRequiredField("sender"),
            pbandk.ListWithSize.Builder.fixed(recipients),
            isInline,
            nativePush,
            unknownFields = unknownFields
    )
}
