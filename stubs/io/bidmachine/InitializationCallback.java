// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
