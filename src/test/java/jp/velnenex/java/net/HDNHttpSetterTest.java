/*
 * Starts a local JDK HttpServer behind Basic authentication. It then checks that the referer and
 * user agent set through HDNHttpSetter reach the server as request headers, and that its
 * authentication setter gets the request accepted. The handler runs on a server thread and records
 * what it received in a map, which the test reads after the response.
 */
package jp.velnenex.java.net;

import static org.junit.Assert.assertEquals;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

public class HDNHttpSetterTest {

	private HttpServer server;
	/**
	 * A concurrent map because the server thread writes it while the test thread reads it.
	 */
	private final Map<String, String> received = new ConcurrentHashMap<>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.put("Referer", exchange.getRequestHeaders().getFirst("Referer"));
			received.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
			received.put("user", exchange.getPrincipal().getUsername());
			// Status 204 with length -1 sends no response body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("test") {
			@Override
			public boolean checkCredentials(String user, String pass) {
				// Any other credentials get 401 and never reach the handler.
				return user.equals("alice") && pass.equals("secret");
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clears the JVM-wide default Authenticator so credentials set in a test don't carry over
		// to later tests.
		Authenticator.setDefault(null);
	}

	@Test
	public void headersAndBasicAuthenticationReachTheServer() throws Exception {
		URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// Without credentials the server answers 401, so the later 204 shows that the
		// authentication setter worked.
		assertEquals(401, ((HttpURLConnection) url.openConnection()).getResponseCode());

		// It takes no connection, so it is called before the connection is opened.
		HDNHttpSetter.setAuthentication("alice", "secret");
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		HDNHttpSetter.setReferer(con, "http://localhost/from");
		HDNHttpSetter.setUserAgent(con, "HDNTest/1.0");
		assertEquals("http://localhost/from", HDNHttpSetter.getReferer(con));
		assertEquals("HDNTest/1.0", HDNHttpSetter.getUserAgent(con));
		// Asking for the response code sends the request, so the recorded values can be checked
		// only after this.
		assertEquals(204, con.getResponseCode());
		assertEquals("http://localhost/from", received.get("Referer"));
		assertEquals("HDNTest/1.0", received.get("User-Agent"));
		assertEquals("alice", received.get("user"));
	}

}
