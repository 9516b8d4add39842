/*
 * Builds an analytics event for a viewed social registration screen, wrapping a properties object
 * whose user carries only the given type, serialized under the "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.ab.properties.User
import mobi.garlavel.analytics.inner.json.properties.SocialRegistrationViewedProperties

public class SocialRegistrationViewedEvent(@SerializedName("properties") public val properties: SocialRegistrationViewedProperties) : InnerStatEvent() {


    public companion object {

        /**
         * Only the fourth User argument is set from type; the other five are passed as null.
         */
        @JvmStatic
        public fun of(type: String) =
            SocialRegistrationViewedEvent(properties = SocialRegistrationViewedProperties(user = User(null, null, null, type, null, null)))

    }
}
