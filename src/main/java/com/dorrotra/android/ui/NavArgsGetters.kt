/*
 * Decodes a screen's typed navigation-arguments object from whichever container the caller holds:
 * a SavedStateHandle or a NavBackStackEntry. The reified extension functions turn the requested
 * type into its Class object and pass it on. The two non-inline functions then look that class up
 * in a fixed table. Each table entry hands the container to one destination's argsFrom, and the
 * result is cast back to the requested type. Both tables list the same argument classes against
 * the same destinations, so the two containers decode a given class the same way.
 */
package com.dorrotra.android.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.dorrotra.android.ui.authentication.create.common.CreateAccountNavArgs
import com.dorrotra.android.ui.authentication.create.overview.CreateAccountOverviewNavArgs
import com.dorrotra.android.ui.authentication.create.summary.CreateAccountSummaryNavArgs
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.welcome.WelcomeNavArgs
import com.dorrotra.android.ui.destinations.AddMembersSearchScreenDestination
import com.dorrotra.android.ui.destinations.ChannelAccessOnUpdateScreenDestination
import com.dorrotra.android.ui.destinations.ConversationFoldersScreenDestination
import com.dorrotra.android.ui.destinations.ConversationMediaScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountEmailScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountSummaryScreenDestination
import com.dorrotra.android.ui.destinations.CreatePasswordProtectedGuestLinkScreenDestination
import com.dorrotra.android.ui.destinations.CreateTeamAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.DeviceDetailsScreenDestination
import com.dorrotra.android.ui.destinations.E2eiCertificateDetailsScreenDestination
import com.dorrotra.android.ui.destinations.EditConversationNameScreenDestination
import com.dorrotra.android.ui.destinations.EditGuestAccessScreenDestination
import com.dorrotra.android.ui.destinations.EditSelfDeletingMessagesScreenDestination
import com.dorrotra.android.ui.destinations.GroupConversationAllParticipantsScreenDestination
import com.dorrotra.android.ui.destinations.GroupConversationDetailsScreenDestination
import com.dorrotra.android.ui.destinations.ImagesPreviewScreenDestination
import com.dorrotra.android.ui.destinations.MediaGalleryScreenDestination
import com.dorrotra.android.ui.destinations.MessageDetailsScreenDestination
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.SearchConversationMessagesScreenDestination
import com.dorrotra.android.ui.destinations.SelfQRCodeScreenDestination
import com.dorrotra.android.ui.destinations.ServiceDetailsScreenDestination
import com.dorrotra.android.ui.destinations.VerifyEmailScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.ui.home.conversations.ConversationNavArgs
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavArgs
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessNavArgs
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink.CreatePasswordGuestLinkNavArgs
import com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages.EditSelfDeletingMessagesNavArgs
import com.dorrotra.android.ui.home.conversations.details.metadata.EditConversationNameNavArgs
import com.dorrotra.android.ui.home.conversations.details.participants.GroupConversationAllParticipantsNavArgs
import com.dorrotra.android.ui.home.conversations.details.updatechannelaccess.UpdateChannelAccessArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavArgs
import com.dorrotra.android.ui.home.conversations.media.ConversationMediaNavArgs
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewNavArgs
import com.dorrotra.android.ui.home.conversations.messagedetails.MessageDetailsNavArgs
import com.dorrotra.android.ui.home.conversations.search.AddMembersSearchNavArgs
import com.dorrotra.android.ui.home.conversations.search.messages.SearchConversationMessagesNavArgs
import com.dorrotra.android.ui.home.gallery.MediaGalleryNavArgs
import com.dorrotra.android.ui.home.settings.account.email.verifyEmail.VerifyEmailNavArgs
import com.dorrotra.android.ui.migration.MigrationNavArgs
import com.dorrotra.android.ui.settings.devices.DeviceDetailsNavArgs
import com.dorrotra.android.ui.settings.devices.e2ei.E2eiCertificateDetailsScreenNavArgs
import com.dorrotra.android.ui.userprofile.other.OtherUserProfileNavArgs
import com.dorrotra.android.ui.userprofile.qr.SelfQrCodeNavArgs
import com.dorrotra.android.ui.userprofile.service.ServiceDetailsNavArgs

/**
 * Called as handle.navArgs<ConversationNavArgs>(): reification turns T into
 * ConversationNavArgs::class.java, and the lookup below uses that exact Class. The type argument
 * must be given explicitly or be inferable from the call site, because T appears nowhere else to
 * infer it from.
 */
@Suppress("CyclomaticComplexMethod")
inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * Works the same as the SavedStateHandle extension, but resolves to the NavBackStackEntry overload
 * below. That overload keeps its own copy of the class-to-destination table.
 */
