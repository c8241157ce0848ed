/*
 * Checks under Robolectric that WireApplication's Hilt graph can build what it declares. One test
 * injects two broadcast receivers and compares the objects they received, to show that singletons
 * are shared. The other test registers a current account and uses reflection over the generated
 * components to find every view model Hilt made modules for. It then builds each one through the
 * test activity's view-model factory, with navigation arguments placed in the creation extras, and
 * creates assisted view models through their factories with fixed arguments.
 */
package com.dorrotra.android.di

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.WireApplication
import com.dorrotra.android.WireApplication_HiltComponents
import com.dorrotra.android.feature.cells.ui.CellViewModel
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver
import com.dorrotra.android.notification.broadcastreceivers.StopAudioMessageReceiver
import com.dorrotra.android.ui.WireTestActivity
import com.dorrotra.android.ui.home.conversations.folder.MoveConversationToFolderArgs
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.home.conversations.details.updatechannelaccess.UpdateChannelAccessViewModel
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.android.ui.navtype.botServiceNavType
import com.dorrotra.android.ui.navtype.channelAccessTypeEnumNavType
import com.dorrotra.android.ui.navtype.channelAddPermissionTypeEnumNavType
import com.dorrotra.android.ui.navtype.e2EICertificateDetailsNavType
import com.dorrotra.android.ui.navtype.editGuestAccessParamsNavType
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.android.ui.settings.devices.e2ei.E2EICertificateDetails
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.android.ui.navtype.uriArrayListNavType
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.Subcomponent
import dagger.hilt.android.lifecycle.withCreationCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The application's graph, created as the app creates it: receivers are injected from it, and every
 * view model that Hilt's view-model map names is built through an activity's view-model factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class GraphTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()

    /**
     * Hilt injects a receiver's fields inside onReceive, so an empty intent is enough to get a
     * fully injected instance.
     */
    private fun endOngoingCallReceiver() = EndOngoingCallReceiver().apply { onReceive(app, Intent()) }

    @Test
    fun receiversShareTheApplicationsSingletons() {
        val endCall = endOngoingCallReceiver()
        val stopAudio = StopAudioMessageReceiver().apply { onReceive(app, Intent()) }

        assertSame(endCall.coroutineScope, stopAudio.coroutineScope)
        // A second receiver of the same class gets the same CoreLogic, so CoreLogic is scoped to
        // the application and not created on each injection.
        assertSame(endCall.coreLogic, endOngoingCallReceiver().coreLogic)
    }

    @Test
    fun everyViewModelOfHiltsMapIsBuiltForTheCurrentAccount() {
        // WorkManager's own start reads resources that come with the app's resource package.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // An authenticated user is added and made current first, so any view model that reads the
        // current session while it is being built finds one.
        val self = QualifiedID("self", "example.org")
        endOngoingCallReceiver().coreLogic.getGlobalScope().apply {
            addAuthenticatedUser(ServerConfig.DEFAULT.api, self, "token")
            updateCurrentSession(self)
        }
        val activity = Robolectric.buildActivity(WireTestActivity::class.java).setup().get()
        // the arguments the destinations hand their view models
        val navArgs = Bundle().apply {
            // One bundle holding every argument key the destinations use serves all view models
            // except CellViewModel and UpdateChannelAccessViewModel, which read conversationId as
            // a plain string.
            qualifiedIDNavType.put(this, "conversationId", QualifiedID("conversation", "example.org"))
            putString("messageId", "m1")
            putBoolean("isSelfMessage", false)
            uriArrayListNavType.put(this, "assetUriList", arrayListOf())
            editGuestAccessParamsNavType.put(this, "editGuessAccessParams", EditGuestAccessParams(false, false, false))
            putString("handle", "me")
            botServiceNavType.put(this, "botService", BotService("service", "provider"))
            e2EICertificateDetailsNavType.put(this, "certificateDetails", E2EICertificateDetails("", "", "me", "Me", "example.org", "VALID", 0, 0))
        }
        // a channel's access takes the conversation's id as a plain string, with the access and permission
        val channelArgs = Bundle().apply {
            putString("conversationId", "conversation@example.org")
            channelAccessTypeEnumNavType.put(this, "accessType", ChannelAccessType.PRIVATE)
            channelAddPermissionTypeEnumNavType.put(this, "permissionType", ChannelAddPermissionType.ADMINS)
        }
        // the cells' files take the conversation's id as a plain string
        val cellArgs = Bundle().apply { putString("conversationId", "conversation@example.org") }
        // Each view model's generated _HiltModules holder has a nested KeyModule installed in the
        // activity-retained component and a nested BindsModule installed in the view-model
        // component. Sorting both lists by name lets the next line check that they pair up one to
        // one.
        val keyModules = hiltModules(WireApplication_HiltComponents.ActivityRetainedC::class.java, "KeyModule")
        val bindsModules = hiltModules(WireApplication_HiltComponents.ViewModelC::class.java, "BindsModule")
        assertEquals(keyModules.map { it.declaringClass }, bindsModules.map { it.declaringClass })

        val built = keyModules.map { keyModule ->
            val viewModelClass = Class.forName(keyModule.declaringClass!!.name.removeSuffix("_HiltModules"))
                .asSubclass(ViewModel::class.java)
            // The activity's default extras are copied so the factory still finds them, and
            // DEFAULT_ARGS_KEY then supplies the arguments the view model's SavedStateHandle
            // reads.
            val defaultExtras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
                .apply {
                    set(DEFAULT_ARGS_KEY, when (viewModelClass) {
                        CellViewModel::class.java -> cellArgs
                        UpdateChannelAccessViewModel::class.java -> channelArgs
                        else -> navArgs
                    })
                }
            // A view model counts as assisted when its BindsModule's bind method is declared to
            // return Any, and such a view model is created through a creation callback that calls
            // its factory.
            val assisted = Class.forName(keyModule.declaringClass!!.name + "\$BindsModule")
                .declaredMethods.single { it.name.startsWith("bind") }.returnType == Any::class.java
            val extras = if (assisted) {
                defaultExtras.withCreationCallback<Any> { factory ->
                    val create = factory.javaClass.interfaces.single().methods.single()
                    create.invoke(factory, *create.parameterTypes.map(::assistedArgument).toTypedArray()) as ViewModel
                }
            } else {
                defaultExtras
            }
            // The activity's store keeps the built instance, so each class is created at most
            // once.
            ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[viewModelClass]
        }

        // Each module pair yields its own class, so this count follows the number of view models
        // found and fails when one is added or removed without changing it.
        assertEquals(114, built.map { it.javaClass }.toSet().size)
    }

    /**
     * Reads the module list straight from the generated component's Subcomponent annotation, and
     * the !! fails the test if that annotation is absent.
     */
    private fun hiltModules(component: Class<*>, name: String) =
        component.getAnnotation(Subcomponent::class.java)!!.modules.map { it.java }.filter { it.simpleName == name }.sortedBy { it.name }

    /**
     * Returns fixed values for the parameter types the assisted factories take here. Any other
     * type must have a public no-argument constructor, or getConstructor throws and the test
     * fails.
     */
    private fun assistedArgument(type: Class<*>): Any = when (type) {
        QualifiedID::class.java -> QualifiedID("conversation", "example.org")
        Boolean::class.javaPrimitiveType -> false
        ConversationsSource::class.java -> ConversationsSource.MAIN
        MoveConversationToFolderArgs::class.java -> MoveConversationToFolderArgs(QualifiedID("conversation", "example.org"), null)
        else -> type.getConstructor().newInstance()
    }
}
