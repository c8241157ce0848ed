package com.dorrotra.kalium.cells.sdk.kmp.infrastructure

/**
 * The query values of a list parameter: "multi" sends each item under the key again; the other
 * collection formats join the items into one value.
 */
fun toMultiValue(items: List<String>, collectionFormat: String): List<String> = when (collectionFormat) {
    "multi" -> items
    "ssv" -> listOf(items.joinToString(" "))
    "tsv" -> listOf(items.joinToString("\t"))
    "pipes" -> listOf(items.joinToString("|"))
    else -> listOf(items.joinToString(","))
}
