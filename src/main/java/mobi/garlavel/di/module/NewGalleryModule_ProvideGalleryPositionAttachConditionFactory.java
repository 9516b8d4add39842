/*
 * Supplies a NewGalleryPositionAttachCondition by passing the module's
 * provideGalleryPositionAttachCondition an AppCacheConfig and a VerticalFeedCriterion. Both are
 * resolved eagerly on every get(), cache config first. The scope metadata is empty and the class
 * holds no instance, so each call yields the module method's result for that call. A null from the
 * module becomes a NullPointerException through checkNotNullFromProvides.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryPositionAttachCondition;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideGalleryPositionAttachConditionFactory implements Factory<NewGalleryPositionAttachCondition> {
    private final NewGalleryModule module;

    private final Provider<AppCacheConfig> appCacheConfigProvider;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    public NewGalleryModule_ProvideGalleryPositionAttachConditionFactory(
            NewGalleryModule module,
            Provider<AppCacheConfig> appCacheConfigProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        this.module = module;
        this.appCacheConfigProvider = appCacheConfigProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    }

    @Override
    public NewGalleryPositionAttachCondition get() {
        // Java evaluates the arguments left to right, so if appCacheConfigProvider.get() throws,
        // neither the criterion provider nor the module is reached.
        return provideGalleryPositionAttachCondition(module, appCacheConfigProvider.get(), verticalFeedCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideGalleryPositionAttachConditionFactory create(
            NewGalleryModule module,
            Provider<AppCacheConfig> appCacheConfigProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        // create only forwards to the constructor, with the same parameters in the same order, and
        // adds no checks.
        return new NewGalleryModule_ProvideGalleryPositionAttachConditionFactory(module, appCacheConfigProvider, verticalFeedCriterionProvider);
    }

    public static NewGalleryPositionAttachCondition provideGalleryPositionAttachCondition(
            NewGalleryModule instance,
            AppCacheConfig appCacheConfig,
            VerticalFeedCriterion verticalFeedCriterion) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryPositionAttachCondition(appCacheConfig, verticalFeedCriterion));
    }
}
