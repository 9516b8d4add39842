/*
 * Maps each share target to a short code. toString returns that code rather than the constant
 * name, so FACEBOOK prints as "f" and INVITE as "invite".
 */
package mobi.garlavel.social.share;

public enum ShareDestination {

    FACEBOOK("f"),
    TWITTER("t"),
    FBMSG("fm"),
    WHATSAPP("w"),
    WHATSAPP_STATUS("ws"),
    VK("vk"),
    ODNOKLASSNIKI("ok"),
    SNAPCHAT("sc"),
    LINKED_IN("li"),
    SMS("s"),
    EMAIL("e"),
    INTENT_SEND("u"),
    COPY_LINK("cl"),
    INVITE("invite");

    ShareDestination(String destination) {
        this.destination = destination;
    }

    public final String destination;

    @Override
    public String toString() {
        return destination;
    }
}
