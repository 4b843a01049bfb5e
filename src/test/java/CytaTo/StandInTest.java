/*
 * Covers the calls that need no user account: logging, encryption, hashing, random values, tokens
 * and the local value store. It also covers session registration, settings from a config file,
 * failover to a backup host, and errors found before sending or at the socket. It works against
 * the server that StandInCase starts, plus sockets the tests open and close themselves to make
 * unreachable or resetting ports.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class StandInTest extends StandInCase {
	@Test
	public void log() {
		assertEquals(0, sso().log("APP01", "user signed in"));
	}

	@Test
	public void encDecRoundTripForEachAlgorithmAndEncoding() {
		SSO sso = sso();
		// Runs six round trips, each algorithm code with each encoding code.
		int[] algs = { 111, 112, 113 };
		int[] rtypes = { 101, 102 };
		for (int a : algs) {
			for (int r : rtypes) {
				String c = sso.encEx("secret-text*100%", "pw", a, r);
				assertNotNull(c);
				// The result must not contain the plain text and must decrypt only with the same
				// password. The wrong one gives null and a negative error code.
				assertFalse(c.contains("secret"));
				assertEquals("secret-text*100%", sso.dec(c, "pw"));
				assertNull(sso.dec(c, "other"));
				assertTrue(sso.getLastError() < 0);
			}
		}
		// dec also accepts input carrying the SSOENCDATA prefix in front of what enc produced.
		assertEquals("x", sso.dec("SSOENCDATA" + sso.enc("x", "pw"), "pw"));
	}

	@Test
	public void hashMatchesTheJdkDigest() throws Exception {
		// hash is Base64 of SHA-1 over the text's EUC-KR bytes, so a different charset would break
		// the match for non-ASCII text.
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest("hello".getBytes("EUC-KR"));
		assertEquals(Base64.getEncoder().encodeToString(sha1), sso().hash("hello"));
		byte[] md5 = MessageDigest.getInstance("MD5").digest("hello".getBytes("EUC-KR"));
		// With these codes hashEx gives uppercase hex MD5. The %032X format keeps leading zeros,
		// so the width is always 32 characters.
		assertEquals(String.format("%032X", new java.math.BigInteger(1, md5)), sso().hashEx("hello", 123, 102));
	}

	@Test
	public void randomNumbersAndBytes() {
		SSO sso = sso();
		assertTrue(sso.rand() >= 0);
		// Encoding 101 is Base64 here, decoding to the 16 bytes asked for. Encoding 102 gives two
		// characters per byte, 20 for 10.
		assertEquals(16, Base64.getDecoder().decode(sso.randEx(16, 101)).length);
		assertEquals(20, sso.randEx(10, 102).length());
	}

	@Test
	public void simpleTokenVerifiesAndIsReissuedForAnotherServer() {
		SSO maker = sso();
		String token = maker.makeSimpleToken(1, "alice", "SVC01");
		assertNotNull(token);
		SSO checker = sso();
		assertEquals(0, checker.verifyToken(token));
		// verifyToken loads the token's fields into the checker, so V, T and the user id are
		// readable there afterwards.
		assertEquals("1", checker.getValue("V"));
		assertEquals("SVC01", checker.getValue("T"));
		assertEquals("alice", checker.getValueUserID());
		assertNotNull(checker.getValueCLT());
		// makeToken reissues a verified token for another server id; the new token verifies and
		// carries T-SVC02.
		String other = checker.makeToken(2, token, "SVC02");
		assertEquals(0, sso().verifyToken(other));
		assertEquals("SVC02", new SsoParser(other).search("T"));
		// Changing the server id inside the text breaks verification, so T is covered by the
		// token's check.
		assertTrue(sso().verifyToken(token.replace("T-SVC01", "T-SVC09")) < 0);
		// This constructor takes the key first and the port second. A key the server does not know
		// yields no token.
		assertNull(new SSO("WRONGKEY", server.getPort()).makeSimpleToken(1, "alice", "SVC01"));
	}

	@Test
	public void localValueStoreOnVerifiedTokenData() {
		SSO sso = sso();
		assertEquals(0, sso.verifyToken(sso().makeSimpleToken(1, "alice", "SVC01")));
		assertEquals(0, sso.putValue("LANG", "ko"));
		// putValue appends rather than replaces: the second LANG value sits at index 1.
		assertEquals(0, sso.putValue("LANG", "en"));
		assertEquals("en", sso.getValue("LANG", 1));
		assertEquals(1, sso.getIndex("LANG", "en"));
		Hashtable ht = sso.getValueUsingHashTable();
		assertEquals("en", ht.get("LANG"));
		// The table view leaves out UID, and putValue on UID is refused with -234, so the user id
		// cannot be changed locally.
		assertFalse(ht.containsKey("UID"));
		ht.put("THEME", "dark");
		sso.putValueUsingHashTable(ht);
		assertEquals("dark", sso.getValue("THEME"));
		assertTrue(sso.getAllValues().contains("THEME-dark*"));
		assertEquals(-234, sso.putValue("UID", "bob"));
		sso.resetAllValues();
		// resetAllValues drops both the token and the stored values.
		assertNull(sso.getToken());
		assertNull(sso.getAllValues());
	}

	@Test
	public void sessionsOpenHoldMandatorsAndEnd() {
		SSO sso = sso();
		assertEquals(0, sso.regUserSession("bob", null, true));
		String token = sso.getToken();
		// While bob's session is open, a second registration with the last flag false is refused.
		assertTrue(sso().regUserSession("bob", null, false) < 0);
		assertEquals(0, sso().regMandator(token, "carol"));
		assertEquals(0, sso().unregUserSession(token));
		assertTrue(sso().verifyToken(token) < 0);
		SSO other = sso();
		// This form also passes a client IP; authOut then ends that session, and its token no
		// longer verifies.
		assertEquals(0, other.regUserSession("bob", "127.0.0.1", false, true));
		assertEquals(0, sso().authOut(other.getToken()));
		assertTrue(sso().verifyToken(other.getToken()) < 0);
	}

	@Test
	public void settingsFromAConfigFileAndBackupFailover() throws Exception {
		File conf = File.createTempFile("sso", ".conf");
		conf.deleteOnExit();
		FileWriter w = new FileWriter(conf);
		// Settings are written as one name and value per line, with '#' starting a comment line.
		w.write("# stand-in\nhostname 127.0.0.1\nportnumber " + server.getPort()
				+ "\napikey APPKEY01\nserverid CONFSVC\ntokenversion 3\n");
		w.close();
		SSO configured = new SSO();
		configured.setConfig(conf.getPath(), true);
		// An SSO built after setConfig picks up the file's settings: token version 3 starts the
		// token with V-3, and server id CONFSVC fills T.
		SSO sso = new SSO();
		assertEquals("V-3", sso.makeSimpleToken("alice").substring(0, 3));
		assertEquals("CONFSVC", sso.getValue("T"));

		// Binding and closing a socket yields a local port that nothing listens on.
		ServerSocket closed = new ServerSocket(0);
		int deadPort = closed.getLocalPort();
		closed.close();
		SSO failover = new SSO(deadPort, KEY);
		failover.activateBackupHost("127.0.0.1", Integer.toString(server.getPort()));
		// The log call goes through once the backup host names the live server.
		assertEquals(0, failover.log("APP01", "through the backup"));
		failover.deActivateBackupHost();
	}

	@Test
	public void errorsFoundBeforeAndAtTheTransport() throws Exception {
		// An empty application id is rejected with -222.
		assertEquals(-222, sso().log("", "x"));
		ServerSocket closed = new ServerSocket(0);
		int deadPort = closed.getLocalPort();
		closed.close();
		SSO sso = new SSO(deadPort, KEY);
		// A refused connection gives -227, which getLastError also reports.
		assertEquals(-227, sso.log("APP01", "x"));
		assertEquals(-227, sso.getLastError());

		ServerSocket resetting = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		AtomicInteger connections = new AtomicInteger();
		// Each accepted connection gets the greeting line, then the request's first line is read
		// as a length and that many characters are skipped. A close with linger 0 then resets the
		// connection.
		Thread t = new Thread(() -> {
			try {
				for (int i = 0; i < 5; i++) {
					Socket c = resetting.accept();
					connections.incrementAndGet();
					c.getOutputStream().write("CytaTo\n".getBytes("EUC-KR"));
					BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "EUC-KR"));
					in.skip(Integer.parseInt(in.readLine().trim()));
					c.setSoLinger(true, 0);
					c.close();
				}
				resetting.close();
			} catch (IOException e) {
			}
		});
		t.start();
		assertEquals(-227, new SSO(resetting.getLocalPort(), KEY).log("APP01", "x"));
		// Exactly two connections show that the client tries once more after a reset and then
		// gives up with -227.
		assertEquals(2, connections.get());
		// Closing the socket also ends the thread's blocked accept; its IOException is ignored.
		resetting.close();
	}
}
