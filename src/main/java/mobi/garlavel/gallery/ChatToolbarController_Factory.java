/*
 * Builds ChatToolbarController instances for a dependency-injection graph from six providers. The
 * graph gets the factory through create, which only stores the providers. Each get asks every
 * provider for a value and passes the six values, in the constructor's parameter order, to
 * newInstance, which calls the controller's constructor directly. newInstance can also be called
 * with values in hand, without going through any provider.
 */
package mobi.garlavel.gallery;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.ab.ChatIconNavbarCriterion;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * The scope here is recorded only as metadata. The factory keeps no instance itself, so keeping
 * one controller per fragment is left to the graph.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatToolbarController_Factory implements Factory<ChatToolbarController> {
    private final Provider<ToolbarMenuInteractions> interactionsProvider;

    private final Provider<InnerEventsTracker> eventsTrackerProvider;

    private final Provider<ChatIconNavbarCriterion> criterionProvider;

    private final Provider<UnreadCountMessagesUpdater> updaterProvider;

    private final Provider<Fragment> fragmentProvider;

    private final Provider<CoroutinesDispatchersProvider> coroutinesProvider;

    public ChatToolbarController_Factory(Provider<ToolbarMenuInteractions> interactionsProvider,
            Provider<InnerEventsTracker> eventsTrackerProvider,
            Provider<ChatIconNavbarCriterion> criterionProvider,
            Provider<UnreadCountMessagesUpdater> updaterProvider,
            Provider<Fragment> fragmentProvider,
            Provider<CoroutinesDispatchersProvider> coroutinesProvider) {
        this.interactionsProvider = interactionsProvider;
        this.eventsTrackerProvider = eventsTrackerProvider;
        this.criterionProvider = criterionProvider;
        this.updaterProvider = updaterProvider;
        this.fragmentProvider = fragmentProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    @Override
    public ChatToolbarController get() {
        // Providers are read at call time, so two get calls can receive different dependency
        // instances from an unscoped provider. The argument order must match the constructor's
        // parameter order.
        return newInstance(interactionsProvider.get(), eventsTrackerProvider.get(), criterionProvider.get(), updaterProvider.get(), fragmentProvider.get(), coroutinesProvider.get());
    }

    public static ChatToolbarController_Factory create(Provider<ToolbarMenuInteractions> interactionsProvider,
            Provider<InnerEventsTracker> eventsTrackerProvider,
            Provider<ChatIconNavbarCriterion> criterionProvider,
            Provider<UnreadCountMessagesUpdater> updaterProvider,
            Provider<Fragment> fragmentProvider,
            Provider<CoroutinesDispatchersProvider> coroutinesProvider) {
        return new ChatToolbarController_Factory(interactionsProvider, eventsTrackerProvider, criterionProvider, updaterProvider, fragmentProvider, coroutinesProvider);
    }

    /**
     * Builds the controller straight from the given values, with no provider involved.
     */
    public static ChatToolbarController newInstance(ToolbarMenuInteractions interactions,
            InnerEventsTracker eventsTracker, ChatIconNavbarCriterion criterion,
            UnreadCountMessagesUpdater updater, Fragment fragment,
            CoroutinesDispatchersProvider coroutines) {
        return new ChatToolbarController(interactions, eventsTracker, criterion, updater, fragment, coroutines);
    }
}
