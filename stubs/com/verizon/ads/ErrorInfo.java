// Stand-in for the Verizon Ads SDK (not served by the registry): written from this project's callers. No network; initialize() completes at once.
package com.verizon.ads;

public class ErrorInfo {
    private final String who;
    private final String description;
    private final int errorCode;

    public ErrorInfo(String who, String description, int errorCode) {
        this.who = who;
        this.description = description;
        this.errorCode = errorCode;
    }

    public String getWho() { return who; }
    public String getDescription() { return description; }
    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() {
        return "ErrorInfo{who=" + who + ", description=" + description + ", errorCode=" + errorCode + "}";
    }
}
