// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

/** One requested native asset. */
public abstract class NativeAsset {
    private boolean required;

    public boolean isRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }
}
