// Stand-in for the SSO server, not the real one: see stubs/ and the README.
package ssostub;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import CytaTo.SsoParser;

/**
 * Stand-in for the SSO server, not the real one: it speaks the client's protocol on 127.0.0.1
 * (banner, one length-framed request, one length-framed reply, close) and computes every answer
 * from the request and its in-memory state, seeded from stubs/sso-data.txt.
 * Run: java ssostub.SsoStubServer [port [data file]]
 */
public class SsoStubServer {
	static final int UNKNOWN_CMD = -1001, BAD_ARG = -1002, BAD_APIKEY = -1101, BAD_TOKEN = -1201,
			SESSION_ENDED = -1202, SESSION_EXISTS = -1301, DECRYPT_FAILED = -1401, NO_USER = -2401,
			USER_DISABLED = -2402, USER_EXISTS = -2403, PWD_WRONG = -2434, USER_LOCKED = -2435,
			NO_SERVICE = -2501, ROLE_NOT_HELD = -2502, NO_ACCOUNT = -2601, ACCOUNT_EXISTS = -2602,
			NO_WORKFLOW = -2701, NOT_APPROVER = -2702, WORKFLOW_CLOSED = -2703, NO_USER_DATA = -2829;
	static final int MAX_PWD_FAILURES = 5;
	static final long TOKEN_PERIOD = 3600;

	static class User {
		String id, name, pwd, rrn, ous, email, profile, publicDn, privateDn, pathId, orgId, orgName;
		boolean disabled, mustChangePwd;
		int failures;
		long pwdChanged = now(), lastLogon = -1;
		Map<String, String> attrs = new HashMap<String, String>();
	}

	static class Service {
		String id, name, parentId, dn, profile, info, creator, type, createTime, modifyTime;
	}

	static class Session {
		String id, uid, userData, activeRole;
		long loginTime = now();
		boolean alive = true;
		List<String> mandators = new ArrayList<String>();
	}

	static class Token {
		Session session;
		String data;
		long created;
	}

	static class Account {
		String uid, sid, id, pwd;
	}

