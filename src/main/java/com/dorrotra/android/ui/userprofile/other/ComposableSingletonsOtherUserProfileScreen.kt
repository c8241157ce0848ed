/*
 * Holds five composable lambdas for the other-user profile screen, each built once when this
 * object is first used and then shared by every caller. The first three wrap function objects that
 * draw the legal hold snack bar message inside a column, the contacts import item and the legal
 * hold top bar title. The last two draw the whole OtherProfileScreenContent from
 * OtherUserProfileState.PREVIEW with a cancelled connection and legal hold on, and all their
 * callbacks do nothing.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.dorrotra.android.ui.common.bottomsheet.WireModalSheetState
import com.dorrotra.android.ui.common.bottomsheet.WireSheetValue
import com.dorrotra.kalium.logic.data.user.ConnectionState
import kotlinx.datetime.Instant

/**
 * The suppression covers the casts of each composableLambdaInstance result to a plain function
 * type.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$OtherUserProfileScreenKt` {
    /**
     * This lambda takes a ColumnScope, so it fits a column content slot; the other four take only
     * the composer and flags.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1684297709, false, OtherUserProfileScreenLambda1) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(868773073, false, OtherUserProfileScreenLambda2) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2125162912, false, OtherUserProfileScreenLambda3) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1508466058, false, @Composable {
            // Despite its name this is a remembered coroutine scope, and it is passed on as the
            // scaffoldState argument.
            val scaffoldState = rememberCoroutineScope()

            // copy keeps every other field of PREVIEW and changes only the connection state and
            // the legal hold flag.
            val otherUserProfileState = OtherUserProfileState.PREVIEW.copy(
                connectionState = ConnectionState.CANCELLED,
                isUnderLegalHold = true,
            )

            // The sheet state gets its own coroutine scope and is remembered across recompositions
            val keyboardController = LocalSoftwareKeyboardController.current
            val density = LocalDensity.current
            val sheetScope = rememberCoroutineScope()
            // remember has no keys, so the sheet state built with the first density and keyboard
            // controller is kept even if those locals change later.
            val wireSheetState = remember {
                // The sheet starts Hidden and is given an empty callback.
                WireModalSheetState(density, sheetScope, keyboardController, {}, WireSheetValue.Hidden)
            }

            // Loading is off, so the content is drawn in full, and the PREVIEW handlers and empty
            // lambdas mean no click leads anywhere.
            OtherProfileScreenContent(
                scaffoldState = scaffoldState,
                otherUserProfileState = otherUserProfileState,
                isDataLoading = false,
                bottomSheetState = wireSheetState,
                onClick = {},
                onStartMessaging = {},
                onActionsHandled = OtherUserProfileEventsHandler.PREVIEW,
                bottomSheetEventsHandler = OtherUserProfileBottomSheetEventsHandler.PREVIEW,
                onShowCreateGroupConversationScreen = {},
            )
        }) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1906371698, false, @Composable {
            val scaffoldState = rememberCoroutineScope()

            // Unlike lambda_4, this state also has a blank full name and an expiry at
            // Instant.DISTANT_FUTURE, so the screen shows these values.
            val userProfileState = OtherUserProfileState.PREVIEW.copy(
                fullName = "",
                connectionState = ConnectionState.CANCELLED,
                isUnderLegalHold = true,
                expiresAt = Instant.DISTANT_FUTURE,
            )

            // The sheet state gets its own coroutine scope and is remembered across recompositions
            val keyboardController = LocalSoftwareKeyboardController.current
            val density = LocalDensity.current
            val sheetScope = rememberCoroutineScope()
            // As in lambda_4, the sheet state survives recomposition and starts hidden.
            val wireSheetState = remember {
                WireModalSheetState(density, sheetScope, keyboardController, {}, WireSheetValue.Hidden)
            }

            OtherProfileScreenContent(
                scaffoldState = scaffoldState,
                otherUserProfileState = userProfileState,
                isDataLoading = false,
                bottomSheetState = wireSheetState,
                onClick = {},
                onStartMessaging = {},
                onActionsHandled = OtherUserProfileEventsHandler.PREVIEW,
                bottomSheetEventsHandler = OtherUserProfileBottomSheetEventsHandler.PREVIEW,
                onShowCreateGroupConversationScreen = {},
            )
        }) as Function2<Composer, Int, Unit>
}
