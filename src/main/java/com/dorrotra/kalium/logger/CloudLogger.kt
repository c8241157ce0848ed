/*
 * Sends app log records to a cloud log store through one producer client shared by this singleton.
 * initialize must run first and builds the config and client once. Until then, and after release,
 * the v/d/i/w/e calls queue nothing and just return 0. Each level call stamps the local time, adds
 * the version, device and user fields kept between calls, and queues the record with the client.
 */
package com.dorrotra.kalium.logger

import android.content.Context
import android.os.Build
import android.util.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import java.util.Calendar
import java.util.Locale

object CloudLogger {
    private var mLogClient: LogProducerClient? = null
    private var mLogCfg: LogProducerConfig? = null
    private var mVersion: String = "unknown"
    /**
     * Joins brand, product and hardware with dashes, so "acme", "box" and "hw1" give
     * "acme-box-hw1".
     */
    var mDevType: String = Build.BRAND + "-" + Build.PRODUCT + "-" + Build.HARDWARE
    var mDevId = Build.ID
    /**
     * The user fields stay "unknown" until the setters run, and each record reads whatever values
     * they hold when it is built.
     */
    var mUserId: String = "unknown"
    var mUserName: String = "unknown"
    var mMail: String = "unknown"
    /** Where the records are uploaded: the application sets its log server here before initialize. */
    var mEndpoint: String = "https://cn-shanghai.log.aliyuncs.com"

