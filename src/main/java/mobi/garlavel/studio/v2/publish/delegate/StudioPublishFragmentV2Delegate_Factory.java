/*
 * Builds StudioPublishFragmentV2Delegate objects from five stored Providers. The constructor and
 * create only keep the providers; get() resolves all five at once and passes them to newInstance,
 * which calls the delegate constructor. Unlike the other two delegate factories, nothing here is
 * wrapped in Lazy, and no tags presenter, criterion, location presenter or scheduled-post
 * presenter is supplied.
 */
package mobi.garlavel.studio.v2.publish.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudioPublishFragmentV2Delegate_Factory implements Factory<StudioPublishFragmentV2Delegate> {
    /**
     * Resolved eagerly in get(), unlike the lazily wrapped free-text provider in the V1 and
     * schedule factories.
     */
    private final Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider;

    private final Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider;

    private final Provider<StudioPublishPreviewPresenter> previewPresenterProvider;

    private final Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider;

    private final Provider<StudioPublishActionPresenter> actionPresenterProvider;

    /**
     * Stores the providers without calling them, so no presenter is built until get() runs.
     */
    public StudioPublishFragmentV2Delegate_Factory(Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        this.freeTextPresenterProvider = freeTextPresenterProvider;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
        this.subscribersOnlyPresenterProvider = subscribersOnlyPresenterProvider;
        this.actionPresenterProvider = actionPresenterProvider;
    }

    /**
     * Each call builds a new delegate, calling the five providers left to right, free-text first
     * and action last; if one throws, the remaining ones are skipped and no delegate is returned.
     */
    @Override
    public StudioPublishFragmentV2Delegate get() {
        return newInstance(freeTextPresenterProvider.get(), toolbarPresenterProvider.get(), previewPresenterProvider.get(), subscribersOnlyPresenterProvider.get(), actionPresenterProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same five providers in the same order.
     */
    public static StudioPublishFragmentV2Delegate_Factory create(Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        return new StudioPublishFragmentV2Delegate_Factory(freeTextPresenterProvider, toolbarPresenterProvider, previewPresenterProvider, subscribersOnlyPresenterProvider, actionPresenterProvider);
    }

    /**
     * Builds the delegate directly from ready instances, skipping the providers.
     */
    public static StudioPublishFragmentV2Delegate newInstance(StudioPublishFreeTextPresenter freeTextPresenter,
                                                              StudioPublishToolbarPresenter toolbarPresenter, StudioPublishPreviewPresenter previewPresenter, StudioPublishSubscribersOnlyPresenter subscribersOnlyPresenter, StudioPublishActionPresenter actionPresenter) {
        // Arguments pass through in the order received, so a change to the delegate constructor's
        // parameters must be mirrored here, in get() and in create().
        return new StudioPublishFragmentV2Delegate(freeTextPresenter, toolbarPresenter, previewPresenter, subscribersOnlyPresenter, actionPresenter);
    }
}
