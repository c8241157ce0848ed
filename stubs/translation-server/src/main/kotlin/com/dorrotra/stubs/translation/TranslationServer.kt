/*
 * STAND-IN for the translation service that util.TranslateUtil calls, which cannot be had here: not
 * a real translator. On 127.0.0.1 it serves
 *   POST v3/compatible-mode/v1/chat/completions   {"targetLanguageName", "text", "stream"}
 * and answers {"choices":[{"message":{"content": <translation>}}]}, the format TranslateUtil reads.
 * It translates word by word from a small glossary of the target language (English words to Spanish,
 * Indonesian or Filipino), keeping words it does not know and the case of each word's first letter;
 * a language it has no glossary for, or a request without text, gets 400. Every request it
 * translated is kept (requests()). Start it by hand with main() below (README.md, "Stand-ins"), or
 * from a test with TranslationServer().start().
 */
package com.dorrotra.stubs.translation

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class TranslationServer {
    /** A translated request: the target language and the text. */
    data class Request(val targetLanguage: String, val text: String)

    private val requests = CopyOnWriteArrayList<Request>()
    private var server: HttpServer? = null

    fun requests(): List<Request> = requests.toList()

    /** Starts on [port] (0: a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/v3/compatible-mode/v1/chat/completions") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return exchange.answer(405, error("method not allowed"))
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        val language = body?.get("targetLanguageName")?.jsonPrimitive?.content
        val text = body?.get("text")?.jsonPrimitive?.content
        val glossary = GLOSSARIES[language]
        if (text == null || glossary == null) return exchange.answer(400, error("no text, or no glossary for $language"))
        requests += Request(language!!, text)
        val message = JsonObject(mapOf("content" to JsonPrimitive(translate(text, glossary))))
        val answer = JsonObject(mapOf("choices" to JsonArray(listOf(JsonObject(mapOf("message" to message))))))
        exchange.answer(200, answer.toString())
    }

    private fun translate(text: String, glossary: Map<String, String>): String =
        WORD.replace(text) { match ->
            val word = match.value
            val translated = glossary[word.lowercase()] ?: return@replace word
            if (word.first().isUpperCase()) translated.replaceFirstChar { it.uppercase() } else translated
        }

    private fun error(message: String) = JsonObject(mapOf("message" to JsonPrimitive(message))).toString()

    private fun HttpExchange.answer(status: Int, json: String) {
        val bytes = json.encodeToByteArray()
        responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private companion object {
        val WORD = Regex("\\p{L}+")
        val GLOSSARIES = mapOf(
            "Spanish" to mapOf(
                "hello" to "hola", "good" to "buen", "morning" to "día", "thanks" to "gracias", "yes" to "sí", "no" to "no",
                "see" to "hasta", "you" to "tú", "tomorrow" to "mañana", "friend" to "amigo", "world" to "mundo", "today" to "hoy"
            ),
            "Indonesian" to mapOf(
                "hello" to "halo", "good" to "selamat", "morning" to "pagi", "thanks" to "terima kasih", "yes" to "ya", "no" to "tidak",
                "tomorrow" to "besok", "friend" to "teman", "world" to "dunia", "today" to "hari ini"
            ),
            "Filipino" to mapOf(
                "hello" to "kumusta", "good" to "magandang", "morning" to "umaga", "thanks" to "salamat", "yes" to "oo", "no" to "hindi",
                "tomorrow" to "bukas", "friend" to "kaibigan", "world" to "mundo", "today" to "ngayon"
            )
        )
    }
}

/** By hand: `main PORT` (default 8092, the port BuildConfig.TRANSLATE_BASE_URL names). */
fun main(args: Array<String>) {
    val port = TranslationServer().start(args.firstOrNull()?.toInt() ?: 8092)
    println("translation stand-in on http://127.0.0.1:$port")
}
