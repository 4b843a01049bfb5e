/*
 * Exercises the permission and listing calls against the in-process server that StandInCase
 * starts. It covers per-service permission strings for a user, role and dynamic variants,
 * one-level and subtree service lists, role and group lists, and narrowing by active role. It also
 * covers the users of a service and a scope rejected before any request is sent. Each test signs
 * users in afresh with signIn and reads results from one SSO instance.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PermissionTest extends StandInCase {
	/**
	 * Services are named by DNs, child before parent. GAMMA sits under BETA, so it shows up only
	 * in subtree listings from ROOT.
	 */
	static final String ROOT = "svc=root", ALPHA = "svc=s1,svc=root", BETA = "svc=s2,svc=root",
			GAMMA = "svc=s21,svc=s2,svc=root";

	@Test
	public void permissionOfAUserWhoHoldsOneAndOfOneWhoDoesNot() {
		SSO sso = sso();
		assertEquals("RW", sso.getPermission(ALPHA, signIn("alice"), null));
		// getPermission also leaves the token's user id readable on the same instance.
		assertEquals("alice", sso.getValueUserID());
		assertEquals("RWX", sso.getRolePermission(BETA, signIn("alice"), null));
		assertNull(sso.getRolePermission(ALPHA, signIn("boss"), null));
		// A user without a permission gets null, and getLastError reports 3, a positive code
		// rather than a negative failure.
		assertEquals(3, sso.getLastError());
		// A bare service id with the false flag yields the same RW as the full DN of ALPHA.
		assertEquals("RW", sso.getRolePermission("s1", signIn("alice"), false, null));
	}

	@Test
	public void dynamicAndDsdRolePermissions() {
		SSO sso = sso();
		String token = signIn("alice");
		// Dynamic permission for role ops on ALPHA narrows alice's RW to R.
		assertEquals("R", sso.getDynamicPermission(ALPHA, token, null, "ops"));
		assertEquals("RWX", sso.getDSDRolePermission(BETA, token, null, "admin"));
		// The DSD variant with role user gives no permission on BETA, reported as code 3 again.
		assertNull(sso.getDSDRolePermission(BETA, token, null, "user"));
		assertEquals(3, sso.getLastError());
	}

	@Test
	public void serviceListsOneLevelSubtreeSortedAndWithOptions() {
		SSO sso = sso();
		String token = signIn("alice");
		// Lists keep the server's order, s2 before s1, and end with a NUM item counting the
		// entries: one level gives 2, the subtree gives 3 with s21.
		assertEquals("ID-s2*NAME-Beta*PMS-RWX*ID-s1*NAME-Alpha*PMS-RW*NUM-2*",
				sso.getServiceList(ROOT, "one", token, null, null));
		assertEquals("ID-s2*NAME-Beta*PMS-RWX*ID-s1*NAME-Alpha*PMS-RW*ID-s21*NAME-Gamma*PMS-R*NUM-3*",
				sso.getRoleServiceList(ROOT, "SUB", token, null));
		assertEquals("ID-s1*NAME-Alpha*PMS-RW*ID-s2*NAME-Beta*PMS-RWX*NUM-2*",
				sso.getServiceList_OrderByID(ROOT, "ONE", token, null, null));
		assertEquals("ID-s21*NAME-Gamma*PMS-R*NUM-1*", sso.getDSDRoleServiceList(ROOT, "SUB", token, null, "user"));
		// The option bits pick the fields returned. With name and profile asked for, the profile's
		// '-' comes back escaped, and PMS is left out.
		String withOptions = sso.getServiceListOption(ROOT, "ONE", token, null, null,
				SsoConst.SRV_NAME | SsoConst.SRV_PROFILE);
		assertTrue(withOptions.startsWith("ID-s2*"));
		assertTrue(withOptions.contains("PROFILE-p%2Dalpha*"));
		assertFalse(withOptions.contains("PMS-"));
	}

	@Test
	public void roleListsActiveRoleAndGroups() {
		SSO sso = sso();
		String token = signIn("alice");
		assertEquals("admin,user", sso.getRoleList(token));
		assertEquals("admin,user", sso.getDSDRoleList(token, null));
		assertEquals("g1,g2", sso.getGroupIDList(token));
		// After setActiveRole to user, BETA's RWX is no longer granted and GAMMA's R still is. An
		// unknown role is refused with a negative code.
		assertEquals(0, sso.setActiveRole(token, "user"));
		assertNull(sso.getPermission(BETA, token, null));
		assertEquals("R", sso.getPermission(GAMMA, token, null));
		assertTrue(sso.setActiveRole(token, "nosuchrole") < 0);
	}

	@Test
	public void usersOfAService() {
		SsoUserForService[] users = sso().getUserListForService(GAMMA, true, signIn("alice"), null);
		assertEquals(2, users.length);
		assertEquals("alice", users[0].getUserId());
		assertEquals("Dev", users[0].getOrgName());
		assertEquals("bob", users[1].getUserId());
		// Users come back in the server's order, each with both organization id and organization
		// name filled.
		assertEquals("ORG002", users[1].getOrgId());
	}

	@Test
	public void scopeOtherThanOneOrSubIsRefusedByTheClient() {
		SSO sso = sso();
		// A scope other than ONE or SUB makes the call return null with -764.
		assertNull(sso.getServiceList(ROOT, "TWO", signIn("alice"), null, null));
		assertEquals(-764, sso.getLastError());
	}
}
