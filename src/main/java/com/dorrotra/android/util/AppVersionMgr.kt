/*
 * Fetches version info from the update server in the background and reports it through a callback.
 * checkAppVersion sets the shared mChecked flag, then on an IO coroutine sends a GET with
 * five-second timeouts, reads the whole body and parses it into an AppVersionInfo. Success gives
 * the callback true and the info; a non-200 status, a parse error or an I/O failure gives false
 * and null.
 */
package com.dorrotra.android.util

import com.dorrotra.android.BuildConfig
import com.dorrotra.android.appLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object AppVersionMgr {
    private const val TAG = "[LXHTV-AppVerMgr] "
    /**
     * The update server (a setting). Expected body is one JSON object with lastVerNumber, lastVerName, lastVerUrl, minVerNumber
     * and minVerName.
     */
    var mAppVerUrl: String = BuildConfig.UPDATE_SERVER_URL

    /**
     * HTTP connection timeout
     */
	private const val HTTP_CONNECT_TIMEOUT = 5000

    /**
     * HTTP read timeout
     */
	private const val HTTP_READ_TIMEOUT = 5000

    /**
     * Check status
     */
	private var mChecked = false

	/**
	 * Get checked status
	 * @return true --> a check has been started
	 */
	fun isChecked(): Boolean {
       return mChecked
	}

	/**
	 * Request the APP version info
	 * @param callback the result callback function
	 * null allowed for no result
	 */
	fun checkAppVersion(callback: (success: Boolean, info: AppVersionInfo?) -> Unit) {
		// Set on the caller's thread before launching, so isChecked reports true at once while the
		// request is still pending; nothing here resets it.
		mChecked = true
		// The callback runs on this IO thread, not on the caller's thread.
		GlobalScope.launch(Dispatchers.IO) {
		    var urlConnection: HttpURLConnection? = null
		    var reported = false
		    try {
		    	val url = URL(mAppVerUrl)
		    	urlConnection = url.openConnection() as HttpURLConnection
		        urlConnection.requestMethod = "GET"
		        urlConnection.connectTimeout = HTTP_CONNECT_TIMEOUT
		        urlConnection.readTimeout = HTTP_READ_TIMEOUT
		        if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
		        	val reader = BufferedReader(InputStreamReader(urlConnection.inputStream))
		            // Lines are joined without separators, which JSON parsing tolerates.
		            var response = ""
		            try {
		            var line : String? = reader.readLine()
		            while (line != null) {
		            	response += line
		            	line = reader.readLine()
		            }
		            } finally {
		            reader.close()
		            }
		            appLogger.d("$TAG<checkAppVersion> response=$response")
					try {
						val jsonObj = JSONObject(response)
						val info = AppVersionInfo()
						// getInt and getString throw JSONException when a key is absent or can't
						// be converted, so all five keys are required.
						info.mLastVerNumber = jsonObj.getInt("lastVerNumber")
						info.mLastVerName = jsonObj.getString("lastVerName")
						info.mLastVerUrl = jsonObj.getString("lastVerUrl")
						info.mMinVerNumber = jsonObj.getInt("minVerNumber")
						info.mMinVerName = jsonObj.getString("minVerName")
						// Set before the callback, so an exception thrown from inside it that
						// reaches the outer catch does not report failure a second time.
						reported = true
						callback(true, info)
					} catch (jsonExp: JSONException) {
						jsonExp.printStackTrace()
						appLogger.e("$TAG<checkAppVersion> [JSONException] jsonExp=$jsonExp")
						callback(false, null)
					}
		        } else {
		        	appLogger.d("$TAG<checkAppVersion> [ERROR] responseCode=" + urlConnection.responseCode + ", responseMessage=" + urlConnection.responseMessage)
		        	callback(false, null)
		        }
		    } catch(exception: Exception) {
		    	exception.printStackTrace()
		    	appLogger.e("$TAG<checkAppVersion> [EXCEPTION] exp=$exception")
				if (!reported) callback(false, null)
		    } finally {
		    	// Runs on every path, failures included, releasing the connection.
		    	urlConnection?.disconnect()
		    }
		}
	}
}
