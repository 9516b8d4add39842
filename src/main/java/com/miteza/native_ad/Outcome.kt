/*
 * Wraps a Kotlin Result behind a private constructor, so instances come only from the companion
 * factories and callers get read-only queries.
 */
package com.miteza.native_ad

class Outcome<T> private constructor(
    private val result: Result<T>
) {
    fun exceptionOrNull(): Throwable?  = result.exceptionOrNull()

    fun getOrNull(): T? = result.getOrNull()

    fun isFailure(): Boolean = result.isFailure

    fun isSuccess(): Boolean = result.isSuccess

    companion object {
        @JvmStatic
        fun <T> failure(exception: Throwable): Outcome<T> = Outcome(Result.failure<T>(exception))
        /**
         * The message is wrapped in an Error, which exceptionOrNull then returns.
         */
        @JvmStatic
        fun <T> failure(errorMessage: String): Outcome<T> = Outcome(Result.failure(Error(errorMessage)))
        /**
         * The Any bound keeps success values non-null.
         */
        @JvmStatic
        fun <T : Any> success(value: T): Outcome<T> = Outcome(Result.success(value))
    }
}
