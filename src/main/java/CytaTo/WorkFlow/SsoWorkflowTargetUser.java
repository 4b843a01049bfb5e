/*
 * One distinct target user among a workflow's group rows, with id, name, profile and organization
 * name. Three rows naming alice, alice and carol yield two of these.
 */
package CytaTo.WorkFlow;

/**
 * A distinct target user of the group rows of a workflow.
 */
public class SsoWorkflowTargetUser {
	/**
	 * Two group rows count as the same target user when they share this id.
	 */
	private String userId;
	private String userName;
	private String userProfile;
	private String orgName;

	public SsoWorkflowTargetUser() {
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

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgName() {
		return orgName;
	}
}
