package co.`milavia`.auth.validation

/** The checked nick or email is already taken. */
class FieldNotAvailableException(val value: String) : Exception("\"$value\" is not available")
