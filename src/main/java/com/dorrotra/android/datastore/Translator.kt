/*
 * Per-message translation record whose status and texts are changed in place as a request moves
 * forward.
 */
package com.dorrotra.android.datastore

data class Translator constructor(
    val messageId: String,
    var status: TranslateStatus = TranslateStatus.None,
    var targetLanguage: String = "zh",
    var originalText: String = "",
    var translatedText: String = ""
)
