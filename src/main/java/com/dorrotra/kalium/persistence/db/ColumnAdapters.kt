package com.dorrotra.kalium.persistence.db

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Stores a qualified id as "value@domain", the form the message views split at the first '@'.
 */
internal object QualifiedIDAdapter : ColumnAdapter<QualifiedIDEntity, String> {
    override fun decode(databaseValue: String): QualifiedIDEntity =
        QualifiedIDEntity(databaseValue.substringBefore('@'), databaseValue.substringAfter('@', ""))

    override fun encode(value: QualifiedIDEntity): String = "${value.value}@${value.domain}"
}

/** Dates are stored as milliseconds since the epoch. */
internal object InstantTypeAdapter : ColumnAdapter<Instant, Long> {
    override fun decode(databaseValue: Long): Instant = Instant.fromEpochMilliseconds(databaseValue)

    override fun encode(value: Instant): Long = value.toEpochMilliseconds()
}

internal object IntegerAdapter : ColumnAdapter<Int, Long> {
    override fun decode(databaseValue: Long): Int = databaseValue.toInt()

    override fun encode(value: Int): Long = value.toLong()
}

internal object FloatAdapter : ColumnAdapter<Float, Double> {
    override fun decode(databaseValue: Double): Float = databaseValue.toFloat()

    override fun encode(value: Float): Double = value.toDouble()
}

/**
 * A list stored as its items separated by commas; an empty text is an empty list. The items must
 * hold no comma.
 */
internal class CommaSeparatedListAdapter<T : Any>(
    private val decodeItem: (String) -> T,
    private val encodeItem: (T) -> String = { it.toString() }
) : ColumnAdapter<List<T>, String> {
    override fun decode(databaseValue: String): List<T> =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(',').map(decodeItem)

    override fun encode(value: List<T>): String = value.joinToString(",", transform = encodeItem)
}

/** Supported protocols stored as comma-separated names, such as 'MLS,PROTEUS'. */
internal object SupportedProtocolSetAdapter : ColumnAdapter<Set<SupportedProtocolEntity>, String> {
    private val list = CommaSeparatedListAdapter({ SupportedProtocolEntity.valueOf(it) })

    override fun decode(databaseValue: String): Set<SupportedProtocolEntity> = list.decode(databaseValue).toSet()

    override fun encode(value: Set<SupportedProtocolEntity>): String = list.encode(value.toList())
}

/** A bot service stored as "id@provider". */
internal object BotServiceAdapter : ColumnAdapter<BotIdEntity, String> {
    override fun decode(databaseValue: String): BotIdEntity =
        BotIdEntity(databaseValue.substringBefore('@'), databaseValue.substringAfter('@', ""))

    override fun encode(value: BotIdEntity): String = "${value.id}@${value.provider}"
}

/** The mentions of a draft, stored as JSON. */
internal object MentionListAdapter : ColumnAdapter<List<MessageEntity.Mention>, String> {
    private val serializer = ListSerializer(MessageEntity.Mention.serializer())

    override fun decode(databaseValue: String): List<MessageEntity.Mention> = Json.decodeFromString(serializer, databaseValue)

    override fun encode(value: List<MessageEntity.Mention>): String = Json.encodeToString(serializer, value)
}

/** The MLS public keys of a client by signature algorithm, stored as a JSON object. */
internal object StringMapAdapter : ColumnAdapter<Map<String, String>, String> {
    private val serializer = MapSerializer(String.serializer(), String.serializer())

    override fun decode(databaseValue: String): Map<String, String> = Json.decodeFromString(serializer, databaseValue)

    override fun encode(value: Map<String, String>): String = Json.encodeToString(serializer, value)
}
