/*
 * One row of the user list that SSO.getUserListForService returns for a service: the user's id,
 * name and profile and the id and name of the user's organization. All five are plain settable
 * fields.
 */
package CytaTo;

/**
 * One user that holds a permission on a service, as getUserListForService returns it.
 */
public class SsoUserForService {
	/**
	 * Holds the organization's id, such as ORG002 for bob, kept apart from orgName, such as Dev
	 * for alice.
	 */
	private String orgId;
	private String orgName;
	private String userId;
	private String userName;
	private String userProfile;

	public SsoUserForService() {
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgName() {
		return orgName;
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

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}

	public String getUserProfile() {
		return userProfile;
	}
}
