/*
 * Carries one user's account fields between the SSO user calls. The sign-in and lookup calls
 * (authID, authDN, userView, userChkPwdByUid) fill it from the server's reply. userAdd and
 * userModify read it to build their requests, so an instance returned by authID can be edited and
 * passed straight back, as UserTest does when it renames a user.
 */
package CytaTo;

/**
 * User record filled by authID, authDN, userView and userChkPwdByUid, and read by userAdd and userModify.
 */
public class SsoAuthInfo {
	private String userId;
	private String userName;
	/**
	 * Set by the caller before userAdd; UserTest's helper puts the new user's first password here.
	 */
	private String password;
	private String rrn;
	private String ous;
	private String emailAddress;
	private String profile;
	private String publicDn;
	private String privateDn;
	private String pathId;
	/**
	 * Session token issued by a successful authID or authDN with the session flag on; it is the
	 * handle userView, userModifyPwd, userDisable and userDelete take afterwards.
	 */
	private String token;
	/**
	 * A freshly added user reads 0 here, both after authID and after userChkPwdByUid.
	 */
	private int diffDay;
	/**
	 * Read back through userView after a sign-in, where UserTest expects it to be above zero.
	 */
	private long lastLogonTime;

	public SsoAuthInfo() {
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

	public String getRrn() {
		return rrn;
	}

	public void setOus(String ous) {
		this.ous = ous;
	}

	public String getOus() {
		return ous;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getProfile() {
		return profile;
	}

	public void setPublicDn(String publicDn) {
		this.publicDn = publicDn;
	}

	public String getPublicDn() {
		return publicDn;
	}

	public void setPrivateDn(String privateDn) {
		this.privateDn = privateDn;
	}

	public String getPrivateDn() {
		return privateDn;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public String getPathId() {
		return pathId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setDiffDay(int diffDay) {
		this.diffDay = diffDay;
	}

	public int getDiffDay() {
		return diffDay;
	}

	public void setLastLogonTime(long lastLogonTime) {
		this.lastLogonTime = lastLogonTime;
	}

	public long getLastLogonTime() {
		return lastLogonTime;
	}
}
