/*
 * Builds a DebugNotificationsPresenter from the current Activity, a PushHandlerDelegate and a
 * DebugNotificationsRepository, all resolved eagerly from their providers on each get(). The
 * presenter receives the delegate interface rather than PushHandlerDelegateImpl, so the component
 * decides which implementation is bound.
 */
package mobi.garlavel.notifications.handlers.debug;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.handlers.PushHandlerDelegate;

/**
 * Unscoped, so each get() yields a new presenter and, through the providers, requests a delegate
 * and a repository again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationsPresenter_Factory implements Factory<DebugNotificationsPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<PushHandlerDelegate> pushHandlerDelegateProvider;
    private final Provider<DebugNotificationsRepository> repositoryProvider;

    public DebugNotificationsPresenter_Factory(Provider<Activity> activityProvider, Provider<PushHandlerDelegate> pushHandlerDelegateProvider, Provider<DebugNotificationsRepository> repositoryProvider) {
        this.activityProvider = activityProvider;
        this.pushHandlerDelegateProvider = pushHandlerDelegateProvider;
        this.repositoryProvider = repositoryProvider;
        }

    @Override
    public DebugNotificationsPresenter get() {
        return newInstance(activityProvider.get(), pushHandlerDelegateProvider.get(), repositoryProvider.get());
        }

    public static DebugNotificationsPresenter_Factory create(Provider<Activity> activityProvider, Provider<PushHandlerDelegate> pushHandlerDelegateProvider, Provider<DebugNotificationsRepository> repositoryProvider) {
            return new DebugNotificationsPresenter_Factory(activityProvider, pushHandlerDelegateProvider, repositoryProvider);
        }

    /**
     * Lets a caller that already holds the activity, delegate and repository build the presenter
     * without going through providers; get() also ends up here.
     */
    public static DebugNotificationsPresenter newInstance(Activity activity,
            PushHandlerDelegate pushHandlerDelegate,
            DebugNotificationsRepository repository) {
            return new DebugNotificationsPresenter(activity, pushHandlerDelegate, repository);
        }
    }
