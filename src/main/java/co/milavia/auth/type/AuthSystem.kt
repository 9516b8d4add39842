package co.`milavia`.auth.type

/**
 * A way to sign in. [regType] is the code the session stores; the tags name the screens that log
 * in and register with the system.
 */
enum class AuthSystem(
    val regType: Int,
    val loginViewTag: String = SOCIAL_LOGIN_VIEW,
    val registerViewTag: String = SOCIAL_REGISTER_VIEW
) {
    EMAIL(0, "NewAuthHomeFragment", "NewAuthHomeFragment"),
    PHONE(1),
    FACEBOOK(2),
    GOOGLE(3),
    TWITTER(4),
    APPLE(5),
    ODNOKLASSNIKI(6),
    VK(7);

    companion object {

        /** The system stored under [regType]; EMAIL for a code no system has. */
        @JvmStatic
        fun fromRegType(regType: Int): AuthSystem = values().firstOrNull { it.regType == regType } ?: EMAIL
    }
}

private const val SOCIAL_LOGIN_VIEW = "SocialFragmentLoginView"
private const val SOCIAL_REGISTER_VIEW = "SocialFragmentRegisterView"
