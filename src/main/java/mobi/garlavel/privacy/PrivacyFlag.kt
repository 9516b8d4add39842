package mobi.garlavel.privacy

/**
 * The state of one privacy type: whether it applies to the user, whether the user accepted it and
 * whether the answer reached the backend.
 */
data class PrivacyFlag(
    val accepted: Boolean,
    val applicable: Boolean,
    val synced: Boolean
) {
    val shouldShowPrivacyAcceptance: Boolean
        get() = applicable && !accepted
}

/**
 * A type is passed when it does not apply (or is unknown) or has been accepted.
 */
fun isPassed(flag: PrivacyFlag?): Boolean = flag == null || !flag.applicable || flag.accepted
