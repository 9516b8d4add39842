package co.`milavia`.auth.entities

import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

/** A finished login; [needRegister] when the account does not exist yet and must be registered first. */
class LoginResult @JvmOverloads constructor(
    val authSystem: AuthSystem,
    val token: AccessToken,
    val user: AuthUser,
    val needRegister: Boolean = false
)
