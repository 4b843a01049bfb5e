// Stand-in for the SSO server, not the real one: see stubs/ and the README.
package ssostub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import CytaTo.SsoParser;
import ssostub.SsoStubServer.Account;
import ssostub.SsoStubServer.Service;
import ssostub.SsoStubServer.Token;
import ssostub.SsoStubServer.User;

/**
 * Stand-in for the SSO server's directory (not the real server): users, sign-in and password
 * checks, permissions, roles, service lists, session user data, account profiles, schema, groups
 * and service info, each answer computed from the stand-in's state.
 */
class StubDirectory {
	private static final int NO_PERMISSION = 3, NOT_SET = 2, MUST_CHANGE_PWD = 1;

	static int dispatch(SsoStubServer s, String cmd, SsoParser q, SsoParser r) throws Exception {
		if (cmd.equals("AUTH_ID") || cmd.equals("AUTH_DN")) {
			return auth(s, cmd.equals("AUTH_DN"), q, r);
		} else if (cmd.equals("USER_ADD")) {
			if (!s.apiKeys.containsKey(q.search("APIKEY"))) {
				return SsoStubServer.BAD_APIKEY;
			}
			if (s.users.containsKey(q.search("UID"))) {
				return SsoStubServer.USER_EXISTS;
			}
			User u = new User();
			u.id = q.search("UID");
			u.ous = q.search("OUS");
			u.pwd = q.search("PWD");
			modify(u, q);
			s.users.put(u.id, u);
			return 0;
		} else if (cmd.equals("USER_SCH")) {
			return s.users.containsKey(q.search("UID")) ? 0 : SsoStubServer.NO_USER;
		} else if (cmd.equals("USER_PWD_INIT")) {
			User u = s.users.get(q.search("UID"));
			if (u == null) {
				return SsoStubServer.NO_USER;
			}
			setPassword(u, q.search("NPWD"));
			u.mustChangePwd = "1".equals(q.search("PWDMCF"));
			return 0;
		} else if (cmd.equals("USER_CHK_PWD") && q.search("TOK") == null) {
			User u = s.users.get(q.search("UID"));
			if (u == null) {
				return SsoStubServer.NO_USER;
			}
			int code = checkPassword(u, q.search("PWD"), r);
			if (code == 0) {
				r.add("DIFFDAY", diffDay(u));
			}
			return code;
		} else if (cmd.equals("USER_DEL") && q.search("TOK") == null) {
			User u = s.users.get(q.search("UID"));
			if (u == null) {
				return SsoStubServer.NO_USER;
			}
			int code = q.search("PWD") == null ? 0 : checkPassword(u, q.search("PWD"), r);
			return code == 0 ? remove(s, u) : code;
		} else if (cmd.equals("MDF_ACC_PWD_INIT")) {
			int n = 0;
			for (Account a : accounts(s, q.search("UID"), q.search("SID"))) {
				a.pwd = q.search("NPWD");
				n++;
			}
			return n > 0 ? 0 : SsoStubServer.NO_ACCOUNT;
		} else if (cmd.equals("GET_SERVICE_INFO")) {
			return serviceInfo(s, q.search("SID"), r);
		} else if (cmd.equals("GET_USERLIST_FOR_SERVICE")) {
			Service v = service(s, q.search("SCHID"), q.search("ISSRVDN"));
			if (v == null) {
				return SsoStubServer.NO_SERVICE;
			}
			int n = 0;
			for (User u : s.users.values()) {
				if (permission(s, u, null, v) != null) {
					r.add("ORGID", u.orgId);
					r.add("ORGNAME", u.orgName);
					r.add("USER_ID", u.id);
					r.add("NAME", u.name);
					r.add("PROFILE", u.profile);
					n++;
				}
			}
			r.add("USERCNT", n);
			return 0;
		} else if (cmd.equals("GET_GROUP_INFO_LIST") && q.search("SCHID") != null) {
			User u = s.users.get(q.search("SCHID"));
			return u == null ? SsoStubServer.NO_USER : groupInfo(s, u, r);
		}
		Token t = s.token(q.search("TOK"));
		if (t == null) {
			return s.lastTokenError;
		}
		User u = s.users.get(t.session.uid);
		if (u == null) {
			return SsoStubServer.NO_USER;
		}
		if (StubWorkflows.isWorkflowCommand(cmd)) {
			return s.workflows.dispatch(cmd, u, q, r);
		}
		return sessionCommand(s, cmd, t, u, q, r);
	}

