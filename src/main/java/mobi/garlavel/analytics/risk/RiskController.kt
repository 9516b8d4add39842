package mobi.garlavel.analytics.risk

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the risk level the backend last assigned to this installation; analytics events carry it.
 */
@Singleton
class RiskController @Inject constructor() {

    @Volatile
    var risk: Risk? = null
}
