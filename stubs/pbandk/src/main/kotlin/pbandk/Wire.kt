// Stand-in for the pbandk runtime (not served by any registry here): walks a message's descriptor to
// size, write and read it on the protobuf wire; protobuf-java's coded streams do the byte work.
package pbandk

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import kotlin.reflect.KProperty1

/** Reads the fields of one message of [bytes], up to their end or to the end of the enclosing length. */
class MessageDecoder internal constructor(private val bytes: ByteArray) {
    internal val input: CodedInputStream = CodedInputStream.newInstance(bytes)

    /**
     * Hands each known field to [fieldFn] as it comes (a repeated field as a Sequence) and returns
     * the fields the message does not know, or that came with another wire type than its own.
     */
    fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
        val fields = messageCompanion.descriptor.fieldsByNumber
        val unknown = LinkedHashMap<Int, MutableList<UnknownField.Value>>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            val number = WireFormat.getTagFieldNumber(tag)
            val wireType = WireFormat.getTagWireType(tag)
            val value = fields[number]?.type?.readField(this, wireType)
            if (value != null) {
                fieldFn(number, value)
            } else {
                unknown.getOrPut(number) { mutableListOf() } += UnknownField.Value(wireType, readRaw(tag))
            }
        }
        return unknown.mapValues { (number, values) -> UnknownField(number, values) }
    }

    /** The bytes of the field after [tag], as they stand on the wire. */
    private fun readRaw(tag: Int): ByteArr {
        val start = input.totalBytesRead
        if (!input.skipField(tag)) throw InvalidProtocolBufferException("Unexpected end-group tag")
        return ByteArr(bytes.copyOfRange(start, input.totalBytesRead))
    }
}

@Suppress("UNCHECKED_CAST")
private fun Message.fieldValues(): Sequence<Pair<FieldDescriptor<*, *>, Any>> =
    descriptor.fields.asSequence().mapNotNull { field ->
        val v = (field.value as KProperty1<Message, Any?>).get(this)
        if (v == null || (!field.oneofMember && field.type.isDefault(v))) null else field to v
    }

internal fun sizeOf(message: Message): Int =
    message.fieldValues().sumOf { (field, v) -> field.type.fieldSize(field.number, v) } +
        message.unknownFields.values.sumOf { field ->
            field.values.sumOf { CodedOutputStream.computeTagSize(field.fieldNum) + it.rawBytes.array.size }
        }

internal fun writeMessage(message: Message, out: CodedOutputStream) {
    message.fieldValues().forEach { (field, v) -> field.type.writeField(out, field.number, v) }
    message.unknownFields.values.forEach { field ->
        field.values.forEach {
            out.writeTag(field.fieldNum, it.wireType)
            out.writeRawBytes(it.rawBytes.array)
        }
    }
}
