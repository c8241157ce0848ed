package com.dorrotra.android.ui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.awaitCancellation
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Lets the main thread run for a while: frames are drawn, transitions end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/**
 * Readies Compose's main-thread dispatcher for a test's activity. Robolectric empties the main
 * looper between tests; a dispatch the dispatcher had posted there is lost with it, and it would
 * wait for that dispatch, and recompose nothing, for the rest of the run.
 *
 * Each window's recomposer also gets an [InfiniteAnimationPolicy], as Compose's own test rule gives
 * its recomposer: an endless animation (a spinner, a popup polling its anchor's place) asks for a
 * frame in every frame, Robolectric's choreographer runs each such frame at once, moving the clock
 * on, and the main looper never runs out of work. Under the policy the loop waits instead: the
 * spinner stands still, the popup stays where it opened.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun resetComposeDispatcher() {
    val noEndlessFrames = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }
    WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(noEndlessFrames) }
    val dispatcher = AndroidUiDispatcher::class.java
    (dispatcher.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        dispatcher.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
    }
}

/**
 * What failed on the main thread without reaching the test: under Robolectric an error in a composition
 * only stops Compose, and the screen stays as it was.
 */
private val mainThreadFailures = mutableListOf<Throwable>().also { failures ->
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) failures += e }
}

/**
 * The semantics nodes of the Compose content an activity shows, in drawing order: its window's,
 * then those of the windows it opened over it (dialogs, sheets, menus).
 */
fun Activity.nodesOnScreen(): List<SemanticsNode> = nodesByWindow().flatten()

/** The semantics nodes of each window of the activity, its own first, each window's in drawing order. */
@OptIn(ExperimentalComposeUiApi::class)
private fun Activity.nodesByWindow(): List<List<SemanticsNode>> {
    mainThreadFailures.removeFirstOrNull()?.let { throw AssertionError("the main thread failed", it) }
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val windows = listOf(window.decorView) + Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
        .filter { it !== window.decorView && it.isAttachedToWindow && it.openedBy(this) }
    // Without a draw pass (Robolectric draws nothing), what changed since the last layout is laid
    // out only on request.
    return windows.map { window -> roots(window).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() } }
}

private fun View.openedBy(activity: Activity): Boolean {
    var context = context
    while (context is android.content.ContextWrapper && context !== activity) context = context.baseContext
    return context === activity
}

/** The texts on screen, in drawing order; empty fields left out. */
fun Activity.textOnScreen(): List<String> = nodesOnScreen().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}.filter { it.isNotEmpty() }

/** Types [text] into the field tagged [tag], as the keyboard would. */
fun Activity.typeInto(tag: String, text: String) {
    val shown = { nodesOnScreen().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    if (!shown()) waitUntil("field \"$tag\"", shown)
    val field = nodesOnScreen().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** Clicks the button that shows [text] (or is described so): in the topmost window that has one, the first. */
fun Activity.click(text: String) = act(text, SemanticsActions.OnClick)

/** Clicks the button that shows [text] twice in a row, the second time before the first click's work is done. */
fun Activity.doubleClick(text: String) = act(text, SemanticsActions.OnClick, times = 2)

/** Long-presses the item that shows [text]: in the topmost window that has one, the first. */
fun Activity.longClick(text: String) = act(text, SemanticsActions.OnLongClick)

private fun Activity.act(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, times: Int = 1) {
    val shows = { node: SemanticsNode ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }
    fun SemanticsNode.actor(): SemanticsNode? = generateSequence(this) { it.parent }.firstOrNull { it.config.getOrNull(action) != null }
    fun target() = nodesByWindow().asReversed().firstNotNullOfOrNull { nodes -> nodes.filter(shows).firstNotNullOfOrNull { it.actor() } }
    if (target() == null) waitUntil("\"$text\" to act on") { target() != null }
    val actor = target()!!
    repeat(times) { actor.config[action].action!!.invoke() }
    settle()
}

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

/** Lets the main thread and the app's background work run until [text] is on screen (20 s at most). */
fun Activity.waitForText(text: String) = waitUntil("\"$text\" on screen") { text in textOnScreen() }

/** Lets the main thread and the app's background work run until an icon or image that [description] describes is on screen. */
fun Activity.waitForDescription(description: String) = waitUntil("\"$description\" described on screen") {
    nodesOnScreen().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
}

/** Lets the main thread and the app's background work run until [condition] holds (20 s at most). */
fun waitFor(what: String = "the condition", condition: () -> Boolean) {
    repeat(400) {
        settle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("never $what")
}

/** [waitFor] on this activity's screen, which the failure shows. */
fun Activity.waitUntil(what: String, condition: () -> Boolean) =
    try { waitFor(what, condition) } catch (timeout: AssertionError) { throw AssertionError("${timeout.message}: ${textOnScreen()}") }
