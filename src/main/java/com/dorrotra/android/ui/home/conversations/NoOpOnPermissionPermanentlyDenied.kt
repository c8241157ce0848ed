/*
 * Callback for a ConversationActionPermissionType whose invoke ignores the type and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnPermissionPermanentlyDenied : (ConversationActionPermissionType) -> Unit {
    override fun invoke(permissionType: ConversationActionPermissionType) {
    }
}
