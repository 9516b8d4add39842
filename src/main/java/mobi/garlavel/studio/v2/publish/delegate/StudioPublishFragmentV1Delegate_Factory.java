/*
 * Builds StudioPublishFragmentV1Delegate objects from nine stored Providers, much like the
 * schedule delegate factory, but with an action presenter in place of the scheduled-post remove
 * and edit-action presenters. The constructor and create only keep the providers. get() passes the
 * tags and free-text providers through DoubleCheck.lazy, so those presenters are made only when
 * the delegate first reads them. It resolves the remaining seven at once and forwards all nine
 * values to newInstance, which calls the delegate constructor; newInstance also accepts ready
 * values directly.
 */
package mobi.garlavel.studio.v2.publish.delegate;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudioPublishFragmentV1Delegate_Factory implements Factory<StudioPublishFragmentV1Delegate> {
    /**
     * Kept lazy in get(), as is the free-text provider; the seven providers declared after these
     * two are resolved immediately on every get() call.
     */
    private final Provider<StudioPublishTagsPresenter> tagsPresenterProvider;

    private final Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider;

    private final Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider;

    private final Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider;

    private final Provider<StudioPublishPreviewPresenter> previewPresenterProvider;

    private final Provider<StudioPublishLocationPresenter> locationPresenterProvider;

    private final Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider;

    private final Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider;

    private final Provider<StudioPublishActionPresenter> actionPresenterProvider;

    /**
     * Only stores references; calling no provider here keeps factory setup free of any presenter
     * or criterion construction.
     */
    public StudioPublishFragmentV1Delegate_Factory(Provider<StudioPublishTagsPresenter> tagsPresenterProvider, Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishLocationPresenter> locationPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider, Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        this.tagsPresenterProvider = tagsPresenterProvider;
        this.freeTextPresenterProvider = freeTextPresenterProvider;
        this.tagsInDescriptionCriterionProvider = tagsInDescriptionCriterionProvider;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
        this.locationPresenterProvider = locationPresenterProvider;
        this.subscribersOnlyPresenterProvider = subscribersOnlyPresenterProvider;
        this.scheduledPostPresenterProvider = scheduledPostPresenterProvider;
        this.actionPresenterProvider = actionPresenterProvider;
    }

    /**
     * Every call yields a new delegate; nothing is cached in the factory between calls.
     */
    @Override
    public StudioPublishFragmentV1Delegate get() {
        // The seven eager providers are called left to right, criterion first and action presenter
        // last, and a throw from any of them stops the rest and builds no delegate. The two
        // DoubleCheck.lazy wrappers are new on each call; each invokes its provider at most once,
        // on its first get(), and afterwards returns the stored value.
        return newInstance(DoubleCheck.lazy(tagsPresenterProvider), DoubleCheck.lazy(freeTextPresenterProvider), tagsInDescriptionCriterionProvider.get(), toolbarPresenterProvider.get(), previewPresenterProvider.get(), locationPresenterProvider.get(), subscribersOnlyPresenterProvider.get(), scheduledPostPresenterProvider.get(), actionPresenterProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same nine providers in the same order.
     */
    public static StudioPublishFragmentV1Delegate_Factory create(Provider<StudioPublishTagsPresenter> tagsPresenterProvider, Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishLocationPresenter> locationPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider, Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        return new StudioPublishFragmentV1Delegate_Factory(tagsPresenterProvider, freeTextPresenterProvider, tagsInDescriptionCriterionProvider, toolbarPresenterProvider, previewPresenterProvider, locationPresenterProvider, subscribersOnlyPresenterProvider, scheduledPostPresenterProvider, actionPresenterProvider);
    }

    /**
     * Takes already-resolved values and bypasses the providers, while the tags and free-text
     * presenters stay Lazy, so the delegate still controls when they are created.
     */
    public static StudioPublishFragmentV1Delegate newInstance(Lazy<StudioPublishTagsPresenter> tagsPresenterLazy,
                                                              Lazy<StudioPublishFreeTextPresenter> freeTextPresenterLazy, TagsInDescriptionCriterion tagsInDescriptionCriterion, StudioPublishToolbarPresenter toolbarPresenter, StudioPublishPreviewPresenter previewPresenter, StudioPublishLocationPresenter locationPresenter, StudioPublishSubscribersOnlyPresenter subscribersOnlyPresenter, StudioPublishScheduledPostPresenter scheduledPostPresenter, StudioPublishActionPresenter actionPresenter) {
        // Arguments pass straight through in order, so any change to the delegate constructor's
        // parameters has to be matched here, in get() and in create().
        return new StudioPublishFragmentV1Delegate(tagsPresenterLazy, freeTextPresenterLazy, tagsInDescriptionCriterion, toolbarPresenter, previewPresenter, locationPresenter, subscribersOnlyPresenter, scheduledPostPresenter, actionPresenter);
    }
}
