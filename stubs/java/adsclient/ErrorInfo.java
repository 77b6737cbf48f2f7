// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): an ad error (code and message).
package adsclient;

public final class ErrorInfo {
    public ErrorInfo(int code, String message) {
    }
}
