package CytaTo;

import CytaTo.WorkFlow.SsoCondition;
import CytaTo.WorkFlow.SsoOrdering;
import CytaTo.WorkFlow.SsoWorkflow;
import CytaTo.WorkFlow.SsoWorkflowApprove;
import CytaTo.WorkFlow.SsoWorkflowGroup;
import CytaTo.WorkFlow.SsoWorkflowInfo;
import CytaTo.WorkFlow.SsoWorkflowInvalidArgsException;
import CytaTo.WorkFlow.SsoWorkflowPageing;
import CytaTo.WorkFlow.SsoWorkflowUacl;

/**
 * Client for the service info and workflow commands. Each call builds a key/value query with
 * SsoParser, sends it through _ssoExecute and reads RESULT from the reply, where "0" means
 * success.
 */
public class SSO{
 private SsoConfig config;
 private String apiKey;
 
 /**
  * Returns null on any failure, with the reason passed to _ssoDump. Numeric fields that fail to
  * parse are set to -1 and do not fail the call.
  */
 public EAMService getServiceInfo(String sid, String tok, String cip)
	{

		_ssoDump(9,9, "getServiceInfo() start");
		resetLastError();

		String query;
		String result;
		SsoParser ps = new SsoParser();

		/* 쿼리 설정 */
		ps.add("CMD", "GET_SERVICE_INFO");
		ps.add("SID", sid);
		if(tok != null)
		{
			ps.add("TOK", tok);
		}
		if(cip != null)
		{
			ps.add("CIP", cip);
		}
		query = ps.getQuery();
		result = _ssoExecute(query);


		/* 쿼리 요청시 에러처리 */
		if (result == null)
		{
			_ssoDump(2,-796,"getServiceInfo()");
			return null;
		}

		/* 쿼리 결과 분석시 에러처리 */
		String code = getValue(result, "RESULT");
		if (code == null)
		{
			_ssoDump(2,-794,"getServiceInfo()");
			return null;
		}
		else if(!code.equals("0"))
		{
			// A non-numeric RESULT is mapped to -795 so the dump still carries a numeric code.
			int errorcode;
			try 
			{
				errorcode = Integer.parseInt(code);
			} 
			catch(NumberFormatException e) 
			{
				errorcode = -795;
			}

			_ssoDump(4,errorcode,"getServiceInfo(), returnCode=" + code);
			return null;
		}

		EAMService eamserv = new EAMService();
		eamserv.setId(getValue(result , "ID"));
		eamserv.setName(getValue(result , "NAME"));
		eamserv.setCreator(getValue(result , "CREATOR"));
		eamserv.setModifier(getValue(result , "MODIFIER"));
		eamserv.setProfile(getValue(result , "PROFILE"));
		eamserv.setInfo(getValue(result , "INFO"));
		eamserv.setParent_id(getValue(result , "PARENTID"));
		eamserv.setPath_id(getValue(result , "PATHID"));

		try
		{
			eamserv.setType(Integer.parseInt(getValue(result , "TYPE")));
		}
		catch(NumberFormatException e)
		{
			eamserv.setType(-1);
		}
		try
		{
			eamserv.setCreate_time(Long.parseLong(getValue(result , "CREATETIME")));
		}
		catch(NumberFormatException e)
		{
			eamserv.setCreate_time(-1L);
		}
		try
		{
			eamserv.setModify_time(Long.parseLong(getValue(result , "MODIFYTIME")));
		}
		catch(NumberFormatException e)
		{
			eamserv.setModify_time(-1L);
		}
		return eamserv;
	}
 
 
  /**
   * Group-request workflow, sent as TYPE 3. The same argument checks as the UACL overload apply,
   * but an empty array here yields -20000 instead of -10204 or -10206.
   */
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowGroup[] gp, String cip)
	{
		resetLastError();


		/* 인자 값 검사 */
		if (tok == null)
			return -10200;
		else if (tok.equals(""))
			return -10201;
		else if (stringLength(tok) > 4096)
			return -10202;

		// The API key is checked after the token, so a bad token is reported first.
		if (apiKey == null || apiKey.equals(""))
			return -10203;

		int apiRet;
		int gpcnt = 0;
		int apvcnt = 0;

		if (apv == null || apv.length == 0)
		{
			_ssoDump(4,-20000,"addWorkflow() invalid approves");
			return -20000;
		}		
		if (gp == null || gp.length == 0)
		{
			_ssoDump(4,-20000,"addWorkflow() invalid groups");
			return -20000;
		}

		apvcnt = apv.length;
		gpcnt = gp.length;
		
		SsoParser ps = new SsoParser();

		ps.add("CMD", "ADD_WORKFLOW");			
		ps.add("APIKEY", apiKey);			
		ps.add("TOK", tok);
		// The client IP is sent only when it passes SsoUtil.isIpAddress. Otherwise it is silently
		// left out and the call still proceeds.
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		SsoParser psReqInfo = new SsoParser();
		psReqInfo.add("TYPE", "3");
		psReqInfo.add("REASON", reason);

		psReqInfo.add("APPCNT", apvcnt);		
		// An approver with an empty uid aborts the call mid-build, and nothing is sent.
		for (int i = 0; i < apvcnt; i++)
		{
			String tmp = apv[i].getUid();
			if (tmp == null || tmp.equals(""))
			{
				return -10204;
			}
			psReqInfo.add("APPUID", tmp);
			psReqInfo.add("AD", apv[i].getArbitaryDecision() ? "Y" : "N");
		}

		psReqInfo.add("GRPCNT", gpcnt);		
		for (int i = 0; i < gpcnt; i++)
		{
			psReqInfo.add("GRPID", gp[i].getGrpId());
			psReqInfo.add("UID", gp[i].getUserId());
			psReqInfo.add("VALIDFROM", gp[i].getValidFrom());
			psReqInfo.add("VALIDTO", gp[i].getValidTo());
		}

		ps.add("REQINFO", psReqInfo.getQuery());

		String result = _ssoExecute(ps.getQuery());

		// A null reply reuses -10200, the same code as a null token.
		if (result == null)
			return -10200;

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		if (result == null)
			return -10207;
		else if (result.equals("0"))
			return 0;       //no problem
		else
		{
			try 
			{
				apiRet = Integer.parseInt(result);
			} 
			catch(NumberFormatException e) 
			{
				apiRet = -10208;      // invalid number
			}		
			return apiRet;
		}
	}
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
		 
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowUacl[] up)
  {
      return addWorkflow(tok, reason, apv, up, null);
  }

  /**
   * User ACL request workflow, sent as TYPE 2. The counts come from the leading non-null array
   * entries, not from the array length.
   */
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowUacl[] up, String cip)
	{
		resetLastError();

		/* 인자 값 검사 */
		if (tok == null)
			return -10200;
		else if (tok.equals(""))
			return -10201;
		else if (stringLength(tok) > 4096)
			return -10202;

		if (apiKey == null || apiKey.equals(""))
			return -10203;

		int apiRet;
		int apvcnt = 0;
		int upcnt = 0;

		try
		{
			// Counts leading non-null entries; the loop stops at the first null or at the array
			// end, whose ArrayIndexOutOfBoundsException is swallowed, so entries after a null are
			// ignored. A null array also ends up here with a count of 0, because the
			// NullPointerException is not caught and is thrown out of the method.
			for (apvcnt = 0; apv[apvcnt] != null; apvcnt++);
		}
		catch (ArrayIndexOutOfBoundsException ex) {}

		try
		{
			for (upcnt = 0; up[upcnt] != null; upcnt++);
		}
		catch (ArrayIndexOutOfBoundsException ex) {}

		// A zero count, from an empty array or a null first entry, is rejected before any query is
		// built.
		if (apvcnt <= 0)
		{
			return -10204;//no approve
		}

		if (upcnt <= 0)
		{
			return -10206;//no permission
		}
		/* 쿼리 작성 */
		SsoParser ps = new SsoParser();

		ps.add("CMD", "ADD_WORKFLOW");			
		ps.add("APIKEY", apiKey);			
		ps.add("TOK", tok);
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		SsoParser psReqInfo = new SsoParser();

		psReqInfo.add("TYPE", "2");
		psReqInfo.add("REASON", reason);
		psReqInfo.add("APPCNT", Integer.toString(apvcnt));		

		for (int i = 0; i < apvcnt; i++)
		{
			String tmp = apv[i].getUid();
			if (tmp == null || tmp.equals(""))
			{
				return -10204;
			}
			psReqInfo.add("APPUID", tmp);
			psReqInfo.add("AD", apv[i].getArbitaryDecision() ? "Y" : "N");
		}

		psReqInfo.add("UACLCNT", Integer.toString(upcnt));		

		for (int i = 0; i < upcnt; i++)
		{
			psReqInfo.add("SRDN", up[i].getServiceSrdn());
			psReqInfo.add("TTYPE", up[i].getTargetType());
			psReqInfo.add("TID", up[i].getTargetId());
			psReqInfo.add("TPERM", up[i].getTargetPermission());
			psReqInfo.add("VALIDFROM", up[i].getValidFrom());
			psReqInfo.add("VALIDTO", up[i].getValidTo());
		}

		ps.add("REQINFO", psReqInfo.getQuery());

		String result = _ssoExecute(ps.getQuery());

		if (result == null)
			return -10200;

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		if (result == null)
			return -10207;
		else if (result.equals("0"))
			return 0;       //no problem
		else
		{
			try 
			{
				apiRet = Integer.parseInt(result);
			} 
			catch(NumberFormatException e) 
			{
				apiRet = -10208;      // invalid number
			}		
			return apiRet;
		}
	}


	public SsoWorkflow[] getWorkflows(String tok, int kind) throws SsoWorkflowInvalidArgsException
	{
		return getWorkflows(tok, kind, null);
	}

    /**
     * Requests the full range with no condition, ordering or paging.
     */
    public SsoWorkflow[] getWorkflows(String tok, int kind, String cip) throws SsoWorkflowInvalidArgsException
	{
		return getWorkflows(tok, kind, null, null, 0, Integer.MAX_VALUE, null, cip);
	}

	/**
	 * Bad arguments set the last error and return null, and nothing is thrown. A null return also
	 * means an empty result.
	 */
	public SsoWorkflow[] getWorkflows(String tok, int kind, 
		SsoCondition condition, SsoOrdering order, 
		int f, int t, 
		SsoWorkflowPageing pagePara, String cip) 
		throws SsoWorkflowInvalidArgsException
	{
		resetLastError();
		/* 인자 값 검사 */
		if (tok == null)
		{
			setLastError(-20000, "Not allow token null.");
			return null;
		}
		else if (tok.equals(""))
		{
			setLastError(-20000, "Not allow token zero length string.");
			return null;
		}
		else if (stringLength(tok) > 4096)
		{
			setLastError(-20000, "Token too long.");
			return null;
		}

		SsoWorkflow[] wfPack = null;

		/* 질의 작성 */
		SsoParser ps = new SsoParser();
		ps.add("CMD", "GET_WORKFLOW");
		ps.add("TOK", tok);

		ps.add("KIND", Integer.toString(kind));
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		if (condition != null)
		{
			SsoParser tmp = new SsoParser();			
			tmp.add("FIELD", condition.getField());
			tmp.add("OPCODE", condition.getOpcode());
			tmp.add("VALUE", condition.getValue());
			// The condition and ordering are nested as toString() of a sub-parser, while REQINFO
			// uses getQuery().
			ps.add("COND", tmp.toString());
		}

		if (order != null)
		{
			SsoParser tmp = new SsoParser();			
			tmp.add("FIELD", order.getField());
			tmp.add("WAY", order.getOrder());
			ps.add("ORDER", tmp.toString());			
		}

		// Normalizes the range: a negative start becomes 0 and a non-positive end means no upper
		// limit.
		if (f < 0)
			f = 0;
		if (t <= 0)
			t = Integer.MAX_VALUE;

		ps.add("F", f);
		ps.add("T", t);

		// With no paging object, PAGENUM and RECORDCNT are sent as 0. Negative values are
		// rejected, and zero is allowed.
		if (pagePara == null)
		{		
			ps.add("PAGENUM", 0);
			ps.add("RECORDCNT", 0);
		}
		else if (pagePara.getPageNum() < 0 || pagePara.getRecordCnt() < 0)
		{
			setLastError(-20000, "pagenum[" + pagePara.getPageNum() + "] > 0 && recordnum[" + pagePara.getRecordCnt() + "] > 0");
			return null;
		}
		else
		{
			ps.add("PAGENUM", pagePara.getPageNum());
			ps.add("RECORDCNT", pagePara.getRecordCnt());
		}

		String result = _ssoExecute(ps.getQuery());

		if (result == null)
		{
			setLastError(-10200, "E_WORKFLOW_REQUEST_FAILED");//null result
			return wfPack;
		}

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		/* 쿼리 결과 분석시 에러처리 */
		if (result == null)
		{
			setLastError(-10207, "E_WORKFLOW_RESULT_NOT_FOUND");//null returnCode
			return wfPack;
		}

		if (result.equals("0"))
		{			
			//정상 처리

			String wftmp = ps.search("WFCS");
			int size;

			String total = ps.search("TOTALRECORD");

			if(total != null && pagePara != null) {
				// TOTALRECORD is reported to the caller only when a paging object was passed in. A
				// value that is not numeric throws NumberFormatException out of this method.
				pagePara.setTotalRecordCnt(Integer.parseInt(total));
			}

			SsoParser wfP = new SsoParser();
			wfP.setQuery(wftmp);

			// Throws NumberFormatException if WFCNT is missing or not numeric, even though RESULT
			// was "0".
			size = Integer.parseInt(wfP.search("WFCNT"));	

			// A count of zero or less skips the loop and returns null, the same value the error
			// paths return, so callers have to check the last error to tell an empty list from a
			// failure.
			if (size > 0)
			{
				wfPack = new SsoWorkflow[size];		 	

				for (int i = 0; i < size ; i++) 
				{		
					wfPack[i] = new SsoWorkflow();
					// Every field is looked up by the same index i, so the server's lists must
					// stay in step, one entry per workflow.
					wfPack[i].setID(wfP.search("SEQ", i));
					wfPack[i].setReqUid(wfP.search("USER_ID", i));
					wfPack[i].setReqType(wfP.search("TYPE", i));					
					wfPack[i].setUaclCnt(wfP.search("UACLCNT", i));
					wfPack[i].setUaclTargetCnt(wfP.search("UACLTARGETCNT", i));
					wfPack[i].setGrpCnt(wfP.search("GRPCNT", i));
					wfPack[i].setGrpTargetCnt(wfP.search("GRPTARGETCNT", i));
					wfPack[i].setReqDate(wfP.search("REQDATE", i));
					wfPack[i].setReqReason(wfP.search("REASON", i));
					wfPack[i].setCurrentState(wfP.search("STATE", i));
					wfPack[i].setReqName(wfP.search("NAME", i));
				}	
				return wfPack;
			}
		}
		else
		{
			try 
			{
				setLastError(Integer.parseInt(result), "Error getWorkflows");//set error 
			} 
			catch(NumberFormatException e) 
			{
				setLastError(-10208, "E_WORKFLOW_RESULT_INVALID");//invalid result number
			}		
		}

		return wfPack;

	}

	public SsoWorkflowInfo getWorkflowInfo(String tok, int seq, int kind)
	{
		return getWorkflowInfo(tok, seq, kind, null);
	}

	/**
	 * Always returns a non-null object for argument, transport and parse errors, with the last
	 * error set. It returns null only when the server sends a numeric non-zero RESULT, so callers
	 * must check for both.
	 */
	public SsoWorkflowInfo getWorkflowInfo(String tok, int seq, int kind, String cip)
	{
		resetLastError();
		SsoWorkflowInfo retVal = new SsoWorkflowInfo();
		int size;		

		/* 인자 값 검사 */
		if (tok == null)
		{
			setLastError(-10200, "E_WORKFLOW_TOKEN_NULL");
			return retVal;
		}
		else if (tok.equals(""))
		{
			setLastError(-10201, "E_WORKFLOW_TOKEN_EMPTY");
			return retVal;
		}
		else if (stringLength(tok) > 4096)
		{
			setLastError(-10202, "E_WORKFLOW_TOKEN_TOO_LONG");
			return retVal;
		}

		/* 질의 작성 */
		SsoParser ps = new SsoParser();

		ps.add("CMD", "GET_WORKFLOWINFO");
		ps.add("TOK", tok);
		ps.add("SEQ", Integer.toString(seq));
		ps.add("KIND", Integer.toString(kind));
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		String result = _ssoExecute(ps.getQuery());

		if (result == null)
		{
			setLastError(-10200, "E_WORKFLOW_REQUEST_FAILED");//null result
			return retVal;
		}

		ps.resetQuery();
		ps.setQuery(result);
		result = ps.search("RESULT");

		/* 쿼리 결과 분석시 에러처리 */
		if (result == null)
		{
			setLastError(-10207, "E_WORKFLOW_RESULT_NOT_FOUND");//null returnCode
			return retVal;
		}

		if (result.equals("0"))
		{

			//정상 처리
			String wftmp = ps.search("WORKFLOWINFO");

			if(wftmp == null) {
				setLastError(-10209, "E_WORKFLOW_WORKINFO_NULL");//null workflowinfo
				return retVal;
			}

			//통신 패킷 읽어오기 
			SsoParser clientPs = new SsoParser();
			clientPs.setQuery(wftmp);

			/* 나의 워크플로우 정보 설정 */
			retVal.setID(clientPs.search("SEQ"));
			retVal.setReqUid(clientPs.search("USER_ID"));
			retVal.setReqName(clientPs.search("USER_NAME"));
			retVal.setReqType(clientPs.search("TYPE"));
			retVal.setCurrentState(clientPs.search("STATE"));
			retVal.setReqDate(clientPs.search("REQDATE"));
			retVal.setReqReason(clientPs.search("REASON"));

			// APPCNT, UACLCNT and GRPCNT must be numeric, or NumberFormatException escapes the
			// method.
			size = Integer.parseInt(clientPs.search("APPCNT"));

			retVal.initWorkflowApprove(size);

			for (int i = 0; i < size; i++)
			{
				retVal.setApproveLevel(i, clientPs.search("APPLV", i));
				retVal.setApproveUid(i, clientPs.search("APPUSER_ID", i));
				retVal.setApproveState(i, clientPs.search("APPSTATE", i));
				retVal.setApproveDate(i, clientPs.search("APPDATE", i));
				retVal.setApproveReason(i, clientPs.search("APPREASON", i));
				retVal.setApproveName(i, clientPs.search("APPNAME", i));
			}


			/* 사용자 접근 요청 정보 설정 */
			size = Integer.parseInt(clientPs.search("UACLCNT"));

			retVal.initWorkflowUacl(size);

			for(int i = 0; i < size; i++)
			{
				retVal.setUaclServiceSrdn(i, clientPs.search("SRDN", i));
				retVal.setUaclServiceSrdnKor(i, clientPs.search("SRDN_KOR", i));
				retVal.setUaclTargetType(i, clientPs.search("TTYPE", i));
				retVal.setUaclTargetId(i, clientPs.search("TID", i));
				retVal.setUaclTargetPermission(i, clientPs.search("TPERM", i));
				retVal.setUaclValidFrom(i, clientPs.search("VALIDFROM", i));
				retVal.setUaclValidTo(i, clientPs.search("VALIDTO", i));
				retVal.setUaclTargetName(i, clientPs.search("TNAME", i));
				retVal.setUaclTargetOrgName(i, clientPs.search("TORGNAME", i) );
				retVal.setUaclTargetUserProfile(i, clientPs.search("TUSERPROFILE", i));
			} 

			/* 그룹 접근 요청 정보 설정 */
			size = Integer.parseInt(clientPs.search("GRPCNT"));

			retVal.initWorkflowGrp(size);

			for(int i = 0; i < size; i++)
			{
				retVal.setGrpId(clientPs.search("GRPID", i), i);
				retVal.setGrpKorPathName(clientPs.search("GRPKRPATHNAME", i), i);
				retVal.setGrpInfo(clientPs.search("GRPINFO", i), i);
				// The group entries read TID, TNAME, TORGNAME, TUSERPROFILE and VALIDFROM/VALIDTO
				// by index, the same keys as the UACL entries, and the indexes are assumed to line
				// up per section.
				retVal.setGrpUserId(clientPs.search("TID", i), i);
				retVal.setGrpUserName(clientPs.search("TNAME", i), i);
				retVal.setGrpUserProfile(clientPs.search("TUSERPROFILE", i), i);
				retVal.setGrpOrgName(clientPs.search("TORGNAME", i), i);
				retVal.setGrpValidFrom(clientPs.searchInt("VALIDFROM", i), i);
				retVal.setGrpValidTo(clientPs.searchInt("VALIDTO", i), i);				
			}
			// Runs only after all group entries are filled in.
			retVal.checkUniGrpTargetUser();
		}
		else
		{
			try 
			{
				setLastError(Integer.parseInt(result), null);
				retVal = null;
			} 
			catch(NumberFormatException e) 
			{
				setLastError(-10208, "E_WORKFLOW_RESULT_INVALID");//invalid result number
				return retVal;
			}		
		}
		return retVal;
	}

	public int confirmWorkflow(String tok, int seq, int kind, int result, String desc)
	{
		return confirmWorkflow(tok, seq, kind, result, desc, null);
	}

	public int confirmWorkflow(String tok, int seq, int kind, int result, String desc, String cip)
	{
		resetLastError();

		/* 인자 값 검사 */
		if (tok == null)
			return -10200;
		else if (tok.equals(""))
			return -10201;
		else if (stringLength(tok) > 4096)
			return -10202;

		int apiRet;

		/* 질의 작성 */
		SsoParser ps = new SsoParser();

		ps.add("CMD", "CONFIRM_WORKFLOW");
		ps.add("TOK", tok);
		// seq is widened to long before formatting; the text is the same as for Integer.toString.
		ps.add("SEQ", Long.toString(seq));
		ps.add("KIND", Integer.toString(kind));
		ps.add("STATE", Integer.toString(result));
		ps.add("REASON", desc);
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		String strResult = _ssoExecute(ps.getQuery());

		if (strResult == null)
			return -10200;

		ps.resetQuery(); 
		ps.setQuery(strResult);
		strResult = ps.search("RESULT");

		if (strResult == null)
			return -10207;
		else if (strResult.equals("0"))
			return 0;       //no problem
		else
		{
			try 
			{
				apiRet = Integer.parseInt(strResult);
			} 
			catch(NumberFormatException e) 
			{
				apiRet = -10208;      // invalid number
			}		
			return apiRet;
		}
	}
	
	
	
	 /**
	  * Only the socket read timeout is changed; the units are whatever SsoConfig uses.
	  */
	 public void setSocketTimeOut(int timeOut)
	 {
		 config.setSocketReadTimeout (timeOut);
	 }
	 
	 public int getSocketTimeOut()
	 {
		 return this.config.getSocketReadTimeout();
	 }
	 
 
}
