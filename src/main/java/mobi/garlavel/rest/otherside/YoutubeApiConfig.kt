package mobi.garlavel.rest.otherside

/**
 * Settings of the YouTube player API the app embeds videos with; the stand-in player needs none.
 */
class YoutubeApiConfig
