/*
 * Decodes the JSON list stored under the "action" key of a data map into strings, or returns null
 * when that key is absent.
 */
package mobi.garlavel.notifications.action

import co.`milavia`.bricks.Assert
import com.google.gson.Gson

object ActionsDataParser {
	fun fromData(gson: Gson, data: Map<String, String?>): List<String>? {
		var actionsArray: List<String>? = null
		val serializedActions = data["action"]
		if (serializedActions != null) {
			try {
				@Suppress("UNCHECKED_CAST")
				actionsArray = gson.fromJson(serializedActions, MutableList::class.java) as List<String>?
			} catch (e: Throwable) {
				// Parse failures go to Assert.fail, and if it returns, the result stays null.
				Assert.fail(e)
			}
		}
		return actionsArray
	}
}
