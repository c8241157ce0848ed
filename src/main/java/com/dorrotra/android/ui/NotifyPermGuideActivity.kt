/*
 * Shows a three-step guide that sends the user to this app's system settings page to allow
 * notifications. The pictures and the step texts depend on the device maker and, for Oppo, on the
 * SDK level. onCreate loads these resources, wires the back, cancel and settings buttons, then
 * starts a main-thread Handler loop that swaps each step's picture every 4000 ms.
 * initGuideResource fills three frame arrays, and refreshAnimaion reads them and advances their
 * indices. The loop reschedules itself on every tick and stops only when onDestroy removes the
 * pending message.
 */
package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dorrotra.android.R
import com.dorrotra.android.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Notification permission guide page for Huawei/Xiaomi/OPPO phone, etc.
 */
@AndroidEntryPoint(ComponentActivity::class)
class NotifyPermGuideActivity : Hilt_NotifyPermGuideActivity() {

    /**
     * Created in onCreate on the main looper and null before that, which is why onDestroy checks
     * it.
     */
    private var mMsgHandler: Handler? = null
    /**
     * Only messages with this code drive the animation; handleMessage ignores any other what
     * value.
     */
    private val MSGID_ANIM_DISPLAY = 8193

    /**
     * Frame drawables for each guide step, assigned by initGuideResource; they must be set before
     * the first refreshAnimaion call or the lateinit access throws.
     */
    private lateinit var mAnim1Res: IntArray
    private lateinit var mAnim2Res: IntArray
    private lateinit var mAnim3Res: IntArray
    /**
     * Index of the next frame to show for each step, kept between 0 and the matching array's size
     * minus one by refreshAnimaion.
     */
    private var mAnim1Index: Int = 0
    private var mAnim2Index: Int = 0
    private var mAnim3Index: Int = 0

