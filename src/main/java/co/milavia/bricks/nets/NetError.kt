package co.`milavia`.bricks.nets

import java.io.IOException

/** A request that failed for a network reason (no connection, timeout, broken stream). */
class NetError : IOException {

    constructor() : super()

    constructor(cause: Throwable?) : super(cause)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
