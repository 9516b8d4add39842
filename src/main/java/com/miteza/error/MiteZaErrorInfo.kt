package com.miteza.error

/**
 * A failed banner load as analytics receive it: the MiteZa error code, and the description of the
 * failure (by default the code's own message).
 */
data class MiteZaErrorInfo(
    val errorCode: MiteZaErrorCode,
    val detailMessage: String? = errorCode.toString()
) {
    override fun toString(): String = errorCode.name
}
