/*
 * User id, photo and nick, each nullable, plus a flow of activity results per request code.
 */
package mobi.garlavel.challenges.api.di

import kotlinx.coroutines.flow.Flow

interface ChallengesAuthInformationProvider {
    fun getUserId(): String?
    fun getPhotoUrl(): String?
    fun getUserNick(): String?
    fun activityResultFlowable(requestCode: Int): Flow<Int>
}
