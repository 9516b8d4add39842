// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import org.prebid.mobile.configuration.AdUnitConfiguration;

import java.util.List;

public abstract class VideoBaseAdUnit extends AdUnit {
    private final AdUnitConfiguration configuration = new AdUnitConfiguration();
    private Parameters parameters;

    protected VideoBaseAdUnit(String configId) {
        super(configId);
    }

    public AdUnitConfiguration getConfiguration() { return configuration; }

    public Parameters getParameters() { return parameters; }
    public void setParameters(Parameters parameters) { this.parameters = parameters; }

    public static class Parameters {
        private List<Signals.Api> api;
        private List<String> mimes;
        private List<Signals.Protocols> protocols;
        private List<Signals.PlaybackMethod> playbackMethod;

        public List<Signals.Api> getApi() { return api; }
        public void setApi(List<Signals.Api> api) { this.api = api; }
        public List<String> getMimes() { return mimes; }
        public void setMimes(List<String> mimes) { this.mimes = mimes; }
        public List<Signals.Protocols> getProtocols() { return protocols; }
        public void setProtocols(List<Signals.Protocols> protocols) { this.protocols = protocols; }
        public List<Signals.PlaybackMethod> getPlaybackMethod() { return playbackMethod; }
        public void setPlaybackMethod(List<Signals.PlaybackMethod> playbackMethod) { this.playbackMethod = playbackMethod; }
    }
}
