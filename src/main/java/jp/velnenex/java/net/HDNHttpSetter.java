/*
 * Static helpers that set or read the Referer and User-Agent request headers on an
 * HttpURLConnection and install process-wide HTTP credentials. A null connection or value makes a
 * setter do nothing, and a null connection makes a getter return null.
 */
package jp.velnenex.java.net;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;

/**
 * Httpリクエストに関するクラス
 * <br> HTTPリクエスト
 *
 */
public class HDNHttpSetter {

	private HDNHttpSetter() {}

	public static void setReferer(HttpURLConnection con, String str) {
		if (con == null) return;
		if (str == null) return;
		con.setRequestProperty("Referer", str);
	}

	public static String getReferer(HttpURLConnection con) {
		if (con == null) {
			return null;
		}
		return con.getRequestProperty("Referer");
	}

	public static void setUserAgent(HttpURLConnection con, String str) {
		if (con == null) return;
		if (str == null) return;
		con.setRequestProperty("User-Agent", str);
	}

	public static String getUserAgent(HttpURLConnection con) {
		if (con == null) {
			return null;
		}
		return con.getRequestProperty("User-Agent");
	}

	/**
	 * Authenticator.setDefault replaces the default for the whole JVM, so every later connection
	 * asking for credentials gets this user and pass. Null for either leaves the current default
	 * in place.
	 */
	public static void setAuthentication(final String user, final String pass) {
		if (user == null || pass == null) return;
		class InAuth extends Authenticator {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, pass.toCharArray());
			}
		}
		Authenticator.setDefault(new InAuth());
	}

}
