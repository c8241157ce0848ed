/*
 * Holds five composable lambdas, created once when the object first loads and reused afterwards.
 * Each one renders ConversationsEmptyContent with a different ConversationFilter and a navigator
 * whose back press does nothing, so callers pick a ready lambda per filter instead of building the
 * content themselves.
 */
package com.dorrotra.android.ui.home.conversationslist.all

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dorrotra.android.navigation.rememberNavigator
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter

// Shared composable lambdas that show the empty conversation list for each filter.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ConversationsEmptyContentKt` {

    /**
     * The false argument creates the lambda untracked, and the cast narrows the returned
     * ComposableLambda to a plain function of Composer and Int that callers can invoke directly.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-2015312113, false, @Composable {
        ConversationsEmptyContent(
            navigator = rememberNavigator(onBackPressed = {}),
            filter = ConversationFilter.All
        )
    }) as (Composer, Int) -> Unit

    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-964344004, false, @Composable {
        ConversationsEmptyContent(
            navigator = rememberNavigator(onBackPressed = {}),
            filter = ConversationFilter.Channels
        )
    }) as (Composer, Int) -> Unit

    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(-1828059131, false, @Composable {
        ConversationsEmptyContent(
            navigator = rememberNavigator(onBackPressed = {}),
            filter = ConversationFilter.Favorites
        )
    }) as (Composer, Int) -> Unit

    internal var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(-320528211, false, @Composable {
        ConversationsEmptyContent(
            navigator = rememberNavigator(onBackPressed = {}),
            filter = ConversationFilter.Groups
        )
    }) as (Composer, Int) -> Unit

    internal var lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(625921581, false, @Composable {
        // Only the one-on-one case passes a domain; the other four lambdas leave that parameter at
        // its default.
        ConversationsEmptyContent(
            navigator = rememberNavigator(onBackPressed = {}),
            filter = ConversationFilter.OneOnOne,
            domain = "chat.example"
        )
    }) as (Composer, Int) -> Unit
}
