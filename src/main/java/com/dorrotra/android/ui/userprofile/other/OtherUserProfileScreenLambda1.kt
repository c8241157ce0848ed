/*
 * Draws OtherProfileLegalHoldSubjectSnackBarMessage in a column scope, and skips the group when
 * the flags show no change and the composer is skipping.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal object OtherUserProfileScreenLambda1 : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        var changed = i
        // If the caller left these scope bits unset, they get 0x4 when the scope changed and 0x2
        // when it did not, so with i = 0 and the same scope the value is 0x2.
        if (i and 0x6 == 0) {
            changed = changed or (if (composer.changed(columnScope)) 0x4 else 0x2)
        }
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the scope bits (0xE) are passed on.
            OtherProfileLegalHoldSubjectSnackBarMessage(columnScope, composer, changed and 0xE, 0)
        }
    }
}
