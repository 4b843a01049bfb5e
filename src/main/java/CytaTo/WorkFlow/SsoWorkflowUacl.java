/*
 * Holds one UACL entry of a workflow: service and target identifiers, permission and a validity
 * window, all kept as strings. The validity bounds start as "0" and "2147385600". Each bound can
 * be set from text, from an int, or from a long that is divided by 1000 before it is stored.
 */
package CytaTo.WorkFlow;

public class SsoWorkflowUacl {
  private String m_str_workflow_id = "";
  private String m_str_service_srdn = "";
  private String m_str_service_srdn_kor = "";
  private String m_str_target_type = "";
  private String m_str_target_id = "";
  private String targetName = "";
  private String targetOrgName = "";
  private String targetUserProfile = "";
  private String m_str_target_permission = "";
  private String m_str_valid_from = "0";
  private String m_str_valid_to = "2147385600";

  public SsoWorkflowUacl() {
  }

  public void setWorkflowID(String workflow_id) {
    m_str_workflow_id = workflow_id;
  }

  public String getWorkflowID() {
    return m_str_workflow_id;
  }

  public void setServiceSrdn(String sevice_srdn) {
    m_str_service_srdn = sevice_srdn;
  }

  public String getServiceSrdn() {
    return m_str_service_srdn;
  }
  
   public void setServiceSrdnKor(String sevice_srdn_kor) {
    m_str_service_srdn_kor = sevice_srdn_kor;
  }

  public String getServiceSrdnKor() {
    return m_str_service_srdn_kor;
  }


  public void setTargetType(String target_type) {
    m_str_target_type = target_type;
  }

  public String getTargetType() {
    return m_str_target_type;
  }

  public void setTargetId(String target_id) {
    m_str_target_id = target_id;
  }

  public String getTargetId() {
    return m_str_target_id;
  }

  public void setTargetPermission(String target_permission) {
    m_str_target_permission = target_permission;
  }

  public String getTargetPermission() {
    return m_str_target_permission;
  }

  public void setValidFrom(String valid_from) {
    m_str_valid_from = valid_from;
  }

  /**
   * Integer division truncates and the int cast keeps only the low 32 bits, so 1999L stores "1"
   * and quotients past the int range wrap.
   */
  public void setValidFrom(long datetime) {
    int int_time = (int)(datetime /1000);
    setValidFrom(int_time);
  }

  /**
   * Overload choice matters: setValidFrom(5000) picks this int form and stores "5000", while
   * setValidFrom(5000L) goes through the long form and stores "5".
   */
  public void setValidFrom(int datetime) {
    m_str_valid_from = Integer.toString(datetime, 10);
  }

  public String getValidFrom() {
    return m_str_valid_from;
  }

  public void setValidTo(String valid_to) {
    m_str_valid_to = valid_to;
  }
  /**
   * Same conversion as setValidFrom(long): divided by 1000, truncated and cast to int before being
   * written in decimal.
   */
  public void setValidTo(long datetime) {
    int int_time = (int)(datetime /1000);
    setValidTo(int_time);
  }

  public void setValidTo(int datetime) {
    m_str_valid_to = Integer.toString(datetime, 10);
  }
  public String getValidTo() {
    return m_str_valid_to;
  }
  
	public String getTargetName() {
		return targetName;
	}
	
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	
	public String getTargetOrgName() {
		return targetOrgName;
	}
	
	public void setTargetOrgName(String targetOrgName) {
		this.targetOrgName = targetOrgName;
	}
	
	public String getTargetUserProfile() {
		return targetUserProfile;
	}
	
	public void setTargetUserProfile(String targetUserProfile) {
		this.targetUserProfile = targetUserProfile;
	}	
}
