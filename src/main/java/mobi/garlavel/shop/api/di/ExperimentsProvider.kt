/*
 * Store experiment settings: a hint configuration with texts, plus three on/off experiments for
 * daily rewards, auth and start coins.
 */
package mobi.garlavel.shop.api.di

import mobi.garlavel.shop.api.model.experiments.DefaultExperiment
import mobi.garlavel.shop.api.model.experiments.StoreScreenHint

interface ExperimentsProvider {
    val storeScreenHint: StoreScreenHint
    val storeDailyRewards: DefaultExperiment
    val storeAuth: DefaultExperiment
    val storeStartCoins: DefaultExperiment
}
