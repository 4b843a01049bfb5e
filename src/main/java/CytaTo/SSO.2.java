package CytaTo;

/**
 * SSO Library 를 정의한 클래스
 *
 */
public class SSO {

	/**
	 * Sent as APIKEY on user additions. A null or empty value makes userAdd fail with -605.
	 */
	private String apiKey;

	/**
	 * Holds the retry count from the most recent failed userChkPwdByUid.
	 */
	private int pwdRetryCount;
	

    /**
     * This method is servers logon information to the CytaTo application.
     *
     * @param usr_token :  user authorization token
     * @param clientAddr : Logon program IP.
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     *  @see <code> SsoErr </code>
    */
     public int unregUserSession(String usr_token, String clientAddr)
    {
        _ssoDump(9 ,9,"unregUserSession() start");
		resetLastError();

        if (usr_token == null)
        {
            _ssoDump(4, -521, "unregUserSession()");
            return -521;
        }
        // A token that is empty, or made only of whitespace, gets its own code, separate from a
        // null token.
        if(usr_token.trim().length()==0)
        {
            _ssoDump(4, -529, "unregUserSession()");
            return -529;
        }
        // The length is measured with stringLength rather than String.length. A token longer than
        // 4096 is rejected before any request is built.
        if( stringLength(usr_token) > 4096 ) 
        {
            _ssoDump(4, -522, "unregUserSession()");
            return -522;
        }
        // The client address is optional. When it is given, it must pass isIpAddress, and only
        // then is it sent as CIP.
        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, -523, "unregUserSession()");
                return -523;
            }
        }

        // The request is made of key/value pairs. CMD names the operation and TOK carries the
        // session token.
        SsoParser parser = new SsoParser();
        parser.add("CMD", "UNREG_US");
        parser.add("TOK", usr_token) ;

        if(clientAddr != null) {
             parser.add("CIP", clientAddr) ;
        }

        // A null reply means the request got no usable answer from _ssoExecute. This is kept apart
        // from a reply without RESULT, which gets its own code below.
        String result = _ssoExecute(parser.getQuery()) ;
        if( result == null ) {
            _ssoDump(2, -526, "unregUserSession()") ;
            return -526 ;
        }

        // The same parser is reused to read the reply. resetQuery clears the request pairs first,
        // so search finds only keys from the server's answer.
        parser.resetQuery();
        parser.setQuery(result);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, -524, "unregUserSession()");
            return -524;
        }
	   // "0" is compared as a string first, so a success reply never goes through parseInt.
	   if (returnCode.equals("0")) {
			return 0;
       } 
       else {
			int code = -525;
			// The fallback code stays in place when the server's RESULT is not a number. When it
			// is a number, the server's own code is returned unchanged to the caller.
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			_ssoDump(4, code, "unregUserSession(), returnCode=" + returnCode);
			return code;
		}

    }

    /**
     * This method is servers logon information to the CytaTo application.(only log_out type)
     *
     * @param token :  user authorization token
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     *  @see <code> authOut(String, String) </code>
    */
    public int authOut(String token) {
        return authOut(token, null);
    }

    /**
     * This method is servers logon information to the CytaTo application.(only log_out type)
     *
     * @param token :  user authorization token
     * @param clientAddr : Logon program IP.
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
    */
    public int authOut(String token, String clientAddr){
        // This overload is the one that does the work; the one-argument form passes a null client
        // address. The checks run in order: null, then blank, then length, then address, and each
        // has its own code in the -55x range.
        _ssoDump(9 ,9,
                        "Authout() start");
        resetLastError();

        if (token == null)
        {
            _ssoDump(4, -551, "Authout()");
            return -551;
        }

        // trim() makes a token made only of whitespace count as empty.
        if( token.trim().equals("") )
        {
            _ssoDump(4, -554, "Authout()");
            return -554;
        }
        if( stringLength(token) > 4096 ) 
        {
           _ssoDump(4, -552, "Authout()");
            return -552;
        }

        if( clientAddr != null ) {
            if( !SsoUtil.isIpAddress(clientAddr) ) {
                _ssoDump(4, -553, "Authout()");
                return -553;
            }
        }

        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_OUT");
        parser.add("TOK", token) ;

        if(clientAddr != null) {
            parser.add("CIP", clientAddr) ;
        }

        String result = _ssoExecute(parser.getQuery()) ;
        if( result == null ) {
            _ssoDump(2, -526, "unregUserSession()") ;
            return -526 ;
        }

        parser.resetQuery();
        parser.setQuery(result);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, -524, "unregUserSession()");
            return -524;
        }
        if (returnCode.equals("0")) {
            return 0;
        } else {
            int code = -525;
            try {
                code = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
            }

            _ssoDump(4, code, "unregUserSession(), returnCode=" + returnCode);
            return code;
        }

    }


	/**
	 * This method is add information to the CytaTo application.
	 * 
	 * @param authInfo : SsoAuthInfoCls object
	 * @return This method return value is not 0, it returns the error code. <br>
	 * If it returns 0, succesfully completed.
	 * 
	 * @see <code> SsoAuthInfo </code>
	 */
	public int userAdd(SsoAuthInfo authInfo) {
		// The object's required fields are checked here, before delegating. A null field returns
		// the same code the full overload would return.
		if (authInfo.getUserId() == null) {
			_ssoDump(4, -601, "userAdd(1)");
			return -601;
		}

		if (authInfo.getUserName() == null) {
			_ssoDump(4, -602, "userAdd(1)");
			return -602;
		}

		if (authInfo.getOus() == null) {
			_ssoDump(4, -603, "userAdd(1)");
			return -603;
		}

		return userAdd(authInfo.getUserId(), authInfo.getUserName(),
				authInfo.getOus(), authInfo.getPassword(), authInfo.getRrn(),
				authInfo.getPrivateDn(), authInfo.getPublicDn(),
				authInfo.getEmailAddress(), authInfo.getProfile());
	}

	/**
	 * This method is add information to the CytaTo application.
	 * 
	 * @param uid : user id
	 * @param userName : user name
	 * @param ous : Organization Unit Info
	 * @return This method return value is not 0, it returns the error code. <br>
	 * If it returns 0, succesfully completed.
	 */
    public int userAdd(String uid, String userName, String ous) {
        return userAdd(uid, userName, ous, null, null, null, null, null, null);
    }

	/**
	 * This method is add information to the CytaTo application.
	 * 
	 * @param uid : user id
	 * @param userName : user name
	 * @param ous : Organization Unit Info
	 * @param pwd : password
	 * @param rrn : user ssn (optional)
	 * @param privateDn : private info (optional)
	 * @param publicDn : public info (optional)
	 * @param email : email info (optional)
	 * @param profile : 는 profile info (optional)
	 * @return This method return value is not 0, it returns the error code. <br>
	 * If it returns 0, succesfully completed.
	 */
	private int userAdd(String uid, String userName, String ous, String pwd,
			String rrn, String privateDn, String publicDn, String email,
			String profile) {
		_ssoDump(9, 9, "userAdd() start");
		resetLastError();

		// An apiKey is required for every add, and it is sent as APIKEY. It is checked before any
		// argument, so a missing key hides any argument errors.
		if(apiKey==null || apiKey.equals("")) {
			_ssoDump(4, -605, "userAdd(3)");
			return -605;
		}

		if (uid == null) {
			_ssoDump(4, -601, "userAdd(3)");
			return -601;
		}

		if (userName == null) {
			_ssoDump(4, -602, "userAdd(3)");
			return -602;
		}

		if (ous == null) {
			_ssoDump(4, -603, "userAdd(3)");
			return -603;
		}

		// User ids are limited to 63 in length, measured by stringLength. The same limit is used
		// by userRemove and userSearch.
		if (stringLength(uid) > 63) {
			_ssoDump(4, -604, "userAdd(3)");
			return -604;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "USER_ADD");
		parser.add("APIKEY", apiKey);
		parser.add("UID", uid);
		parser.add("NAME", userName);
		parser.add("OUS", ous);

		// Optional fields are sent only when they are non-null. An empty string is still sent as a
		// value.
		if (pwd != null) {
			parser.add("PWD", pwd);
		}
		if (rrn != null) {
			parser.add("RRN", rrn);
		}
		if (privateDn != null) {
			parser.add("PRIVATEDN", privateDn);
		}
		if (publicDn != null) {

			parser.add("PUBLICDN", publicDn);
		}
		if (email != null) {
			parser.add("EMAIL", email);
		}
		if (profile != null) {
			parser.add("PROFILE", profile);
		}

		String result = _ssoExecute(parser.getQuery());
		if (result == null) {
			_ssoDump(2, -608, "userAdd(3)");
			return -608;
		}

		parser.resetQuery();
		parser.setQuery(result);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -606, "userAdd(3)");
			return -606;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = -607;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			_ssoDump(4, code, "userAdd(3), returnCode=" + returnCode);
			return code;
		}
	}

    /**
     * This method is delete information to the CytaTo application.
     *
     * @param uid : user id
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     */
    public int userRemove(String uid) {
        // A null password makes the request go out with no PWD pair.
        return userRemove(uid, null);
    }
    /**
     * This method is delete information to the CytaTo application.
     *
     * @param uid : user id
     * @param pwd : Administrator password
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     *  @see <code> SsoErr </code>
    */
    public int userRemove( String uid, String pwd )
    {
        _ssoDump(9 ,9,"userRemove() start");
		resetLastError();

        if (uid == null)
        {
            _ssoDump(4, -520, "userRemove()");
            return -520;
        }

        if( stringLength(uid) > 63 )
        {
           _ssoDump(4, -521, "userRemove()");
            return -521;
        }

        SsoParser parser    = new SsoParser();
        parser.add("CMD", "USER_DEL");
        parser.add("UID", uid);
        if(pwd != null){
             parser.add("PWD", pwd);
        }

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, -527, "userRemove()");
			return -527;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -528, "userRemove()");
			return -528;
		}

		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = -529;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			// Only the remove, delete, view-failure and disable paths record the server code with
			// setLastError. The other methods only log it.
			setLastError(code, null);

			_ssoDump(4, code, "userRemove(), returnCode=" + returnCode);
			return code;
		}

	}

	/**
	 * This method is delete information to the CytaTo application.
	 * 
	 * @param tokenid : user authorization token
	 * @param clientAddr : Logon program IP.
	 * @return This method return value is not 0, it returns the error code. <br>
	 * If it returns 0, succesfully completed.
	 */
    public int userDelete(String tokenid, String clientAddr) {
		_ssoDump(9, 9, "userDelete() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, -522, "userDelete()");
			return -522;
		}
		// Here only the exact empty string is rejected. Unlike authOut, a token made of whitespace
		// passes this check.
		if (tokenid.equals("")) {
			_ssoDump(4, -523,
					"userDelete(), token");
			return -523;
		}
		if (stringLength(tokenid) > 4096) {
			_ssoDump(4, -524,
					"userDelete(), token");
			return -524;
		}

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, -525, "userDelete()");
                return -525;
            }
        }

        SsoParser parser = new SsoParser();
        parser.add("CMD", "USER_DEL");
        parser.add("TOK", tokenid);
        parser.add("CIP", clientAddr);

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, -527, "userDelete()");
			return -527;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -528, "userDelete()");
			return -528;
		}

		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = -529;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			setLastError(code, null);

			_ssoDump(4, code, "userDelete(), returnCode=" + returnCode);
			return code;
		}

	}

	/**
	 * This method is lookup information to the CytaTo application.
	 * 
	 * @param tokenid : user authorization token
	 * @return returnSSOAuthInfoCls class, if ny problem - return Null. <br>
     * @see <code> SsoAuthInfo </code>
	 */
    public SsoAuthInfo userView(String tokenid) {
        return userView(tokenid, null);
    }


    /**
     * This method is lookup information to the CytaTo application.
     *
     * @param tokenid : user authorization token
     * @param clientAddr : Logon program IP.
     * @return returnSSOAuthInfoCls class, if ny problem - return Null. <br>
     *
    */
    public SsoAuthInfo userView(String tokenid, String clientAddr) {
		_ssoDump(9, 9, "userView() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, -621, "userView()");
			return null;
		}
		if (tokenid.equals("")) {
			_ssoDump(4, -622, "userView()");
			return null;
		}
		if (stringLength(tokenid) > 4096) {
			_ssoDump(4, -623, "userView()");
			return null;
		}

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, -624, "userView()");
                return null;
            }
        }

        SsoParser parser = new SsoParser();
        parser.add("CMD", "USER_VIEW");
        parser.add("TOK", tokenid);
        if(clientAddr != null) {
			parser.add("CIP", clientAddr);
		}

		String result = _ssoExecute(parser.getQuery());
		if (result == null) {
			_ssoDump(2, -627, "userView()");
			return null;
        }

		String returnCode = getValue(result, "RESULT");
		if (returnCode == null) {
			_ssoDump(2, -625, "userView()");
			return null;
		}

		if (!returnCode.equals("0")) {
			int code = -626;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			// result code 2 still carries the user data
			if (code != 2) {
				setLastError(code, null);
				_ssoDump(4, code, "userView(), returnCode="
						+ returnCode);
				return null;
            }
        }

		SsoAuthInfo authInfo = new SsoAuthInfo();
		authInfo.setUserId(getValue(result, "UID"));
		authInfo.setUserName(getValue(result, "NAME"));
		authInfo.setRrn(getValue(result, "RRN"));
		authInfo.setEmailAddress(getValue(result, "EMAIL"));
		authInfo.setProfile(getValue(result, "PROFILE"));
		authInfo.setPrivateDn(getValue(result, "PRIVATEDN"));
		authInfo.setPublicDn(getValue(result, "PUBLICDN"));
		authInfo.setPathId(getValue(result, "PATHID"));
		authInfo.setOus(getValue(result, "OUS"));

		try {
			// parseInt throws NumberFormatException on both a missing and a malformed DIFFDAY
			// value. That is caught below and becomes -1, so a bad day count never fails the whole
			// lookup.
			authInfo.setDiffDay(Integer.parseInt(getValue(result,
					"DIFFDAY")));
		} catch (NumberFormatException e) {
			authInfo.setDiffDay(-1);
		}

        try {
            // LLT is read as whole seconds and multiplied by 1000 to give milliseconds. For
            // example, a value of 1700000000 becomes 1700000000000L. The multiplication is done in
            // long arithmetic so it cannot overflow int.
            authInfo.setLastLogonTime(Long.parseLong(getValue(result, "LLT")) * 1000L);
        } catch (NumberFormatException e) {
            authInfo.setLastLogonTime(-1L);
        }

        return authInfo;
    }

    /**
     * This method is  modify information to the CytaTo application.
     *
     * @param authInfo : SsoAuthInfoCls 객체
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     * @see <code> SsoAuthInfo </code>
    */
     public int userModify(SsoAuthInfo authInfo, String clientAddr)
    {
                // The token is required here. The client address is checked before delegating, so
                // the private overload never receives an address that is not an IP.
                if (authInfo.getToken() == null) {
                    _ssoDump(4, -631, "userModify(1)");
                    return -631;
                }

                if (clientAddr != null) {
                    if (!SsoUtil.isIpAddress(clientAddr)) {
                        _ssoDump(4, -632, "userModify(1)");
                        return -632;
                    }
                }

            return userModify(   authInfo.getToken(),
                                         authInfo.getUserName(),
                                         authInfo.getRrn(),
                                         authInfo.getPrivateDn(),
                                         authInfo.getPublicDn(),
                                         authInfo.getEmailAddress(),
                                         authInfo.getProfile(),
                                         clientAddr);
    }
    
    /**
     * This method is  modify information to the CytaTo application.
     *
     * @param tokenid : user authorization token
     * @param userName : user name
     * @param rrn      : user ssn (optional)
     * @param privateDn : private info (optional)
     * @param publicDN : public info (optional)
     * @param email : email info (optional)
     * @param clientAddr : Logon program IP.
     * @param profile : 는 profile info (optional) 
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
    */
    private int userModify(String tokenid,    String userName,     String rrn,     String privateDN,
                                 String publicDN,    String email, String profile, String clientAddr)
    {
		_ssoDump(9, 9, "userModify() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, -631, "userModify(2)");
			return -631;
        }

        // Unlike the public methods, this overload does not reject an empty token. Only null and
        // length over 4096 are refused.
        if( stringLength(tokenid) > 4096 )
        {
            _ssoDump(4, -633, "userModify(2)");
            return -633;
        }

            SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_MDF");
		parser.add("TOK", tokenid);

        if (profile != null) {
            parser.add("PROFILE", profile);
        }

        // An address that fails isIpAddress is dropped silently here rather than rejected. Callers
        // that go through the public overload have already validated it.
        if (clientAddr != null) {
            if (SsoUtil.isIpAddress(clientAddr)) {
                parser.add("CIP", clientAddr);
            }
        }

        // Only non-null fields are sent, so a null field leaves the stored value as the server has
        // it.
        if(userName != null){
            parser.add("NAME", userName);
        }
        if(rrn != null){
            parser.add("RRN", rrn);
        }
        if(email!= null){
            parser.add("EMAIL", email);
        }
        if(privateDN!= null){
            parser.add("PRIVATEDN", privateDN);
        }
        if(publicDN!= null){
            parser.add("PUBLICDN", publicDN);
        }

        String strResult = _ssoExecute(parser.getQuery()) ;
        if( strResult == null ) {
			_ssoDump(2, -636, "userModify(2)");
			return -636 ;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -634, "userModify(2)");
			return -634;
		}

		if (returnCode.equals("0")) {
            return 0;
        } else {
			int code = -635;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			_ssoDump(4, code, "userModify(2), returnCode=" + returnCode);
			return code;
        }
    }

   /**
     * This method is  modify information to the CytaTo application.
     *
     * @param tokenid : user authorization token
     * @param oldPwd  : 기존 비밀번호
     * @param newPwd : 신규 비밀번호
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     */
	public int userModifyPwd(String tokenid, String oldPwd, String newPwd) {
		return userModifyPwd(tokenid, oldPwd, newPwd, null);
	}

    /**
     * This method is  modify information to the CytaTo application.
     *
     * @param tokenid : user authorization token
     * @param oldPwd  : 기존 비밀번호
     * @param newPwd : 신규 비밀번호
     * @param clientAddr :client IP
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
    */
    public int userModifyPwd(String tokenid, String oldPwd, String newPwd, String clientAddr)
    {
		_ssoDump(9, 9, "userModifyPwd() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, -641, "userModify()");
			return -641;
		}

		if (tokenid.equals("")) {
			_ssoDump(4, -642,
					"userModifyPwd(), token");
			return -642;
		}

        if( stringLength(tokenid) > 4096 )
        {
            _ssoDump(4, -643, "userModifyPwd(), token");
            return -643;
        }

        // Both the old and the new password must be non-null. Empty strings are passed on to the
        // server as they are.
        if(oldPwd == null)
        {
            _ssoDump(4, -644, "userModify()");
            return -644;
        }

        if(newPwd == null)
        {

            _ssoDump(4, -645, "userModify()");
            return -645;

        }

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, -646, "userModify()");
                return -646;
            }
        }

        SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_MDFPWD");
		parser.add("TOK", tokenid);
        parser.add("PWD", oldPwd);
        parser.add("NPWD", newPwd);

		if (clientAddr != null) {
			parser.add("CIP", clientAddr);
		}

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, -649,
					"userModifyPwd()");
			return -649;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -647, "userModifyPwd()");
			return -647;
		}
		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = -648;
            try {
                code = Integer.parseInt(returnCode);
            } catch(NumberFormatException e){
            }

            _ssoDump(4, code, "userModifyPwd(), returnCode=" + returnCode);
            return code;
        }
    }

    /**
     * This method is Password Initialization user
     *
     * @param uid : user id
     * @param pwd : password
     * @param pwdMcf : 1 = Save old password history , other Do not Save old password history
     * @param clientAddr : client ip
     * @return This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     * @see <code> SsoErr </code>
     */
     public int userPasswordInit( String uid, String pwd, int pwdMcf, String clientAddr )
     {
         _ssoDump(9, 9, "userPasswordInit() start");
         resetLastError();

         if (uid == null) {
             _ssoDump(4, -690, "userPasswordInit()");
             return -690;
         }

         if (pwd == null) {
             _ssoDump(4, -691, "userPasswordInit()");
             return -645;
         }

         if (clientAddr != null) {
             if (!SsoUtil.isIpAddress(clientAddr)) {
                 _ssoDump(4, -692, "userPasswordInit()");
                 return -692;
             }
         }

         SsoParser parser    = new SsoParser();
         String returnCode;

         parser.add("CMD", "USER_PWD_INIT");
         parser.add("UID", uid);
         parser.add("NPWD", pwd);

         // Only the value 1 maps to "1". Any other int, including negative values, is sent as "0".
         String strPwdMcf = "0";
         if (pwdMcf == 1) {
             strPwdMcf = "1";
         }
         parser.add("PWDMCF", strPwdMcf);
         if (clientAddr != null) {
             parser.add("CIP", clientAddr);
         }

         String result = _ssoExecute(parser.getQuery());
         if (result == null) {
             _ssoDump(2, -695,
                     "userPasswordInit()");
             return -695;
         }

         parser.resetQuery();
         parser.setQuery(result);

         returnCode = parser.search("RESULT");
         if (returnCode == null) {
             _ssoDump(2, -694, "userPasswordInit()");
             return -694;
         }

         if (returnCode.equals("0")) {
             return 0;
         } else {
             int code = -694;
             try {
                 code = Integer.parseInt(returnCode);

             } catch (NumberFormatException e) {
             }

             _ssoDump(4, code, "userPasswordInit(), returnCode=" + returnCode);
             return code;
         }
     }

    /**
     * This method is disable user
     *
     * @param tokenid : user authorization token
     * @param pwd : user password
     * @param disableReason  : disable reason number
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
     */
	public int userDisable(String tokenid, String pwd, int disableReason) {
		return userDisable(tokenid, pwd, disableReason, null);
	}

    /**
     * This method is disable user
     *
     * @param tokenid : user authorization token
     * @param pwd : user password
     * @param disableReason  : disable reason number
     * @param clientAddr :client IP
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
    */
    public int userDisable( String tokenid, String pwd, int disableReason, String clientAddr)
    {
		_ssoDump(9, 9, "userDisable() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, -661, "userDisable()");
			return -661;
		}

        if(pwd == null)
        {
            _ssoDump(4, -662, "userDisable()");
            return -662;
        }

        if( stringLength(tokenid) > 4096 ) 
        {
           _ssoDump(4, -663, "userDisable()");
            return -663;
        }

        // Here the address is first limited to 15 in length, which is the longest dotted IPv4
        // form, for example 255.255.255.255. It is then sent only when isIpAddress also accepts
        // it; otherwise it is left out without an error.
        if(clientAddr != null)
        {
            if( stringLength(clientAddr ) > 15 )
            {
                _ssoDump(4, -664, "userModify()");
                return -664;
            }
        }

        SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_DISABLE");
		parser.add("TOK", tokenid);
		parser.add("PWD", pwd);
		// The reason number is sent as its decimal text, for example -3 becomes "-3".
		parser.add("REASON", Integer.toString(disableReason));

		if (clientAddr != null && SsoUtil.isIpAddress(clientAddr)) {
			parser.add("CIP", clientAddr);
		}

		String result = _ssoExecute(parser.getQuery());
		if (result == null) {
			_ssoDump(2, -667, "userDisable()");
			return -667;
        }

		parser.resetQuery();
		parser.setQuery(result);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -665, "userDisable()");
			return -665;
		}
		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = -666;
            try {
                code = Integer.parseInt(returnCode);
            } catch(NumberFormatException e){
            }

            _ssoDump(4, code, "userDisable(), returnCode=" + returnCode);
            return code;
        }
    }

    /**
     * This method is search user
     *
     * @param uid : user id
     * @return         This method return value is not 0, it returns the error code. <br>
     *           If it returns 0, succesfully completed.
     *
    */
    public int userSearch(String uid)
    {
        // Returns 0 when the server reports the user id as found. Any other server result is
        // passed back as a code.
        _ssoDump(9 ,9,
                        "userSearch() start");
		resetLastError();

		if (uid == null) {
			_ssoDump(4, -671, "userSearch()");
			return -671;
        }

        if( stringLength(uid) > 63 )
        {
           _ssoDump(4, -672, "userSearch(), token");   
            return -672;
        }

        SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_SCH");
		parser.add("UID", uid);

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, -675, "userSearch()");
			return -675;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -673, "userSearch()");
			return -673;
		}

		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = -674;
            try {
                code = Integer.parseInt(returnCode);
            } catch(NumberFormatException e){
            }

            _ssoDump(4, code, "userSearch(), returnCode=" + returnCode);
            return code;
        }
    }

    /**
     * This method checks a user's password by user id
     * 
     * @param uid       : user id
     * @param pwd       : password
     * @return SsoAuthInfo holding the password's day difference, or null on failure.
     */
    public SsoAuthInfo userChkPwdByUid(String uid, String pwd) {
        return userChkPwdByUid(uid, pwd, null);
    }

    /**
     * This method checks a user's password by user id
     * 
     * @param uid       : user id
     * @param pwd       : password
     * @param cip       : client IP
     * @return SsoAuthInfo holding the password's day difference, or null on failure.
     */
    public SsoAuthInfo userChkPwdByUid(String uid, String pwd, String cip) {
		_ssoDump(9, 9, "userChkPwdByUid() start");
		resetLastError();

		if (uid == null) {
			_ssoDump(4, -550,
					"userChkPwdByUid() : userid");
			return null;
		}

		// Every argument error in this method logs -550, except a bad client IP, which logs -546.
		// The caller sees only null either way.
		if (uid.length() == 0) {
			_ssoDump(4, -550,
					"userChkPwdByUid() : userid");
			return null;
		}

		if (pwd == null) {
			_ssoDump(4, -550,
					"userChkPwdByUid() : password");
			return null;
		}

            if(pwd.length() == 0)
            {
				_ssoDump(4, -550,
						"userChkPwdByUid() : password");
                return null;
            }

            // A null cip is allowed and is simply not sent.
            if(cip != null && !SsoUtil.isIpAddress(cip))
            {
				_ssoDump(4, -546,
						"userChkPwdByUid() : clientIP");
                return null;
            }

            SsoParser    parser = new SsoParser();

            parser.add("CMD", "USER_CHK_PWD");
            parser.add("UID", uid);
            parser.add("PWD", pwd);
            if(cip != null) {
                parser.add("CIP", cip);
            }

            // This method returns null for every failure. The cause is only in the log and, for a
            // rejected password, in pwdRetryCount.
            String strResult = _ssoExecute(parser.getQuery());
            if (strResult == null) {
            	_ssoDump(2, -549, "userChkPwd()");
                return null;
            }

            parser.resetQuery();
            parser.setQuery(strResult);

            String returnCode = parser.search("RESULT");
            if (returnCode == null) {
				_ssoDump(2, -547, "userChkPwd()");
                return null;
            }

		// parseInt failures on either DIFFDAY or PWDRETRYCOUNT land in the one catch below. That
		// means a success reply with a bad day count is reported as failure (null), the same as a
		// server rejection.
		try {
			if (returnCode.equals("0")) {
                SsoAuthInfo authInfo = new SsoAuthInfo();

                // DIFFDAY is read only on success. It is the only field filled in the returned
                // object; all other fields stay at their defaults.
                int diffDay = Integer.parseInt(parser.search("DIFFDAY"));
                authInfo.setDiffDay(diffDay);
    
                return authInfo;
            }
            else {
                // On a failed check, the retry count from the reply is kept in the pwdRetryCount
                // field, so it outlives this call and is overwritten by the next failed check. The
                // second argument of search is passed in case the key is absent. A non-numeric
                // value is caught by the handler below.
                pwdRetryCount = Integer.parseInt(parser.search("PWDRETRYCOUNT", 0));
                
                int code = -548;
            	_ssoDump(4, code, "userChkPwdByUid(), returnCode=" + returnCode);
                return null;
            }
		} catch (NumberFormatException e) {
					    int code = -548;
						_ssoDump(4, code, "userChkPwdByUid(), returnCode="
											+ returnCode);
								    return null;
								}
    }


}
