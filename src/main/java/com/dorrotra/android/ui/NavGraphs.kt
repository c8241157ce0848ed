package com.dorrotra.android.ui

import com.dorrotra.android.feature.cells.ui.CellsNavGraphs
import com.dorrotra.android.ui.destinations.AboutThisAppScreenDestination
import com.dorrotra.android.ui.destinations.AllConversationsScreenDestination
import com.dorrotra.android.ui.destinations.AppSettingsScreenDestination
import com.dorrotra.android.ui.destinations.AppUnlockWithBiometricsScreenDestination
import com.dorrotra.android.ui.destinations.ArchiveScreenDestination
import com.dorrotra.android.ui.destinations.AvatarPickerScreenDestination
import com.dorrotra.android.ui.destinations.BackupAndRestoreScreenDestination
import com.dorrotra.android.ui.destinations.BrowseChannelsScreenDestination
import com.dorrotra.android.ui.destinations.ChangeDisplayNameScreenDestination
import com.dorrotra.android.ui.destinations.ChangeEmailScreenDestination
import com.dorrotra.android.ui.destinations.ChangeHandleScreenDestination
import com.dorrotra.android.ui.destinations.ChannelAccessOnCreateScreenDestination
import com.dorrotra.android.ui.destinations.ConversationFoldersScreenDestination
import com.dorrotra.android.ui.destinations.ConversationMediaScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountEmailScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountSummaryScreenDestination
import com.dorrotra.android.ui.destinations.ImagesPreviewScreenDestination
import com.dorrotra.android.ui.destinations.MediaGalleryScreenDestination
import com.dorrotra.android.ui.destinations.MessageDetailsScreenDestination
import com.dorrotra.android.ui.destinations.SearchConversationMessagesScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountUsernameScreenDestination
import com.dorrotra.android.ui.destinations.CreatePersonalAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.CreateTeamAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.CustomizationScreenDestination
import com.dorrotra.android.ui.destinations.DebugScreenDestination
import com.dorrotra.android.ui.destinations.DependenciesScreenDestination
import com.dorrotra.android.ui.destinations.DeviceDetailsScreenDestination
import com.dorrotra.android.ui.destinations.E2EIEnrollmentScreenDestination
import com.dorrotra.android.ui.destinations.EnterLockCodeScreenDestination
import com.dorrotra.android.ui.destinations.ForgotLockCodeScreenDestination
import com.dorrotra.android.ui.destinations.GlobalCellsScreenDestination
import com.dorrotra.android.ui.destinations.GroupOptionScreenDestination
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.ui.destinations.ImportMediaScreenDestination
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination
import com.dorrotra.android.ui.destinations.LicensesScreenDestination
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.ui.destinations.MyAccountScreenDestination
import com.dorrotra.android.ui.destinations.NetworkSettingsScreenDestination
import com.dorrotra.android.ui.destinations.NewConversationFolderScreenDestination
import com.dorrotra.android.ui.destinations.NewConversationSearchPeopleScreenDestination
import com.dorrotra.android.ui.destinations.NewGroupConversationSearchPeopleScreenDestination
import com.dorrotra.android.ui.destinations.NewGroupNameScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginVerificationCodeScreenDestination
import com.dorrotra.android.ui.destinations.NewWelcomeEmptyStartScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.PrivacySettingsConfigScreenDestination
import com.dorrotra.android.ui.destinations.RegisterDeviceScreenDestination
import com.dorrotra.android.ui.destinations.RemoveDeviceScreenDestination
import com.dorrotra.android.ui.destinations.SelfDevicesScreenDestination
import com.dorrotra.android.ui.destinations.SelfUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.SetLockCodeScreenDestination
import com.dorrotra.android.ui.destinations.SettingsScreenDestination
import com.dorrotra.android.ui.destinations.TeamMigrationConfirmationStepScreenDestination
import com.dorrotra.android.ui.destinations.TeamMigrationDoneStepScreenDestination
import com.dorrotra.android.ui.destinations.TeamMigrationTeamNameStepScreenDestination
import com.dorrotra.android.ui.destinations.TeamMigrationTeamPlanStepScreenDestination
import com.dorrotra.android.ui.destinations.VaultScreenDestination
import com.dorrotra.android.ui.destinations.VerifyEmailScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeChooserScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.ui.destinations.WhatsNewScreenDestination