@Suppress("CyclomaticComplexMethod")
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * The when compares argsClass with each literal Class by equality, so only the exact listed class
 * matches. A subclass or interface of a listed type falls through to the error branch. The cast to
 * T is unchecked here because T is erased, so nothing in this function verifies that a branch's
 * argsFrom result really is an instance of argsClass.
 */
@Suppress("CyclomaticComplexMethod")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T =
    @Suppress("KotlinConstantConditions")
    (
            when (argsClass) {
                // Every branch maps one argument class to exactly one destination. When several
                // screens share an argument class, that class is always decoded through the
                // destination named here.
                UpdateChannelAccessArgs::class.java -> ChannelAccessOnUpdateScreenDestination.argsFrom(argsContainer)
                // CreateAccountNavArgs is read through the email-entry destination's argsFrom, not
                // through any other create-account screen.
                CreateAccountNavArgs::class.java -> CreateAccountEmailScreenDestination.argsFrom(argsContainer)
                CreateAccountOverviewNavArgs::class.java -> CreateTeamAccountOverviewScreenDestination.argsFrom(argsContainer)
                CreateAccountSummaryNavArgs::class.java -> CreateAccountSummaryScreenDestination.argsFrom(argsContainer)
                LoginNavArgs::class.java -> NewLoginPasswordScreenDestination.argsFrom(argsContainer)
                WelcomeNavArgs::class.java -> WelcomeScreenDestination.argsFrom(argsContainer)
                // Example: navArgs(ConversationNavArgs::class.java, handle) matches this branch,
                // and ConversationScreenDestination.argsFrom(handle) builds the object. The result
                // is then returned as ConversationNavArgs.
                ConversationNavArgs::class.java -> ConversationScreenDestination.argsFrom(argsContainer)
                GroupConversationDetailsNavArgs::class.java -> GroupConversationDetailsScreenDestination.argsFrom(argsContainer)
                EditGuestAccessNavArgs::class.java -> EditGuestAccessScreenDestination.argsFrom(argsContainer)
                CreatePasswordGuestLinkNavArgs::class.java -> CreatePasswordProtectedGuestLinkScreenDestination.argsFrom(argsContainer)
                EditSelfDeletingMessagesNavArgs::class.java -> EditSelfDeletingMessagesScreenDestination.argsFrom(argsContainer)
                EditConversationNameNavArgs::class.java -> EditConversationNameScreenDestination.argsFrom(argsContainer)
                // The call is only wrapped across lines; it behaves like the single-line branches.
                GroupConversationAllParticipantsNavArgs::class.java -> GroupConversationAllParticipantsScreenDestination.argsFrom(
                    argsContainer
                )

                ConversationFoldersNavArgs::class.java -> ConversationFoldersScreenDestination.argsFrom(argsContainer)
                ConversationMediaNavArgs::class.java -> ConversationMediaScreenDestination.argsFrom(argsContainer)
                ImagesPreviewNavArgs::class.java -> ImagesPreviewScreenDestination.argsFrom(argsContainer)
                MessageDetailsNavArgs::class.java -> MessageDetailsScreenDestination.argsFrom(argsContainer)
                AddMembersSearchNavArgs::class.java -> AddMembersSearchScreenDestination.argsFrom(argsContainer)
                SearchConversationMessagesNavArgs::class.java -> SearchConversationMessagesScreenDestination.argsFrom(argsContainer)
                MediaGalleryNavArgs::class.java -> MediaGalleryScreenDestination.argsFrom(argsContainer)
                VerifyEmailNavArgs::class.java -> VerifyEmailScreenDestination.argsFrom(argsContainer)
                // Adding a new argument class takes a branch here and a matching branch in the
                // NavBackStackEntry overload. If either is missing, navArgs for that container
                // reaches the error branch at runtime, not at compile time.
                MigrationNavArgs::class.java -> MigrationScreenDestination.argsFrom(argsContainer)
                //clients
                DeviceDetailsNavArgs::class.java -> DeviceDetailsScreenDestination.argsFrom(argsContainer)
                // The certificate-details argument class carries "Screen" in its name, unlike most
                // of its neighbours, so the literal must be used exactly as it stands.
                E2eiCertificateDetailsScreenNavArgs::class.java -> E2eiCertificateDetailsScreenDestination.argsFrom(argsContainer)
                OtherUserProfileNavArgs::class.java -> OtherUserProfileScreenDestination.argsFrom(argsContainer)
                SelfQrCodeNavArgs::class.java -> SelfQRCodeScreenDestination.argsFrom(argsContainer)
                ServiceDetailsNavArgs::class.java -> ServiceDetailsScreenDestination.argsFrom(argsContainer)
                else -> {
                    // error throws IllegalStateException, and the message includes the Class's
                    // toString. This is the only outcome for an unlisted class, so callers get no
                    // null or default object.
                    error("Class $argsClass is not a navigation arguments class!")
                }
            }
            ) as T

