/*
 * Produces GalleryVerticalSwipesCriterion objects for the injection graph from three providers:
 * the vertical feed criterion, the app experiments helper and the vertical feed barrel criterion.
 * get reads all three at call time and passes them through newInstance to the constructor in that
 * order. Singleton scope is recorded only in the metadata. The factory builds a new criterion on
 * every get, so keeping a single instance is left to the graph.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GalleryVerticalSwipesCriterion_Factory implements Factory<GalleryVerticalSwipesCriterion> {
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

    public GalleryVerticalSwipesCriterion_Factory(
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    }

    @Override
    public GalleryVerticalSwipesCriterion get() {
        // Each call reads every provider again and hands the three values to the constructor in
        // declaration order.
        return newInstance(verticalFeedCriterionProvider.get(), experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get());
    }

    /**
     * Stores the providers without reading them, so no dependency is built until get is called.
     */
    public static GalleryVerticalSwipesCriterion_Factory create(
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
        return new GalleryVerticalSwipesCriterion_Factory(verticalFeedCriterionProvider, experimentsHelperProvider, verticalFeedBarrelCriterionProvider);
    }

    public static GalleryVerticalSwipesCriterion newInstance(
            VerticalFeedCriterion verticalFeedCriterion,
            GarlaVelAppExperimentsHelper experimentsHelper,
            VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        return new GalleryVerticalSwipesCriterion(verticalFeedCriterion, experimentsHelper, verticalFeedBarrelCriterion);
    }
}
