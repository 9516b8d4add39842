package co.`milavia`.auth.register

/** What the register request sends; a social registration also carries the network's uid, token and secret. */
data class RegisterCredentials(
    val nick: String?,
    val email: String?,
    val uid: String? = null,
    val token: String? = null,
    val secret: String? = null,
    val password: String? = null,
    val isMailingAccepted: Boolean = false
)