/**
 * The app's navigation graphs. root is the one WireActivity hosts; home is hosted inside
 * HomeScreen, which hands its sections the HomeStateHolder. The new-conversation and
 * team-migration flows are nested graphs whose screens share one view model; the cells module's
 * graph is nested as it is.
 */
object NavGraphs {

    val home = NavGraph(
        route = "home",
        startRoute = AllConversationsScreenDestination,
        destinations = listOf(
            AllConversationsScreenDestination,
            AppSettingsScreenDestination,
            ArchiveScreenDestination,
            GlobalCellsScreenDestination,
            SettingsScreenDestination,
            VaultScreenDestination,
            WhatsNewScreenDestination
        )
    )

    val newConversation = NavGraph(
        route = "new_conversation",
        startRoute = NewConversationSearchPeopleScreenDestination,
        destinations = listOf(
            NewConversationSearchPeopleScreenDestination,
            NewGroupConversationSearchPeopleScreenDestination,
            NewGroupNameScreenDestination,
            GroupOptionScreenDestination,
            ChannelAccessOnCreateScreenDestination
        )
    )

    val teamMigration = NavGraph(
        route = "team_migration",
        startRoute = TeamMigrationTeamPlanStepScreenDestination,
        destinations = listOf(
            TeamMigrationTeamPlanStepScreenDestination,
            TeamMigrationTeamNameStepScreenDestination,
            TeamMigrationConfirmationStepScreenDestination,
            TeamMigrationDoneStepScreenDestination
        )
    )

    val root = NavGraph(
        route = "root",
        startRoute = NewLoginScreenDestination,
        destinations = listOf(
            AboutThisAppScreenDestination,
            AppUnlockWithBiometricsScreenDestination,
            AvatarPickerScreenDestination,
            BackupAndRestoreScreenDestination,
            BrowseChannelsScreenDestination,
            ChangeDisplayNameScreenDestination,
            ChangeEmailScreenDestination,
            ChangeHandleScreenDestination,
            ConversationFoldersScreenDestination,
            ConversationScreenDestination,
            CreateAccountEmailScreenDestination,
            CreateAccountSummaryScreenDestination,
            CreateAccountUsernameScreenDestination,
            CreatePersonalAccountOverviewScreenDestination,
            CreateTeamAccountOverviewScreenDestination,
            CustomizationScreenDestination,
            DebugScreenDestination,
            DependenciesScreenDestination,
            DeviceDetailsScreenDestination,
            E2EIEnrollmentScreenDestination,
            EnterLockCodeScreenDestination,
            ForgotLockCodeScreenDestination,
            HomeScreenDestination,
            ImportMediaScreenDestination,
            InitialSyncScreenDestination,
            LicensesScreenDestination,
            LoginScreenDestination,
            MigrationScreenDestination,
            MyAccountScreenDestination,
            NetworkSettingsScreenDestination,
            NewConversationFolderScreenDestination,
            NewLoginPasswordScreenDestination,
            NewLoginScreenDestination,
            NewLoginVerificationCodeScreenDestination,
            NewWelcomeEmptyStartScreenDestination,
            OtherUserProfileScreenDestination,
            PrivacySettingsConfigScreenDestination,
            RegisterDeviceScreenDestination,
            RemoveDeviceScreenDestination,
            SelfDevicesScreenDestination,
            SelfUserProfileScreenDestination,
            SetLockCodeScreenDestination,
            VerifyEmailScreenDestination,
            WelcomeChooserScreenDestination,
            WelcomeScreenDestination,
            ConversationMediaScreenDestination,
            ImagesPreviewScreenDestination,
            MediaGalleryScreenDestination,
            MessageDetailsScreenDestination,
            SearchConversationMessagesScreenDestination
        ),
        nestedNavGraphs = listOf(
            newConversation,
            teamMigration,
            CellsNavGraphs.cells
        )
    )
}
