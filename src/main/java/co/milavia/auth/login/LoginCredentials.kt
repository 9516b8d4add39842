package co.`milavia`.auth.login

/** What the token request sends: the login (email or phone, or a client id) with its password or secret. */
data class LoginCredentials(
    val login: String?,
    val password: String?,
    val secret: String? = null
)
