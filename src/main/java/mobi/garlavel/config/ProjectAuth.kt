package mobi.garlavel.config

/**
 * The project's sign-in set-up: the interactors that sign out of and register through each social
 * system. The companion is the default every project uses unless its config overrides Config.auth.
 */
interface ProjectAuth {
    val logoutInteractors: ProjectLogoutInteractors
        get() = ProjectLogoutInteractorsImpl

    val registerInteractors: ProjectRegisterInteractors
        get() = ProjectRegisterInteractorsImpl

    companion object : ProjectAuth
}
