// Stand-in for the pbandk runtime (not served by any registry here): the message, enum and oneof
// types the generated classes of kalium/protobuf implement, and the byte-array entry points.
package pbandk

import com.google.protobuf.CodedOutputStream

/** Marks a declaration for export to JavaScript; nothing to do on the JVM. */
annotation class Export

/** The name a declaration takes in JavaScript; nothing to do on the JVM. */
annotation class JsName(val name: String)

interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<out Message>

    /** Bytes this message takes on the wire. */
    val protoSize: Int get() = sizeOf(this)

    /** Merges [other] into this message, as protobuf's mergeFrom does. */
    operator fun plus(other: Message?): Message

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun decodeWith(u: MessageDecoder): T
    }

    interface Enum {
        val value: Int
        val name: String?

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
            fun fromName(name: String): T
        }
    }

    /** One case of a oneof: equal when the case and the value are. */
    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as OneOf<*>).value == value
        override fun hashCode(): Int = this::class.hashCode() * 31 + value.hashCode()
        override fun toString(): String = "${this::class.simpleName}($value)"
    }
}

fun Message.encodeToByteArray(): ByteArray {
    val bytes = ByteArray(protoSize)
    val out = CodedOutputStream.newInstance(bytes)
    writeMessage(this, out)
    out.checkNoSpaceLeft()
    return bytes
}

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T =
    try {
        decodeWith(MessageDecoder(arr))
    } catch (e: com.google.protobuf.InvalidProtocolBufferException) {
        throw InvalidProtocolBufferException(e.message ?: "invalid protobuf", e)
    }
