package com.dorrotra.android.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Lets the main thread run for a while: frames are drawn, transitions end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** The semantics nodes of the Compose content an activity shows, in drawing order. */
fun Activity.nodesOnScreen(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // every window of the activity: its own and those of its dialogs
    val windows = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.ifEmpty { listOf(window.decorView) }
    return windows.flatMap { roots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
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

/** Clicks the button that shows [text]. */
fun Activity.click(text: String) {
    fun SemanticsNode.clickable(): SemanticsNode? = generateSequence(this) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    val labels = nodesOnScreen().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    labels.firstNotNullOf { it.clickable() }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Lets the main thread and the app's background work run until [text] is on screen (20 s at most). */
fun Activity.waitForText(text: String) = waitUntil("\"$text\" on screen") { text in textOnScreen() }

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
