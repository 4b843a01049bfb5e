/*
 * Holds one approval step of a workflow as plain strings (approver id and name, level, state, date
 * and reason) plus a boolean flag, with no parsing or checks. Every string starts empty rather
 * than null, so a step never filled in reads as "", though the setters store whatever is passed,
 * null included.
 */
package CytaTo.WorkFlow;

public class SsoWorkflowApprove {
  private String m_str_workflow_id = "";
  private String m_str_level = "";
  private String m_str_uid = "";
  private String m_str_name = "";
  private String m_str_state = "";
  private String m_str_date = "";
  private String m_str_reason = "";
  /**
   * Changed only through setArbitaryDecision; SsoWorkflowInfo has no method for it, so steps
   * filled through that class keep false.
   */
  private boolean m_b_arbitary_decision = false;

  public SsoWorkflowApprove() {
  }
  
  public void setWorkflowID(String workflow_id) { 
    m_str_workflow_id = workflow_id;
  }

  public String getWorkflowID() {
    return m_str_workflow_id;
  }

  public void setName(String name) {
    m_str_name = name;
  }
  public String getName() {
    return m_str_name;
  }
  
  public void setLevel(String level) { 
    m_str_level = level;
  }
  
  public String getLevel() {
    return m_str_level;
  }

  public void setUid(String uid) { 
    m_str_uid = uid;
  }

  public String getUid() {
    return m_str_uid;
  }

  public void setState(String state) { 
    m_str_state = state;
  }

  public String getState() {
    return m_str_state;
  }

  public void setDate(String date) { 
    m_str_date = date;
  }

  public String getDate() {
    return m_str_date;
  }

  public void setReason(String reason) {
    m_str_reason = reason;
  }

  public String getReason () {
    return m_str_reason;
  }

  public void setArbitaryDecision(boolean arbitary) {
    m_b_arbitary_decision = arbitary;
  }

  public boolean getArbitaryDecision() {
    return m_b_arbitary_decision;
  }
}
