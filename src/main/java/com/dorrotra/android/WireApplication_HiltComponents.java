/*
 * Builds the application's dependency-injection graph as Dagger component types arranged by Hilt:
 * one @Singleton root component and seven subcomponents, one for each Android scope. Each
 * parent-child link comes from a small builder module. The module names one subcomponent, binds
 * that subcomponent's Builder to Hilt's builder type, and sits in the module list of the parent
 * that owns it. The resulting tree has SingletonC at the root with ServiceC and ActivityRetainedC
 * under it. ActivityRetainedC parents ViewModelC and ActivityC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. At runtime, Hilt's component managers get a
 * child builder through the entry-point interfaces a parent implements, build the child, and then
 * inject Android classes through the injector interfaces that child implements.
 */
package com.dorrotra.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dorrotra.android.di.AppModule;
import com.dorrotra.android.di.CoreLogicModule;
import com.dorrotra.android.di.CoroutinesDispatchersModule;
import com.dorrotra.android.di.CoroutinesScopesModule;
import com.dorrotra.android.di.ImageLoadingModule;
import com.dorrotra.android.di.KaliumConfigsModule;
import com.dorrotra.android.di.LogWriterModule;
import com.dorrotra.android.di.ServiceModule;
import com.dorrotra.android.di.SessionModule;
import com.dorrotra.android.di.UseCaseModule;
import com.dorrotra.android.di.accountScoped.AuthenticationModule;
import com.dorrotra.android.di.accountScoped.BackupModule;
import com.dorrotra.android.di.accountScoped.CallsModule;
import com.dorrotra.android.di.accountScoped.CellsModule;
import com.dorrotra.android.di.accountScoped.ChannelsModule;
import com.dorrotra.android.di.accountScoped.ClientModule;
import com.dorrotra.android.di.accountScoped.ConnectionModule;
import com.dorrotra.android.di.accountScoped.ConversationModule;
import com.dorrotra.android.di.accountScoped.DebugModule;
import com.dorrotra.android.di.accountScoped.MessageModule;
import com.dorrotra.android.di.accountScoped.SearchModule;
import com.dorrotra.android.di.accountScoped.ServicesModule;
import com.dorrotra.android.di.accountScoped.TeamModule;
import com.dorrotra.android.di.accountScoped.UserModule;
import com.dorrotra.android.feature.cells.ui.CellViewModel_HiltModules;
import com.dorrotra.android.feature.cells.ui.createfolder.CreateFolderViewModel_HiltModules;
import com.dorrotra.android.feature.cells.ui.publiclink.PublicLinkViewModel_HiltModules;
import com.dorrotra.android.initializer.InitializerEntryPoint;
import com.dorrotra.android.media.audiomessage.AudioMessageViewModelImpl_HiltModules;
import com.dorrotra.android.migration.UpdateReceiver_GeneratedInjector;
import com.dorrotra.android.model.RemoteAssetImageViewModel_HiltModules;
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver_GeneratedInjector;
import com.dorrotra.android.notification.broadcastreceivers.IncomingCallActionReceiver_GeneratedInjector;
import com.dorrotra.android.notification.broadcastreceivers.NotificationReplyReceiver_GeneratedInjector;
import com.dorrotra.android.notification.broadcastreceivers.PlayPauseAudioMessageReceiver_GeneratedInjector;
import com.dorrotra.android.notification.broadcastreceivers.StopAudioMessageReceiver_GeneratedInjector;
import com.dorrotra.android.services.CallService_GeneratedInjector;
import com.dorrotra.android.services.PersistentWebSocketService_GeneratedInjector;
import com.dorrotra.android.services.PlayingAudioMessageService_GeneratedInjector;
import com.dorrotra.android.services.WireFirebaseMessagingService_GeneratedInjector;
import com.dorrotra.android.ui.AppLockActivity_GeneratedInjector;
import com.dorrotra.android.ui.CallFeedbackViewModel_HiltModules;
import com.dorrotra.android.ui.NotifyPermGuideActivity_GeneratedInjector;
import com.dorrotra.android.ui.WireActivityViewModel_HiltModules;
import com.dorrotra.android.ui.WireActivity_GeneratedInjector;
import com.dorrotra.android.ui.WireTestActivity_GeneratedInjector;
import com.dorrotra.android.ui.analytics.AnalyticsUsageViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.code.CreateAccountCodeViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.details.CreateAccountDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.email.CreateAccountEmailViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.overview.CreateAccountOverviewViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.summary.CreateAccountSummaryViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.create.username.CreateAccountUsernameViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.devices.common.ClearSessionViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.devices.register.RegisterDeviceViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.devices.remove.RemoveDeviceViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.login.LoginViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.login.sso.LoginSSOViewModel_HiltModules;
import com.dorrotra.android.ui.authentication.welcome.WelcomeViewModel_HiltModules;
import com.dorrotra.android.ui.calling.CallActivityViewModel_HiltModules;
import com.dorrotra.android.ui.calling.CallActivity_GeneratedInjector;
import com.dorrotra.android.ui.calling.SharedCallingViewModel_HiltModules;
import com.dorrotra.android.ui.calling.StartingCallActivity_GeneratedInjector;
import com.dorrotra.android.ui.calling.incoming.IncomingCallViewModel_HiltModules;
import com.dorrotra.android.ui.calling.ongoing.OngoingCallActivity_GeneratedInjector;
import com.dorrotra.android.ui.calling.ongoing.OngoingCallViewModel_HiltModules;
import com.dorrotra.android.ui.calling.outgoing.OutgoingCallViewModel_HiltModules;
import com.dorrotra.android.ui.common.banner.SecurityClassificationViewModelImpl_HiltModules;
import com.dorrotra.android.ui.common.bottomsheet.folder.ChangeConversationFavoriteVMImpl_HiltModules;
import com.dorrotra.android.ui.common.topappbar.CommonTopAppBarViewModel_HiltModules;
import com.dorrotra.android.ui.connection.ConnectionActionButtonViewModelImpl_HiltModules;
import com.dorrotra.android.ui.debug.DebugDataOptionsViewModelImpl_HiltModules;
import com.dorrotra.android.ui.debug.ExportObfuscatedCopyViewModelImpl_HiltModules;
import com.dorrotra.android.ui.debug.StartServiceReceiver_GeneratedInjector;
import com.dorrotra.android.ui.debug.UserDebugViewModel_HiltModules;
import com.dorrotra.android.ui.e2eiEnrollment.E2EIEnrollmentViewModel_HiltModules;
import com.dorrotra.android.ui.e2eiEnrollment.GetE2EICertificateViewModel_HiltModules;
import com.dorrotra.android.ui.home.AppSyncViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.channels.BrowseChannelsViewModel_HiltModules;
import com.dorrotra.android.ui.home.HomeViewModel_HiltModules;
import com.dorrotra.android.ui.home.appLock.forgot.ForgotLockScreenViewModel_HiltModules;
import com.dorrotra.android.ui.home.appLock.set.SetLockScreenViewModel_HiltModules;
import com.dorrotra.android.ui.home.appLock.unlock.AppUnlockWithBiometricsViewModel_HiltModules;
import com.dorrotra.android.ui.home.appLock.unlock.EnterLockScreenViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.CompositeMessageViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.conversations.attachment.MessageAttachmentsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.banner.ConversationBannerViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.call.ConversationListCallViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.composer.MessageComposerViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink.CreatePasswordGuestLinkViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages.EditSelfDeletingMessagesViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.metadata.EditConversationMetadataViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.participants.GroupConversationParticipantsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.details.updatechannelaccess.UpdateChannelAccessViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersVMImpl_HiltModules;
import com.dorrotra.android.ui.home.conversations.folder.MoveConversationToFolderVMImpl_HiltModules;
import com.dorrotra.android.ui.home.conversations.folder.NewFolderViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.folder.RemoveConversationFromFolderVMImpl_HiltModules;
import com.dorrotra.android.ui.home.conversations.info.ConversationInfoViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.media.CheckAssetRestrictionsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.media.ConversationAssetMessagesViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.messagedetails.MessageDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.messages.ConversationMessagesViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.messages.draft.MessageDraftViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.migration.ConversationMigrationViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.model.messagetypes.multipart.MultipartAttachmentsViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.search.SearchServicesViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.search.SearchUserViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.search.adddembertoconversation.AddMembersToConversationViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.search.messages.SearchConversationMessagesViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.sendmessage.SendMessageViewModel_HiltModules;
import com.dorrotra.android.ui.home.conversations.typing.TypingIndicatorViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.conversationslist.ConversationCallListViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.drawer.HomeDrawerViewModel_HiltModules;
import com.dorrotra.android.ui.home.gallery.MediaGalleryViewModel_HiltModules;
import com.dorrotra.android.ui.home.messagecomposer.actions.SelfDeletingMessageActionViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.messagecomposer.attachments.IsFileSharingEnabledViewModelImpl_HiltModules;
import com.dorrotra.android.ui.home.messagecomposer.location.LocationPickerViewModel_HiltModules;
import com.dorrotra.android.ui.home.messagecomposer.recordaudio.RecordAudioViewModel_HiltModules;
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.SettingsViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.about.dependencies.DependenciesViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.about.licenses.LicensesViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.MyAccountViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.deleteAccount.DeleteAccountViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.displayname.ChangeDisplayNameViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.email.updateEmail.ChangeEmailViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.email.verifyEmail.VerifyEmailViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.account.handle.ChangeHandleViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.appearance.CustomizationViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.appsettings.networkSettings.NetworkSettingsViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.backup.BackupAndRestoreViewModel_HiltModules;
import com.dorrotra.android.ui.home.settings.privacy.PrivacySettingsViewModel_HiltModules;
import com.dorrotra.android.ui.home.sync.FeatureFlagNotificationViewModel_HiltModules;
import com.dorrotra.android.ui.home.whatsnew.WhatsNewViewModel_HiltModules;
import com.dorrotra.android.ui.initialsync.InitialSyncViewModel_HiltModules;
import com.dorrotra.android.ui.joinConversation.JoinConversationViaCodeViewModel_HiltModules;
import com.dorrotra.android.ui.legalhold.dialog.deactivated.LegalHoldDeactivatedViewModel_HiltModules;
import com.dorrotra.android.ui.legalhold.dialog.requested.LegalHoldRequestedViewModel_HiltModules;
import com.dorrotra.android.ui.migration.MigrationViewModel_HiltModules;
import com.dorrotra.android.ui.newauthentication.login.NewLoginViewModel_HiltModules;
import com.dorrotra.android.ui.settings.about.AboutThisAppViewModel_HiltModules;
import com.dorrotra.android.ui.settings.devices.DeviceDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.settings.devices.SelfDevicesViewModel_HiltModules;
import com.dorrotra.android.ui.settings.devices.e2ei.E2eiCertificateDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.sharing.ImportMediaAuthenticatedViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.avatarpicker.AvatarPickerViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.other.OtherUserProfileScreenViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.qr.SelfQRCodeViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.self.SelfUserProfileViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.service.ServiceDetailsViewModel_HiltModules;
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for nested types and carries no state or behaviour; Dagger reads the
 * annotations on the nested members to build the graph. A child component can resolve every
 * binding of its ancestors but none of its siblings. So the module list a binding lands in decides
 * which components can inject it, and moving a module between lists changes who can see its types.
 */