	/** Commands on the session behind TOK: u is its user. */
	private static int sessionCommand(SsoStubServer s, String cmd, Token t, User u, SsoParser q, SsoParser r)
			throws Exception {
		String role = t.session.activeRole;
		if (cmd.equals("USER_VIEW")) {
			r.add("UID", u.id);
			record(u, r);
			return 0;
		} else if (cmd.equals("USER_CHK_PWD")) {
			return checkPassword(u, q.search("PWD"), r);
		} else if (cmd.equals("USER_MDF")) {
			modify(u, q);
			return 0;
		} else if (cmd.equals("USER_MDFPWD")) {
			int code = checkPassword(u, q.search("PWD"), r);
			if (code == 0) {
				setPassword(u, q.search("NPWD"));
			}
			return code;
		} else if (cmd.equals("USER_DISABLE")) {
			int code = checkPassword(u, q.search("PWD"), r);
			if (code == 0) {
				u.disabled = true;
				endSessions(s, u.id);
			}
			return code;
		} else if (cmd.equals("USER_DEL")) {
			return remove(s, u);
		} else if (cmd.equals("AUTH_ROLE_PERMISSION") || cmd.equals("AUTH_ROLE_PERMISSION_USE_SCOPE")
				|| cmd.equals("AUTH_DYNAMIC_PERMISSION")) {
			Service v = service(s, q.search("SRDN"), q.search("ISSRVDN"));
			if (v == null) {
				return SsoStubServer.NO_SERVICE;
			}
			r.add("UID", u.id);
			String perm;
			if (cmd.equals("AUTH_DYNAMIC_PERMISSION")) {
				perm = s.perms.get(q.search("OUS") + "|" + v.id);
			} else if (q.search("SID") != null && !within(s, v, service(s, q.search("SID"), null))) {
				perm = null;
			} else {
				perm = permission(s, u, q.search("RID") != null ? q.search("RID") : role, v);
			}
			if (perm == null) {
				return NO_PERMISSION;
			}
			r.add("PERMISSION", perm);
			return 0;
		} else if (cmd.equals("AUTH_ROLE_SERVICE_LIST") || cmd.equals("AUTH_SERVICE_LIST_OPTION")) {
			Service base = service(s, q.search("SBASE"), q.search("ISSRVDN"));
			String scope = q.search("SCOPE");
			if (base == null) {
				return SsoStubServer.NO_SERVICE;
			}
			if (!"ONE".equals(scope) && !"SUB".equals(scope)) {
				return SsoStubServer.BAD_ARG;
			}
			String asked = q.search("RID") != null ? q.search("RID") : q.search("PERMISSION");
			int option = q.search("OPTION") == null ? 0x05 : Integer.parseInt(q.search("OPTION"));
			StringBuilder list = new StringBuilder();
			int n = 0;
			for (Service v : s.services.values()) {
				String perm = permission(s, u, asked != null && asked.length() > 0 ? asked : role, v);
				boolean inScope = "ONE".equals(scope) ? base.id.equals(v.parentId) : v != base && within(s, v, base);
				if (perm != null && inScope) {
					Service p = s.services.get(v.parentId);
					list.append("ID-").append(SsoStubServer.escape(v.id)).append('*');
					entry(list, option & 0x01, "NAME", v.name);
					entry(list, option & 0x02, "SRDN", v.dn);
					entry(list, option & 0x04, "PMS", perm);
					entry(list, option & 0x08, "PROFILE", v.profile);
					entry(list, option & 0x10, "PARENTNAME", p == null ? "" : p.name);
					entry(list, option & 0x20, "PARENT", v.parentId);
					entry(list, option & 0x40, "PARENTPMS", p == null ? null : permission(s, u, role, p));
					entry(list, option & 0x80, "PARENTPROFILE", p == null ? "" : p.profile);
					n++;
				}
			}
			list.append("NUM-").append(n).append('*');
			r.add("UID", u.id);
			r.add("SERVICELIST", list.toString());
			return 0;
		} else if (cmd.equals("AUTH_ROLE_LIST") || cmd.equals("DSD_GET_ROLE_LIST")) {
			List<String> held = new ArrayList<String>();
			for (Map.Entry<String, List<String>> e : s.roles.entrySet()) {
				if (e.getValue().contains(u.id)) {
					held.add(e.getKey());
				}
			}
			r.add("UID", u.id);
			r.add("ROLELIST", join(held));
			return 0;
		} else if (cmd.equals("DSD_SET_ACTIVE_ROLE")) {
			List<String> members = s.roles.get(q.search("RID"));
			if (members == null || !members.contains(u.id)) {
				return SsoStubServer.ROLE_NOT_HELD;
			}
			t.session.activeRole = q.search("RID");
			return 0;
		} else if (cmd.equals("AUTH_GROUP_LIST")) {
			List<String> ids = new ArrayList<String>();
			for (String[] g : s.groups.values()) {
				if (members(g).contains(u.id)) {
					ids.add(g[1]);
				}
			}
			r.add("RESULTMSG", join(ids));
			return 0;
		} else if (cmd.equals("GET_GROUP_INFO_LIST")) {
			return groupInfo(s, u, r);
		} else if (cmd.equals("ADD_USER_DATA")) {
			t.session.userData = q.search("USER_DATA");
			return 0;
		} else if (cmd.equals("GET_USER_DATA")) {
			if (t.session.userData == null) {
				return SsoStubServer.NO_USER_DATA;
			}
			r.add("USER_DATA", t.session.userData);
			return 0;
		} else if (cmd.equals("DELETE_USER_DATA")) {
			t.session.userData = null;
			return 0;
		} else if (cmd.equals("SERVICE_TREE")) {
			String ssid = q.search("SSID");
			Service base = ssid == null || ssid.length() == 0 ? null : service(s, ssid, null);
			for (Service v : s.services.values()) {
				String perm = permission(s, u, role, v);
				if (perm != null && (base == null || within(s, v, base))) {
					r.add("SRDN", v.dn);
					r.add("NAME", v.name);
					r.add("PMS", perm);
				}
			}
			return 0;
		} else if (cmd.equals("GET_SCHEMA")) {
			String value = u.attrs.get(q.search("ATTR"));
			r.add("VALUE", value);
			return value == null ? NOT_SET : 0;
		}
		return accountCommand(s, cmd, u, q, r);
	}

