/*
 * Keeps one shared instance of each composable lambda for the import-media screen, each wrapped by
 * composableLambdaInstance with a fixed integer key and tracking turned off, then cast to the
 * function type Compose calls with a Composer and an int flags argument. The fields are set once,
 * when the object is first used, and callers reuse them. lambda_5 and lambda_6 build their content
 * inline from preview data, while the others wrap INSTANCE objects.
 */
package com.dorrotra.android.ui.sharing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dorrotra.android.ui.home.conversationslist.common.previewConversationFolders
import com.dorrotra.android.ui.home.conversationslist.common.previewConversationFoldersFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("detekt")
object `ComposableSingletons$ImportMediaScreenKt` {
    /**
     * Unlike the other fields, this one takes a PaddingValues before the Composer and flags, so it
     * fits a slot that hands padding to its content.
     */
    internal var lambda_1: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(-1059233609, false, `ComposableSingletons$ImportMediaScreenKt$1`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1078789328, false, `ComposableSingletons$ImportMediaScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-229883753, false, `ComposableSingletons$ImportMediaScreenKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-713969312, false, `ComposableSingletons$ImportMediaScreenKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    // Regular import content with a long shared text and preview conversation folders
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-752956109, false, @Composable {
        // The empty persistentListOf means no media items are shown. The embedded newline splits
        // the shared text over two lines. The MutableSharedFlow has no replay, and nothing here
        // emits to it.
        ImportMediaRegularContent(
            ImportMediaAuthenticatedState(
                persistentListOf(),
                "This is a shared text message \nThis is a second line with a veeeeeeeeeeeeeeeeeeeeeeeeeeery long shared text message",
                conversations = previewConversationFoldersFlow(list = previewConversationFolders(withFolders = false))
            ),
            null,
            rememberTextFieldState(),
            {},
            {},
            {},
            MutableSharedFlow(),
            {}
        ) {}
    }) as Function2<Composer, Int, Unit>

    // Bottom bar with a default state
    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(1589381560, false, @Composable {
        // rememberImportMediaScreenState runs inside the composition, so its state is kept across
        // recompositions of this lambda.
        ImportMediaBottomBar(
            ImportMediaAuthenticatedState(),
            rememberImportMediaScreenState()
        ) {}
    }) as Function2<Composer, Int, Unit>
}
