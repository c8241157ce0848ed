package com.dorrotra.kalium.protobuf

import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.messages.Mention
import com.dorrotra.kalium.protobuf.messages.QualifiedUserId
import com.dorrotra.kalium.protobuf.messages.Text
import com.dorrotra.kalium.protobuf.otr.ClientEntry
import com.dorrotra.kalium.protobuf.otr.ClientId
import com.dorrotra.kalium.protobuf.otr.NewOtrMessage
import com.dorrotra.kalium.protobuf.otr.UserEntry
import com.dorrotra.kalium.protobuf.otr.UserId
import com.google.protobuf.ByteString
import com.google.protobuf.DescriptorProtos.DescriptorProto
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type
import com.google.protobuf.DescriptorProtos.FileDescriptorProto
import com.google.protobuf.Descriptors
import com.google.protobuf.DynamicMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pbandk.ByteArr
import pbandk.InvalidProtocolBufferException
import kotlin.test.assertFailsWith

/** Checks the bytes against protobuf-java, driven by a proto2 schema of the same fields. */
class ProtobufWireTest {
    private fun field(number: Int, name: String, type: Type, label: Label = Label.LABEL_OPTIONAL, typeName: String? = null) =
        FieldDescriptorProto.newBuilder().setNumber(number).setName(name).setType(type).setLabel(label)
            .apply { typeName?.let { setTypeName(it) } }.build()

    private fun message(name: String, vararg fields: FieldDescriptorProto) =
        DescriptorProto.newBuilder().setName(name).addAllField(fields.toList()).build()

    // Text carries a field 50 that the app's Text does not know: a newer sender's field.
    private val schema: Descriptors.FileDescriptor = Descriptors.FileDescriptor.buildFrom(
        FileDescriptorProto.newBuilder().setName("wire.proto").setSyntax("proto2")
            .addMessageType(message("GenericMessage",
                field(1, "message_id", Type.TYPE_STRING, Label.LABEL_REQUIRED),
                field(2, "text", Type.TYPE_MESSAGE, typeName = ".Text"),
                field(25, "unknownStrategy", Type.TYPE_ENUM, typeName = ".UnknownStrategy")))
            .addMessageType(message("Text",
                field(1, "content", Type.TYPE_STRING, Label.LABEL_REQUIRED),
                field(4, "mentions", Type.TYPE_MESSAGE, Label.LABEL_REPEATED, ".Mention"),
                field(6, "expects_read_confirmation", Type.TYPE_BOOL),
                field(50, "future", Type.TYPE_STRING)))
            .addMessageType(message("Mention",
                field(1, "start", Type.TYPE_INT32, Label.LABEL_REQUIRED),
                field(2, "length", Type.TYPE_INT32, Label.LABEL_REQUIRED),
                field(4, "qualified_user_id", Type.TYPE_MESSAGE, typeName = ".QualifiedUserId")))
            .addMessageType(message("QualifiedUserId",
                field(1, "id", Type.TYPE_STRING, Label.LABEL_REQUIRED),
                field(2, "domain", Type.TYPE_STRING, Label.LABEL_REQUIRED)))
            .addMessageType(message("NewOtrMessage",
                field(1, "sender", Type.TYPE_MESSAGE, Label.LABEL_REQUIRED, ".ClientId"),
                field(2, "recipients", Type.TYPE_MESSAGE, Label.LABEL_REPEATED, ".UserEntry"),
                field(3, "native_push", Type.TYPE_BOOL),
                field(4, "blob", Type.TYPE_BYTES)))
            .addMessageType(message("ClientId", field(1, "client", Type.TYPE_UINT64, Label.LABEL_REQUIRED)))
            .addMessageType(message("UserId", field(1, "uuid", Type.TYPE_BYTES, Label.LABEL_REQUIRED)))
            .addMessageType(message("UserEntry",
                field(1, "user", Type.TYPE_MESSAGE, Label.LABEL_REQUIRED, ".UserId"),
                field(2, "clients", Type.TYPE_MESSAGE, Label.LABEL_REPEATED, ".ClientEntry")))
            .addMessageType(message("ClientEntry",
                field(1, "client", Type.TYPE_MESSAGE, Label.LABEL_REQUIRED, ".ClientId"),
                field(2, "text", Type.TYPE_BYTES, Label.LABEL_REQUIRED)))
            .addEnumType(EnumDescriptorProto.newBuilder().setName("UnknownStrategy")
                .addValue(EnumValueDescriptorProto.newBuilder().setName("IGNORE").setNumber(0))
                .addValue(EnumValueDescriptorProto.newBuilder().setName("DISCARD_AND_WARN").setNumber(1)))
            .build(),
        arrayOf()
    )

