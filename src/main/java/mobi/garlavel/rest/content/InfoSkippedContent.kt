/*
 * Wraps one boolean that Gson reads from the JSON key isNeedToResetFeed, and exposes it through a
 * getter.
 */
package mobi.garlavel.rest.content

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
class InfoSkippedContent(@field:SerializedName("isNeedToResetFeed") private val isNeedToResetFeed: Boolean) {
    fun isNeedToResetFeed(): Boolean {
        return isNeedToResetFeed
    }
}
