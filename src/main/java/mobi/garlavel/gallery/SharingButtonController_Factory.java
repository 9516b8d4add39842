/*
 * Builds SharingButtonController instances for Dagger within the gallery scope. The factory holds
 * one provider per constructor argument. get() asks each provider in turn (experiments helper,
 * sharing count, vertical feed, counting dislikes, anon smiles) and passes the results
 * positionally to newInstance, which calls the constructor. The static create and newInstance
 * methods let wiring code build the factory or the controller without an existing instance.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.ab.AnonSmilesCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion;
import mobi.garlavel.social.share.SharingCountCriterion;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class SharingButtonController_Factory implements Factory<SharingButtonController> {
    /**
     * Each provider is stored unchanged and queried afresh on every get(), so the providers decide
     * whether dependencies are shared or rebuilt.
     */
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<SharingCountCriterion> sharingCountCriterionProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final Provider<CountingDislikesCriterion> countingDislikesCriterionProvider;
    private final Provider<AnonSmilesCriterion> anonSmilesCriterionProvider;

    /**
     * Arguments bind by position, and each parameter has a distinct type, so passing providers in
     * the wrong order fails to compile rather than silently mixing them up.
     */
    public SharingButtonController_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<SharingCountCriterion> provider2, Provider<VerticalFeedCriterion> provider3, Provider<CountingDislikesCriterion> provider4, Provider<AnonSmilesCriterion> provider5) {
        this.experimentsHelperProvider = provider;
        this.sharingCountCriterionProvider = provider2;
        this.verticalFeedCriterionProvider = provider3;
        this.countingDislikesCriterionProvider = provider4;
        this.anonSmilesCriterionProvider = provider5;
    }

    public static SharingButtonController_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<SharingCountCriterion> provider2, Provider<VerticalFeedCriterion> provider3, Provider<CountingDislikesCriterion> provider4, Provider<AnonSmilesCriterion> provider5) {
        return new SharingButtonController_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static SharingButtonController newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, SharingCountCriterion sharingCountCriterion, VerticalFeedCriterion verticalFeedCriterion, CountingDislikesCriterion countingDislikesCriterion, AnonSmilesCriterion anonSmilesCriterion) {
        // Bypasses the providers entirely; callers must supply all five already-built criteria in
        // the constructor's order.
        return new SharingButtonController(garlaVelAppExperimentsHelper, sharingCountCriterion, verticalFeedCriterion, countingDislikesCriterion, anonSmilesCriterion);
    }

    @Override // javax.inject.Provider
    public SharingButtonController get() {
        // Java evaluates arguments left to right, so the five providers are called in field order,
        // once each per get().
        return newInstance(this.experimentsHelperProvider.get(), this.sharingCountCriterionProvider.get(), this.verticalFeedCriterionProvider.get(), this.countingDislikesCriterionProvider.get(), this.anonSmilesCriterionProvider.get());
    }
}
