/*
 * Serializable job commands whose string value is also their toString output, with companion
 * helpers converting commands to and from strings.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

@kotlinx.serialization.Serializable
enum class JobsCommand(val value: kotlin.String) {
    None("None"),
    Pause("Pause"),
    Resume("Resume"),
    Stop("Stop"),
    Delete("Delete"),
    RunOnce("RunOnce"),
    Inactive("Inactive"),
    Active("Active");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {
        /**
         * Any input that is not a JobsCommand, including null, encodes to null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is JobsCommand) "$data" else null

        // Matches the same instance or, ignoring case, the string value.
        fun decode(data: kotlin.Any?): JobsCommand? = data?.let {
            // For example, "PAUSE" resolves to Pause, while unmatched input yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
