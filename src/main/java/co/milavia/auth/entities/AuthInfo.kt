package co.`milavia`.auth.entities

import co.`milavia`.auth.type.AuthSystem

/** What the user typed on a login or register screen, and the system it is for. */
class AuthInfo(var authSystem: AuthSystem) {
    var email: String = ""
    var phone: String = ""
    var nick: String = ""
    var password: String = ""
}