	/** The per-profile accounts (id, password) of the signed-in user, keyed by SID. */
	private static int accountCommand(SsoStubServer s, String cmd, User u, SsoParser q, SsoParser r) {
		List<Account> mine = accounts(s, u.id, q.search("SID"));
		if (cmd.equals("ACCOUNT_PROFILE")) {
			r.add("SID", q.search("SID"));
			for (Account a : mine) {
				r.add("ID", a.id);
			}
			return 0;
		} else if (cmd.equals("ADD_ACC_PROFILE")) {
			if (find(mine, q.search("ID"), null) != null) {
				return SsoStubServer.ACCOUNT_EXISTS;
			}
			Account a = new Account();
			a.uid = u.id;
			a.sid = q.search("SID");
			a.id = q.search("ID");
			a.pwd = q.search("PWD");
			s.accounts.add(a);
			return 0;
		} else if (cmd.equals("DEL_ACC_PROFILE")) {
			Account a = find(mine, q.search("PWD"), null);
			return a != null && s.accounts.remove(a) ? 0 : SsoStubServer.NO_ACCOUNT;
		} else if (cmd.equals("MDF_ACC_PWD") || cmd.equals("MDF_ACC_ID")) {
			Account a = find(mine, null, q.search("PWD"));
			if (a == null) {
				return SsoStubServer.PWD_WRONG;
			}
			if (cmd.equals("MDF_ACC_PWD")) {
				a.pwd = q.search("NPWD");
			} else if (find(mine, q.search("ID"), null) != null) {
				return SsoStubServer.ACCOUNT_EXISTS;
			} else {
				a.id = q.search("ID");
			}
			return 0;
		}
		return SsoStubServer.UNKNOWN_CMD;
	}

