package mobi.garlavel.util

import android.content.Context
import com.google.gson.Gson
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer

/**
 * What to tell the user about a failed request: the backend's description of the error, or the
 * general connection message when there is none.
 */
fun getErrorText(throwable: Throwable, context: Context, gson: Gson): String =
    RequestErrorConsumer.tryConvertToRestError(gson, throwable)
        ?.funCorpRestError
        ?.errorDescription
        ?.takeIf { it.isNotEmpty() }
        ?: context.getString(R.string.error_connection_general)
