// Stand-in for the SSO server, not the real one: see stubs/ and the README.
package ssostub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import CytaTo.SsoParser;
import ssostub.SsoStubServer.Service;
import ssostub.SsoStubServer.User;

/**
 * Stand-in for the SSO server's approval workflows (not the real server): requests kept in
 * memory, listed, shown and confirmed by their approvers. States: 0 pending, 1 approved,
 * 2 rejected. KIND 0 lists the user's own requests, 1 those the user must approve, any other both.
 */
class StubWorkflows {
	private static final int PENDING = 0, APPROVED = 1, REJECTED = 2;

	static class Workflow {
		int seq, type, state;
		String uid, reason;
		long reqDate = SsoStubServer.now();
		List<String[]> approvers = new ArrayList<String[]>(); // uid, AD, state, date, reason
		List<String[]> rows = new ArrayList<String[]>(); // UACL: SRDN TTYPE TID TPERM FROM TO; group: GRPID UID FROM TO
	}

	private final SsoStubServer s;
	private final List<Workflow> all = new ArrayList<Workflow>();

	StubWorkflows(SsoStubServer s) {
		this.s = s;
	}

	static boolean isWorkflowCommand(String cmd) {
		return cmd.equals("ADD_WORKFLOW") || cmd.equals("GET_WORKFLOW") || cmd.equals("GET_WORKFLOWINFO")
				|| cmd.equals("CONFIRM_WORKFLOW");
	}

	int dispatch(String cmd, User u, SsoParser q, SsoParser r) {
		if (cmd.equals("ADD_WORKFLOW")) {
			return add(u, q);
		} else if (cmd.equals("GET_WORKFLOW")) {
			return list(u, q, r);
		}
		Workflow w = find(q.search("SEQ"));
		if (w == null) {
			return SsoStubServer.NO_WORKFLOW;
		}
		String[] approver = approver(w, u.id);
		if (cmd.equals("GET_WORKFLOWINFO")) {
			if (approver == null && !w.uid.equals(u.id)) {
				return SsoStubServer.NOT_APPROVER;
			}
			r.add("WORKFLOWINFO", info(w));
			return 0;
		}
		int state = Integer.parseInt(q.search("STATE"));
		if (approver == null || !approver[2].equals("0")) {
			return SsoStubServer.NOT_APPROVER;
		}
		if (w.state != PENDING) {
			return SsoStubServer.WORKFLOW_CLOSED;
		}
		if (state != APPROVED && state != REJECTED) {
			return SsoStubServer.BAD_ARG;
		}
		approver[2] = Integer.toString(state);
		approver[3] = Long.toString(SsoStubServer.now());
		approver[4] = q.search("REASON");
		boolean allApproved = true;
		for (String[] a : w.approvers) {
			allApproved &= a[2].equals("1");
		}
		if (state == REJECTED) {
			w.state = REJECTED;
		} else if (allApproved || approver[1].equals("Y")) {
			w.state = APPROVED;
		}
		return 0;
	}

	private int add(User u, SsoParser q) {
		if (!s.apiKeys.containsKey(q.search("APIKEY"))) {
			return SsoStubServer.BAD_APIKEY;
		}
		SsoParser req = new SsoParser(q.search("REQINFO"));
		Workflow w = new Workflow();
		w.uid = u.id;
		w.type = Integer.parseInt(req.search("TYPE"));
		w.reason = req.search("REASON");
		int apps = Integer.parseInt(req.search("APPCNT"));
		for (int i = 0; i < apps; i++) {
			if (!s.users.containsKey(req.search("APPUID", i))) {
				return SsoStubServer.NO_USER;
			}
			w.approvers.add(new String[] { req.search("APPUID", i), req.search("AD", i), "0", "0", "" });
		}
		boolean group = w.type == 3;
		String[] tags = group ? new String[] { "GRPID", "UID", "VALIDFROM", "VALIDTO" }
				: new String[] { "SRDN", "TTYPE", "TID", "TPERM", "VALIDFROM", "VALIDTO" };
		int rows = Integer.parseInt(req.search(group ? "GRPCNT" : "UACLCNT"));
		if (apps <= 0 || rows <= 0) {
			return SsoStubServer.BAD_ARG;
		}
		for (int i = 0; i < rows; i++) {
			String[] row = new String[tags.length];
			for (int j = 0; j < tags.length; j++) {
				row[j] = req.search(tags[j], i);
			}
			w.rows.add(row);
		}
		w.seq = all.size() + 1;
		all.add(w);
		return 0;
	}

