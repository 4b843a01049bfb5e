/*
 * Holds the summary of one workflow request and turns the string values it is filled from into
 * ints where a number is expected. Each numeric setter parses with Integer.parseInt and swallows
 * NumberFormatException, which a null argument also raises. The fallback differs: some setters
 * reset to a fixed value first, while the group and target count setters keep whatever they held
 * before.
 */
package CytaTo.WorkFlow;

public class SsoWorkflow {

  private String workFlowId = null;
  private int nReqType = 0;
  private String reqIdStr = null;
  private String reqNameStr = null;
  private int nReqDate = -1;
  private String reasonStr = null;
  private int uaclCnt = 0;
  private int grpCnt = 0;
  private int uaclTargetCnt = 0;
  private int grpTargetCnt = 0;
  private int nCurrState = 0;

  public SsoWorkflow() {
  } 

  /**
   * A null count is read as 0, but a non-numeric string gives -1, so "absent" and "bad" differ:
   * setUaclCnt(null) yields 0, setUaclCnt("x") yields -1.
   */
  public void setUaclCnt(String uaclCntStr) {
  	if( uaclCntStr == null )
  		uaclCntStr = "0";
		
		try {
			this.uaclCnt = Integer.parseInt(uaclCntStr);
		}
		catch (NumberFormatException ne) {
  		this.uaclCnt = -1;
		}
  }
  
  public int getUaclCnt() {
  	return this.uaclCnt;
  }
  
  public void setID(String workFlowId) {
    this.workFlowId = workFlowId;
  }

  public String getID() {
    return this.workFlowId;
  }

  public void setReqName(String nameStr) {
    this.reqNameStr = nameStr;
  }

  public String getReqName() {
    return this.reqNameStr;
  }

	public void setReqType(String requestTypeStr) {
    // Reset before parsing, so a bad or null type leaves 0 rather than the previous value.
    this.nReqType = 0;
    try {
	    this.nReqType = Integer.parseInt(requestTypeStr);
    }
    catch (NumberFormatException e) { }
  }
    
  public int getReqType() {
    return this.nReqType;
  }

  public void setReqUid(String reqUid) {
    this.reqIdStr = reqUid;
  }

  public String getReqUid() {
    return this.reqIdStr;
  }

  /*
   * Input date string : 1082445135 (1970 Epoch)
   *
   */
  public void setReqDate(String reqDate) {
	  // Starts at -1, so an unparsable or null date reads as -1, not the last good date.
	  this.nReqDate = -1;
	  try {
		  this.nReqDate = Integer.parseInt(reqDate);
	  }
	  catch(NumberFormatException nfe) {
    }
  }

  public int getReqDate() {
    return this.nReqDate;
  }
    
  public void setReqReason(String reasonStr) {
    this.reasonStr = reasonStr;
  }

  public String getReqReason() {
    return this.reasonStr;
  }

  /**
   * set the current state, 0 if the string is not a number
   */
  public void setCurrentState(String CurrStateStr) {
    this.nCurrState = 0;
    try {
	    this.nCurrState = Integer.parseInt(CurrStateStr);
    }
    catch (NumberFormatException e) { }
  }
    
  public int getCurrentState() {
    return this.nCurrState;
  }
  
	public int getGrpCnt() {
		return grpCnt;
	}

	/**
	 * No reset here: setGrpCnt("5") then setGrpCnt("x") leaves 5, and both target count setters
	 * below behave the same way.
	 */
	public void setGrpCnt(String grpCntStr) {
		try {
			grpCnt = Integer.parseInt(grpCntStr);
		}
		catch (NumberFormatException ne) {
		}
	}
	
	public int getUaclTargetCnt() {
		return uaclTargetCnt;
	}
	
	public void setUaclTargetCnt(String uaclTarCntStr) {
		try {
			uaclTargetCnt = Integer.parseInt(uaclTarCntStr);
		}
		catch (NumberFormatException ne) {
		}
	}
	
	public int getGrpTargetCnt() {
		return grpTargetCnt;
	}
	
	public void setGrpTargetCnt(String grpTarCntStr) {
		try {
			grpTargetCnt = Integer.parseInt(grpTarCntStr);
		}
		catch (NumberFormatException ne) {
		}
	}
}
