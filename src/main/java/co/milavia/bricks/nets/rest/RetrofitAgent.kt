package co.`milavia`.bricks.nets.rest

import co.`milavia`.bricks.nets.NetError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import java.io.IOException

/**
 * Runs Retrofit calls synchronously and turns the outcome into a [RestCallResult]: an error body
 * is parsed into [errorClass], a failure to reach the server becomes a [NetError]. A call that
 * fails for a network reason is tried up to [attempts] times in all.
 */
class RetrofitAgent<E>(
    private val gson: Gson,
    private val attempts: Int,
    private val errorClass: Class<E>
) {

    fun <T> executeCall(call: Call<T>): RestCallResult<T, E> {
        var current = call
        var attempt = 1
        while (true) {
            try {
                val response = current.execute()
                return if (response.isSuccessful) {
                    RestCallResult.success(response.code(), response.body())
                } else {
                    RestCallResult.error(response.code(), parseError(response.errorBody()?.string()))
                }
            } catch (e: IOException) {
                if (current.isCanceled || attempt >= attempts) {
                    return RestCallResult.netError(e as? NetError ?: NetError(e))
                }
                attempt++
                current = current.clone()
            }
        }
    }

    private fun parseError(body: String?): E? {
        if (body.isNullOrEmpty()) return null
        return try {
            gson.fromJson(body, errorClass)
        } catch (e: JsonParseException) {
            null
        }
    }
}
