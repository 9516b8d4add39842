/*
 * Earning methods passed to rewardCardTapped, each sent as its lowercase value string.
 */
package mobi.garlavel.shop.api.model.analytics

enum class ShopEarnWayType(val value: String) {
    INVITE_FRIENDS("invite_friends"),
    UPLOAD_CONTENT("upload_content"),
    WATCH_AD("watch_ad")
}
