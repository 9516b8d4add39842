// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers. Only the called members; it loads no ads and answers "no fill".
package com.smaato.sdk.ub;

/** Why a unified-bidding request gave no bid. */
public final class UBBidRequestError {
    public final String errorMessage;

    public UBBidRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
