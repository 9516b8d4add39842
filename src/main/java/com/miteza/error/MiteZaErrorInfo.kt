package com.miteza.error

/** A failed banner load as analytics receive it: the MiteZa error code. */
data class MiteZaErrorInfo(val errorCode: MiteZaErrorCode) {
    override fun toString(): String = errorCode.name
}
