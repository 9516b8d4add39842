// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.utils;

/** An error; the shared instances below are what callers compare with. */
public class BMError {
    public static final BMError Request = new BMError(100, "Request failed");
    public static final BMError Server = new BMError(101, "Server error");
    public static final BMError NoConnection = new BMError(102, "No connection");
    public static final BMError TimeoutError = new BMError(103, "Request timed out");
    public static final BMError AlreadyShown = new BMError(104, "Ad was already shown");
    public static final BMError Destroyed = new BMError(105, "Ad was destroyed");
    public static final BMError Expired = new BMError(106, "Ad expired");
    public static final BMError NotLoaded = new BMError(107, "Ad not loaded");
    public static final BMError NoContent = new BMError(108, "No content");

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "(" + code + ") " + message;
    }
}
