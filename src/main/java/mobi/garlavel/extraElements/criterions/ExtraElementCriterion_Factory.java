/*
 * Builds ExtraElementCriterion from fifteen dependencies: an AuthSessionManager, a
 * NotificationCounterManager and thirteen criterion objects. create stores one provider per
 * dependency, get resolves every provider in a fixed order and passes the results to newInstance,
 * which calls the constructor with the same positional list. This class caches nothing, so each
 * get returns a new criterion, and whether its dependencies are shared with other objects depends
 * on their own bindings, not on this factory.
 */
package mobi.garlavel.extraElements.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.FortuneShopCriterion;
import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.LotteryShopCriterion;
import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.PromoShopCriterion;
import mobi.garlavel.common.mobi.garlavel.studio.ab.PromoStudioCriterion;
import mobi.garlavel.common.mobi.garlavel.studio.ab.PromoStudioV2Criterion;
import mobi.garlavel.gallery.ab.MarkAllAsReadCriterion;
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion;
import mobi.garlavel.gallery.items.elements.smile.AskToSmileElementCriterion;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Empty scope metadata records no scope and empty qualifier metadata records no qualified
 * dependency, so each provider is the plain binding of its type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtraElementCriterion_Factory implements Factory<ExtraElementCriterion> {
  /**
   * The fifteen provider fields are set once in the constructor and only read by get; their
   * declaration order matches the constructor, create, get and newInstance parameter lists.
   */
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<PayloadCriterion> payloadCriterionProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<InAppCriterion> inAppCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  /**
   * Unlike its neighbours this provider supplies a NotificationCounterManager rather than a
   * criterion, and it is still passed as the sixth constructor argument.
   */
  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider;

  private final Provider<MarkAllAsReadCriterion> markAllAsReadCriterionProvider;

  private final Provider<PromoStudioCriterion> promoStudioCriterionProvider;

  private final Provider<PromoShopCriterion> promoShopCriterionProvider;

  private final Provider<PromoStudioV2Criterion> promoStudioV2CriterionProvider;

  private final Provider<LotteryShopCriterion> lotteryShopCriterionProvider;

  private final Provider<FortuneShopCriterion> fortuneShopCriterionProvider;

  /**
   * Adding or removing a dependency means editing the fields, this constructor, create, get and
   * newInstance together at the same position in each; since every parameter type is distinct, a
   * misplaced argument fails to compile rather than miswiring.
   */
  public ExtraElementCriterion_Factory(Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<InAppCriterion> inAppCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider,
      Provider<MarkAllAsReadCriterion> markAllAsReadCriterionProvider,
      Provider<PromoStudioCriterion> promoStudioCriterionProvider,
      Provider<PromoShopCriterion> promoShopCriterionProvider,
      Provider<PromoStudioV2Criterion> promoStudioV2CriterionProvider,
      Provider<LotteryShopCriterion> lotteryShopCriterionProvider,
      Provider<FortuneShopCriterion> fortuneShopCriterionProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.payloadCriterionProvider = payloadCriterionProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.inAppCriterionProvider = inAppCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.askToSmileElementCriterionProvider = askToSmileElementCriterionProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.garlaVelXTransitionCriterionProvider = garlaVelXTransitionCriterionProvider;
    this.markAllAsReadCriterionProvider = markAllAsReadCriterionProvider;
    this.promoStudioCriterionProvider = promoStudioCriterionProvider;
    this.promoShopCriterionProvider = promoShopCriterionProvider;
    this.promoStudioV2CriterionProvider = promoStudioV2CriterionProvider;
    this.lotteryShopCriterionProvider = lotteryShopCriterionProvider;
    this.fortuneShopCriterionProvider = fortuneShopCriterionProvider;
  }

  @Override
  public ExtraElementCriterion get() {
    // All fifteen providers are resolved eagerly on every call, in parameter order, so a provider
    // that throws stops creation before the constructor runs, and every dependency is built
    // whether or not the criterion later consults it.
    return newInstance(authSessionManagerProvider.get(), payloadCriterionProvider.get(), geoCriterionProvider.get(), inAppCriterionProvider.get(), newChatCriterionProvider.get(), notificationCounterManagerProvider.get(), askToSmileElementCriterionProvider.get(), openChatEnabledCriterionProvider.get(), garlaVelXTransitionCriterionProvider.get(), markAllAsReadCriterionProvider.get(), promoStudioCriterionProvider.get(), promoShopCriterionProvider.get(), promoStudioV2CriterionProvider.get(), lotteryShopCriterionProvider.get(), fortuneShopCriterionProvider.get());
  }

  /**
   * Static entry that wraps the fifteen providers without resolving any, so no dependency is
   * created until get is called.
   */
  public static ExtraElementCriterion_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<InAppCriterion> inAppCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<AskToSmileElementCriterion> askToSmileElementCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<GarlaVelXTransitionCriterion> garlaVelXTransitionCriterionProvider,
      Provider<MarkAllAsReadCriterion> markAllAsReadCriterionProvider,
      Provider<PromoStudioCriterion> promoStudioCriterionProvider,
      Provider<PromoShopCriterion> promoShopCriterionProvider,
      Provider<PromoStudioV2Criterion> promoStudioV2CriterionProvider,
      Provider<LotteryShopCriterion> lotteryShopCriterionProvider,
      Provider<FortuneShopCriterion> fortuneShopCriterionProvider) {
    // The factory keeps provider references rather than resolved values, so each later get sees
    // whatever the providers supply at that moment.
    return new ExtraElementCriterion_Factory(authSessionManagerProvider, payloadCriterionProvider, geoCriterionProvider, inAppCriterionProvider, newChatCriterionProvider, notificationCounterManagerProvider, askToSmileElementCriterionProvider, openChatEnabledCriterionProvider, garlaVelXTransitionCriterionProvider, markAllAsReadCriterionProvider, promoStudioCriterionProvider, promoShopCriterionProvider, promoStudioV2CriterionProvider, lotteryShopCriterionProvider, fortuneShopCriterionProvider);
  }

  /**
   * Constructs the criterion directly from already-resolved dependencies, skipping the providers;
   * get routes through here so both paths share one constructor call.
   */
  public static ExtraElementCriterion newInstance(AuthSessionManager authSessionManager,
      PayloadCriterion payloadCriterion, GeoCriterion geoCriterion,
      InAppCriterion inAppCriterion, NewChatCriterion newChatCriterion,
      NotificationCounterManager notificationCounterManager,
      AskToSmileElementCriterion askToSmileElementCriterion,
      OpenChatEnabledCriterion openChatEnabledCriterion,
      GarlaVelXTransitionCriterion garlaVelXTransitionCriterion,
      MarkAllAsReadCriterion markAllAsReadCriterion, PromoStudioCriterion promoStudioCriterion,
      PromoShopCriterion promoShopCriterion, PromoStudioV2Criterion promoStudioV2Criterion,
      LotteryShopCriterion lotteryShopCriterion, FortuneShopCriterion fortuneShopCriterion) {
    // Argument order mirrors the parameter list, authentication session first and fortune-shop
    // criterion last.
    return new ExtraElementCriterion(authSessionManager, payloadCriterion, geoCriterion, inAppCriterion, newChatCriterion, notificationCounterManager, askToSmileElementCriterion, openChatEnabledCriterion, garlaVelXTransitionCriterion, markAllAsReadCriterion, promoStudioCriterion, promoShopCriterion, promoStudioV2Criterion, lotteryShopCriterion, fortuneShopCriterion);
  }
}
