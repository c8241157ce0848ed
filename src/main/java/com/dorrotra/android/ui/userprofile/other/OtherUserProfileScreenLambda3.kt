/*
 * Draws the legal hold top bar title for OtherUserProfileState.PREVIEW, and skips the group when
 * the low flag bits equal 0x2 and the composer is skipping.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.compose.runtime.Composer

internal object OtherUserProfileScreenLambda3 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        if (i and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            OtherProfileLegalHoldTopBarTitle(OtherUserProfileState.PREVIEW, composer, 0)
        }
    }
}
