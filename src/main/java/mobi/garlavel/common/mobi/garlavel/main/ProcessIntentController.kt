/*
 * Keeps the id of the last handled intent in a volatile field shared across threads, so callers
 * can recognise a repeated intent.
 */
package mobi.garlavel.common.mobi.garlavel.main

import android.content.Intent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProcessIntentController @Inject constructor() {
    @Volatile
    private var processedIntentId: String? = null

    /**
     * An intent without the intent.id extra is never reported as processed.
     */
    fun isIntentProcessed(intent: Intent) = intent.getStringExtra("intent.id") != null && processedIntentId == intent.getStringExtra("intent.id")

    fun setProcessIntentId(intentId: String?) {
        processedIntentId = intentId
    }
}