	private static int auth(SsoStubServer s, boolean byDn, SsoParser q, SsoParser r) throws Exception {
		if (!s.apiKeys.containsKey(q.search("APIKEY"))) {
			return SsoStubServer.BAD_APIKEY;
		}
		User u = null;
		for (User c : s.users.values()) {
			if (byDn ? q.search("CERTDN").equals(c.publicDn) || q.search("CERTDN").equals(c.privateDn)
					: c.id.equals(q.search("UID"))) {
				u = c;
			}
		}
		if (u == null) {
			return SsoStubServer.NO_USER;
		}
		if (u.disabled) {
			return SsoStubServer.USER_DISABLED;
		}
		int code = q.search("PWD") == null ? 0 : checkPassword(u, q.search("PWD"), r);
		if (code == 0 && q.isTrue("REGISESSION", 0)) {
			code = s.openSession(u, q.isTrue("OVERWRITE", 0), r);
		}
		if (code != 0) {
			return code;
		}
		if (byDn) {
			r.add("UID", u.id);
		}
		record(u, r);
		u.lastLogon = SsoStubServer.now();
		return u.mustChangePwd ? MUST_CHANGE_PWD : 0;
	}

	private static void record(User u, SsoParser r) {
		r.add("OUS", u.ous);
		r.add("NAME", u.name);
		r.add("RRN", u.rrn);
		r.add("EMAIL", u.email);
		r.add("PROFILE", u.profile);
		r.add("PUBLICDN", u.publicDn);
		r.add("PRIVATEDN", u.privateDn);
		r.add("PATHID", u.pathId);
		r.add("DIFFDAY", diffDay(u));
		if (u.lastLogon >= 0) {
			r.add("LLT", u.lastLogon);
		}
	}

	/** Sets each field whose tag the request holds. */
	private static void modify(User u, SsoParser q) {
		u.name = q.search("NAME") != null ? q.search("NAME") : u.name;
		u.rrn = q.search("RRN") != null ? q.search("RRN") : u.rrn;
		u.email = q.search("EMAIL") != null ? q.search("EMAIL") : u.email;
		u.privateDn = q.search("PRIVATEDN") != null ? q.search("PRIVATEDN") : u.privateDn;
		u.publicDn = q.search("PUBLICDN") != null ? q.search("PUBLICDN") : u.publicDn;
		u.profile = q.search("PROFILE") != null ? q.search("PROFILE") : u.profile;
	}

	/** 0 on the right password; else -2434 with the tries left, or locked after too many. */
	private static int checkPassword(User u, String pwd, SsoParser r) {
		if (u.failures >= SsoStubServer.MAX_PWD_FAILURES) {
			return SsoStubServer.USER_LOCKED;
		}
		if (pwd != null && pwd.equals(u.pwd)) {
			u.failures = 0;
			return 0;
		}
		u.failures++;
		r.add("PWDRETRYCOUNT", SsoStubServer.MAX_PWD_FAILURES - u.failures);
		return SsoStubServer.PWD_WRONG;
	}

	private static void setPassword(User u, String pwd) {
		u.pwd = pwd;
		u.failures = 0;
		u.mustChangePwd = false;
		u.pwdChanged = SsoStubServer.now();
	}

	private static long diffDay(User u) {
		return (SsoStubServer.now() - u.pwdChanged) / 86400;
	}

	private static int remove(SsoStubServer s, User u) {
		s.users.remove(u.id);
		endSessions(s, u.id);
		return 0;
	}

	private static void endSessions(SsoStubServer s, String uid) {
		for (SsoStubServer.Session x : s.sessions.values()) {
			if (x.uid.equals(uid)) {
				x.alive = false;
			}
		}
	}

