/*
 * Holds one response's body text, null when no stream was read, and its status code.
 */
package app.net;

public final class HttpResponse {

    public final String body;
    public final int statusCode;

    public HttpResponse(String body, int statusCode) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
