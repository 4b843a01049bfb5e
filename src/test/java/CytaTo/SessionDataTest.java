/*
 * Exercises per-session user data, the session service tree, account profiles, schema values and
 * group and service lookups against the server that StandInCase starts. Sessions come from signIn,
 * and each step usually takes a fresh SSO from sso(), so results cannot come from one instance's
 * stored state. Some steps keep one instance on purpose, to read its error code or to test a
 * cached call.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

public class SessionDataTest extends StandInCase {
	@Test
	public void userDataOfASession() {
		String token = signIn("alice");
		// A Hashtable passed to createUserData is stored as query text; one entry LANG=ko reads
		// back as LANG-ko*.
		Hashtable data = new Hashtable();
		data.put("LANG", "ko");
		assertEquals(0, sso().createUserData(token, data));
		assertEquals("LANG-ko*", sso().getUserData(token));
		// The string form replaces the whole data: LANG changes and THEME appears, and both are
		// read back as a table.
		assertEquals(0, sso().updateUserData(token, "LANG-en*THEME-dark*"));
		Hashtable read = sso().getUserDataHashtable(token);
		assertEquals("en", read.get("LANG"));
		assertEquals("dark", read.get("THEME"));
		SSO badIp = sso();
		// An argument that is not a dotted IPv4 address gives an empty table rather than null,
		// with error -922 kept on that instance.
		assertTrue(badIp.getUserDataHashtable(token, "not-an-ip").isEmpty());
		assertEquals(-922, badIp.getLastError());
		assertEquals(0, sso().deleteUserData(token));
		SSO sso = sso();
		assertNull(sso.getUserData(token));
		// Once the data is deleted, getUserData returns null and records -2829.
		assertEquals(-2829, sso.getLastError());
	}

	@Test
	public void userDataTags() {
		String token = signIn("bob");
		assertEquals(0, sso().addUserDataTag(token, "LANG", "ko"));
		// Updating an existing tag with the last argument false is refused with -941. The same
		// update with true succeeds.
		assertEquals(-941, sso().updateUserDataTag(token, "LANG", "en", false));
		assertEquals(0, sso().updateUserDataTag(token, "LANG", "en", true));
		assertEquals(0, sso().addUserDataTag(token, "THEME", "dark"));
		assertEquals("en", sso().getUserDataTag(token, "LANG"));
		assertEquals(0, sso().deleteUserDataTag(token, "LANG"));
		// Deleting one tag leaves the others: LANG is gone and THEME remains.
		assertNull(sso().getUserDataTag(token, "LANG"));
		assertEquals("dark", sso().getUserDataTag(token, "THEME"));
		SSO cached = sso();
		assertEquals("THEME-dark*", cached.getUserData(token));
		assertEquals(0, sso().unregUserSession(token));
		// After the session ends, an instance that already read the data still gets a negative
		// code from the tag update.
		assertTrue(cached.updateUserDataTag(token, "THEME", "light", true) < 0);
	}

	@Test
	public void serviceTreeOfASignedInUser() {
		String tree = sso().getServiceTree(signIn("bob"), "bob", null);
		// The tree repeats the SRDN key once per service. Index 0 and 1 give bob's two services,
		// and index 2 gives null when there are no more.
		SsoParser p = new SsoParser(tree);
		assertEquals("svc=s1,svc=root", p.search("SRDN"));
		assertEquals("svc=s21,svc=s2,svc=root", p.search("SRDN", 1));
		assertNull(p.search("SRDN", 2));
	}

	@Test
	public void accountProfilesChangedForReal() {
		String token = signIn("alice");
		SSO sso = sso();
		assertEquals(0, sso.addAccountProfile(token, "s2", "alice-beta", "beta-pw"));
		assertEquals("alice-beta", new SsoParser(sso.getAccountProfile(token, "s2")).search("ID"));
		assertEquals(0, sso.modifyAccountPassword(token, "s2", "beta-pw", "beta-pw2"));
		assertTrue(sso.modifyAccountPassword(token, "s2", "beta-pw", "x") < 0);
		assertEquals(0, sso.modifyAccountID(token, "s2", "alice-b", "beta-pw2"));
		assertEquals("alice-b", new SsoParser(sso.getAccountProfile(token, "s2")).search("ID"));
		// The reset takes a user id and no old password; the next modifyAccountID must then give
		// reset-pw.
		assertEquals(0, sso.modifyAccountPasswordInit("alice", "s2", "reset-pw", null));
		assertEquals(0, sso.modifyAccountID(token, "s2", "alice-c", "reset-pw"));
		assertEquals(0, sso.deleteAccountProfile(token, "s2", "alice-c"));
		// After the profile is deleted, the reply has no ID item, so search returns null.
		assertNull(new SsoParser(sso.getAccountProfile(token, "s2")).search("ID"));
	}

	@Test
	public void schemaValuesOfTheSessionUser() {
		SSO sso = sso();
		String token = signIn("alice");
		assertEquals("ORG001", sso.getSchemaOrgID(token));
		assertEquals("Engineer", sso.getSchemaData(token, "usTitle"));
		// An attribute the user lacks reads as an empty string, not null, with last error 2.
		assertEquals("", sso.getSchemaData(token, "usNothing"));
		assertEquals(2, sso.getLastError());
	}

	@Test
	public void groupsOfAUserEachWithItsOwnTimes() {
		EAMGroup[] byUid = sso().getGroupInfoListByUid("alice");
		EAMGroup[] byToken = sso().getGroupInfoList(signIn("alice"));
		EAMGroup[] byLdap = new EAMLdap().findGroupMember(signIn("alice"));
		// The same two groups, times included, must come back from the uid lookup, the token
		// lookup and EAMLdap.
		EAMGroup[][] lists = { byUid, byToken, byLdap };
		for (EAMGroup[] groups : lists) {
			assertEquals(2, groups.length);
			assertEquals("g1", groups[0].getId());
			assertEquals(1700001000L, groups[0].getCreate_time());
			assertEquals(1700001100L, groups[0].getModify_time());
			assertEquals("g2", groups[1].getId());
			assertEquals("root", groups[1].getModifier());
			assertEquals(1700002000L, groups[1].getCreate_time());
			assertEquals(1700002200L, groups[1].getModify_time());
		}
	}

	@Test
	public void serviceInfoByIdAndThroughEamLdap() {
		EAMService s = sso().getServiceInfo("s21");
		assertEquals("Gamma", s.getName());
		assertEquals("s2", s.getParent_id());
		assertEquals("root/s2/s21", s.getPath_id());
		assertEquals(3, s.getType());
		assertEquals(1700000700L, s.getModify_time());
		// The lookup by service name and the second key finds the same service Alpha as id s1.
		EAMService byName = new EAMLdap().findService("Alpha", "site01");
		assertNotNull(byName);
		assertEquals("s1", byName.getId());
	}

	@Test
	public void emptyUserDataIsRefusedByTheClient() {
		// An empty data string is rejected with -903.
		assertEquals(-903, sso().createUserData(signIn("alice"), ""));
	}
}
