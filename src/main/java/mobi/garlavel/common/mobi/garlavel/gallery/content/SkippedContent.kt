/*
 * Holds one action string that Gson fills from the JSON key "action".
 */
package mobi.garlavel.common.mobi.garlavel.gallery.content

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
class SkippedContent(@SerializedName("action") val action: String)
