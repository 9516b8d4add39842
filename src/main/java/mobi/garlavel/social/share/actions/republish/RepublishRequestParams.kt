package mobi.garlavel.social.share.actions.republish

import mobi.garlavel.rest.content.GarlaVel

/**
 * The content to (un)republish and the id the request goes to: own galleries republish by the
 * original content id (see RepublishedIdCriterion).
 */
data class RepublishRequestParams(val content: GarlaVel, val cid: String)