    /**
     * Returns false when there is no external files directory or when building the config or
     * client throws. Otherwise it returns true and the level calls start uploading.
     */
    fun initialize(ctx: Context, appVersion: String, isDebug: Boolean): Boolean {
        // A second call keeps the existing client, so a new appVersion or isDebug has no effect
        // until release has run.
        if (mLogClient != null) return true
        mVersion = appVersion
        val logStore: String = if (isDebug) "tv-android-dev" else "tv-android-prod"
        // The directory holds the producer's log.dat path, so initialize stops here without
        // creating a client when none is available.
        val logPath: String = ctx.getExternalFilesDir(null)?.absolutePath ?: return false
        try {
            mLogCfg = LogProducerConfig(ctx, mEndpoint, "tv-log", logStore, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET")
            mLogCfg!!.setTopic("kailum_topic")
            mLogCfg!!.addTag("TAG", "kailum_topic")
            // Batch limits of 1024*1024 = 1,048,576 bytes or 1024 records per packet, with 3000
            // passed as the packet timeout.
            mLogCfg!!.setPacketLogBytes(1024 * 1024)
            mLogCfg!!.setPacketLogCount(1024)
            mLogCfg!!.setPacketTimeout(3000)
            // Caps the buffer at 64*1024*1024 = 67,108,864 bytes.
            mLogCfg!!.setMaxBufferLimit(64 * 1024 * 1024)
            mLogCfg!!.setSendThreadCount(1)
            mLogCfg!!.setPersistent(0)
            mLogCfg!!.setPersistentFilePath("$logPath/log.dat")
            mLogCfg!!.setPersistentForceFlush(1)
            mLogCfg!!.setPersistentMaxFileCount(10)
            mLogCfg!!.setPersistentMaxFileSize(1024 * 1024)
            mLogCfg!!.setPersistentMaxLogCount(64 * 1024)
            mLogClient = LogProducerClient(mLogCfg!!, object: LogProducerCallback {
                // Reports each send result to logcat as the result name, request id, error text
                // (empty when null), raw bytes and compressed bytes.
                override fun onCall(resultCode: Int, reqId: String, errorMessage: String?, logBytes: Int, compressedBytes: Int) {
                    val str = String.format("%s %s %s %s %s",
                        LogProducerResult.fromInt(resultCode), reqId, errorMessage ?: "", logBytes, compressedBytes)
                    Log.d("[KALIUM/CLOUDLOG]", str)
                }
            })
        } catch (e: LogProducerException) {
            // mLogCfg may already hold a config here, but mLogClient stays null, so a later
            // initialize call builds both again.
            e.printStackTrace()
            return false
        }
        Log.d("[KALIUM/CLOUDLOG]", "<initialize> done, mVersion=$mVersion, mDevType=$mDevType, mDevId=$mDevId, logstore=$logStore")
        return true
    }

    fun setUserId(userId: String) {
        mUserId = userId
    }

    fun setUserName(userName: String) {
        mUserName = userName
    }

    fun setUserMail(eMail: String) {
        mMail = eMail
    }

    fun v(tag: String, msg: String): Int {
        val timestamp = getTimestamp()
        // The timestamp goes in front of the message and in front of msg_type too, so a record's
        // time can be read from either field.
        val msg_with_timestamp: String = timestamp + msg
        if (mLogClient != null) {
            val log = com.aliyun.sls.android.producer.Log()
            log.putContent("v", mVersion)
            log.putContent("d", mDevType)
            log.putContent("did", mDevId)
            log.putContent("uid", mUserId)
            log.putContent("name", mUserName)
            log.putContent("email", mMail)
            // msg_type is the level word followed by the timestamp, here "verb[...] ". The d, i, w
            // and e calls differ only in the words dbg, info, warn and err.
            log.putContent("msg_type", "verb$timestamp")
            log.putContent("msg", msg_with_timestamp)
            log.putContent("tag", tag)
            // Only queues the record with the client; the upload runs on the producer's side and
            // its outcome reaches the callback set in initialize.
            mLogClient!!.addLog(log)
        }
        // Always returns 0, whether the record was queued or dropped because no client exists.
        return 0
    }

    fun d(tag: String, msg: String): Int {
        val timestamp = getTimestamp()
        val msg_with_timestamp: String = timestamp + msg
        if (mLogClient != null) {
            val log = com.aliyun.sls.android.producer.Log()
            log.putContent("v", mVersion)
            log.putContent("d", mDevType)
            log.putContent("did", mDevId)
            log.putContent("uid", mUserId)
            log.putContent("name", mUserName)
            log.putContent("email", mMail)
            log.putContent("msg_type", "dbg$timestamp")
            log.putContent("msg", msg_with_timestamp)
            log.putContent("tag", tag)
            mLogClient!!.addLog(log)
        }
        return 0
    }

    fun i(tag: String, msg: String): Int {
        val timestamp = getTimestamp()
        val msg_with_timestamp: String = timestamp + msg
        if (mLogClient != null) {
            val log = com.aliyun.sls.android.producer.Log()
            log.putContent("v", mVersion)
            log.putContent("d", mDevType)
            log.putContent("did", mDevId)
            log.putContent("uid", mUserId)
            log.putContent("name", mUserName)
            log.putContent("email", mMail)
            log.putContent("msg_type", "info$timestamp")
            log.putContent("msg", msg_with_timestamp)
            log.putContent("tag", tag)
            mLogClient!!.addLog(log)
        }
        return 0
    }

    fun w(tag: String, msg: String): Int {
        val timestamp = getTimestamp()
        val msg_with_timestamp: String = timestamp + msg
        if (mLogClient != null) {
            val log = com.aliyun.sls.android.producer.Log()
            log.putContent("v", mVersion)
            log.putContent("d", mDevType)
            log.putContent("did", mDevId)
            log.putContent("uid", mUserId)
            log.putContent("name", mUserName)
            log.putContent("email", mMail)
            log.putContent("msg_type", "warn$timestamp")
            log.putContent("msg", msg_with_timestamp)
            log.putContent("tag", tag)
            mLogClient!!.addLog(log)
        }
        return 0
    }

    fun e(tag: String, msg: String): Int {
        val timestamp = getTimestamp()
        val msg_with_timestamp: String = timestamp + msg
        if (mLogClient != null) {
            val log = com.aliyun.sls.android.producer.Log()
            log.putContent("v", mVersion)
            log.putContent("d", mDevType)
            log.putContent("did", mDevId)
            log.putContent("uid", mUserId)
            log.putContent("name", mUserName)
            log.putContent("email", mMail)
            log.putContent("msg_type", "err$timestamp")
            log.putContent("msg", msg_with_timestamp)
            log.putContent("tag", tag)
            mLogClient!!.addLog(log)
        }
        return 0
    }

    fun release() {
        // Clearing the field lets a later initialize build a fresh client, and it makes the level
        // calls drop records in the meantime.
        mLogClient?.destroyLogProducer()
        mLogClient = null
    }

    private fun getTimestamp(): String {
        val cal: Calendar = Calendar.getInstance()
        return String.format(Locale.getDefault(), "[%d-%02d-%02d %02d:%02d:%02d.%03d] ",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH)+1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND),
            cal.get(Calendar.MILLISECOND))
    }
}
