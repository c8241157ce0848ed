/*
 * Draws ImportGoogleContacts, but skips the group when the low two flag bits equal 0x2 and the
 * composer is skipping.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.compose.runtime.Composer

internal object OtherUserProfileScreenLambda2 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        if (i and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImportGoogleContacts(composer, 0)
        }
    }
}