    // Built partially, so that a message may lack a required field.
    private fun dynamic(type: String, vararg values: Pair<String, Any>): DynamicMessage {
        val builder = DynamicMessage.newBuilder(schema.findMessageTypeByName(type))
        for ((name, value) in values) {
            val field = builder.descriptorForType.findFieldByName(name)
            if (value is List<*>) value.forEach { builder.addRepeatedField(field, it) } else builder.setField(field, value)
        }
        return builder.buildPartial()
    }

    private val javaQualifiedId = dynamic("QualifiedUserId", "id" to "bob", "domain" to "example.com")
    private val javaMention = dynamic("Mention", "start" to 6, "length" to 4, "qualified_user_id" to javaQualifiedId)
    private val javaGeneric = dynamic("GenericMessage",
        "message_id" to "msg-1",
        "text" to dynamic("Text", "content" to "hello @bob", "mentions" to listOf(javaMention), "expects_read_confirmation" to false),
        "unknownStrategy" to schema.findEnumTypeByName("UnknownStrategy").findValueByNumber(1))
    private val generic = GenericMessage(
        "msg-1", GenericMessage.UnknownStrategy.DISCARD_AND_WARN,
        GenericMessage.Content.Text(Text("hello @bob", mentions = listOf(Mention(6, 4, QualifiedUserId("bob", "example.com"))), expectsReadConfirmation = false))
    )

    @Test
    fun bytesOfProtobufJavaDecodeToTheSameMessageAndBack() {
        assertEquals(generic, GenericMessage.decodeFromByteArray(javaGeneric.toByteArray()))
        assertEquals(javaGeneric, DynamicMessage.parseFrom(javaGeneric.descriptorForType, generic.encodeToByteArray()))

        // A client id above 2^63 is a negative Long here and a full uint64 there.
        val clientId = dynamic("ClientId", "client" to -2L)
        val javaOtr = dynamic("NewOtrMessage",
            "sender" to clientId,
            "recipients" to listOf(dynamic("UserEntry",
                "user" to dynamic("UserId", "uuid" to ByteString.copyFrom(byteArrayOf(1, 2))),
                "clients" to listOf(dynamic("ClientEntry", "client" to clientId, "text" to ByteString.copyFrom(byteArrayOf(9)))))),
            "native_push" to true,
            "blob" to ByteString.EMPTY)
        val otr = NewOtrMessage(
            ClientId(-2L),
            listOf(UserEntry(UserId(ByteArr(byteArrayOf(1, 2))), listOf(ClientEntry(ClientId(-2L), ByteArr(byteArrayOf(9)))))),
            nativePush = true,
            blob = ByteArr(ByteArray(0))
        )
        assertEquals(otr, NewOtrMessage.decodeFromByteArray(javaOtr.toByteArray()))
        assertEquals(javaOtr, DynamicMessage.parseFrom(javaOtr.descriptorForType, otr.encodeToByteArray()))
    }

    @Test
    fun unknownFieldsSurviveARoundTrip() {
        val newer = javaGeneric.toBuilder().setField(
            javaGeneric.descriptorForType.findFieldByName("text"),
            (javaGeneric.getField(javaGeneric.descriptorForType.findFieldByName("text")) as DynamicMessage).toBuilder()
                .setField(schema.findMessageTypeByName("Text").findFieldByName("future"), "from a newer client").build()
        ).build()

        val decoded = GenericMessage.decodeFromByteArray(newer.toByteArray())
        assertEquals(setOf(50), decoded.text!!.unknownFields.keys)
        assertEquals(generic, decoded.copy(content = GenericMessage.Content.Text(decoded.text!!.copy(unknownFields = emptyMap()))))
        assertEquals(newer, DynamicMessage.parseFrom(newer.descriptorForType, decoded.encodeToByteArray()))
    }

    @Test
    fun missingRequiredFieldOrBrokenBytesFailToDecode() {
        val noId = assertFailsWith<InvalidProtocolBufferException> { GenericMessage.decodeFromByteArray(byteArrayOf()) }
        assertTrue(noId.message!!.contains("message_id"))

        val mentionWithoutLength = dynamic("GenericMessage", "message_id" to "msg-1",
            "text" to dynamic("Text", "content" to "hi", "mentions" to listOf(dynamic("Mention", "start" to 6))))
        val noLength = assertFailsWith<InvalidProtocolBufferException> { GenericMessage.decodeFromByteArray(mentionWithoutLength.toByteArray()) }
        assertTrue(noLength.message!!.contains("length"))

        val bytes = generic.encodeToByteArray() // cut inside the text, before the last 3 bytes (field 25)
        assertFailsWith<InvalidProtocolBufferException> { GenericMessage.decodeFromByteArray(bytes.copyOf(bytes.size - 4)) }
    }
}
