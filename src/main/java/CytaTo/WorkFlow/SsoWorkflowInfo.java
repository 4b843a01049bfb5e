/*
 * Extends the workflow summary with three indexed lists: approval steps, UACL entries and group
 * rows. Each list is an array that its init method sizes and fills with empty objects. Call the
 * matching init method before any indexed setter or getter; until then the array is null and
 * access throws NullPointerException, and an index outside 0..count-1 throws
 * ArrayIndexOutOfBoundsException. checkUniGrpTargetUser can then collapse group rows into one
 * entry per user id, read back through the getUniGrp methods.
 */
package CytaTo.WorkFlow;

import java.util.Hashtable;

public class SsoWorkflowInfo extends SsoWorkflow {
	private SsoWorkflowApprove [] m_cls_approve = null;
	private int m_n_approve_count = 0;

	private SsoWorkflowUacl [] m_cls_uacl = null;
	private int m_n_uacl_count = 0;
	
	private SsoWorkflowGroup [] grpInfos = null;
	private int cntGrpInfo = 0;
	private Hashtable uniqueGrpT = null;

	public SsoWorkflowInfo() {
	}

	/**
	 * Unlike the other two init methods there is no guard: 0 gives an empty array and a negative
	 * count throws NegativeArraySizeException. Calling it again replaces the array, dropping
	 * earlier steps.
	 */
	public void initWorkflowApprove(int count) {
		m_cls_approve = new SsoWorkflowApprove[count];
		for(int i = 0; i<count; i++)
			m_cls_approve[i] = new SsoWorkflowApprove();
		m_n_approve_count = count;
	}
	
	public void initWorkflowUacl(int count) {
		// A count of 0 or less returns early, leaving any earlier array and count untouched
		// instead of clearing them.
		if( count<=0 ) return;
		m_cls_uacl = new SsoWorkflowUacl[count];
		for(int i = 0; i<count; i++)
			m_cls_uacl[i] = new SsoWorkflowUacl();
		m_n_uacl_count = count;
	}
	
	// add group information
	public void initWorkflowGrp(int count) {
		// Same early return as the UACL list: initWorkflowGrp(0) after initWorkflowGrp(3) keeps
		// the three old rows, and getCountGrp stays 3.
		if( count<=0 ) return;
		grpInfos = new SsoWorkflowGroup[count];
		for(int i = 0; i<count; i++)
			grpInfos[i] = new SsoWorkflowGroup();
		cntGrpInfo = count;
	}
	
	/**
	 * Group setters need initWorkflowGrp with a positive count first and an index below
	 * getCountGrp().
	 */
	public void setGrpId(String grpId, int index){
  		grpInfos[index].setGrpId(grpId);
  	}
  	
  	public void setGrpKorPathName(String grpKorPathName, int index){
  		grpInfos[index].setGrpKorPathName(grpKorPathName);
  	}
  	
  	public void setGrpUserId(String grpUserId, int index){
  		grpInfos[index].setUserId(grpUserId);
  	}
  	
  	public void setGrpUserName(String grpUserName, int index){
  		grpInfos[index].setUserName(grpUserName);
  	}
	
	public void setGrpUserProfile(String profile, int index) {
		grpInfos[index].setUserProfile(profile);
	}
  	
	public void setGrpOrgName(String name, int index) {
		grpInfos[index].setOrgName(name);
	}
	
  	public void setGrpValidFrom(int validFrom, int index){
   		grpInfos[index].setValidFrom(validFrom);
  	}
  	
  	public void setGrpValidTo(int validTo, int index){
		grpInfos[index].setValidTo(validTo);
  	}  	
  	
  	public void setGrpInfo(String grpInfo, int index) {
		grpInfos[index].setGrpInfo(grpInfo);
  	}
  
  	public String getGrpId(int i) {
  		return grpInfos[i].getGrpId();
  	}
  	
  	public String getGrpKorPathName(int i) {
  		return grpInfos[i].getGrpKorPathName();
  	}
  	
  	public String getGrpUserId(int i) {
  		return grpInfos[i].getUserId();
  	}
  	
