/*
 * Exercises the user account calls against the server that StandInCase starts: adding a user,
 * signing in by id or certificate DN, password checks and the failure count, edits and password
 * resets, disabling and removal, and argument errors. Users added here stay on the server for the
 * rest of the run, so each test uses its own new user ids.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UserTest extends StandInCase {
	/** Adds a user with password pw through userAdd(SsoAuthInfo). */
	private static void addUser(String uid, String pw) {
		SsoAuthInfo info = new SsoAuthInfo();
		info.setUserId(uid);
		info.setUserName("Name of " + uid);
		info.setOus("qa");
		info.setPassword(pw);
		info.setEmailAddress(uid + "@example.com");
		info.setPublicDn("cn=" + uid + ",o=pub");
		assertEquals(0, sso().userAdd(info));
	}

	@Test
	public void addedUserIsFoundAndSignsIn() {
		addUser("dave", "dave-pw");
		SSO sso = sso();
		assertEquals(0, sso.userSearch("dave"));
		// With the session flag true, authID returns the stored record together with a session
		// token.
		SsoAuthInfo info = sso.authID("dave", "dave-pw", true, null);
		assertNotNull(info);
		assertEquals("dave", info.getUserId());
		assertEquals("Name of dave", info.getUserName());
		assertEquals("qa", info.getOus());
		assertEquals("dave@example.com", info.getEmailAddress());
		assertEquals(0, info.getDiffDay());
		// userView reads the record back by token. It must agree with authID and carry a last
		// logon time set by that sign-in.
		SsoAuthInfo view = sso.userView(info.getToken());
		assertEquals("dave", view.getUserId());
		assertEquals(info.getUserName(), view.getUserName());
		assertEquals(info.getPublicDn(), view.getPublicDn());
		assertTrue(view.getLastLogonTime() > 0);
	}

	@Test
	public void signInByCertificateDn() {
		// bob signs in by his certificate DN instead of his user id and gets his record and a
		// token.
		SsoAuthInfo info = sso().authDN("cn=bob,ou=ops,o=pub", "bob-pw", true, null);
		assertEquals("bob", info.getUserId());
		assertEquals("Bob", info.getUserName());
		assertNotNull(info.getToken());
	}

	@Test
	public void wrongPasswordCountsDownAndChecksTellRightFromWrong() {
		addUser("erin", "erin-pw");
		SSO sso = sso();
		assertNull(sso.authID("erin", "bad", true, null));
		// A wrong password yields null and -2434, the same code userChkPwd and userModifyPwd give.
		assertEquals(-2434, sso.getLastError());
		int left = sso.getPwdFailCount();
		assertNull(sso.authID("erin", "bad", true, null));
		// Each failed try lowers the remaining count by one.
		assertEquals(left - 1, sso.getPwdFailCount());
		String token = sso.authID("erin", "erin-pw", true, null).getToken();
		assertEquals(0, sso.userChkPwd(token, "erin-pw"));
		assertEquals(-2434, sso.userChkPwd(token, "bad"));
		// userChkPwdByUid returns the record for the right password and null for a wrong one.
		assertEquals(0, sso.userChkPwdByUid("erin", "erin-pw").getDiffDay());
		assertNull(sso.userChkPwdByUid("erin", "bad"));
		assertEquals("a right password resets the count", left, sso.getPwdFailCount());
	}

	@Test
	public void modifyUserAndPasswords() {
		addUser("frank", "frank-pw");
		SSO sso = sso();
		SsoAuthInfo info = sso.authID("frank", "frank-pw", true, null);
		info.setUserName("Franklin");
		info.setProfile("lead");
		// userModify writes the changed name and profile from the record that authID returned.
		assertEquals(0, sso.userModify(info, null));
		SsoAuthInfo view = sso.userView(info.getToken());
		assertEquals("Franklin", view.getUserName());
		assertEquals("lead", view.getProfile());
		// The old password must match before userModifyPwd changes it.
		assertEquals(-2434, sso.userModifyPwd(info.getToken(), "wrong", "new-pw"));
		assertEquals(0, sso.userModifyPwd(info.getToken(), "frank-pw", "new-pw"));
		assertNotNull(sso.authID("frank", "new-pw", true, null));
		assertEquals(0, sso.userPasswordInit("frank", "init-pw", 0, null));
		// userPasswordInit replaces the password without the old one, so the previous password
		// stops working.
		assertNull(sso.authID("frank", "new-pw", true, null));
		assertNotNull(sso.authID("frank", "init-pw", true, null));
	}

	@Test
	public void disabledAndRemovedUsers() {
		addUser("gina", "gina-pw");
		SSO sso = sso();
		String token = sso.authID("gina", "gina-pw", true, null).getToken();
		// Once disabled, the user cannot sign in, and the error is negative.
		assertEquals(0, sso.userDisable(token, "gina-pw", 1));
		assertNull(sso.authID("gina", "gina-pw", true, null));
		assertTrue(sso.getLastError() < 0);
		// userRemove takes user id and password, and userDelete takes a session token. After
		// either, userSearch fails.
		assertEquals(0, sso.userRemove("gina", "gina-pw"));
		assertTrue(sso.userSearch("gina") < 0);

		addUser("hank", "hank-pw");
		token = sso.authID("hank", "hank-pw", true, null).getToken();
		assertEquals(0, sso.userDelete(token, null));
		assertTrue(sso.userSearch("hank") < 0);
	}

	@Test
	public void mistakesCaughtByTheClientAndByTheServer() {
		SSO sso = sso();
		assertNull(sso.authID("", "x", true, null));
		// An empty user id is rejected with -702.
		assertEquals(-702, sso.getLastError());
		// Adding an id that already exists fails with a negative code from the server.
		assertTrue(sso.userAdd("alice", "Alice", "dev") < 0);
	}
}