    companion object {
        private const val TAG = "[LXHTV-GUIDEACT]"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initGuideResource and the click wiring, because both look
        // up views by id.
        setContentView(R.layout.activity_notify_perm_guide)
        appLogger.d(TAG + " <onCreate> manufacturer=" + Build.MANUFACTURER + ", release=" + Build.VERSION.RELEASE +
                ", sdkInt=" + Build.VERSION.SDK_INT)

        // Runs before the animation starts so the frame arrays exist when refreshAnimaion first
        // reads them.
        initGuideResource()

        //返回键
        findViewById<ImageView>(R.id.iv_notifyguide_back).setOnClickListener {
            finish()
        }

        //暂不设置按钮
        findViewById<TextView>(R.id.tv_notifyguide_cancel).setOnClickListener {
            finish()
        }

        //去设置按钮
        findViewById<TextView>(R.id.tv_notifyguide_setting).setOnClickListener {
            appLogger.d(TAG + " <onSettingClicked>")
            // The guide closes before the app details settings screen opens.
            finish()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package scheme with this app's own package name points the settings screen at
            // this app's details page.
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }

        //动画时间
        val looper = mainLooper
        // Bound to the main looper, so ticks run on the UI thread where the ImageViews may be
        // changed.
        mMsgHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                val msgId = msg.what
                if (msgId == MSGID_ANIM_DISPLAY) {
                    onMessageAnimDisplay(msg)
                }
            } }

        // Starting every step at frame 0 makes the first frames appear at once, with later ones
        // following on each tick.
        mAnim1Index = 0
        mAnim2Index = 0
        mAnim3Index = 0
        refreshAnimaion()
        // Clearing any pending tick before posting keeps at most one animation message queued.
        mMsgHandler!!.removeMessages(MSGID_ANIM_DISPLAY)
        mMsgHandler!!.sendEmptyMessageDelayed(MSGID_ANIM_DISPLAY, 4000)

        appLogger.i(TAG + " <onCreate>")
    }


    override fun onDestroy() {
        super.onDestroy()
        if (mMsgHandler != null) {
            // Drops the queued tick so the self-rescheduling loop ends and no frame update runs
            // after the activity is destroyed.
            mMsgHandler!!.removeMessages(MSGID_ANIM_DISPLAY)
        }
        appLogger.i(TAG + " <onDestroy>")
    }//onDestroy

    /**
     * Each tick shows the next frames and queues the following tick 4000 ms later, so the chain
     * repeats until onDestroy removes it; the message argument is not read.
     */
    private fun onMessageAnimDisplay(message: Message) {
        refreshAnimaion()
        mMsgHandler!!.removeMessages(MSGID_ANIM_DISPLAY)
        mMsgHandler!!.sendEmptyMessageDelayed(MSGID_ANIM_DISPLAY, 4000)
    }


    /**
     * Shows the current frame of each step, then advances that step's index modulo its array
     * length, so steps with different frame counts cycle independently. For example, Huawei step 2
     * has four frames: index 3 shows notify_guide_huawei_24, then 4 % 4 wraps the index back to 0.
     * A two-frame step alternates on every tick, while Samsung step 3 with six frames repeats
     * every 24 seconds.
     */
    private fun refreshAnimaion() {
        val imgAnim1: ImageView = findViewById<ImageView>(R.id.iv_notifyguide_step1)
        imgAnim1.setImageDrawable(getDrawable(mAnim1Res[mAnim1Index]))
        mAnim1Index++
        mAnim1Index = mAnim1Index % mAnim1Res.size
        val imgAnim2: ImageView = findViewById<ImageView>(R.id.iv_notifyguide_step2)
        imgAnim2.setImageDrawable(getDrawable(mAnim2Res[mAnim2Index]))
        mAnim2Index++
        mAnim2Index = mAnim2Index % mAnim2Res.size
        val imgAnim3: ImageView = findViewById<ImageView>(R.id.iv_notifyguide_step3)
        imgAnim3.setImageDrawable(getDrawable(mAnim3Res[mAnim3Index]))
        mAnim3Index++
        mAnim3Index = mAnim3Index % mAnim3Res.size
    }//refreshAnimaion


    /**
     * 初始化引导页面资源
     */
    private fun initGuideResource() {
        // The manufacturer, plus the SDK level for Oppo, chooses the frames; only the step 2 and
        // step 3 texts are set here.
        val phoneType: PHONE_MANUFACTURER = getPhoneManufacturer()
        val tvAnimationStep2: TextView = findViewById<TextView>(R.id.tv_notifyguide_step2)
        val tvAnimationStep3: TextView = findViewById<TextView>(R.id.tv_notifyguide_step3)
        val sdkInt = Build.VERSION.SDK_INT
        appLogger.d(TAG + " <initGuideResource> phoneManufacturer=" + phoneType + ", sdkInt=" + sdkInt)
        when (phoneType) {
            PHONE_MANUFACTURER.Huawei -> {
                mAnim1Res = intArrayOf(
                    R.drawable.notify_guide_huawei_11,
                    R.drawable.notify_guide_huawei_12
                )
                mAnim2Res = intArrayOf(
                    R.drawable.notify_guide_huawei_21,
                    R.drawable.notify_guide_huawei_22,
                    R.drawable.notify_guide_huawei_23,
                    R.drawable.notify_guide_huawei_24
                )
                // Step 3 reuses the first three frames of step 2 and differs only in its last
                // frame.
                mAnim3Res = intArrayOf(
                    R.drawable.notify_guide_huawei_21,
                    R.drawable.notify_guide_huawei_22,
                    R.drawable.notify_guide_huawei_23,
                    R.drawable.notify_guide_huawei_34
                )
                tvAnimationStep2.setText(R.string.notify_guide_huawei_step2)
                tvAnimationStep3.setText(R.string.notify_guide_huawei_step3)
            }
            PHONE_MANUFACTURER.Xiaomi -> {
                mAnim1Res = intArrayOf(
                    R.drawable.notify_guide_xiaomi_11,
                    R.drawable.notify_guide_xiaomi_12
                )
                mAnim2Res = intArrayOf(
                    R.drawable.notify_guide_xiaomi_21,
                    R.drawable.notify_guide_xiaomi_22
                )
                mAnim3Res = intArrayOf(
                    R.drawable.notify_guide_xiaomi_31,
                    R.drawable.notify_guide_xiaomi_32
                )
                tvAnimationStep2.setText(R.string.notify_guide_xiaomi_step2)
                tvAnimationStep3.setText(R.string.notify_guide_xiaomi_step3)
            }
            PHONE_MANUFACTURER.Oppo -> {
                // API level 30 and above get the oppok7 frames; lower levels get the oppor17 set,
                // which the fallback branch also uses.
                if (Build.VERSION.SDK_INT >= 30) {
                    mAnim1Res = intArrayOf(
                        R.drawable.notify_guide_oppok7_11,
                        R.drawable.notify_guide_oppok7_12
                    )
                    mAnim2Res = intArrayOf(
                        R.drawable.notify_guide_oppok7_21,
                        R.drawable.notify_guide_oppok7_22
                    )
                    mAnim3Res = intArrayOf(
                        R.drawable.notify_guide_oppok7_21,
                        R.drawable.notify_guide_oppok7_32
                    )
                } else {
                    mAnim1Res = intArrayOf(
                        R.drawable.notify_guide_oppor17_11,
                        R.drawable.notify_guide_oppor17_12
                    )
                    mAnim2Res = intArrayOf(
                        R.drawable.notify_guide_oppor17_21,
                        R.drawable.notify_guide_oppor17_22
                    )
                    mAnim3Res = intArrayOf(
                        R.drawable.notify_guide_oppor17_21,
                        R.drawable.notify_guide_oppor17_32
                    )
                }
                tvAnimationStep2.setText(R.string.notify_guide_oppo_step2)
                tvAnimationStep3.setText(R.string.notify_guide_oppo_step3)
            }
            PHONE_MANUFACTURER.Samsung -> {
                mAnim1Res = intArrayOf(
                    R.drawable.notify_guide_samsung_11,
                    R.drawable.notify_guide_samsung_12
                )
                mAnim2Res = intArrayOf(
                    R.drawable.notify_guide_samsung_21,
                    R.drawable.notify_guide_samsung_22
                )
                mAnim3Res = intArrayOf(
                    R.drawable.notify_guide_samsung_31,
                    R.drawable.notify_guide_samsung_32,
                    R.drawable.notify_guide_samsung_33,
                    R.drawable.notify_guide_samsung_34,
                    R.drawable.notify_guide_samsung_35,
                    R.drawable.notify_guide_samsung_36
                )
                tvAnimationStep2.setText(R.string.notify_guide_samsung_step2)
                tvAnimationStep3.setText(R.string.notify_guide_samsung_step3)
            }
            else -> {
                // Vivo lands here too because it has no branch of its own, so it gets the older
                // Oppo frames and the Oppo step texts.
                mAnim1Res = intArrayOf(
                    R.drawable.notify_guide_oppor17_11,
                    R.drawable.notify_guide_oppor17_12
                )
                mAnim2Res = intArrayOf(
                    R.drawable.notify_guide_oppor17_21,
                    R.drawable.notify_guide_oppor17_22
                )
                mAnim3Res = intArrayOf(
                    R.drawable.notify_guide_oppor17_21,
                    R.drawable.notify_guide_oppor17_32
                )
                tvAnimationStep2.setText(R.string.notify_guide_oppo_step2)
                tvAnimationStep3.setText(R.string.notify_guide_oppo_step3)
            }
        }
    }


    /**
     * 获取当前手机信息
     */
    private fun getPhoneManufacturer(): PHONE_MANUFACTURER {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        appLogger.d(TAG + " <getPhoneManufacturer> manufacturer=" + manufacturer + ", sdkInt=" + Build.VERSION.SDK_INT)

        // Checks run in order and the first substring match wins. For example, a maker string of
        // Redmi becomes redmi and maps to Xiaomi, and anything unmatched becomes Other.
        if (manufacturer.contains("huawei", ignoreCase = true))
            return PHONE_MANUFACTURER.Huawei
        else if (manufacturer.contains("xiaomi", ignoreCase = true))
            return PHONE_MANUFACTURER.Xiaomi
        else if (manufacturer.contains("redmi", ignoreCase = true))
            return PHONE_MANUFACTURER.Xiaomi
        else if (manufacturer.contains("oppo", ignoreCase = true))
            return PHONE_MANUFACTURER.Oppo
        else if (manufacturer.contains("vivo", ignoreCase = true))
            return PHONE_MANUFACTURER.Vivo
        else if (manufacturer.contains("samsung", ignoreCase = true))
            return PHONE_MANUFACTURER.Samsung
        else
            return PHONE_MANUFACTURER.Other
    }//getPhoneManufacturer()


    /**
     * 手机类型
     */
    private enum class PHONE_MANUFACTURER {
        Huawei,     //华为
        Xiaomi,     //小米
        Oppo,       //oppo
        /**
         * Detected by getPhoneManufacturer but handled by the fallback branch of
         * initGuideResource.
         */
        Vivo,       //VIVO
        Samsung,    //三星
        Other       //其它
    }

}
