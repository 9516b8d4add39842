/*
 * Supplies the chat view models and the invite notification controller for an activity. Each is
 * cached once per ActivityComponent.
 */
package mobi.garlavel.di.module

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.di.ShareToChatViewModel
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.notifications.inapp.FakeInAppInviteNotificationsController
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController
import mobi.garlavel.messenger2.notifications.inapp.RealInAppInviteNotificationsController
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository

/**
 * The chat view models live in the activity's ViewModelStore, so the chat screens of one activity
 * share them and they outlive a configuration change.
 */
@Module
class ChatsActivityModule {

    @Provides
    @ActivityScope
    fun provideChatUploadViewModel(
        activity: AppCompatActivity,
        repository: ChatMessagesRepository,
        analyticsManager: ChatAnalyticsManager,
        backendFacade: ChatBackendFacade
    ): UploadFileToChatViewModel = ViewModelHelper.onActivity(activity) {
        // The plain ViewModelProvider calls below use the activity's default factory, which cannot
        // pass these three collaborators. This view model therefore goes through ViewModelHelper
        // with its own lambda.
        UploadFileToChatViewModel(repository, analyticsManager, backendFacade)
    }

    /**
     * The activity's default ViewModel factory creates this one, so it takes nothing from Dagger.
     * A later call returns the instance already in the store.
     */
    @Provides
    @ActivityScope
    fun provideCreateChatViewModel(activity: AppCompatActivity): CreateChatViewModel =
        ViewModelProvider(activity)[CreateChatViewModel::class.java]

    @Provides
    @ActivityScope
    fun provideShareToChatViewModel(activity: AppCompatActivity): ShareToChatViewModel =
        ViewModelProvider(activity)[ShareToChatViewModel::class.java]

    /**
     * The real controller is built only when the chats' notifications are on.
     */
    @Provides
    @ActivityScope
    fun provideInviteNotificationController(
        criterion: NewChatCriterion,
        controller: Lazy<RealInAppInviteNotificationsController>
    ): InAppInviteNotificationsController = if (criterion.isNewChatNotificationsEnabled) {
        // Lazy leaves the real controller and its dependencies unbuilt while notifications are
        // off. The criterion is read once per ActivityComponent, so a change takes effect only in
        // the next activity.
        controller.get()
    } else {
        // Created directly, with no injection.
        FakeInAppInviteNotificationsController()
    }
}
