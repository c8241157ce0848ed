/*
 * Holds six shared composable lambdas, each created once through composableLambdaInstance with its
 * own integer key. Each one renders a single self-profile piece with fixed arguments: an avatar
 * with no image data, team info with no names, the preview content, the status set to available
 * (twice) and the top bar with empty handlers. Every lambda follows the same path. It tests the
 * changed bits and the composer's skipping flag, then either calls its target composable or skips
 * to the end of its group.
 */
package com.dorrotra.android.ui.userprofile.self

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

/**
 * The suppression covers the unchecked casts of each lambda instance to its plain function type.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SelfUserProfileScreenKt` {

    /**
     * Takes a LazyItemScope receiver, so it can fill a lazy list item slot. With changed = 16 the
     * masked value is 16, so the call may be skipped, while changed = 17 gives 17 and always runs
     * it.
     */
    internal val `lambda-1` = composableLambdaInstance(-443021169, false) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 17 != 16 || !`$composer`.skipping) {
            SelfUserAvatar(
                avatarData = null,
                membership = Membership.None,
                availabilityStatus = UserAvailabilityStatus.NONE,
                onAvatarClick = {},
                isLoading = false,
                isTemporaryUser = false,
                isExternalTeam = false,
                externalTeamName = null,
                `$composer` = `$composer`,
                `$changed` = 0x30000,
            )
        } else {
            // Skipping to the group end keeps the composer aligned with the earlier composition
            // when the body is not rerun.
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * With changed = 2 the mask gives 2, so the body is skipped only if the composer is also
     * skipping. With changed = 0 or 3 it always runs.
     */
    internal val `lambda-2` = composableLambdaInstance(263184764, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 3 != 2 || !`$composer`.skipping) {
            SelfTeamInfo(
                organizationName = null,
                externalTeamName = null,
                `$composer` = `$composer`,
                `$changed` = 0,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda-3` = composableLambdaInstance(-1521268046, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 3 != 2 || !`$composer`.skipping) {
            PreviewSelfUserProfileContent(fakeState = null, isPreview = true, `$composer` = `$composer`, `$changed` = 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda-4` = composableLambdaInstance(-1039389698, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 3 != 2 || !`$composer`.skipping) {
            CurrentSelfUserStatus(
                currentStatus = UserAvailabilityStatus.AVAILABLE,
                selfUserStatusChanged = {},
                `$composer` = `$composer`,
                `$changed` = 0,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda-5` = composableLambdaInstance(-1749838130, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 3 != 2 || !`$composer`.skipping) {
            // A trace event is started only while a trace is running. Each start is matched by
            // traceEventEnd after the call, so the begin and end records stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1749838130,
                    `$changed`,
                    -1,
                    "com.dorrotra.android.ui.userprofile.self.ComposableSingletons\$SelfUserProfileScreenKt.lambda-5.<anonymous> (SelfUserProfileScreen.kt:607)"
                )
            }
            // Renders the same available status as lambda-4, with the arguments passed by
            // position.
            CurrentSelfUserStatus(UserAvailabilityStatus.AVAILABLE, {}, `$composer`, 54)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda-6` = composableLambdaInstance(-1421327904, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$changed` and 3 != 2 || !`$composer`.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1421327904,
                    `$changed`,
                    -1,
                    "com.dorrotra.android.ui.userprofile.self.ComposableSingletons\$SelfUserProfileScreenKt.lambda-6.<anonymous> (SelfUserProfileScreen.kt:618)"
                )
            }
            // Both top bar callbacks are no-op lambdas, so taps on the bar change nothing.
            SelfUserProfileTopBar({}, {}, `$composer`, 54)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
