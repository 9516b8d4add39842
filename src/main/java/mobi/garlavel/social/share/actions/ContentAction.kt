package mobi.garlavel.social.share.actions

/**
 * Every action the share popup offers for a content: the sharing destinations and the content
 * actions. Intents carry it as a Serializable extra.
 */
enum class ContentAction {
    INTENT_SEND,
    FACEBOOK,
    FACEBOOK_MESSENGER,
    TWITTER,
    WHATSAPP,
    WHATSAPP_STATUS,
    INSTAGRAM,
    INSTA_STORIES,
    SNAPCHAT,
    SMS,
    EMAIL,
    VK,
    ODNOKLASSNIKI,
    LINKED_IN,
    CHAT,
    MAKE_A_MEME,
    COPY,
    SAVE,
    REPUBLISH,
    REPUBLISHED,
    PIN,
    UNPIN,
    DELETE,
    REPORT,
    BLOCK_USER,
    BAN,
    BOOST,
    BOOST_DISABLED,
    BOOST_NOT_YOUR_MEME,
    SUMMARY
}
