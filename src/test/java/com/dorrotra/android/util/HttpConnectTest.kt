/*
 * Tests HttpConnect against an in-process JDK HttpServer on a free loopback port. The /translate
 * handler records each request's method, URI, Authorization header and body as one line, and
 * answers with a fixed JSON body. One test sends a request built from HttpReqParam and checks it
 * arrives as a POST with a bearer token and the query, with the reply read back. The other checks
 * that a 404, an unsupported scheme and a read before opening all come back as error codes.
 */
package com.dorrotra.android.util

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpConnectTest {
    private val received = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which base reads back from server.address; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/translate") { exchange ->
            received += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")} " +
                exchange.requestBody.readBytes().decodeToString()
            // The content length must be passed to sendResponseHeaders before the body is written,
            // and closing the stream ends the exchange.
            val reply = """{"ok":true}""".encodeToByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    /**
     * stop(0) closes the server at once, without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun postsBodyWithTokenAndQueryAndReadsTheReply() {
        val result = HttpConnect.reqeustToServer(HttpReqParam().apply {
            mServerUrl = "$base/translate"
            mToken = "t0k"
            mReqParams = hashMapOf("lang" to "en")
            mReqBody = """{"text":"hi"}"""
        })
        assertEquals(HttpConnect.ERR_NONE, result.mErrCode)
        assertEquals("""{"ok":true}""", result.mRespData)
        // With a body and no method set, the request is expected as a POST. The params become the
        // query string, and the token is sent with a Bearer prefix.
        assertEquals(listOf("""POST /translate?lang=en Bearer t0k {"text":"hi"}"""), received)
    }

    @Test
    fun failuresComeBackAsErrorCodes() {
        // A path with no context gets the server's 404. HttpConnect reports it as ERR_CONNECT and
        // keeps the status in mHttpCode.
        val missing = HttpConnect.reqeustToServer(HttpReqParam().apply { mServerUrl = "$base/nothing"; mReqMethod = "GET" })
        assertEquals(HttpConnect.ERR_CONNECT, missing.mErrCode)
        assertEquals(404, missing.mHttpCode)
        assertEquals(HttpConnect.ERR_INVALID_URL, HttpConnect.reqeustToServer(HttpReqParam().apply { mServerUrl = "ftp://x" }).mErrCode)
        // read on a new HttpConnect that never opened a connection gives ERR_NOT_OPEN.
        assertEquals(HttpConnect.ERR_NOT_OPEN, HttpConnect().read().mErrCode)
    }
}
