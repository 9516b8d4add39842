// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import java.util.List;

public abstract class BannerBaseAdUnit extends AdUnit {
    private Parameters parameters;

    protected BannerBaseAdUnit(String configId) {
        super(configId);
    }

    public Parameters getParameters() { return parameters; }
    public void setParameters(Parameters parameters) { this.parameters = parameters; }

    public static class Parameters {
        private List<Signals.Api> api;

        public List<Signals.Api> getApi() { return api; }
        public void setApi(List<Signals.Api> api) { this.api = api; }
    }
}
