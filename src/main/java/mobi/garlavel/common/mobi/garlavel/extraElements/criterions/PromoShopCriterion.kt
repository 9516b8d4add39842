/*
 * Enables the promo shop element exactly when the shared shop criterion is enabled, and adds no
 * condition of its own.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion

@Reusable
open class PromoShopCriterion @Inject constructor(
    private val shopCriterion: ShopCriterion
) : Criterion {

    fun isEnabled(): Boolean = shopCriterion.isEnabled()
}
