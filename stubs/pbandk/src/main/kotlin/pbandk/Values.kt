// Stand-in for the pbandk runtime (not served by any registry here): the value types the generated
// classes of kalium/protobuf hold and the exception their decoders throw.
package pbandk

/** Bytes compared by content, so messages holding them compare as data. */
class ByteArr(val array: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteArr && array.contentEquals(other.array)
    override fun hashCode(): Int = array.contentHashCode()
    override fun toString(): String = "ByteArr(size=${array.size})"
}

/** A field the message does not know: each occurrence keeps its wire type and its bytes after the tag. */
data class UnknownField(val fieldNum: Int, val values: List<Value>) {
    data class Value(val wireType: Int, val rawBytes: ByteArr)
}

/** The builders the decoders collect repeated fields into. */
object ListWithSize {
    class Builder<T> : ArrayList<T>() {
        companion object {
            fun <T> fixed(builder: Builder<T>?): List<T> = builder?.toList() ?: emptyList()
        }
    }
}

class InvalidProtocolBufferException(message: String, cause: Throwable? = null) : RuntimeException(message, cause) {
    companion object {
        fun missingRequiredField(fieldName: String) =
            InvalidProtocolBufferException("Required field '$fieldName' missing")
    }
}
