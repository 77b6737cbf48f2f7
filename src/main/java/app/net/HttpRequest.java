/*
 * Performs an HTTPS GET request. buildUrl appends URL-encoded query parameters to a base URL, and
 * fetch opens the connection, sends any headers, reads the whole body as UTF-8 and returns it with
 * the status code. Callers fill the mutable headers map after construction and before fetch. The
 * stream and connection are closed whether fetch returns or throws, and I/O errors propagate to
 * the caller.
 */
package app.net;

import android.util.Log;

import com.google.android.gms.internal.ads.c02;
import com.google.android.gms.internal.ads.c_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    public final HashMap<String, String> headers;

    /**
     * params must hold at least one entry, because the first entry is taken with it.next() before
     * any hasNext check and an empty map throws NoSuchElementException. Keys are appended as
     * given, while values are URL-encoded as UTF-8 and a null value becomes an empty string.
     * Entries follow the map's iteration order.
     */
    public static String buildUrl(String url, Map<String, String> params)
        throws UnsupportedEncodingException {
        StringBuilder urlParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Map.Entry<String, String> param = it.next();
        urlParams.append(param.getKey()).append("=");
        String value = param.getValue();
        String encodedValue = value == null ? "" : URLEncoder.encode(value, "UTF-8");
        urlParams.append(encodedValue);
        while (it.hasNext()) {
            Map.Entry<String, String> nextParam = it.next();
            urlParams.append("&").append(nextParam.getKey()).append("=");
            String nextParamValue = nextParam.getValue();
            String nextEncodedValue =
                nextParamValue == null ? "" : URLEncoder.encode(nextParamValue, "UTF-8");
            urlParams.append(nextEncodedValue);
        }
        String paramsString = urlParams.toString();
        if (paramsString.isEmpty()) {
            return url;
        } else {
            // For url p?k=1 and params {a=x y}, paramsString is a=x+y, and it gains a leading &
            // because the URL already has a query that does not end in one.
            if (url.contains("?")) {
                // Append these params to the already partially parameterized URL
                if (!url.endsWith("&")) {
                    paramsString = "&" + paramsString;
                }
                return c02.b(url, paramsString);
            } else {
                // Prepend "?" as this is the first param
                return c_2.b(url, "?", paramsString);
            }
        }
    }


    /**
     * The params map is stored as given, and headers starts empty.
     */
    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final HttpResponse fetch() throws IOException {
        HttpsURLConnection connection = null;
        InputStream input = null;

        try {
            String requestUrl = buildUrl(url, params);
            String logString = "GET Request URL: " + requestUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logString, null);
            }
            // The cast requires an https URL: a plain http URL yields a connection that is not an
            // HttpsURLConnection, and the cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // Headers must be added before connect, since request properties cannot be changed
            // once the connection is open.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();
            int statusCode = connection.getResponseCode();
            // HttpURLConnection throws here for error status codes instead of returning a stream,
            // so an IOException reaches the caller and no HttpResponse is built.
            input = connection.getInputStream();
            String body = null;
            if (input != null) {
                InputStreamReader reader = new InputStreamReader(input, "UTF-8");
                BufferedReader br = new BufferedReader(reader);
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                // Reads 8192-char chunks until read returns -1 at end of stream, appending only
                // the n chars actually read.
                for (int n = 0; (n = br.read(buffer)) != -1; ) {
                    sb.append(buffer, 0, n);
                }
                body = sb.toString();
            }
            return new HttpResponse(body, statusCode);
        } finally {
            // The stream is closed before the connection is disconnected.
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
