package mobi.garlavel.privacy.ccpa

/**
 * CCPA applies only when the privacy state says so; an unknown answer counts as not applicable.
 */
object CcpaCriterion {
    fun isApplicable(isCcpaApplicable: Boolean?): Boolean = isCcpaApplicable == true
}