	final Map<String, String> apiKeys = new HashMap<String, String>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, Service> services = new LinkedHashMap<String, Service>();
	final Map<String, List<String>> roles = new LinkedHashMap<String, List<String>>();
	final Map<String, String> perms = new HashMap<String, String>();
	final Map<String, String[]> groups = new LinkedHashMap<String, String[]>();
	final List<Account> accounts = new ArrayList<Account>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final Map<String, Token> tokens = new HashMap<String, Token>();
	final List<String> log = new ArrayList<String>();
	final StubWorkflows workflows = new StubWorkflows(this);
	private final byte[] signKey = new byte[32];
	private int nextSession = 1;
	/** Why the last token() call answered null. */
	int lastTokenError;
	private ServerSocket server;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
		SsoStubServer s = start(port, args.length > 1 ? args[1] : "stubs/sso-data.txt");
		System.out.println("SSO stand-in listening on 127.0.0.1:" + s.getPort());
	}

	/** Loads the data file and serves on 127.0.0.1:port (0 picks a free port) in the background. */
	public static SsoStubServer start(int port, String dataFile) throws IOException {
		final SsoStubServer s = new SsoStubServer();
		s.load(dataFile);
		new java.security.SecureRandom().nextBytes(s.signKey);
		s.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			public void run() {
				s.serve();
			}
		}, "sso-stand-in");
		t.start();
		return s;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
	}

	private void serve() {
		while (!server.isClosed()) {
			try {
				final Socket c = server.accept();
				new Thread(new Runnable() {
					public void run() {
						exchange(c);
					}
				}).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void exchange(Socket c) {
		try {
			c.setSoTimeout(10000);
			OutputStream out = c.getOutputStream();
			out.write("CytaTo SSO stand-in\n".getBytes(StubCrypto.CHARSET));
			out.flush();
			DataInputStream in = new DataInputStream(c.getInputStream());
			int len = Integer.parseInt(readLine(in).trim());
			byte[] body = new byte[len];
			in.readFully(body);
			String reply = handle(new String(body, StubCrypto.CHARSET));
			out.write((reply.length() + "\n" + reply).getBytes(StubCrypto.CHARSET));
			out.flush();
		} catch (Exception e) {
			System.err.println("stand-in: " + e);
		} finally {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1 && ch != '\n') {
			b.write(ch);
		}
		return b.toString(StubCrypto.CHARSET);
	}

	/** Answers one request body with one reply body. */
	synchronized String handle(String body) {
		SsoParser q = new SsoParser(body);
		SsoParser r = new SsoParser();
		int code;
		try {
			code = dispatch(q.search("CMD"), q, r);
		} catch (Exception e) {
			e.printStackTrace();
			code = BAD_ARG;
		}
		r.add("RESULT", code);
		return r.getQuery();
	}

	private int dispatch(String cmd, SsoParser q, SsoParser r) throws Exception {
		if (cmd == null) {
			return UNKNOWN_CMD;
		}
		if (cmd.equals("LOG")) {
			log.add(q.search("LOGID") + ": " + q.search("LOGMSG"));
			System.out.println("LOG " + log.get(log.size() - 1));
			return 0;
		} else if (cmd.equals("CS_ENC")) {
			r.add("RESULTMSG", StubCrypto.encrypt(q.search("DATA"), q.search("PWD"), q.search("ALG"), q.search("RTYPE")));
			return 0;
		} else if (cmd.equals("CS_DEC")) {
			String plain = StubCrypto.decrypt(q.search("DATA"), q.search("PWD"));
			if (plain == null) {
				return DECRYPT_FAILED;
			}
			r.add("RESULTMSG", plain);
			return 0;
		} else if (cmd.equals("CS_HASH")) {
			r.add("RESULTMSG", StubCrypto.hash(q.search("DATA"), q.search("ALG"), q.search("RTYPE")));
			return 0;
		} else if (cmd.equals("CS_RAND")) {
			if ("INTEGER".equals(q.search("TYPE"))) {
				r.add("RESULTMSG", StubCrypto.randomInt());
				return 0;
			}
			int size = Integer.parseInt(q.search("SIZE"));
			if (size <= 0) {
				return BAD_ARG;
			}
			r.add("RESULTMSG", StubCrypto.randomBytes(size, q.search("RTYPE")));
			return 0;
		} else if (cmd.equals("TOK_CREATE")) {
			return createToken(q, r);
		} else if (cmd.equals("TOK_VERIFY")) {
			Token t = token(q.search("TOK"));
			if (t == null) {
				return lastTokenError;
			}
			r.add("TOKENDATA", t.data);
			r.add("CLT", t.session.loginTime);
			return 0;
		} else if (cmd.equals("REG_US")) {
			if (!apiKeys.containsKey(q.search("APIKEY"))) {
				return BAD_APIKEY;
			}
			String uid = q.search("UID");
			if (uid.startsWith("!COMMON_UID!")) {
				uid = uid.substring("!COMMON_UID!".length());
			}
			User u = users.get(uid);
			if (u == null) {
				return NO_USER;
			}
			return u.disabled ? USER_DISABLED : openSession(u, q.isTrue("OVERWRITE", 0), r);
		} else if (cmd.equals("UNREG_US") || cmd.equals("AUTH_OUT")) {
			Token t = token(q.search("TOK"));
			if (t == null) {
				return lastTokenError;
			}
			t.session.alive = false;
			return 0;
		} else if (cmd.equals("REG_MANDATOR_US")) {
			if (!apiKeys.containsKey(q.search("APIKEY"))) {
				return BAD_APIKEY;
			}
			Token t = token(q.search("TOK"));
			if (t == null) {
				return lastTokenError;
			}
			if (!users.containsKey(q.search("UID"))) {
				return NO_USER;
			}
			t.session.mandators.add(q.search("UID"));
			return 0;
		}
		return StubDirectory.dispatch(this, cmd, q, r);
	}

	private int createToken(SsoParser q, SsoParser r) throws Exception {
		Session s;
		String data = q.search("TOKENDATA");
		String app;
		if (q.search("SESSIONTOKEN") != null) {
			Token from = token(q.search("SESSIONTOKEN"));
			if (from == null) {
				return lastTokenError;
			}
			s = from.session;
			app = "session";
			if (data == null) {
				data = from.data;
			}
		} else {
			app = apiKeys.get(q.search("APIKEY"));
			if (app == null) {
				return BAD_APIKEY;
			}
			User u = users.get(new SsoParser(data).search("UID"));
			if (u == null) {
				return NO_USER;
			}
			s = newSession(u.id);
		}
		r.add("TOK", issue(s, data, q.search("VER"), q.search("TO"), app));
		return 0;
	}

	/** Opens a session for the user and answers its token; an existing one stays unless overwrite. */
	int openSession(User u, boolean overwrite, SsoParser r) throws Exception {
		for (Session s : sessions.values()) {
			if (s.alive && s.uid.equals(u.id)) {
				if (!overwrite) {
					return SESSION_EXISTS;
				}
				s.alive = false;
			}
		}
		SsoParser data = new SsoParser();
		data.add("UID", u.id);
		r.add("TOK", issue(newSession(u.id), data.getQuery(), "1", "", "sso"));
		return 0;
	}

	private Session newSession(String uid) {
		Session s = new Session();
		s.id = "S" + (nextSession++);
		s.uid = uid;
		sessions.put(s.id, s);
		return s;
	}

	private String issue(Session s, String data, String ver, String to, String app) throws Exception {
		Token t = new Token();
		t.session = s;
		t.data = data;
		t.created = now();
		StringBuilder sb = new StringBuilder();
		String[][] tags = { { "V", ver }, { "F", "SSO" }, { "T", to }, { "SS", s.id }, { "A", app },
				{ "C", Long.toString(t.created) }, { "P", Long.toString(TOKEN_PERIOD) } };
		for (int i = 0; i < tags.length; i++) {
			sb.append(tags[i][0]).append('-').append(escape(tags[i][1])).append('*');
		}
		String token = sb + "S-" + signature(sb.toString()) + "*";
		tokens.put(token, t);
		return token;
	}

	private String signature(String body) throws Exception {
		return StubCrypto.encode(StubCrypto.hmac(signKey, body.getBytes(StubCrypto.CHARSET)), "ENCODE_HEXA");
	}

	/** The token's record when it is signed by this server, known, unexpired and its session alive. */
	Token token(String tok) throws Exception {
		lastTokenError = BAD_TOKEN;
		if (tok == null) {
			return null;
		}
		int at = tok.lastIndexOf("S-");
		if (at < 1 || !tok.endsWith("*") || !signature(tok.substring(0, at)).equals(tok.substring(at + 2, tok.length() - 1))) {
			return null;
		}
		Token t = tokens.get(tok);
		if (t == null) {
			return null;
		}
		lastTokenError = SESSION_ENDED;
		if (!t.session.alive || now() > t.created + TOKEN_PERIOD) {
			return null;
		}
		return t;
	}

	static String escape(String v) {
		return v == null ? "" : v.replace("%", "%25").replace("-", "%2D").replace("*", "%2A");
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private void load(String dataFile) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile), "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if (f[0].equals("apikey")) {
				apiKeys.put(f[1], f[2]);
			} else if (f[0].equals("user")) {
				User u = new User();
				u.id = f[1]; u.name = f[2]; u.pwd = f[3]; u.rrn = f[4]; u.ous = f[5]; u.email = f[6];
				u.profile = f[7]; u.publicDn = f[8]; u.privateDn = f[9]; u.pathId = f[10];
				u.orgId = f[11]; u.orgName = f[12];
				users.put(u.id, u);
			} else if (f[0].equals("service")) {
				Service s = new Service();
				s.id = f[1]; s.name = f[2]; s.parentId = f[3]; s.dn = f[4]; s.profile = f[5]; s.info = f[6];
				s.creator = f[7]; s.type = f[8]; s.createTime = f[9]; s.modifyTime = f[10];
				services.put(s.id, s);
			} else if (f[0].equals("role")) {
				roles.put(f[1], java.util.Arrays.asList(f[2].split(",")));
			} else if (f[0].equals("perm")) {
				perms.put(f[1] + "|" + f[2], f[3]);
			} else if (f[0].equals("group")) {
				groups.put(f[1], f);
			} else if (f[0].equals("account")) {
				Account a = new Account();
				a.uid = f[1]; a.sid = f[2]; a.id = f[3]; a.pwd = f[4];
				accounts.add(a);
			} else if (f[0].equals("attr")) {
				users.get(f[1]).attrs.put(f[2], f[3]);
			}
		}
		in.close();
	}
}