  	public String getGrpUserName(int i) {
  		return grpInfos[i].getUserName();
  	}
  	
  	public String getGrpUserProfile(int i) {
  		return grpInfos[i].getUserProfile();
  	}
  	
  	public String getGrpOrgName(int i) {
  		return grpInfos[i].getOrgName();
  	}
  	
  	public int getGrpValidFrom(int i) {
  		return grpInfos[i].getValidFrom();
  	} 	
  
  	public int getGrpValidTo(int i) {
  		return grpInfos[i].getValidTo();
  	}  	
  
  	public String getGrpInfo(int i) {
  		return grpInfos[i].getGrpInfo();
  	}

	public void checkUniGrpTargetUser() {
		// The table is reused and cleared, so each call rebuilds it from the current rows; with no
		// group list initialised, cntGrpInfo is 0 and the table ends up empty.
		if(uniqueGrpT == null)
			uniqueGrpT = new Hashtable();
		else 
			uniqueGrpT.clear();
		for(int i=0; i<cntGrpInfo; i++) {
			// The first row of each user id is kept; later rows with the same id are skipped. A
			// null user id makes containsKey throw NullPointerException.
			if (!uniqueGrpT.containsKey(grpInfos[i].getUserId())) {
				SsoWorkflowTargetUser target = new SsoWorkflowTargetUser();
				target.setUserId(grpInfos[i].getUserId());
				target.setUserName(grpInfos[i].getUserName());
				target.setUserProfile(grpInfos[i].getUserProfile());
				target.setOrgName(grpInfos[i].getOrgName());
				// The value copies only the row's user fields; the group id, path name, info and
				// validity of that row are not carried over.
				uniqueGrpT.put(target.getUserId(),target);
			}
		}
	}
	
	/**
	 * Returns 0 until checkUniGrpTargetUser has run, even if group rows exist; rows with user ids
	 * "a", "b", "a" give 2.
	 */
	public int getUniGrpUserCount() {
		if(uniqueGrpT == null)
			return 0;
		return uniqueGrpT.size();
	}
	
	public String getUniGrpUserId(int index){
		// Lookups before the table is built, or out of range, return null instead of throwing. The
		// index picks from values().toArray(), whose order follows the hash table and not the
		// group rows, so index 0 need not be the first row.
		if(uniqueGrpT == null || index < 0 || uniqueGrpT.size() - 1 < index)
			return null;
		return ((SsoWorkflowTargetUser)uniqueGrpT.values().toArray()[index]).getUserId();
	}
	
	public String getUniGrpUserName(int index){
		if(uniqueGrpT == null || index < 0 || uniqueGrpT.size() - 1 < index)
			return null;
		return ((SsoWorkflowTargetUser)uniqueGrpT.values().toArray()[index]).getUserName();
	}

	public String getUniGrpUserProfile(int index){
		if(uniqueGrpT == null || index < 0 || uniqueGrpT.size() - 1 < index)
			return null;
		return ((SsoWorkflowTargetUser)uniqueGrpT.values().toArray()[index]).getUserProfile();
	}
	
	public String getUniGrpOrgName(int index){
		if(uniqueGrpT == null || index < 0 || uniqueGrpT.size() - 1 < index)
			return null;
		return ((SsoWorkflowTargetUser)uniqueGrpT.values().toArray()[index]).getOrgName();
	}

	/**
	 * These counts are the sizes last given to the init methods, not the number of entries
	 * actually filled in.
	 */
	public int getCountApprove() {
		return m_n_approve_count;
	}
	
	public int getCountUacl() {
		return m_n_uacl_count;
	}
	
	public int getCountGrp() {
		return cntGrpInfo;
	}

	/**
	 * Index must be below getCountApprove(); the approve setters and getters below assume
	 * initWorkflowApprove ran.
	 */
	public void setApproveLevel(int index, String level) {
		m_cls_approve[index].setLevel(level);
	}
	
	public String getApproveLevel(int index) {
		return m_cls_approve[index].getLevel();
	}
	
