/*
 * Creates GalleryAuthCriterion objects from three providers: the auth session manager and two A/B
 * criteria. get() resolves all three in parameter order and passes them to newInstance, which
 * calls the constructor. Nothing is cached, so each call yields a new criterion.
 */
package mobi.garlavel.gallery_new.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery.ab.DislikeUnloggedCriterion;
import mobi.garlavel.gallery.ab.AnonSmilesCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The empty scope metadata makes this binding unscoped. This differs from
 * GalleryAuthNavigator_Factory, which records GalleryScope.
 */
@DaggerGenerated@ScopeMetadata@QualifierMetadata
public final class GalleryAuthCriterion_Factory implements Factory<GalleryAuthCriterion> {
   private final Provider<AuthSessionManager> authSessionManagerProvider;
   private final Provider<AnonSmilesCriterion> anonSmilesCriterionProvider;
   private final Provider<DislikeUnloggedCriterion> dislikeUnloggedCriterionProvider;

   public GalleryAuthCriterion_Factory(Provider<AuthSessionManager> authSessionManagerProvider, Provider<AnonSmilesCriterion> anonSmilesCriterionProvider, Provider<DislikeUnloggedCriterion> dislikeUnloggedCriterionProvider) {
      this.authSessionManagerProvider = authSessionManagerProvider;
      this.anonSmilesCriterionProvider = anonSmilesCriterionProvider;
      this.dislikeUnloggedCriterionProvider = dislikeUnloggedCriterionProvider;
   }

   @Override
   public GalleryAuthCriterion get() {
      // The session manager provider runs first, then the anonymous-smiles criterion, then the
      // dislike-unlogged criterion. An exception from any of them stops construction before the
      // constructor is reached.
      return newInstance(this.authSessionManagerProvider.get(), this.anonSmilesCriterionProvider.get(), this.dislikeUnloggedCriterionProvider.get());
   }

   /**
    * Only wraps the three providers; none is called until get().
    */
   public static GalleryAuthCriterion_Factory create(Provider<AuthSessionManager> authSessionManagerProvider, Provider<AnonSmilesCriterion> anonSmilesCriterionProvider, Provider<DislikeUnloggedCriterion> dislikeUnloggedCriterionProvider) {
      return new GalleryAuthCriterion_Factory(authSessionManagerProvider, anonSmilesCriterionProvider, dislikeUnloggedCriterionProvider);
   }

   /**
    * Builds the criterion from three values already in hand, with no provider involved. The
    * argument order matches the constructor.
    */
   public static GalleryAuthCriterion newInstance(AuthSessionManager authSessionManager, AnonSmilesCriterion anonSmilesCriterion, DislikeUnloggedCriterion dislikeUnloggedCriterion) {
      return new GalleryAuthCriterion(authSessionManager, anonSmilesCriterion, dislikeUnloggedCriterion);
   }
}
