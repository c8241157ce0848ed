/*
 * Defines the transition styles a destination can take, all 300 ms long. Each object gives four
 * transitions: enter and exit run when moving forward to or away from a screen, and pop enter and
 * pop exit run when the back stack pops. The pop transitions of the sliding styles reverse their
 * forward ones.
 */
package com.dorrotra.android.navigation.style

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

private const val DURATION_MS = 300

/** A screen that rises from the bottom over the one below, and sinks back when left. */
object PopUpNavigationAnimation : DestinationStyle.Animated {
    /**
     * The lambda gets the screen's full height and returns the start offset, so { it } starts the
     * screen one height below its place: at 2000 px high it moves from y 2000 to 0.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInVertically(tween(DURATION_MS)) { it }
    /**
     * The screen underneath only fades out as another rises over it, and it fades back in (pop
     * enter) when that one sinks.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        fadeOut(tween(DURATION_MS))
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        fadeIn(tween(DURATION_MS))
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        slideOutVertically(tween(DURATION_MS)) { it }
}

/** An authentication screen shown over the authentication background: it rises, then fades. */
object AuthPopUpNavigationAnimation : DestinationStyle.Animated {
    /**
     * Half the height makes a shorter rise combined with a fade in: at 2000 px the screen starts
     * 1000 px low and transparent.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInVertically(tween(DURATION_MS)) { it / 2 } + fadeIn(tween(DURATION_MS))
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        fadeOut(tween(DURATION_MS))
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        fadeIn(tween(DURATION_MS))
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        slideOutVertically(tween(DURATION_MS)) { it / 2 } + fadeOut(tween(DURATION_MS))
}

/** The next step of an authentication flow: it slides in from the side and back out to it. */
object AuthSlideNavigationAnimation : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInHorizontally(tween(DURATION_MS)) { it }
    /**
     * Going forward, the old step leaves by minus its width while the new one enters from plus its
     * width: at 1080 px wide, they move from 0 to -1080 and from 1080 to 0.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutHorizontally(tween(DURATION_MS)) { -it }
    /**
     * Going back reverses both: the earlier step returns from -width and the current one leaves to
     * +width.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        slideInHorizontally(tween(DURATION_MS)) { -it }
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        slideOutHorizontally(tween(DURATION_MS)) { it }
}

/** An authentication screen that appears and leaves without animation. */
object AuthNoNavigationAnimation : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition = EnterTransition.None
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition = ExitTransition.None
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition = EnterTransition.None
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition = ExitTransition.None
}
