package com.dorrotra.android.util

/**
 * The outcome of one HttpConnect request: mErrCode stays HttpConnect.ERR_NONE (0) on success.
 */
class HttpResult {
    var mErrCode: Int = HttpConnect.ERR_NONE
    var mHttpCode: Int = 0
    var mHttpMessage: String? = null
    var mRespData: String? = null

    override fun toString(): String =
        "{ mErrCode=$mErrCode, mHttpCode=$mHttpCode, mHttpMessage=$mHttpMessage, mRespData=$mRespData }"
}
