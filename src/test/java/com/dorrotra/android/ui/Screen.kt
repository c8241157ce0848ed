package com.dorrotra.android.ui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Lets the main thread run for a while: frames are drawn, transitions end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/**
 * What failed on the main thread without reaching the test: under Robolectric an error in a composition
 * only stops Compose, and the screen stays as it was.
 */
private val mainThreadFailures = mutableListOf<Throwable>().also { failures ->
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) failures += e }
}

/**
 * The semantics nodes of the Compose content an activity and its open dialogs show, in drawing order.
 * Robolectric draws no window, and Compose lays out content whose size cannot change (a list's rows,
 * say) in the draw that follows an invalidate: each root is laid out here as that frame would.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.nodesOnScreen(): List<SemanticsNode> {
    mainThreadFailures.removeFirstOrNull()?.let { throw AssertionError("the main thread failed", it) }
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    val roots = windows.flatMap(::roots).onEach { it.measureAndLayoutForTest() }
    // What the layout wrote reaches the composition now: Robolectric drops the main thread's queue
    // after a test, and a dispatch of Compose's main dispatcher lost there stalls it in later tests.
    shadowOf(Looper.getMainLooper()).idle()
    return roots.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
}

/** The texts on screen, in drawing order; empty fields left out. */
fun Activity.textOnScreen(): List<String> = nodesOnScreen().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}.filter { it.isNotEmpty() }

/** Types [text] into the field tagged [tag], as the keyboard would. */
fun Activity.typeInto(tag: String, text: String) {
    val field = nodesOnScreen().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** Clicks the button that shows [text] (or whose icon [text] describes). */
fun Activity.click(text: String) = act(text, SemanticsActions.OnClick)

/** Long-presses what shows [text], as a finger held on it would. */
fun Activity.longClick(text: String) = act(text, SemanticsActions.OnLongClick)

private fun Activity.act(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
    val label = nodesOnScreen().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
    var node: SemanticsNode? = label
    while (node != null && node.config.getOrNull(action) == null) node = node.parent
    node!!.config[action].action!!.invoke()
    settle()
}

/** Lets the main thread run until [condition] holds (work on other threads posts back to it), at most [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

/** Waits until [text] is on screen; whether it came. */
fun Activity.shows(text: String): Boolean = waitUntil { text in textOnScreen() }

/** Waits until an icon or image that [description] describes is on screen; whether it came. */
fun Activity.describes(description: String): Boolean =
    waitUntil { nodesOnScreen().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

/** Drags a finger across what is tagged [tag], from its upper left quarter to its middle, as on a touch screen. */
fun Activity.drag(tag: String) {
    val bounds = nodesOnScreen().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInWindow
    val start = SystemClock.uptimeMillis()
    val steps = 10
    (0..steps + 1).forEach { step ->
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val x = bounds.left + bounds.width * (1 + step.coerceAtMost(steps) / steps.toFloat()) / 4
        val y = bounds.top + bounds.height * (1 + step.coerceAtMost(steps) / steps.toFloat()) / 4
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x, y, 0))
    }
    settle()
}
