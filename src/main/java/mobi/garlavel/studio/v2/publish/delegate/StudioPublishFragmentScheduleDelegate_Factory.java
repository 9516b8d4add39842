/*
 * Builds StudioPublishFragmentScheduleDelegate objects from ten Providers kept in final fields.
 * The constructor and the static create only store those providers, so nothing is resolved until
 * get() runs. get() wraps the tags and free-text presenter providers in DoubleCheck.lazy, so those
 * two presenters are produced only when the delegate first reads them. It calls get() on the other
 * eight providers straight away and hands all ten values to newInstance, which calls the delegate
 * constructor. newInstance can also be called on its own with ready values, skipping the providers
 * entirely.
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
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudioPublishFragmentScheduleDelegate_Factory implements Factory<StudioPublishFragmentScheduleDelegate> {
    /**
     * Only this provider and the free-text provider are wrapped with DoubleCheck.lazy in get();
     * the other eight are called directly.
     */
    private final Provider<StudioPublishTagsPresenter> tagsPresenterProvider;

    private final Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider;

    private final Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider;

    private final Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider;

    private final Provider<StudioPublishPreviewPresenter> previewPresenterProvider;

    private final Provider<StudioPublishLocationPresenter> locationPresenterProvider;

    private final Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider;

    private final Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider;

    private final Provider<StudioScheduledPostRemovePresenter> scheduledPostRemovePresenterProvider;

    private final Provider<StudioScheduledPostEditActionPresenter> scheduledPostEditActionPresenterProvider;

    /**
     * Stores the ten providers without calling any of them, so no presenter or criterion is built
     * until get() runs.
     */
    public StudioPublishFragmentScheduleDelegate_Factory(Provider<StudioPublishTagsPresenter> tagsPresenterProvider, Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishLocationPresenter> locationPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider, Provider<StudioScheduledPostRemovePresenter> scheduledPostRemovePresenterProvider, Provider<StudioScheduledPostEditActionPresenter> scheduledPostEditActionPresenterProvider) {
        this.tagsPresenterProvider = tagsPresenterProvider;
        this.freeTextPresenterProvider = freeTextPresenterProvider;
        this.tagsInDescriptionCriterionProvider = tagsInDescriptionCriterionProvider;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
        this.locationPresenterProvider = locationPresenterProvider;
        this.subscribersOnlyPresenterProvider = subscribersOnlyPresenterProvider;
        this.scheduledPostPresenterProvider = scheduledPostPresenterProvider;
        this.scheduledPostRemovePresenterProvider = scheduledPostRemovePresenterProvider;
        this.scheduledPostEditActionPresenterProvider = scheduledPostEditActionPresenterProvider;
    }

    /**
     * Each call builds a new delegate; the factory itself keeps nothing between calls.
     */
    @Override
    public StudioPublishFragmentScheduleDelegate get() {
        // Arguments are evaluated left to right, so the eight eager providers are called in the
        // order written, criterion first and edit-action presenter last; if one throws, the later
        // ones are not called and no delegate is made. Each DoubleCheck.lazy wrapper calls its
        // provider at most once, on its own first get(), and keeps that value, but a new wrapper
        // is made on every call here, so separate delegates do not share one cached value through
        // it.
        return newInstance(DoubleCheck.lazy(tagsPresenterProvider), DoubleCheck.lazy(freeTextPresenterProvider), tagsInDescriptionCriterionProvider.get(), toolbarPresenterProvider.get(), previewPresenterProvider.get(), locationPresenterProvider.get(), subscribersOnlyPresenterProvider.get(), scheduledPostPresenterProvider.get(), scheduledPostRemovePresenterProvider.get(), scheduledPostEditActionPresenterProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same ten providers in the same order; like
     * the constructor, it resolves nothing.
     */
    public static StudioPublishFragmentScheduleDelegate_Factory create(Provider<StudioPublishTagsPresenter> tagsPresenterProvider, Provider<StudioPublishFreeTextPresenter> freeTextPresenterProvider, Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider, Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider, Provider<StudioPublishPreviewPresenter> previewPresenterProvider, Provider<StudioPublishLocationPresenter> locationPresenterProvider, Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider, Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider, Provider<StudioScheduledPostRemovePresenter> scheduledPostRemovePresenterProvider, Provider<StudioScheduledPostEditActionPresenter> scheduledPostEditActionPresenterProvider) {
        return new StudioPublishFragmentScheduleDelegate_Factory(tagsPresenterProvider, freeTextPresenterProvider, tagsInDescriptionCriterionProvider, toolbarPresenterProvider, previewPresenterProvider, locationPresenterProvider, subscribersOnlyPresenterProvider, scheduledPostPresenterProvider, scheduledPostRemovePresenterProvider, scheduledPostEditActionPresenterProvider);
    }

    /**
     * Builds the delegate from values that are already resolved, skipping the providers; the tags
     * and free-text presenters still arrive as Lazy, so the caller decides whether and when they
     * are produced.
     */
    public static StudioPublishFragmentScheduleDelegate newInstance(Lazy<StudioPublishTagsPresenter> tagsPresenterLazy,
                                                                    Lazy<StudioPublishFreeTextPresenter> freeTextPresenterLazy, TagsInDescriptionCriterion tagsInDescriptionCriterion, StudioPublishToolbarPresenter toolbarPresenter, StudioPublishPreviewPresenter previewPresenter, StudioPublishLocationPresenter locationPresenter, StudioPublishSubscribersOnlyPresenter subscribersOnlyPresenter, StudioPublishScheduledPostPresenter scheduledPostPresenter, StudioScheduledPostRemovePresenter scheduledPostRemovePresenter, StudioScheduledPostEditActionPresenter scheduledPostEditActionPresenter) {
        // Arguments pass straight through in the order received, so any change to the delegate
        // constructor's parameters must be matched here, in get() and in create().
        return new StudioPublishFragmentScheduleDelegate(tagsPresenterLazy, freeTextPresenterLazy, tagsInDescriptionCriterion, toolbarPresenter, previewPresenter, locationPresenter, subscribersOnlyPresenter, scheduledPostPresenter, scheduledPostRemovePresenter, scheduledPostEditActionPresenter);
    }
}
