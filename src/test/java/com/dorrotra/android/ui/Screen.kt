package com.dorrotra.android.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/** Lets the main thread run for a while: frames are drawn, transitions end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/**
 * Readies Compose's main-thread dispatcher for a test's activity. Robolectric empties the main
 * looper between tests; a dispatch the dispatcher had posted there is lost with it, and it would
 * wait for that dispatch, and recompose nothing, for the rest of the run.
 */
fun resetComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher::class.java
    (dispatcher.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        dispatcher.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
    }
}

/**
 * Lets the main thread and the work of other threads (database reads) run until [condition]
 * holds (for a few seconds); whether it came to hold.
 */
fun eventually(condition: () -> Boolean): Boolean {
    repeat(100) {
        if (condition()) return true
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return condition()
}

/**
 * The semantics nodes of the Compose content an activity shows, in drawing order: its window's,
 * then those of the windows it opened over it (dialogs, sheets, menus).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.nodesOnScreen(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val windows = listOf(window.decorView) + windowViews().filter { it !== window.decorView && it.isAttachedToWindow && it.openedBy(this) }
    // Without a draw pass (Robolectric draws nothing), what changed since the last layout is laid
    // out only on request.
    return windows.flatMap(::roots).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
}

/** The root views of every window the app shows, as Android's window manager keeps them. */
@Suppress("UNCHECKED_CAST")
private fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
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
    eventually { nodesOnScreen().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    val field = nodesOnScreen().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** Clicks the button that shows [text] (or is described so), the topmost one when several do. */
fun Activity.click(text: String) = act(text, SemanticsActions.OnClick)

/** Long-presses the item that shows [text], the topmost one when several do. */
fun Activity.longClick(text: String) = act(text, SemanticsActions.OnLongClick)

private fun Activity.act(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
    val shows = { node: SemanticsNode ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }
    eventually { nodesOnScreen().any(shows) }
    val label = nodesOnScreen().last(shows)
    var node: SemanticsNode? = label
    while (node != null && node.config.getOrNull(action) == null) node = node.parent
    node!!.config[action].action!!.invoke()
    settle()
}
