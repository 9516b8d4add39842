/*
 * Holds one compile-time string constant used by the challenges module.
 */
package mobi.garlavel.challenges.impl.common

internal object Constants {
    const val CHALLENGES_TOS_URL = "https://app.example/docs/challenges"
}
