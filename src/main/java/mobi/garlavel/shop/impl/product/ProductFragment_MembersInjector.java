/*
 * Sets the two injectable fields of a ProductFragment: a ProductController and a Cicerone<Router>.
 * The constructor and create() store one Provider for each field. injectMembers asks each Provider
 * for a value when injection runs and passes it to a static setter that assigns the field
 * directly. Because the setters are public and static, a caller that already holds the values can
 * set the fields without going through Providers.
 */
package mobi.garlavel.shop.impl.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.impl.product.ui.ProductController;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ProductController> productControllerProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public ProductFragment_MembersInjector(Provider<ProductController> productControllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.productControllerProvider = productControllerProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<ProductController> productControllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new ProductFragment_MembersInjector(productControllerProvider, ciceroneProvider);
  }

  // Both Providers are read here rather than at construction, so each injected fragment gets
  // whatever the Providers yield at that moment. The controller field is set before the cicerone
  // field.
  @Override
  public void injectMembers(ProductFragment instance) {
    injectProductController(instance, productControllerProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
  }

  // The annotation names the ProductFragment field this setter writes. The direct assignment below
  // needs that field to be visible from this package, so making it private would stop this code
  // compiling.
  @InjectedFieldSignature("mobi.garlavel.shop.impl.product.ProductFragment.productController")
  public static void injectProductController(ProductFragment instance,
      ProductController productController) {
    instance.productController = productController;
  }

  // Same pattern as the controller setter. It writes the cicerone field directly, with no null
  // check.
  @InjectedFieldSignature("mobi.garlavel.shop.impl.product.ProductFragment.cicerone")
  public static void injectCicerone(ProductFragment instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }
}
