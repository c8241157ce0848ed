/*
 * Holds the inputs for one HttpConnect.reqeustToServer call; the defaults describe a POST with no
 * extras.
 */
package com.dorrotra.android.util

class HttpReqParam {
    /**
     * Must be assigned before use. Reading it earlier, including through toString(), throws.
     */
    lateinit var mServerUrl: String
    var mReqMethod: String = "POST"
    var mToken: String? = null
    var mReqParams: HashMap<String, String>? = null
    var mReqHeaders: HashMap<String, String>? = null
    var mReqBody: String? = null

    override fun toString(): String {
        return "{ mServerUrl=$mServerUrl, mReqMethod=$mReqMethod, mToken=$mToken, mReqParams=$mReqParams, mReqHeaders=$mReqHeaders, mReqBody=$mReqBody }"
    }
}
