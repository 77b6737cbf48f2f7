/*
 * Runs a real local HTTPS server on a key made for the test, points HttpsURLConnection at it, and
 * checks that HttpRequest sends a GET with form-encoded parameters and returns both the status and
 * the body.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void getSendsEncodedParamsAndReturnsBodyAndStatus() throws Exception {
        File ks = new File(tmp.getRoot(), "ks.p12");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "t", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "secret1",
                "-keypass", "secret1").inheritIO().start();
        // Stops here if keytool failed, instead of failing later with a confusing TLS error.
        assertEquals(0, p.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, "secret1".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret1".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore is used as the trust store, so the client accepts the server's
        // self-signed certificate.
        tmf.init(store);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // Port 0 lets the system pick a free port; the actual port is read back when the URL is
        // built.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/s", ex -> {
            // Echoes the method and the raw, undecoded query, so the test sees exactly how the
            // client encoded the parameters.
            byte[] body = (ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery())
                    .getBytes(StandardCharsets.UTF_8);
            // Uses 201 rather than 200, to show that the real status code is passed through.
            ex.sendResponseHeaders(201, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The default socket factory is shared by the whole JVM, so it is saved here and restored
        // in finally to keep other tests from being affected.
        javax.net.ssl.SSLSocketFactory old = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // LinkedHashMap keeps insertion order, which the expected query strings depend on. The
            // space becomes "+", "&" becomes "%26", and the empty value gives "empty=".
            params.put("q", "sa re&ga");
            params.put("empty", "");
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/s";
            HttpResponse response = new HttpRequest(url, params).fetch();
            assertEquals(201, response.statusCode);
            assertEquals("GET q=sa+re%26ga&empty=", response.body);
            // When the URL already has a query, buildUrl joins the new parameters with "&" after
            // the existing ones.
            assertEquals(url + "?k=1&q=sa+re%26ga&empty=", HttpRequest.buildUrl(url + "?k=1", params));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(old);
            server.stop(0);
        }
    }
}
