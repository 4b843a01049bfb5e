package CytaTo;

import org.junit.BeforeClass;

import ssostub.SsoStubServer;

/** Starts the stand-in SSO server (stubs/) once, in-process on a free loopback port. */
public abstract class StandInCase {
	static final String KEY = "APPKEY01";
	static SsoStubServer server;

	@BeforeClass
	public static void startStandIn() throws Exception {
		if (server == null) {
			// Port 0 takes a free port, and getPort reports the real one.
			server = SsoStubServer.start(0, "stubs/sso-data.txt");
		}
	}

	/** An SSO pointed at the stand-in through the library's own settings. */
	static SSO sso() {
		// Each call builds a new instance, so last errors never carry over between calls.
		SSO sso = new SSO(server.getPort(), KEY);
		sso.setHostName("127.0.0.1");
		return sso;
	}

	/** A fresh session token of the user. */
	static String signIn(String uid) {
		SSO sso = sso();
		sso.regUserSession(uid, null, true);
		return sso.getToken();
	}
}
