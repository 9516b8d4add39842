/*
 * Provides a Cicerone<Router> from ShopUiModule.Companion.provideCicerone, taking no inputs. Being
 * stateless, the factory is one shared instance, while caching per UI component comes from
 * DoubleCheck in DaggerShopComponent.
 */
package mobi.garlavel.shop.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopUiModule_Companion_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  @Override
  public Cicerone<Router> get() {
    return provideCicerone();
  }

  // Returns the holder's instance; the JVM initializes InstanceHolder once, on first use, so
  // concurrent callers get the same factory.
  public static ShopUiModule_Companion_ProvideCiceroneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cicerone<Router> provideCicerone() {
    return Preconditions.checkNotNullFromProvides(ShopUiModule.Companion.provideCicerone());
  }

  private static final class InstanceHolder {
    private static final ShopUiModule_Companion_ProvideCiceroneFactory INSTANCE = new ShopUiModule_Companion_ProvideCiceroneFactory();
  }
}