  	public void setApproveUid(int index, String uid) { 
		m_cls_approve[index].setUid(uid);
    }
    
  	public void setApproveName(int index, String name) { 
		m_cls_approve[index].setName(name);
    }

	public String getApproveName(int index) {
		return m_cls_approve[index].getName();
	}
  	
  	public String getApproveUid(int index) {
		return m_cls_approve[index].getUid();
  	}

  	public void setApproveState(int index, String state) {
		m_cls_approve[index].setState(state);
  	}
  	
 	public String getApproveState(int index) {
		return m_cls_approve[index].getState();
  	}

  	public void setApproveDate(int index, String date) {
		m_cls_approve[index].setDate(date);
  	}
  	
 	public String getApproveDate(int index) {
		return m_cls_approve[index].getDate();
  	}
  	
 	public void setApproveReason(int index, String reason) {
		m_cls_approve[index].setReason(reason);
  	}
  	
 	public String getApproveReason(int index) {
 		return m_cls_approve[index].getReason();
  	}

 	/**
 	 * Needs initWorkflowUacl with a positive count first; if the UACL list was never initialised,
 	 * every UACL method here throws NullPointerException.
 	 */
 	public void setUaclServiceSrdn(int index, String serviceSrdn){
 		m_cls_uacl[index].setServiceSrdn(serviceSrdn);
 	}
 	
 	public String getUaclServiceSrdn(int index){
 		return m_cls_uacl[index].getServiceSrdn();
 	}
 	
 	public void setUaclServiceSrdnKor(int index, String serviceSrdnKor){
 		m_cls_uacl[index].setServiceSrdnKor(serviceSrdnKor);
 	}
 	
 	public String getUaclServiceSrdnKor(int index){
 		return m_cls_uacl[index].getServiceSrdnKor();
 	}
 	
 	public void setUaclTargetType(int index, String targetType){
 		m_cls_uacl[index].setTargetType(targetType);
 	}
 	
 	public String getUaclTargetType(int index){
 		return m_cls_uacl[index].getTargetType();
 	}

 	public void setUaclTargetName(int index, String name){
		m_cls_uacl[index].setTargetName(name);
  	}
  	
 	public String getUaclTargetName(int index){
 		return m_cls_uacl[index].getTargetName();
 	}
 	
	public String getUaclTargetOrgName(int index) {
		return m_cls_uacl[index].getTargetOrgName();
	}
	
	public String getUaclTargetUserProfile(int index) {
		return m_cls_uacl[index].getTargetUserProfile();
	}

 	public void setUaclTargetOrgName(int index, String targetOrgName){
		m_cls_uacl[index].setTargetOrgName(targetOrgName);
  	}
  	
	public void setUaclTargetUserProfile(int index, String targetUserProfile) {
		m_cls_uacl[index].setTargetUserProfile(targetUserProfile);
	}

 	public void setUaclTargetId(int index, String targetId){
 		m_cls_uacl[index].setTargetId(targetId);
 	}
 	
 	public String getUaclTargetId(int index){
 		return m_cls_uacl[index].getTargetId();
 	}
 
 	public void setUaclTargetPermission(int index, String targetPermission){
 		m_cls_uacl[index].setTargetPermission(targetPermission);
 	}
 	
 	public String getUaclTargetPermission(int index){
 		return m_cls_uacl[index].getTargetPermission();
 	}

 	/**
 	 * Stored as given; only the String overloads of SsoWorkflowUacl are called from here, so no
 	 * millisecond conversion happens.
 	 */
 	public void setUaclValidFrom(int index, String validFrom){
 		m_cls_uacl[index].setValidFrom(validFrom);
 	}
 	
 	public String getUaclValidFrom(int index){
 		return m_cls_uacl[index].getValidFrom();
 	}
 	
 	public void setUaclValidTo(int index, String validTo){
 		m_cls_uacl[index].setValidTo(validTo);
 	}

 	public String getUaclValidTo(int index){
 		return m_cls_uacl[index].getValidTo();
 	}

}
