/*
 * One group row of a group workflow request, holding the group's id, path name and info, the user
 * the row applies to and that user's name, profile and organization, and two int validity bounds.
 * A caller fills grpId, userId and validTo and passes an array of rows to SSO.addWorkflow. Rows
 * read back through SsoWorkflowInfo carry the names.
 */
package CytaTo.WorkFlow;

/**
 * One group row of a group workflow request: the group, its target user and the validity bounds.
 */
public class SsoWorkflowGroup {
	private String grpId;
	/**
	 * Filled on the read side; for group g2 WorkflowTest reads the path name Org/Ops.
	 */
	private String grpKorPathName;
	private String grpInfo;
	/**
	 * The same user may appear on several rows, once per group. The distinct users are counted
	 * apart, as SsoWorkflowTargetUser entries.
	 */
	private String userId;
	private String userName;
	private String userProfile;
	private String orgName;
	private int validFrom;
	/**
	 * Plain int, so bounds above 2147483647 cannot be held. WorkflowTest sends 2000000000 and
	 * reads the same number back through getGrpValidTo.
	 */
	private int validTo;

	public SsoWorkflowGroup() {
	}

	public void setGrpId(String grpId) {
		this.grpId = grpId;
	}

	public String getGrpId() {
		return grpId;
	}

	public void setGrpKorPathName(String grpKorPathName) {
		this.grpKorPathName = grpKorPathName;
	}

	public String getGrpKorPathName() {
		return grpKorPathName;
	}

	public void setGrpInfo(String grpInfo) {
		this.grpInfo = grpInfo;
	}

	public String getGrpInfo() {
		return grpInfo;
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

	public void setValidFrom(int validFrom) {
		this.validFrom = validFrom;
	}

	public int getValidFrom() {
		return validFrom;
	}

	public void setValidTo(int validTo) {
		this.validTo = validTo;
	}

	public int getValidTo() {
		return validTo;
	}
}
