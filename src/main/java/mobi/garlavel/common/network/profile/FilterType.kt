/*
 * Source-only annotation for filter type strings, with the allowed names kept as constants that
 * FilterBuilder wraps into keys.
 */
package mobi.garlavel.common.network.profile

@Retention(AnnotationRetention.SOURCE)
annotation class FilterType {
    companion object {
        const val FROM_DATE = "from_date"
        const val SHOT_STATUS = "shot_status"
        const val ONLY_OWNER = "only_owner"
        const val IS_ABUSED = "is_abused"
        const val ACTIVE = "active"
    }
}