	private int list(User u, SsoParser q, SsoParser r) {
		int kind = Integer.parseInt(q.search("KIND"));
		SsoParser cond = q.search("COND") == null ? null : new SsoParser(q.search("COND"));
		List<Workflow> found = new ArrayList<Workflow>();
		for (Workflow w : all) {
			boolean mine = w.uid.equals(u.id), toApprove = approver(w, u.id) != null;
			if ((kind == 0 ? mine : kind == 1 ? toApprove : mine || toApprove)
					&& (cond == null || field(w, Integer.parseInt(cond.search("FIELD"))).equals(cond.search("VALUE")))) {
				found.add(w);
			}
		}
		if (q.search("ORDER") != null) {
			SsoParser order = new SsoParser(q.search("ORDER"));
			final int by = Integer.parseInt(order.search("FIELD"));
			final int way = "1".equals(order.search("WAY")) ? 1 : -1;
			Collections.sort(found, new Comparator<Workflow>() {
				public int compare(Workflow a, Workflow b) {
					long x = by == 0 ? a.seq : by == 1 ? a.state : a.reqDate;
					long y = by == 0 ? b.seq : by == 1 ? b.state : b.reqDate;
					return way * (x < y ? -1 : x > y ? 1 : a.seq - b.seq);
				}
			});
		}
		found = slice(found, Integer.parseInt(q.search("F")), Integer.parseInt(q.search("T")));
		r.add("TOTALRECORD", found.size());
		int page = Integer.parseInt(q.search("PAGENUM")), count = Integer.parseInt(q.search("RECORDCNT"));
		if (page > 0 && count > 0) {
			found = slice(found, (page - 1) * count, page * count);
		}
		SsoParser wfcs = new SsoParser();
		wfcs.add("WFCNT", found.size());
		for (Workflow w : found) {
			wfcs.add("SEQ", w.seq);
			wfcs.add("USER_ID", w.uid);
			wfcs.add("TYPE", w.type);
			wfcs.add("UACLCNT", w.type == 3 ? 0 : w.rows.size());
			wfcs.add("UACLTARGETCNT", w.type == 3 ? 0 : targets(w, 2));
			wfcs.add("GRPCNT", w.type == 3 ? w.rows.size() : 0);
			wfcs.add("GRPTARGETCNT", w.type == 3 ? targets(w, 1) : 0);
			wfcs.add("REQDATE", w.reqDate);
			wfcs.add("REASON", w.reason);
			wfcs.add("STATE", w.state);
			wfcs.add("NAME", name(w.uid));
		}
		r.add("WFCS", wfcs.getQuery());
		return 0;
	}

	private String info(Workflow w) {
		SsoParser p = new SsoParser();
		p.add("SEQ", w.seq);
		p.add("USER_ID", w.uid);
		p.add("USER_NAME", name(w.uid));
		p.add("TYPE", w.type);
		p.add("STATE", w.state);
		p.add("REQDATE", w.reqDate);
		p.add("REASON", w.reason);
		p.add("APPCNT", w.approvers.size());
		for (int i = 0; i < w.approvers.size(); i++) {
			String[] a = w.approvers.get(i);
			p.add("APPLV", i + 1);
			p.add("APPUSER_ID", a[0]);
			p.add("APPSTATE", a[2]);
			p.add("APPDATE", a[3]);
			p.add("APPREASON", a[4]);
			p.add("APPNAME", name(a[0]));
		}
		boolean group = w.type == 3;
		p.add("UACLCNT", group ? 0 : w.rows.size());
		p.add("GRPCNT", group ? w.rows.size() : 0);
		for (String[] row : w.rows) {
			String tid = group ? row[1] : row[2];
			User t = s.users.get(tid);
			if (group) {
				String[] g = s.groups.get(row[0]);
				p.add("GRPID", row[0]);
				p.add("GRPKRPATHNAME", g == null ? "" : g[8]);
				p.add("GRPINFO", g == null ? "" : g[5]);
			} else {
				Service v = StubDirectory.service(s, row[0], null);
				p.add("SRDN", row[0]);
				p.add("SRDN_KOR", v == null ? "" : v.name);
				p.add("TTYPE", row[1]);
				p.add("TPERM", row[3]);
			}
			p.add("TID", tid);
			p.add("TNAME", t == null ? "" : t.name);
			p.add("TORGNAME", t == null ? "" : t.orgName);
			p.add("TUSERPROFILE", t == null ? "" : t.profile);
			p.add("VALIDFROM", row[row.length - 2]);
			p.add("VALIDTO", row[row.length - 1]);
		}
		return p.getQuery();
	}

	private String field(Workflow w, int field) {
		return field == 0 ? Integer.toString(w.seq) : field == 1 ? Integer.toString(w.state) : name(w.uid);
	}

	private String name(String uid) {
		User u = s.users.get(uid);
		return u == null ? "" : u.name;
	}

	private static int targets(Workflow w, int column) {
		Set<String> ids = new HashSet<String>();
		for (String[] row : w.rows) {
			ids.add(row[column]);
		}
		return ids.size();
	}

	private static List<Workflow> slice(List<Workflow> list, int from, int to) {
		return new ArrayList<Workflow>(list.subList(Math.min(from, list.size()), Math.min(Math.max(from, to), list.size())));
	}

	private Workflow find(String seq) {
		for (Workflow w : all) {
			if (Integer.toString(w.seq).equals(seq)) {
				return w;
			}
		}
		return null;
	}

	private static String[] approver(Workflow w, String uid) {
		for (String[] a : w.approvers) {
			if (a[0].equals(uid)) {
				return a;
			}
		}
		return null;
	}
}
