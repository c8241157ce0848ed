// Stand-in for the pbandk runtime (not served by any registry here): the descriptors the generated
// classes of kalium/protobuf declare. Each field type knows its wire type and how one value is sized,
// written and read; protobuf-java's coded streams do the byte work.
package pbandk

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * Describes messages and their fields so that the wire code can size, write and read them: a
 * message's descriptor finds each of its fields by number, and each field's Type handles one value
 * through protobuf-java's coded streams. A repeated type reuses its element type, either per
 * element or as one packed run. Unlike pbandk, whose field types cover every protobuf scalar type
 * (double, fixed, sfixed, sint and uint32) as well as map fields, this stub defines only the bool,
 * int32, int64, uint64, float, string, bytes, message, enum and repeated types.
 */
class MessageDescriptor<M : Message>(
    val fullName: String,
    val messageClass: KClass<M>,
    val messageCompanion: Message.Companion<M>,
    val fields: Collection<FieldDescriptor<M, *>>
) {
    internal val fieldsByNumber: Map<Int, FieldDescriptor<M, *>> by lazy { fields.associateBy { it.number } }
}

class FieldDescriptor<M : Message, T>(
    messageDescriptor: () -> MessageDescriptor<M>,
    val name: String,
    val number: Int,
    val type: Type,
    val value: KProperty1<M, T>,
    val oneofMember: Boolean = false,
    val jsonName: String? = null
) {
    sealed class Type {
        internal abstract val wireType: Int
        internal abstract fun sizeNoTag(v: Any): Int
        internal abstract fun writeNoTag(out: CodedOutputStream, v: Any)
        internal abstract fun readNoTag(decoder: MessageDecoder): Any

        /** A field without presence (proto3) leaves its default value off the wire. */
        internal open fun isDefault(v: Any): Boolean = false

        internal open fun fieldSize(number: Int, v: Any): Int = CodedOutputStream.computeTagSize(number) + sizeNoTag(v)

        internal open fun writeField(out: CodedOutputStream, number: Int, v: Any) {
            out.writeTag(number, wireType)
            writeNoTag(out, v)
        }

        /** The value of a field that came with wire type [wireType], or null when that is not this type's. */
        internal open fun readField(decoder: MessageDecoder, wireType: Int): Any? =
            if (wireType == this.wireType) readNoTag(decoder) else null

        sealed class Primitive<KotlinT : Any>(val hasPresence: Boolean) : Type() {
            class Bool(hasPresence: Boolean = false) : Primitive<Boolean>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_VARINT
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeBoolSizeNoTag(v as Boolean)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeBoolNoTag(v as Boolean)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readBool()
                override fun isDefault(v: Any) = !hasPresence && v == false
            }

            class Int32(hasPresence: Boolean = false) : Primitive<Int>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_VARINT
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeInt32SizeNoTag(v as Int)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeInt32NoTag(v as Int)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readInt32()
                override fun isDefault(v: Any) = !hasPresence && v == 0
            }

            class Int64(hasPresence: Boolean = false) : Primitive<Long>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_VARINT
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeInt64SizeNoTag(v as Long)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeInt64NoTag(v as Long)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readInt64()
                override fun isDefault(v: Any) = !hasPresence && v == 0L
            }

            class UInt64(hasPresence: Boolean = false) : Primitive<Long>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_VARINT
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeUInt64SizeNoTag(v as Long)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeUInt64NoTag(v as Long)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readUInt64()
                override fun isDefault(v: Any) = !hasPresence && v == 0L
            }

            class Float(hasPresence: Boolean = false) : Primitive<kotlin.Float>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_FIXED32
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeFloatSizeNoTag(v as kotlin.Float)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeFloatNoTag(v as kotlin.Float)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readFloat()
                override fun isDefault(v: Any) = !hasPresence && (v as kotlin.Float).toRawBits() == 0
            }

            class String(hasPresence: Boolean = false) : Primitive<kotlin.String>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_LENGTH_DELIMITED
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeStringSizeNoTag(v as kotlin.String)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeStringNoTag(v as kotlin.String)
                override fun readNoTag(decoder: MessageDecoder): Any = decoder.input.readString()
                override fun isDefault(v: Any) = !hasPresence && v == ""
            }

            class Bytes(hasPresence: Boolean = false) : Primitive<ByteArr>(hasPresence) {
                override val wireType get() = WireFormat.WIRETYPE_LENGTH_DELIMITED
                override fun sizeNoTag(v: Any) = CodedOutputStream.computeByteArraySizeNoTag((v as ByteArr).array)
                override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeByteArrayNoTag((v as ByteArr).array)
                override fun readNoTag(decoder: MessageDecoder): Any = ByteArr(decoder.input.readByteArray())
                override fun isDefault(v: Any) = !hasPresence && (v as ByteArr).array.isEmpty()
            }
        }

        class Message<T : pbandk.Message>(val messageCompanion: pbandk.Message.Companion<T>) : Type() {
            override val wireType get() = WireFormat.WIRETYPE_LENGTH_DELIMITED
            override fun sizeNoTag(v: Any) = (v as pbandk.Message).protoSize.let { CodedOutputStream.computeUInt32SizeNoTag(it) + it }
            override fun writeNoTag(out: CodedOutputStream, v: Any) {
                out.writeUInt32NoTag((v as pbandk.Message).protoSize)
                writeMessage(v, out)
            }
            override fun readNoTag(decoder: MessageDecoder): Any {
                val input = decoder.input
                val oldLimit = input.pushLimit(input.readRawVarint32())
                val message = messageCompanion.decodeWith(decoder)
                input.popLimit(oldLimit)
                return message
            }
        }

        class Enum<T : pbandk.Message.Enum>(
            val enumCompanion: pbandk.Message.Enum.Companion<T>,
            val hasPresence: Boolean = false
        ) : Type() {
            override val wireType get() = WireFormat.WIRETYPE_VARINT
            override fun sizeNoTag(v: Any) = CodedOutputStream.computeEnumSizeNoTag((v as pbandk.Message.Enum).value)
            override fun writeNoTag(out: CodedOutputStream, v: Any) = out.writeEnumNoTag((v as pbandk.Message.Enum).value)
            override fun readNoTag(decoder: MessageDecoder): Any = enumCompanion.fromValue(decoder.input.readEnum())
            override fun isDefault(v: Any) = !hasPresence && (v as pbandk.Message.Enum).value == 0
        }

        /**
         * A repeated field: unpacked, each element is a field of its own; packed, one length-delimited
         * run. Either way is read, and the value read is a Sequence of the elements that came.
         */
        class Repeated<T : Any>(val valueType: Type, val packed: Boolean = false) : Type() {
            override val wireType get() = if (packed) WireFormat.WIRETYPE_LENGTH_DELIMITED else valueType.wireType

            private fun dataSize(v: Any) = (v as List<*>).sumOf { valueType.sizeNoTag(it!!) }
            override fun sizeNoTag(v: Any) = dataSize(v).let { CodedOutputStream.computeUInt32SizeNoTag(it) + it }
            override fun writeNoTag(out: CodedOutputStream, v: Any) {
                out.writeUInt32NoTag(dataSize(v))
                (v as List<*>).forEach { valueType.writeNoTag(out, it!!) }
            }
            override fun readNoTag(decoder: MessageDecoder): Any {
                val input = decoder.input
                val oldLimit = input.pushLimit(input.readRawVarint32())
                val values = mutableListOf<Any>()
                while (input.bytesUntilLimit > 0) values += valueType.readNoTag(decoder)
                input.popLimit(oldLimit)
                return values.asSequence()
            }
            override fun isDefault(v: Any) = (v as List<*>).isEmpty()

            override fun fieldSize(number: Int, v: Any) =
                if (packed) super.fieldSize(number, v) else (v as List<*>).sumOf { valueType.fieldSize(number, it!!) }
            override fun writeField(out: CodedOutputStream, number: Int, v: Any) =
                if (packed) super.writeField(out, number, v) else (v as List<*>).forEach { valueType.writeField(out, number, it!!) }
            override fun readField(decoder: MessageDecoder, wireType: Int): Any? = when (wireType) {
                valueType.wireType -> sequenceOf(valueType.readNoTag(decoder))
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> readNoTag(decoder)
                else -> null
            }
        }
    }
}
