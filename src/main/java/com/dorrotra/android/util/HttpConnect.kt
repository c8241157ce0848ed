/*
 * Runs one HTTP request-response exchange through a single HttpURLConnection held by each
 * instance. The calls go in order: open() sets headers and timeouts, connects and writes the body,
 * read() gets the status and, only for 200, the text body, and close() releases the reader and the
 * connection. The companion's reqeustToServer drives this order from an HttpReqParam, adding query
 * parameters first. Failures come back as negative codes in HttpResult.mErrCode instead of as
 * exceptions.
 */
package com.dorrotra.android.util

import android.text.TextUtils
import com.dorrotra.android.appLogger
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class HttpConnect {
    private val logTag = "[LXHVPN]/HttpConnect"

    /**
     * Timeouts are in milliseconds: 5000 to establish the connection and 30000 for each wait on
     * response data.
     */
    private val CONNECT_TIMEOUT = 5 * 1000
    private val READ_TIMEOUT = 30 * 1000

    /**
     * Set by open() and cleared by close(); read() returns ERR_NOT_OPEN while it is null.
     */
    private var mHttpConnect: HttpURLConnection? = null
    private var mBufferReader: BufferedReader? = null

    /**
     * Returns ERR_NONE after connecting and writing any body, ERR_INVALID_URL if the string cannot
     * be parsed, and ERR_CONNECT for any IOException during setup, connect or write; close() can
     * be called after any of these because it skips null fields.
     */
    fun open(realUrl: String, reqMethod: String, token: String?, reqHeaders: HashMap<String, String>?, reqBody: String?): Int {
        val url: URL
        try {
            url = URL(realUrl)
        }
        catch(urlExp: MalformedURLException) {
            urlExp.printStackTrace()
            appLogger.e(logTag + "<open> realUrl=" + realUrl + ", reqBody=" + reqBody + ", [URL_EXP] urlExp=" + urlExp    )
            return ERR_INVALID_URL
        }

        try {
            mHttpConnect = url.openConnection() as HttpURLConnection
            // A null or empty token adds no Authorization header.
            if (!TextUtils.isEmpty(token)) {
                mHttpConnect!!.setRequestProperty("Authorization", "Bearer $token")
            }
            mHttpConnect!!.connectTimeout = CONNECT_TIMEOUT
            mHttpConnect!!.readTimeout = READ_TIMEOUT
            // Only the exact string "POST" enables output; compareTo returns 0 only for identical
            // strings, so "post" does not.
            if (0 == reqMethod.compareTo("POST")) {
                mHttpConnect!!.doInput = true
                mHttpConnect!!.doOutput = true
            }
            mHttpConnect!!.requestMethod = reqMethod
            // Custom headers are applied after this, so a "Content-Type" entry in reqHeaders
            // replaces this value.
            mHttpConnect!!.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            if (reqHeaders != null && reqHeaders.size > 0) {
                val entrySet = reqHeaders.entries
                for (entry in entrySet) {
                    mHttpConnect!!.setRequestProperty(entry.key, entry.value)
                }
            }
            // All request properties must be set before this point, since HttpURLConnection
            // refuses new properties once connected.
            mHttpConnect!!.connect()
            if (!TextUtils.isEmpty(reqBody)) {
                val dataOutputStream = DataOutputStream(mHttpConnect!!.outputStream)
                // The body is encoded as UTF-8, matching the charset declared in Content-Type.
                dataOutputStream.write(reqBody!!.toByteArray(charset("UTF-8")))
                dataOutputStream.flush()
                dataOutputStream.close()
            }

            return ERR_NONE
        }
        catch(ioExp: IOException) {
            ioExp.printStackTrace()
            appLogger.e(logTag + "<open> [IO_EXP], ioExp=" + ioExp + ", realUrl=" + realUrl + ", reqBody=" + reqBody    )
            return ERR_CONNECT
        }
    }

    fun close() {
        if (mBufferReader != null) {
            try {
                mBufferReader!!.close()
            }
            catch(ioExp: IOException) {
                ioExp.printStackTrace()
            }
            mBufferReader = null
        }

        if (mHttpConnect != null) {
            mHttpConnect!!.disconnect()
            mHttpConnect = null
        }
    }

    /**
     * Every non-200 status, including other 2xx codes such as 201, is reported as ERR_CONNECT with
     * the code and message kept for the caller.
     */
    fun read(): HttpResult {
        val httpResult = HttpResult()
        if (mHttpConnect == null) {
            appLogger.e(logTag + "<read> bad status"    )
            httpResult.mErrCode = ERR_NOT_OPEN
            return httpResult
        }

        try {
            // Reading responseCode blocks until the status line arrives, bounded by READ_TIMEOUT.
            httpResult.mHttpCode = mHttpConnect!!.responseCode
            httpResult.mHttpMessage = mHttpConnect!!.responseMessage
            if (httpResult.mHttpCode != HttpURLConnection.HTTP_OK) {
                httpResult.mErrCode = ERR_CONNECT
                appLogger.e(logTag + "<read> Error mHttpCode=" + httpResult.mHttpCode + ", mHttpMessage=" + httpResult.mHttpMessage    )
                return httpResult
            }

            // The reader is kept in a field so that close() can release it.
            mBufferReader = BufferedReader(InputStreamReader(mHttpConnect!!.inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (mBufferReader!!.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            httpResult.mRespData = stringBuilder.toString()
            return httpResult
        }
        catch(ioExp: IOException) {
            appLogger.e(logTag + "<read> [IO_EXP], ioExp=" + ioExp    )
            httpResult.mErrCode = ERR_READ
            return httpResult
        }
    }

    companion object {
        private const val TAG = "[LXHVPN]/HttpConnect "

        /**
         * 0 means success; the negative values are stored in HttpResult.mErrCode to name the
         * failing stage.
         */
        const val ERR_NONE: Int = 0

        const val ERR_INVALID_URL: Int = -1

        const val ERR_CONNECT: Int = -2
        const val ERR_NOT_OPEN: Int = -3
        const val ERR_READ: Int = -4
        const val ERR_INVALID_DATA: Int = -5

        /**
         * Performs a full open, read and close cycle and returns the read result, or an HttpResult
         * carrying only an error code if validation or open() fails.
         */
        fun reqeustToServer(requestParam: HttpReqParam): HttpResult {
            val httpResult = HttpResult()

            var requestUrl = requestParam.mServerUrl
            val reqParams = requestParam.mReqParams

            if (!requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                httpResult.mErrCode = ERR_INVALID_URL
                appLogger.e(TAG + "<reqeustToServer> Invalid baseUrl=" + requestUrl    )
                return httpResult
            }

            if (reqParams != null && reqParams.size > 0) {
                var i = 0
                val entrySet = reqParams.entries
                for (entry in entrySet) {
                    val key = entry.key
                    val value = entry.value

                    if (0 == i) {
                        requestUrl += "?$key=$value"
                    }
                    else {
                        requestUrl += "&$key=$value"
                    }

                    i++
                }
            }

            val requestBody = requestParam.mReqBody
            appLogger.d(TAG + "<reqeustToServer> requestUrl=" + requestUrl + ", requestBody=" + requestBody    )

            val httpConnect = HttpConnect()
            var ret = httpConnect.open(requestUrl, requestParam.mReqMethod, requestParam.mToken, requestParam.mReqHeaders, requestBody)
            // The connection is closed here as well, because open() may have created it before
            // failing.
            if (ERR_NONE != ret) {
                httpConnect.close()
                httpResult.mErrCode = ret
                return httpResult
            }
            val result = httpConnect.read()
            // The connection is closed whether read() succeeded or not.
            httpConnect.close()
            appLogger.d(TAG + "<reqeustToServer> done, httpResult=" + result    )
            return result
        }
    }
}
