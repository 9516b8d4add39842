package mobi.garlavel.ads.antifraud.data

import mobi.garlavel.ads.antifraud.utils.MutableMapExt.setValue

/**
 * The query of the protective media pixel. Each field set goes into [queryMap] under its name in
 * snake case (pubApp as pub_app); a field left null is not sent.
 */
class ProtectiveMediaRequest(val queryMap: MutableMap<String, String?>) {
    var pid: String? by queryMap
    var tid: String? by queryMap
    var l1: String? by queryMap
    var l2: String? by queryMap
    var l3: String? by queryMap
    var l4: String? by queryMap
    var l5: String? by queryMap
    var l6: String? by queryMap
    var pubApp: String? by queryMap
    var utid: String? by queryMap
    var uid: String? by queryMap
    var cb: String? by queryMap
    var autoRefresh: String? by queryMap
    var creativeType: String? by queryMap
    var tt: String? by queryMap
    var pmVerificationTs: String? by queryMap
    var pmSessionId: String? by queryMap
    var pmSessionData: String? by queryMap
    var pmVerificationToken: String? by queryMap
}
