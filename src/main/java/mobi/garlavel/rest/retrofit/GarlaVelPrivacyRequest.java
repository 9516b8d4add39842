/*
 * Static gateway for privacy and consent calls. init stores one instance wrapping a
 * PrivacyRetrofit, and every Privacy method reads that instance back and delegates to its
 * getPrivacy() service, its HTTP cache or its server endpoint. init must run before any Privacy
 * method, because getInstance returns the static field as set and the accessors dereference it
 * directly. Calling init again replaces the instance for later calls.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.util.List;

import mobi.garlavel.rest.gdpr.Gvl;
import mobi.garlavel.rest.gdpr.NonTCFVendor;
import mobi.garlavel.rest.gdpr.PrivacyStatus;

import okhttp3.Cache;

import retrofit2.Response;

public class GarlaVelPrivacyRequest {

    private final PrivacyRetrofit mPrivacyRetrofit;

    private GarlaVelPrivacyRequest(PrivacyRetrofit privacyRetrofit) {
        mPrivacyRetrofit = privacyRetrofit;
    }

    /**
     * Holds the instance created by the latest init call and is null until init runs.
     */
    private static GarlaVelPrivacyRequest sInstance;

    static PrivacyRetrofit getPrivacyRetrofit(GarlaVelPrivacyRequest privacyRequest) {
        return privacyRequest.mPrivacyRetrofit;
    }

    static GarlaVelPrivacyRequest getInstance() {
        return sInstance;
    }

    public static void init(PrivacyRetrofit privacyRetrofit) {
        sInstance = new GarlaVelPrivacyRequest(privacyRetrofit);
    }

    public static class Privacy {

        /**
         * The flag picks between the cached and no-cache service methods; the same pattern repeats
         * for non-TCF vendors and privacy status.
         */
        public static Observable<RestResponse<Gvl>> getGvl(boolean isFromCache) {
            if (isFromCache) {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getGvl();
            } else {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getGvlNoCache();
            }
        }

        public static Observable<RestResponse<List<NonTCFVendor>>> getNonTCFVendors(boolean isFromCache) {
            if (isFromCache) {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getGvlNonTFCVendors();
            } else {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getGvlNonTFCVendorsNoCache();
            }
        }

        /**
         * Unlike the other getters, this wraps the body in a Retrofit Response, so callers also
         * see the HTTP status and headers.
         */
        public static Observable<Response<RestResponse<PrivacyStatus>>> getPrivacyStatus(boolean isFromCache) {
            if (isFromCache) {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getPrivacyStatus();
            } else {
                return getPrivacyRetrofit(getInstance()).getPrivacy().getPrivacyStatusNoCache();
            }
        }

        public static Observable<RestResponse> acceptPrivacy(String token) {
            return getPrivacyRetrofit(getInstance()).getPrivacy().acceptPrivacy(token);
        }

        public static Observable<RestResponse> deletePrivacyWithPermissions(String password) {
            return getPrivacyRetrofit(getInstance()).getPrivacy().deletePrivacyWithPermissions(password);
        }

        @Nullable
        public static Cache getPrivacyHttpCache() {
            return getPrivacyRetrofit(getInstance()).getHttpCache();
        }

        /**
         * The URL is built by plain concatenation. An endpoint ending in "/" gives
         * "<endpoint>app/privacy", while one without the slash joins its last segment directly to
         * "app".
         */
        public static String getPrivacyStatusUrl() {
            return getPrivacyRetrofit(getInstance()).getServerEndpoint() + "app/privacy";
        }

        public static Observable<RestResponse<Void>> putTCString(@NonNull String tcString) {
            return getPrivacyRetrofit(getInstance()).getPrivacy().putTCString(tcString);
        }
    }
}
