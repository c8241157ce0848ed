/*
 * Keeps an in-memory list of translation records, one per message id, and sends translation
 * requests through TranslateUtil. requestTranslate creates or resets a record, marks it Ongoing
 * and starts the request. Its asynchronous callback looks the record up again, stores Done with
 * the translated text or Error, and then calls the caller's callback. Once the list holds more
 * than MAX_COUNT records, the earliest record that is not Ongoing is dropped. A separate state
 * flow maps each message id to the time updateTranslation was last called for it.
 */
package com.dorrotra.android.datastore

import com.dorrotra.android.appLogger
import com.dorrotra.android.util.HttpConnect
import com.dorrotra.android.util.TranslateUtil
import kotlinx.coroutines.flow.MutableStateFlow

object LanguageTranslator {
    private const val TAG = "[LXHTV-LangTranslate] "
    private const val MAX_COUNT = 128
    internal val mTranslateList: MutableList<Translator> = mutableListOf()
    val translationStateFlow = MutableStateFlow<Map<String, Long>>(emptyMap())
    fun updateTranslation(messageId:String){
        // Builds a new map instead of changing the current one, because StateFlow does not emit a
        // value equal to the one it already holds, so an in-place change would never reach
        // collectors.
        val new = translationStateFlow.value.toMutableMap()
        new[messageId] = System.currentTimeMillis()
        translationStateFlow.value = new
    }

    fun clear() {
        mTranslateList.clear()
    }

    /**
     * request translate
     */
    fun requestTranslate(
        token: String,
        messageId: String,
        language: String,
        messageText: String,
        callback: (Int, Translator) -> Unit
    ): Boolean {
        // A message whose record is still Ongoing is rejected with false, so each message has at
        // most one request in flight; Done and Error records are reset and reused.
        val result = this.getTranslatorByMsgId(messageId)
        if (result == null) {
            val translator =
                Translator(messageId, TranslateStatus.Ongoing, language, messageText, "")
            mTranslateList.add(translator)
            removeDeprecatedTranslator()
        } else {
            val translator: Translator = result.second
            if (translator.status == TranslateStatus.Ongoing) {
                appLogger.e("$TAG<requestTranslate> messageId=$messageId already in translating")
                return false
            }
            translator.status = TranslateStatus.Ongoing
            translator.targetLanguage = language
            translator.originalText = messageText
            translator.translatedText = ""
            mTranslateList[result.first] = translator
        }
        TranslateUtil.requestTranslate(token, messageText, language) { code, targetLanguage, resultText ->
            val info = this@LanguageTranslator.getTranslatorByMsgId(messageId)
            if (info == null) {
                appLogger.e("[LXHTRANSLATE] <requestTranslate.TranslateCallback> messageId=$messageId NOT found")
                return@requestTranslate
            }
            if (code != HttpConnect.ERR_NONE) {
                info.second.status = TranslateStatus.Error
                mTranslateList[info.first] = info.second
                appLogger.e("[LXHTRANSLATE] <requestTranslate.TranslateCallback> messageId=$messageId failed")
                callback(code, info.second)
                return@requestTranslate
            }
            info.second.status = TranslateStatus.Done
            info.second.translatedText = resultText
            mTranslateList[info.first] = info.second

            appLogger.d("[LXHTRANSLATE] <requestTranslate.TranslateCallback> messageId=$messageId success, language=$targetLanguage, translatedText=$resultText")
            callback(HttpConnect.ERR_NONE, info.second)
        }
        appLogger.d("[LXHTRANSLATE] <requestTranslate.TranslateCallback> start translating, messageId=$messageId, messageText=$messageText")
        return true
    }

    /**
     * get messageId`s Translator
     */
    fun getTranslatorByMsgId(messageId: String): Pair<Int, Translator>? {
        // Linear scan that returns the first record with a matching id together with its current
        // index.
        var index = 0
        for (translator in this.mTranslateList) {
            if (translator.messageId == messageId) {
                return Pair(index, translator)
            }
            ++index
        }
        return null
    }

    /**
     * remove the first Translator that is not ongoing from mTranslateList once it holds more than MAX_COUNT
     */
    private fun removeDeprecatedTranslator() {
        if (mTranslateList.size <= MAX_COUNT) {
            return
        }

        // Example: with 129 records where indexes 0 and 1 are Ongoing, index 2 is removed. If
        // every record is Ongoing, removeIndex stays -1 and the list keeps growing past MAX_COUNT.
        var removeIndex = -1
        val listSize = mTranslateList.size
        for (i in 0 until listSize) {
            val (_, status) = mTranslateList[i]
            if (TranslateStatus.Ongoing != status) {
                removeIndex = i
                break
            }
        }
        if (removeIndex >= 0) {
            mTranslateList.removeAt(removeIndex)
        }
        appLogger.d(TAG + "<removeDeprecatedTranslator> removeIndex=" + removeIndex)
    }
}