	/** By DN when isDn is TRUE, by id when FALSE, by either when it is not sent. */
	static Service service(SsoStubServer s, String key, String isDn) {
		for (Service v : s.services.values()) {
			boolean byDn = v.dn.equals(key), byId = v.id.equals(key);
			if ("TRUE".equals(isDn) ? byDn : "FALSE".equals(isDn) ? byId : byDn || byId) {
				return v;
			}
		}
		return null;
	}

	/** The permission on v through the given role, else the user's own, a role's or the OU's. */
	static String permission(SsoStubServer s, User u, String role, Service v) {
		if (role != null && role.length() > 0) {
			List<String> members = s.roles.get(role);
			return members != null && members.contains(u.id) ? s.perms.get(role + "|" + v.id) : null;
		}
		String p = s.perms.get(u.id + "|" + v.id);
		for (Iterator<Map.Entry<String, List<String>>> it = s.roles.entrySet().iterator(); p == null && it.hasNext();) {
			Map.Entry<String, List<String>> e = it.next();
			if (e.getValue().contains(u.id)) {
				p = s.perms.get(e.getKey() + "|" + v.id);
			}
		}
		return p != null ? p : s.perms.get(u.ous + "|" + v.id);
	}

	/** True when base is v or one of its ancestors. */
	private static boolean within(SsoStubServer s, Service v, Service base) {
		for (Service x = v; x != null; x = s.services.get(x.parentId)) {
			if (x == base) {
				return true;
			}
		}
		return false;
	}

	private static void entry(StringBuilder list, int bit, String tag, String value) {
		if (bit != 0) {
			list.append(tag).append('-').append(SsoStubServer.escape(value)).append('*');
		}
	}

	private static int groupInfo(SsoStubServer s, User u, SsoParser r) {
		SsoParser list = new SsoParser();
		int n = 0;
		for (String[] g : s.groups.values()) {
			if (members(g).contains(u.id)) {
				String[] tags = { "ID", "NAME", "CREATOR", "MODIFIER", "INFO", "CREATETIME", "MODIFYTIME" };
				for (int i = 0; i < tags.length; i++) {
					list.add(tags[i], g[i + 1]);
				}
				n++;
			}
		}
		list.add("NUM", n);
		r.add("GROUPINFOLIST", list.getQuery());
		return 0;
	}

	static List<String> members(String[] group) {
		return java.util.Arrays.asList(group[9].split(","));
	}

	private static int serviceInfo(SsoStubServer s, String sid, SsoParser r) {
		Service v = s.services.get(sid);
		for (Iterator<Service> it = s.services.values().iterator(); v == null && it.hasNext();) {
			Service c = it.next();
			v = c.name.equals(sid) ? c : null;
		}
		if (v == null) {
			return SsoStubServer.NO_SERVICE;
		}
		StringBuilder path = new StringBuilder(v.id);
		for (Service p = s.services.get(v.parentId); p != null; p = s.services.get(p.parentId)) {
			path.insert(0, p.id + "/");
		}
		r.add("ID", v.id);
		r.add("NAME", v.name);
		r.add("CREATOR", v.creator);
		r.add("MODIFIER", v.creator);
		r.add("PROFILE", v.profile);
		r.add("INFO", v.info);
		r.add("PARENTID", v.parentId);
		r.add("PATHID", path.toString());
		r.add("TYPE", v.type);
		r.add("CREATETIME", v.createTime);
		r.add("MODIFYTIME", v.modifyTime);
		return 0;
	}

	private static List<Account> accounts(SsoStubServer s, String uid, String sid) {
		List<Account> found = new ArrayList<Account>();
		for (Account a : s.accounts) {
			if (a.uid.equals(uid) && a.sid.equals(sid)) {
				found.add(a);
			}
		}
		return found;
	}

	private static Account find(List<Account> list, String id, String pwd) {
		for (Account a : list) {
			if ((id == null || id.equals(a.id)) && (pwd == null || pwd.equals(a.pwd))) {
				return a;
			}
		}
		return null;
	}

	private static String join(List<String> items) {
		StringBuilder sb = new StringBuilder();
		for (String i : items) {
			sb.append(sb.length() > 0 ? "," : "").append(i);
		}
		return sb.toString();
	}
}
