package co.`milavia`.bricks.nets.http

/** A failed [HttpCallResult], thrown. */
class HttpResultException(val result: HttpCallResult<*>) :
    Exception("HTTP call failed: $result", result.netError)