/**
 * Mirrors the SavedStateHandle overload branch for branch, but passes a NavBackStackEntry to each
 * destination's argsFrom. All listed classes are distinct, so branch order never changes which
 * destination is chosen. Keeping both tables in the same order makes them easier to compare when
 * one is edited.
 */
@Suppress("CyclomaticComplexMethod")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T =
    @Suppress("KotlinConstantConditions")
    (
            when (argsClass) {
                // Same pairing as the SavedStateHandle table: UpdateChannelAccessArgs goes to
                // ChannelAccessOnUpdateScreenDestination, whose argsFrom here takes the back-stack
                // entry.
                UpdateChannelAccessArgs::class.java -> ChannelAccessOnUpdateScreenDestination.argsFrom(argsContainer)
                CreateAccountNavArgs::class.java -> CreateAccountEmailScreenDestination.argsFrom(argsContainer)
                CreateAccountOverviewNavArgs::class.java -> CreateTeamAccountOverviewScreenDestination.argsFrom(argsContainer)
                CreateAccountSummaryNavArgs::class.java -> CreateAccountSummaryScreenDestination.argsFrom(argsContainer)
                LoginNavArgs::class.java -> NewLoginPasswordScreenDestination.argsFrom(argsContainer)
                WelcomeNavArgs::class.java -> WelcomeScreenDestination.argsFrom(argsContainer)
                ConversationNavArgs::class.java -> ConversationScreenDestination.argsFrom(argsContainer)
                GroupConversationDetailsNavArgs::class.java -> GroupConversationDetailsScreenDestination.argsFrom(argsContainer)
                EditGuestAccessNavArgs::class.java -> EditGuestAccessScreenDestination.argsFrom(argsContainer)
                CreatePasswordGuestLinkNavArgs::class.java -> CreatePasswordProtectedGuestLinkScreenDestination.argsFrom(argsContainer)
                EditSelfDeletingMessagesNavArgs::class.java -> EditSelfDeletingMessagesScreenDestination.argsFrom(argsContainer)
                EditConversationNameNavArgs::class.java -> EditConversationNameScreenDestination.argsFrom(argsContainer)
                // As in the other table, this call is only split across lines.
                GroupConversationAllParticipantsNavArgs::class.java -> GroupConversationAllParticipantsScreenDestination.argsFrom(
                    argsContainer
                )

                ConversationFoldersNavArgs::class.java -> ConversationFoldersScreenDestination.argsFrom(argsContainer)
                ConversationMediaNavArgs::class.java -> ConversationMediaScreenDestination.argsFrom(argsContainer)
                ImagesPreviewNavArgs::class.java -> ImagesPreviewScreenDestination.argsFrom(argsContainer)
                MessageDetailsNavArgs::class.java -> MessageDetailsScreenDestination.argsFrom(argsContainer)
                AddMembersSearchNavArgs::class.java -> AddMembersSearchScreenDestination.argsFrom(argsContainer)
                SearchConversationMessagesNavArgs::class.java -> SearchConversationMessagesScreenDestination.argsFrom(argsContainer)
                MediaGalleryNavArgs::class.java -> MediaGalleryScreenDestination.argsFrom(argsContainer)
                VerifyEmailNavArgs::class.java -> VerifyEmailScreenDestination.argsFrom(argsContainer)
                // New argument classes added to the SavedStateHandle table also belong here, or
                // NavBackStackEntry lookups for them will throw.
                MigrationNavArgs::class.java -> MigrationScreenDestination.argsFrom(argsContainer)
                //clients
                DeviceDetailsNavArgs::class.java -> DeviceDetailsScreenDestination.argsFrom(argsContainer)
                E2eiCertificateDetailsScreenNavArgs::class.java -> E2eiCertificateDetailsScreenDestination.argsFrom(argsContainer)
                // userprofile
                OtherUserProfileNavArgs::class.java -> OtherUserProfileScreenDestination.argsFrom(argsContainer)
                SelfQrCodeNavArgs::class.java -> SelfQRCodeScreenDestination.argsFrom(argsContainer)
                // Last listed class. Any argsClass not matched by this point ends in the error
                // branch.
                ServiceDetailsNavArgs::class.java -> ServiceDetailsScreenDestination.argsFrom(argsContainer)

                else -> {
                    // Same IllegalStateException and message as the SavedStateHandle overload, so
                    // a missing entry fails identically from both containers.
                    error("Class $argsClass is not a navigation arguments class!")
                }
            }
            ) as T