public final class WireApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; all its members are static
   * nested types used through the class name.
   */
  private WireApplication_HiltComponents() {
  }

  /**
   * Declaring ServiceC in subcomponents makes it a child of whichever component lists this module,
   * and SingletonC does. Service graphs therefore see all singleton bindings. If this module left
   * SingletonC's list, nothing would bind ServiceC.Builder and the graph would fail to compile.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Places ViewModelC under the component that installs this module, ActivityRetainedC. View model
   * graphs thus share retained-scope and singleton bindings but not ActivityC's, because ActivityC
   * is a sibling branch.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view model factory, which only knows ViewModelComponentBuilder, get a builder
     * for ViewModelC. The factory builds a fresh ViewModelC each time it creates a Hilt view
     * model, so this builder is used once per view model instance.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a direct child of SingletonC, which lists this module. That puts the
   * retained graph, and everything below it, under the application-wide bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager reaches this builder through the
     * ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC implements. The builder
     * is requested by its Hilt type, so this alias is what connects that request to
     * ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Puts ActivityC under ActivityRetainedC, which lists this module. An activity graph can
   * therefore inject retained-scope objects, but it cannot see anything bound only in ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentBuilderEntryPoint, and the activity component
     * manager calls it to get this builder before injecting an activity. Without the alias, that
     * entry point's return type would have no binding.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, so views built under ViewC sit directly under an activity graph, not a
   * fragment graph. Views hosted in a fragment use ViewWithFragmentC instead.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through ViewComponentBuilderEntryPoint, and the view
     * component manager fetches it from there when a view is injected inside an activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragment graphs inherit activity, retained and
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * ActivityC implements FragmentComponentBuilderEntryPoint, through which the fragment
     * component manager obtains this builder, seeds it with the fragment and builds FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which places ViewWithFragmentC one level below a fragment graph.
   * Fragment-scoped bindings are therefore visible to such views, but not to views under ViewC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC exposes this builder through ViewWithFragmentComponentBuilderEntryPoint, which the
     * view component manager uses for views whose context belongs to a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = ServiceModule.class
  )
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements CallService_GeneratedInjector,
      PersistentWebSocketService_GeneratedInjector,
      PlayingAudioMessageService_GeneratedInjector,
      WireFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Inherits the seeding and build methods from Hilt's ServiceComponentBuilder, so the Service
     * instance passed in becomes injectable inside this graph. The interface declares nothing of
     * its own; Dagger implements it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Carries the bindings that view models are built from. Each view model's BindsModule puts its
   * constructor-injected instance into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The same list installs the account-scoped modules together with
   * SessionModule, UseCaseModule and ImageLoadingModule. Because ViewModelC is a leaf, their
   * bindings can be injected only into view models and other objects built inside it. A view model
   * added here also needs its KeyModule in ActivityRetainedC; the key set tells the factory which
   * classes to route through this graph.
   */
  @Subcomponent(
      modules = {
          AboutThisAppViewModel_HiltModules.BindsModule.class,
          AddMembersToConversationViewModel_HiltModules.BindsModule.class,
          AnalyticsUsageViewModel_HiltModules.BindsModule.class,
          AppSyncViewModel_HiltModules.BindsModule.class,
          AppUnlockWithBiometricsViewModel_HiltModules.BindsModule.class,
          AudioMessageViewModelImpl_HiltModules.BindsModule.class,
          AuthenticationModule.class,
          AvatarPickerViewModel_HiltModules.BindsModule.class,
          BackupAndRestoreViewModel_HiltModules.BindsModule.class,
          BrowseChannelsViewModel_HiltModules.BindsModule.class,
          BackupModule.class,
          CallActivityViewModel_HiltModules.BindsModule.class,
          CallFeedbackViewModel_HiltModules.BindsModule.class,
          CallsModule.class,
          CellViewModel_HiltModules.BindsModule.class,
          CellsModule.class,
          CreateFolderViewModel_HiltModules.BindsModule.class,
          ChangeConversationFavoriteVMImpl_HiltModules.BindsModule.class,
          ChangeDisplayNameViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangeHandleViewModel_HiltModules.BindsModule.class,
          ChannelsModule.class,
          CheckAssetRestrictionsViewModel_HiltModules.BindsModule.class,
          ClearSessionViewModel_HiltModules.BindsModule.class,
          ClientModule.class,
          CommonTopAppBarViewModel_HiltModules.BindsModule.class,
          CompositeMessageViewModelImpl_HiltModules.BindsModule.class,
          ConnectionActionButtonViewModelImpl_HiltModules.BindsModule.class,
          ConnectionModule.class,
          ConversationAssetMessagesViewModel_HiltModules.BindsModule.class,
          ConversationBannerViewModel_HiltModules.BindsModule.class,
          ConversationCallListViewModelImpl_HiltModules.BindsModule.class,
          ConversationFoldersVMImpl_HiltModules.BindsModule.class,
          ConversationInfoViewModel_HiltModules.BindsModule.class,
          ConversationListCallViewModel_HiltModules.BindsModule.class,
          ConversationListViewModelImpl_HiltModules.BindsModule.class,
          ConversationMessagesViewModel_HiltModules.BindsModule.class,
          ConversationMigrationViewModel_HiltModules.BindsModule.class,
          ConversationModule.class,
          CreateAccountCodeViewModel_HiltModules.BindsModule.class,
          CreateAccountDetailsViewModel_HiltModules.BindsModule.class,
          CreateAccountEmailViewModel_HiltModules.BindsModule.class,
          CreateAccountOverviewViewModel_HiltModules.BindsModule.class,
          CreateAccountSummaryViewModel_HiltModules.BindsModule.class,
          CreateAccountUsernameViewModel_HiltModules.BindsModule.class,
          CreatePasswordGuestLinkViewModel_HiltModules.BindsModule.class,
          CustomizationViewModel_HiltModules.BindsModule.class,
          DebugDataOptionsViewModelImpl_HiltModules.BindsModule.class,
          DebugModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DependenciesViewModel_HiltModules.BindsModule.class,
          DeviceDetailsViewModel_HiltModules.BindsModule.class,
          E2EIEnrollmentViewModel_HiltModules.BindsModule.class,
          E2eiCertificateDetailsViewModel_HiltModules.BindsModule.class,
          EditConversationMetadataViewModel_HiltModules.BindsModule.class,
          EditGuestAccessViewModel_HiltModules.BindsModule.class,
          EditSelfDeletingMessagesViewModel_HiltModules.BindsModule.class,
          EnterLockScreenViewModel_HiltModules.BindsModule.class,
          ExportObfuscatedCopyViewModelImpl_HiltModules.BindsModule.class,
          FeatureFlagNotificationViewModel_HiltModules.BindsModule.class,
          ForgotLockScreenViewModel_HiltModules.BindsModule.class,
          GetE2EICertificateViewModel_HiltModules.BindsModule.class,
          GroupConversationDetailsViewModel_HiltModules.BindsModule.class,
          GroupConversationParticipantsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeDrawerViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ImageLoadingModule.class,
          ImagesPreviewViewModel_HiltModules.BindsModule.class,
          ImportMediaAuthenticatedViewModel_HiltModules.BindsModule.class,
          IncomingCallViewModel_HiltModules.BindsModule.class,
          InitialSyncViewModel_HiltModules.BindsModule.class,
          IsFileSharingEnabledViewModelImpl_HiltModules.BindsModule.class,
          JoinConversationViaCodeViewModel_HiltModules.BindsModule.class,
          LegalHoldDeactivatedViewModel_HiltModules.BindsModule.class,
          LegalHoldRequestedViewModel_HiltModules.BindsModule.class,
          LicensesViewModel_HiltModules.BindsModule.class,
          LocationPickerViewModel_HiltModules.BindsModule.class,
          LoginEmailViewModel_HiltModules.BindsModule.class,
          LoginSSOViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MediaGalleryViewModel_HiltModules.BindsModule.class,
          MessageAttachmentsViewModel_HiltModules.BindsModule.class,
          MessageComposerViewModel_HiltModules.BindsModule.class,
          MessageDetailsViewModel_HiltModules.BindsModule.class,
          MessageDraftViewModel_HiltModules.BindsModule.class,
          MessageModule.class,
          MigrationViewModel_HiltModules.BindsModule.class,
          MoveConversationToFolderVMImpl_HiltModules.BindsModule.class,
          MultipartAttachmentsViewModel_HiltModules.BindsModule.class,
          MyAccountViewModel_HiltModules.BindsModule.class,
          NetworkSettingsViewModel_HiltModules.BindsModule.class,
          NewConversationViewModel_HiltModules.BindsModule.class,
          NewFolderViewModel_HiltModules.BindsModule.class,
          NewLoginViewModel_HiltModules.BindsModule.class,
          OngoingCallViewModel_HiltModules.BindsModule.class,
          OtherUserProfileScreenViewModel_HiltModules.BindsModule.class,
          OutgoingCallViewModel_HiltModules.BindsModule.class,
          PrivacySettingsViewModel_HiltModules.BindsModule.class,
          PublicLinkViewModel_HiltModules.BindsModule.class,
          RecordAudioViewModel_HiltModules.BindsModule.class,
          RegisterDeviceViewModel_HiltModules.BindsModule.class,
          RemoteAssetImageViewModel_HiltModules.BindsModule.class,
          RemoveConversationFromFolderVMImpl_HiltModules.BindsModule.class,
          RemoveDeviceViewModel_HiltModules.BindsModule.class,
          SearchConversationMessagesViewModel_HiltModules.BindsModule.class,
          SearchModule.class,
          SearchServicesViewModel_HiltModules.BindsModule.class,
          SearchUserViewModel_HiltModules.BindsModule.class,
          SecurityClassificationViewModelImpl_HiltModules.BindsModule.class,
          SelfDeletingMessageActionViewModelImpl_HiltModules.BindsModule.class,
          SelfDevicesViewModel_HiltModules.BindsModule.class,
          SelfQRCodeViewModel_HiltModules.BindsModule.class,
          SelfUserProfileViewModel_HiltModules.BindsModule.class,
          SendMessageViewModel_HiltModules.BindsModule.class,
          ServiceDetailsViewModel_HiltModules.BindsModule.class,
          ServicesModule.class,
          SessionModule.class,
          SetLockScreenViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedCallingViewModel_HiltModules.BindsModule.class,
          TeamMigrationViewModel_HiltModules.BindsModule.class,
          TeamModule.class,
          TypingIndicatorViewModelImpl_HiltModules.BindsModule.class,
          UpdateChannelAccessViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class,
          UserDebugViewModel_HiltModules.BindsModule.class,
          UserModule.class,
          VerifyEmailViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WhatsNewViewModel_HiltModules.BindsModule.class,
          WireActivityViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Dagger implements this interface. Its inherited seeding methods are what make the
    // SavedStateHandle the factory passes in available for constructor injection into view models.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The retained graph outlives single activity instances and is the common parent of ViewModelC
   * and ActivityC. Its KeyModules add each view model's class key to the set the factory consults
   * when deciding whether a requested class is a Hilt view model. Keeping this list in step with
   * the BindsModules in ViewModelC is required. A key without its binding, or a binding without
   * its key, leaves that view model unable to be created through this graph. The lifecycle and
   * SavedStateHandle wrapper modules are installed here, not in the child.
   */
  @Subcomponent(
      modules = {
          AboutThisAppViewModel_HiltModules.KeyModule.class,
          AddMembersToConversationViewModel_HiltModules.KeyModule.class,
          AnalyticsUsageViewModel_HiltModules.KeyModule.class,
          AppSyncViewModel_HiltModules.KeyModule.class,
          AppUnlockWithBiometricsViewModel_HiltModules.KeyModule.class,
          AudioMessageViewModelImpl_HiltModules.KeyModule.class,
          AvatarPickerViewModel_HiltModules.KeyModule.class,
          BackupAndRestoreViewModel_HiltModules.KeyModule.class,
          BrowseChannelsViewModel_HiltModules.KeyModule.class,
          CallActivityViewModel_HiltModules.KeyModule.class,
          CallFeedbackViewModel_HiltModules.KeyModule.class,
          CellViewModel_HiltModules.KeyModule.class,
          CreateFolderViewModel_HiltModules.KeyModule.class,
          ChangeConversationFavoriteVMImpl_HiltModules.KeyModule.class,
          ChangeDisplayNameViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangeHandleViewModel_HiltModules.KeyModule.class,
          CheckAssetRestrictionsViewModel_HiltModules.KeyModule.class,
          ClearSessionViewModel_HiltModules.KeyModule.class,
          CommonTopAppBarViewModel_HiltModules.KeyModule.class,
          CompositeMessageViewModelImpl_HiltModules.KeyModule.class,
          ConnectionActionButtonViewModelImpl_HiltModules.KeyModule.class,
          ConversationAssetMessagesViewModel_HiltModules.KeyModule.class,
          ConversationBannerViewModel_HiltModules.KeyModule.class,
          ConversationCallListViewModelImpl_HiltModules.KeyModule.class,
          ConversationFoldersVMImpl_HiltModules.KeyModule.class,
          ConversationInfoViewModel_HiltModules.KeyModule.class,
          ConversationListCallViewModel_HiltModules.KeyModule.class,
          ConversationListViewModelImpl_HiltModules.KeyModule.class,
          ConversationMessagesViewModel_HiltModules.KeyModule.class,
          ConversationMigrationViewModel_HiltModules.KeyModule.class,
          CreateAccountCodeViewModel_HiltModules.KeyModule.class,
          CreateAccountDetailsViewModel_HiltModules.KeyModule.class,
          CreateAccountEmailViewModel_HiltModules.KeyModule.class,
          CreateAccountOverviewViewModel_HiltModules.KeyModule.class,
          CreateAccountSummaryViewModel_HiltModules.KeyModule.class,
          CreateAccountUsernameViewModel_HiltModules.KeyModule.class,
          CreatePasswordGuestLinkViewModel_HiltModules.KeyModule.class,
          CustomizationViewModel_HiltModules.KeyModule.class,
          DebugDataOptionsViewModelImpl_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DependenciesViewModel_HiltModules.KeyModule.class,
          DeviceDetailsViewModel_HiltModules.KeyModule.class,
          E2EIEnrollmentViewModel_HiltModules.KeyModule.class,
          E2eiCertificateDetailsViewModel_HiltModules.KeyModule.class,
          EditConversationMetadataViewModel_HiltModules.KeyModule.class,
          EditGuestAccessViewModel_HiltModules.KeyModule.class,
          EditSelfDeletingMessagesViewModel_HiltModules.KeyModule.class,
          EnterLockScreenViewModel_HiltModules.KeyModule.class,
          ExportObfuscatedCopyViewModelImpl_HiltModules.KeyModule.class,
          FeatureFlagNotificationViewModel_HiltModules.KeyModule.class,
          ForgotLockScreenViewModel_HiltModules.KeyModule.class,
          GetE2EICertificateViewModel_HiltModules.KeyModule.class,
          GroupConversationDetailsViewModel_HiltModules.KeyModule.class,
          GroupConversationParticipantsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeDrawerViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ImagesPreviewViewModel_HiltModules.KeyModule.class,
          ImportMediaAuthenticatedViewModel_HiltModules.KeyModule.class,
          IncomingCallViewModel_HiltModules.KeyModule.class,
          InitialSyncViewModel_HiltModules.KeyModule.class,
          IsFileSharingEnabledViewModelImpl_HiltModules.KeyModule.class,
          JoinConversationViaCodeViewModel_HiltModules.KeyModule.class,
          LegalHoldDeactivatedViewModel_HiltModules.KeyModule.class,
          LegalHoldRequestedViewModel_HiltModules.KeyModule.class,
          LicensesViewModel_HiltModules.KeyModule.class,
          LocationPickerViewModel_HiltModules.KeyModule.class,
          LoginEmailViewModel_HiltModules.KeyModule.class,
          LoginSSOViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MediaGalleryViewModel_HiltModules.KeyModule.class,
          MessageAttachmentsViewModel_HiltModules.KeyModule.class,
          MessageComposerViewModel_HiltModules.KeyModule.class,
          MessageDetailsViewModel_HiltModules.KeyModule.class,
          MessageDraftViewModel_HiltModules.KeyModule.class,
          MigrationViewModel_HiltModules.KeyModule.class,
          MoveConversationToFolderVMImpl_HiltModules.KeyModule.class,
          MultipartAttachmentsViewModel_HiltModules.KeyModule.class,
          MyAccountViewModel_HiltModules.KeyModule.class,
          NetworkSettingsViewModel_HiltModules.KeyModule.class,
          NewConversationViewModel_HiltModules.KeyModule.class,
          NewFolderViewModel_HiltModules.KeyModule.class,
          NewLoginViewModel_HiltModules.KeyModule.class,
          OngoingCallViewModel_HiltModules.KeyModule.class,
          OtherUserProfileScreenViewModel_HiltModules.KeyModule.class,
          OutgoingCallViewModel_HiltModules.KeyModule.class,
          PrivacySettingsViewModel_HiltModules.KeyModule.class,
          PublicLinkViewModel_HiltModules.KeyModule.class,
          RecordAudioViewModel_HiltModules.KeyModule.class,
          RegisterDeviceViewModel_HiltModules.KeyModule.class,
          RemoteAssetImageViewModel_HiltModules.KeyModule.class,
          RemoveConversationFromFolderVMImpl_HiltModules.KeyModule.class,
          RemoveDeviceViewModel_HiltModules.KeyModule.class,
          SearchConversationMessagesViewModel_HiltModules.KeyModule.class,
          SearchServicesViewModel_HiltModules.KeyModule.class,
          SearchUserViewModel_HiltModules.KeyModule.class,
          SecurityClassificationViewModelImpl_HiltModules.KeyModule.class,
          SelfDeletingMessageActionViewModelImpl_HiltModules.KeyModule.class,
          SelfDevicesViewModel_HiltModules.KeyModule.class,
          SelfQRCodeViewModel_HiltModules.KeyModule.class,
          SelfUserProfileViewModel_HiltModules.KeyModule.class,
          SendMessageViewModel_HiltModules.KeyModule.class,
          ServiceDetailsViewModel_HiltModules.KeyModule.class,
          SetLockScreenViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedCallingViewModel_HiltModules.KeyModule.class,
          TeamMigrationViewModel_HiltModules.KeyModule.class,
          TypingIndicatorViewModelImpl_HiltModules.KeyModule.class,
          UpdateChannelAccessViewModel_HiltModules.KeyModule.class,
          UserDebugViewModel_HiltModules.KeyModule.class,
          VerifyEmailViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WhatsNewViewModel_HiltModules.KeyModule.class,
          WireActivityViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Dagger implements this interface; the retained component manager calls it once for each
    // retained graph it creates.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements AppLockActivity_GeneratedInjector,
      NotifyPermGuideActivity_GeneratedInjector,
      WireActivity_GeneratedInjector,
      WireTestActivity_GeneratedInjector,
      CallActivity_GeneratedInjector,
      StartingCallActivity_GeneratedInjector,
      OngoingCallActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this interface; Hilt seeds it with the Activity instance, so the activity
    // itself is injectable within this graph and its children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this interface; the fragment manager seeds it with the Fragment before
    // calling build.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Dagger implements this interface; the view component manager seeds it with the View being
     * injected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this interface; it is seeded with the View and built through the entry
     * point on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CoreLogicModule.class,
          CoroutinesDispatchersModule.class,
          CoroutinesScopesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          KaliumConfigsModule.class,
          LogWriterModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements WireApplication_GeneratedInjector,
      InitializerEntryPoint,
      UpdateReceiver_GeneratedInjector,
      EndOngoingCallReceiver_GeneratedInjector,
      IncomingCallActionReceiver_GeneratedInjector,
      NotificationReplyReceiver_GeneratedInjector,
      PlayPauseAudioMessageReceiver_GeneratedInjector,
      StopAudioMessageReceiver_GeneratedInjector,
      StartServiceReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
