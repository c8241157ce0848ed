package com.dorrotra.android

import android.graphics.Bitmap
import android.graphics.Canvas
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.settle
import com.dorrotra.android.ui.textOnScreen
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric as Android starts it (the application, then WireActivity
 * from its launcher intent), prints the text on screen and writes the screen to target/start.png.
 * Not a test: the README's start command runs it (profile "start" of build/app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(WireActivity::class.java).setup().get()
        settle()

        println("Screen of ${activity.javaClass.simpleName} (${activity.title}):")
        activity.textOnScreen().forEach { println("  $it") }

        val decorView = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $png")
    }
}
