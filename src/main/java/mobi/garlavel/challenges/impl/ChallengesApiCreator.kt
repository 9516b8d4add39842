/*
 * Builds the ChallengesApi implementation at construction and exposes it only through the public
 * interface type.
 */
package mobi.garlavel.challenges.impl

import android.content.Context

import mobi.garlavel.challenges.api.ChallengesApi

class ChallengesApiCreator(context: Context) {

    val api: ChallengesApi = ChallengesApiImpl(context)
}
