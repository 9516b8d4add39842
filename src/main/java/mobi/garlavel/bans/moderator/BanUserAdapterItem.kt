package mobi.garlavel.bans.moderator

/**
 * One row of the ban summary: a header and the chosen value (a BanReason or a BanDurationType).
 */
data class BanUserAdapterItem(
    val item: Enum<*>,
    val header: String
)
