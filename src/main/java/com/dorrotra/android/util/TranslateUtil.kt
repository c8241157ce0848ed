/*
 * Converts language codes to list positions and display names, and sends text for translation to a
 * chat-completions endpoint built from the build's base URL. requestTranslate builds a JSON body
 * and wraps it in an HttpReqParam. It then runs the request in a GlobalScope coroutine on the IO
 * dispatcher and returns at once. Results arrive only through the callback, with the requested
 * language code passed back unchanged.
 */
package com.dorrotra.android.util

import com.dorrotra.android.BuildConfig
import com.dorrotra.android.appLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Maps language codes to indexes and display names, and requests translations of text
 * from the translation service.
 */
object TranslateUtil {
    /**
     * Prefix added to each log line written here, so these entries can be filtered.
     */
    private const val TAG = "[LXHTRANSLATE] "

    // the service's address is a setting: BuildConfig.TRANSLATE_BASE_URL
    private val API_URL =
        BuildConfig.TRANSLATE_BASE_URL + "/v3/compatible-mode/v1/chat/completions"

    /**
     * Any index outside 0 to 6, including negatives, goes to the else branch.
     */
    fun indexToLanguage(index: Int): String = when (index) {
        0 -> ""
        1 -> ""
        2 -> ""
        3 -> ""
        4 -> ""
        5 -> ""
        6 -> ""
        else -> ""
    }

    /**
     * Returns -1 when the code has no entry; the map is rebuilt on each call.
     */
    fun languageToIndex(language: String): Int {
        return mapOf(
            "" to 0,
            "" to 1,
            "" to 2,
            "" to 3,
            "" to 4,
            "" to 5,
            "" to 6
        )[language] ?: -1
    }

    fun languageToDisplayName(language: String): String {
        return mapOf(
            "" to "",
            "" to "English",
            "" to "Bahasa Indonesia",
            "" to "",
            "" to "Tagalog",
            "" to "",
            "" to "Spanish"
        )[language] ?: ""
    }

    /**
     * Sends [text] for translation into [targetLanguage] on the IO dispatcher. The [callback] gets
     * the error code (0 on success, -5 on a malformed response), the target language and the translation.
     */
    fun requestTranslate(
        token:String,
        text: String,
        targetLanguage: String,
        callback: (errCode: Int, targetLang: String, translation: String) -> Unit
    ) {
        // Codes with no entry fall back to English as the target language name sent in the body.
        val languageId = mapOf(
            "" to "Chinese",
            "" to "English",
            "" to "Indonesian",
            "" to "Thai",
            "" to "Filipino",
            "" to "Urdu",
            "" to "Spanish"
        )[targetLanguage] ?: "English"

        // Request body as JSON
        val json = try {
            JSONObject().apply {
                put("targetLanguageName", languageId)
                put("text", text)
                put("stream", false)
            }.toString()
        } catch (jsonExp: org.json.JSONException) {
            // On this failure the method returns without ever calling the callback.
            jsonExp.printStackTrace()
            appLogger.e("${TAG}<request> [JSON_EXP] jsonExp=$jsonExp")
            return
        }
        // Request headers
        val headers = HashMap<String, String>()

        // Request parameters
        val requestParam = HttpReqParam().apply {
            mServerUrl = API_URL
            mReqMethod = "POST"
            mToken = token
            mReqHeaders = headers
            mReqBody = json
        }

        // The callback runs on an IO worker thread, so callers that touch UI must switch threads
        // themselves.
        GlobalScope.launch(Dispatchers.IO) {
            val reqResponse = HttpConnect.reqeustToServer(requestParam)

            // Transport error codes are passed through unchanged, with an empty translation.
            if (reqResponse.mErrCode != HttpConnect.ERR_NONE) {
                callback(reqResponse.mErrCode, targetLanguage, "")
                return@launch
            }

            try {
                // Reads choices[0].message.content; a non-JSON body, a missing key or an empty
                // choices array throws JSONException and is reported as ERR_INVALID_DATA.
                val responseData = JSONObject(reqResponse.mRespData)
                val choices = responseData.getJSONArray("choices")
                val firstChoice = choices.getJSONObject(0)
                val message = firstChoice.getJSONObject("message")
                val content = message.getString("content")

                appLogger.d("${TAG}<requestTranslate> done, content=$content")
                // Passes back the caller's language code, not the language name sent in the body.
                callback(HttpConnect.ERR_NONE, targetLanguage, content)
            } catch (jsonExp: org.json.JSONException) {
                appLogger.d("${TAG}<requestTranslate> [JSON_EXP] jsonExp=$jsonExp")
                callback(HttpConnect.ERR_INVALID_DATA, targetLanguage, "")
            }
        }
    }

}
