/*
 * Wraps the Sentry Android SDK for crash and event reporting. init configures the SDK with the
 * address in mDsn and an environment picked from the debug flag. After that, the report methods
 * send exceptions, plain messages or INFO-level events through the static Sentry API.
 */
package com.dorrotra.kalium.logger

import android.content.Context
import android.os.Build
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.Message

object SentryUtils {

    private var mVersion = "unknown"
    var mDevType = "${Build.BRAND}-${Build.PRODUCT}-${Build.HARDWARE}"
    var mDevId: String? = Build.ID
    /** Where the reports go: the application sets its crash-report address here before init. */
    var mDsn = "https://PLACEHOLDER_SENTRY_KEY@sentry.example/23"
    fun init(
        ctx: Context,
        appVersion: String,
        isDebug:Boolean
    ) {
        mVersion = appVersion
        SentryAndroid.init(ctx) { options: SentryAndroidOptions ->
            options.dsn = mDsn

            // A debug build reports under the "simulator" environment and any other build under
            // "production", so the two streams can be told apart.
            if (isDebug){
                options.environment = "simulator"
            }else{
                options.environment = "production"
            }
            // A rate of 1.0 samples every transaction for performance tracing.
            options.tracesSampleRate = 1.0
        }
    }

    fun reportException(exception: Exception){
        // 捕获并报告一个异常
        // 这个在你的App中的catch块中使用，或者调用它报告一个handled的异常
        Sentry.captureException(exception)
    }

    fun reportException(throwable: Throwable){
        // 捕获并报告一个异常
        // 这个在你的App中的catch块中使用，或者调用它报告一个handled的异常
        Sentry.captureException(throwable)
    }

    /**
     * The event is built by hand so that the given text is sent at INFO level.
     */
    fun reportEvent(eventMessage:String){
        val message = Message()
        message.message = eventMessage
        val event = SentryEvent()
        event.level = SentryLevel.INFO
        event.message = message
        Sentry.captureEvent(event)
    }

    fun reportMessage(message:String){
        // 捕获并报告一个自定义的信息
        Sentry.captureMessage(message)
    }

}
