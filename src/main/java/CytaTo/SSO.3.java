package CytaTo;

/**
* SSO 클래스는 Cytato SSO 서버 에 접속하여 인증처리 및 권한처리를
* 수행하여 고객의 서버 어플리케이션에 간편한 사용자 인증 및 권한관리를
* 가능케 하는 클래스 입니다.
* 클래스를 이용하여 Cytato 서버에 연결 후 실제적인 인증 및 권한 관련
* 사항은 Token 으로 표현이 됩니다.
* <p><font color=red>
* 객체 생성 및 set~(), 및 get~() 함수의 경우 동시에 여러 쓰레드에서 액세스하면
* 정상 작동이 되지 않을 수 있습니다.
* <font></p>
*/
public class SSO {

    private String userData;  // 사용자 정보 데이터
    private String apiKey;
    private int pwdRetryCount;

    /**
    * 토큰 및 password 를 이용해서 사용자의 password 를 확인합니다.
    * @param sUserId [입력] 토큰
    * @param sPwd [입력] 패스워드

    * @return 성공 시 0, 실패 시 음수의 에러코드
    */
    public int userChkPwd (String sUserId, String sPwd) {
        // Delegates with no client IP, so no CIP field is sent.
        return userChkPwd(sUserId,sPwd,null);
    }

    public int userChkPwd (String sUserId, String sPwd, String clientIp) {

        String sCmd = "USER_CHK_PWD";
        String sQuery = null;
        String sResult = null;
        String sReturnCode = null;
        int returnCode;
        SsoParser parser = new SsoParser ();

        _ssoDump (9, 9, "userChkPwd() start");
        resetLastError ();

        // Token 관련 체크
        if (sUserId == null) {
            _ssoDump (4, -541, "userChkPwd()");
            return -541;
        }
        if (sUserId.equals ("")) {
            _ssoDump (4, -542, "userChkPwd(), token");
            return -542;
        }
        // Tokens longer than 4096, as counted by stringLength, are rejected locally with -543.
        if (stringLength(sUserId) > 4096) {
            _ssoDump (4, -543, "userChkPwd(), token");
            return -543;
        }

        // 패스워드 체크
        if (sPwd == null) {
            _ssoDump (4, -544, "userChkPwd()");
            return -544;
        }
        if (sPwd.length() == 0) {
            _ssoDump (4, -544, "userChkPwd()");
            return -545;
        }

        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -546, "userChkPwd()");
                return -546;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("TOK", sUserId);
        parser.add ("PWD", sPwd);
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -549, "userChkPwd()");
            return -549;
        }

        // 반환값 체크
        parser.resetQuery ();
        // 반환값 주요 부분 다시 파싱
        parser.setQuery (sResult);
        // Unlike the other commands, this one re-parses the reply with the same parser and reads
        // RESULT through search, so resetQuery must run first to drop the outgoing fields.
        sReturnCode = parser.search ("RESULT");
        if (sReturnCode == null) {
            _ssoDump (2, -547, "userChkPwd()");
            return -547;
        }
        // A result of exactly "0" is success; any other text is returned as its integer code, or
        // -548 if it is not a number, so positive codes are also returned to the caller unchanged.
        if (sReturnCode.equals ("0")) {
            return 0;
        }
        else {
            try {
                returnCode = Integer.parseInt(sReturnCode);
            }
            catch (NumberFormatException e) {
                returnCode = -548;
            }
            _ssoDump (4, returnCode, "userChkPwd(), returnCode=" + sReturnCode);
            return returnCode;
        }
    }

    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, boolean forceKill, String clientIp) {
        // Logs in without a password; a null password leaves the PWD field out of the request.
        return authID(sUserId,null,forceKill,clientIp);
    }
    
    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, String sPwd, boolean forceKill, String clientIp) {
        // Defaults isRegSession to true, so a session is registered unless the five-argument form
        // is used.
        return authID (sUserId, sPwd, true, forceKill, clientIp);
    }

    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, String sPwd, boolean isRegSession, boolean forceKill, String clientIp) {

        String sCmd = "AUTH_ID";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        SsoAuthInfo authinfo = null;

        _ssoDump (9, 9, "authID() start");
        resetLastError ();
        
        // An API key must be set on this object before any ID login; without it the call returns
        // null before contacting the server.
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump (4, -707, "authID()");
            return null;
        }
        
        // 사용자 ID 관련 체크
        if (sUserId == null) {
            _ssoDump (4, -701, "authID()");
            return null;
        }
        if (sUserId.equals ("")) {
            _ssoDump (4, -702, "authID()");
            return null;
        }
        // User IDs longer than 63, as counted by stringLength, are rejected before the request is
        // built.
        if (stringLength(sUserId) > 63) {
            _ssoDump (4, -703, "authID()");
            return null;
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -705, "authID()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("UID", sUserId);
        parser.add ("APIKEY", apiKey);
        parser.add ("CIP", clientIp);
        parser.add ("OVERWRITE", forceKill);
        parser.add("REGISESSION",isRegSession);
        
        // PWD is sent only when a password was supplied, allowing ID-only login.
        if(sPwd != null) {
            parser.add ("PWD",sPwd);
        }
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -710, "authID()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -708, "authID()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = -709;
        }

        // Cytato API server 에 의해 생성된 error code 일 경우 처리
        if (returnCode < 0) {
            if(returnCode == -2434) {
                // The server reports the remaining password retry count only with result -2434; it
                // is kept in pwdRetryCount and the login still returns null.
                pwdRetryCount = Integer.parseInt(getValue (sResult,"PWDRETRYCOUNT"));
            }
            _ssoDump (4, returnCode, "authID(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 1 || returnCode == 2) {
            // Policy server error/warning
            setLastError(returnCode,null);
            _ssoDump (6, 6, "authID(), Policy server warning");
        }
        authinfo = new SsoAuthInfo();
        authinfo.setToken(getValue(sResult,"TOK"));
        // The user ID is taken from the argument rather than from the reply, unlike authDN, which
        // reads UID from the server.
        authinfo.setUserId(sUserId);
        authinfo.setUserName(getValue(sResult,"NAME"));
        authinfo.setPassword(getValue(sResult,"PWD"));
        authinfo.setRrn(getValue(sResult,"RRN"));
        authinfo.setOus(getValue(sResult,"OUS"));
        authinfo.setEmailAddress(getValue(sResult,"EMAIL"));
        authinfo.setProfile(getValue(sResult,"PROFILE"));
        authinfo.setPublicDn(getValue(sResult,"PUBLICDN"));
        authinfo.setPrivateDn(getValue(sResult,"PRIVATEDN"));
        authinfo.setPathId(getValue(sResult,"PATHID"));
        try {
            // DIFFDAY falls back to -1 when the field is not a number, so callers must treat -1 as
            // "unknown" rather than as a real day count.
            authinfo.setDiffDay(Integer.parseInt(getValue(sResult,"DIFFDAY")));
        }
        catch (NumberFormatException e) {
            authinfo.setDiffDay(-1);
        }
        try{
            // LLT arrives from the server in seconds and is stored in milliseconds, so a value of
            // 1700000000 becomes 1700000000000; if LLT is missing or unparsable the stored time is
            // -1.
            authinfo.setLastLogonTime(Long.parseLong(getValue(sResult,"LLT"))*1000L);
        }catch(NumberFormatException e){
            authinfo.setLastLogonTime(-1L);
        }
        return authinfo;
    }

    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDn, boolean forceKill, String clientIp) {
        
        return authDN(sCertDn,null,forceKill,clientIp);
    }
    
    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDn,String sPwd, boolean forceKill, String clientIp) {
        
        return authDN(sCertDn,sPwd,true,forceKill,clientIp);
    }

    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDN,String pwd, boolean isRegSession, boolean forceKill, String clientIp) {

        String sCmd = "AUTH_DN";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        SsoAuthInfo authinfo;

        _ssoDump (9, 9, "authDN() start");
        resetLastError ();
        
        // DN login also requires a non-empty API key and returns null without one.
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump (4, -726, "authDN()");
            return null;
        }
        // DN 관련 체크
        if (sCertDN == null) {
            _ssoDump (4, -721, "authDN()");
            return null;
        }
        if (sCertDN.equals ("")) {
            _ssoDump (4, -722, "authDN()");
            return null;
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -724, "authDN()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("CERTDN", sCertDN);
        parser.add ("APIKEY", apiKey);
        // Unlike authID, CIP is left out entirely when no client IP is given.
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        parser.add ("OVERWRITE", forceKill);
        parser.add("REGISESSION",isRegSession);
        
        if(pwd!=null) {
            parser.add("PWD",pwd);
        }
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -729, "authDN()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -727, "authDN()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = -728;
        }
        // Cytato API server 에 의해 생성된 error code 일 경우 처리
        if (returnCode < 0) {
            if(returnCode == -2434) {
                // Same as authID: result -2434 carries PWDRETRYCOUNT, which is stored on this
                // object before null is returned.
                pwdRetryCount = Integer.parseInt(getValue (sResult,"PWDRETRYCOUNT"));
            }
            _ssoDump (4, returnCode, "authDN(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 1 || returnCode == 2) {
            // Policy server error/warning
            setLastError(returnCode,null);
            _ssoDump (6, 6, "authDN(), Policy server warning");
        }
        authinfo = new SsoAuthInfo();
        authinfo.setToken(getValue(sResult,"TOK"));
        // The user ID comes from the reply because the caller only supplied a certificate DN.
        authinfo.setUserId(getValue(sResult,"UID"));
        authinfo.setUserName(getValue(sResult,"NAME"));
        authinfo.setPassword(getValue(sResult,"PWD"));
        authinfo.setRrn(getValue(sResult,"RRN"));
        authinfo.setOus(getValue(sResult,"OUS"));
        authinfo.setEmailAddress(getValue(sResult,"EMAIL"));
        authinfo.setProfile(getValue(sResult,"PROFILE"));
        authinfo.setPublicDn(getValue(sResult,"PUBLICDN"));
        authinfo.setPrivateDn(getValue(sResult,"PRIVATEDN"));
        authinfo.setPathId(getValue(sResult,"PATHID"));
        try {
            // DIFFDAY falls back to -1 when it cannot be parsed, matching authID.
            authinfo.setDiffDay(Integer.parseInt(getValue(sResult,"DIFFDAY")));
        }
        catch (NumberFormatException e) {
            authinfo.setDiffDay(-1);
        }
        try{
            // As in authID, LLT is converted from seconds to milliseconds by multiplying by 1000,
            // and -1 marks a value that could not be parsed.
            authinfo.setLastLogonTime(Long.parseLong(getValue(sResult,"LLT"))*1000L);
        }catch(NumberFormatException e){
            authinfo.setLastLogonTime(-1L);
        }
        return authinfo;
    }
 
 
    /** Service 의 DN 값을 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */

    public String getPermission (String srv) {
        // Passes no token and no client IP, so the request carries only the service DN.
        return getPermission(srv,null, null);
    }
    public String getPermission (String srv, String token, String clientIp) {
        // Forwards with isSrvDn set to true, so srv is sent as a service DN.
        return getRolePermission(srv, token,true, clientIp);
    }
     
    
    /** Service 의 DN 값을 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */
    public String getRolePermission (String srv, String token, String clientIp) {
        return getRolePermission(srv, token,true, clientIp);
    }
    
    /**
     * Returns the PERMISSION string from the reply, or null on any validation failure, transport
     * failure, error result or result 3; the cause is available through the last error and the
     * dump log.
     */
    public String getRolePermission (String srv, String token, boolean isSrvDn, String clientIp) {
        
        String sCmd = "AUTH_ROLE_PERMISSION";
         String sQuery = null;
         String sResult = null;
         String sValue = null;
         int returnCode;
         SsoParser parser = new SsoParser ();
         String sPermission;
 
         _ssoDump (9, 9, "getRolePermission() start");
         resetLastError ();

         
         // SRV 관련 체크
         if (srv == null) {
             // This overload logs -20000 for a null or empty service, while the other permission
             // methods use -740 and -741.
             _ssoDump (4, -20000, "Invalid argument(String srv)");
             return null;
         }
         if (srv.equals ("")) {
             _ssoDump (4, -20000, "Invalid argument(String srv)");
             return null;
         }
         if (token != null) {
             // Token 관련 체크
             if (token.equals ("")) {
                 _ssoDump (4, -742, "getRolePermission()");
                 return null;
             }
             // A token is optional, but when given it must be non-empty and no longer than 4096.
             if (stringLength(token)  > 4096) {
                 _ssoDump (4, -743, "getRolePermission()");
                 return null;
             }
         }
         // Client IP 체크
         if (clientIp != null) {
             if (!SsoUtil.isIpAddress(clientIp)) {
                 _ssoDump (4, -744, "getRolePermission()");
                 return null;
             }
         }
         // Data 전송
         parser.add ("CMD", sCmd);
         parser.add ("SRDN", srv);
         parser.add ("ISSRVDN", isSrvDn);
         if (token != null) {
             parser.add ("TOK", token);
         }
         if (clientIp != null) {
             parser.add ("CIP", clientIp);
         }
         sQuery = parser.getQuery ();
 
         // Command 실행
         sResult = _ssoExecute (sQuery);
         if (sResult == null) {
             _ssoDump (2, -748, "getRolePermission()");
             return null;
         }
 
         // 반환값 체크
         sValue = getValue (sResult, "RESULT");
         if (sValue == null) {
             _ssoDump (2, -746, "getRolePermission()");
             return null;
         }
         try {
             returnCode = Integer.parseInt (sValue);
         }
         catch (NumberFormatException e) {
             returnCode = -747;
         }
         // User 테이블 갱신 처리
         if (returnCode != 0) {
             // Result 3 still stores the user ID in userData so the caller can identify the user
             // even though no permission string is returned.
             if (returnCode == 3) {
                 // 반환값이 3 (권한 없음) 인 경우에도 사용자 ID 를 userData 에 저장함.
                 parser.resetQuery ();
                 parser.add ("UID", getValue (sResult, "UID"));
                 userData = parser.getQuery ();
                 setLastError(returnCode,"No permission");
                 _ssoDump (6, 6, "getRolePermission(), No permission");
                 return null;
             }
             else {
                 setLastError (returnCode, null);
                 _ssoDump (4, returnCode, "getRolePermission(), returnCode=" + sValue);
                 // Result 2 is treated like a warning: the error is recorded but execution
                 // continues to read UID and PERMISSION.
                 if(returnCode != 2) {
                     return null;
                 }
             }
         }
         // On success or warning userData is rebuilt to hold only the UID field of the reply,
         // replacing whatever an earlier call stored there.
         parser.resetQuery ();
         parser.add ("UID", getValue (sResult, "UID"));
         userData = parser.getQuery ();
        
         sPermission = getValue (sResult, "PERMISSION");
         if (sPermission != null) {
             return sPermission;
         }
         else {
             return null;
         }
    }
     

    /** Service 의 DN 값을 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */
    public String getRolePermission (String srv, String sid, String token, String clientIp) {

        // This variant sends the extra SID field with a separate command and requires sid to be
        // non-empty.
        String sCmd = "AUTH_ROLE_PERMISSION_USE_SCOPE";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        String sPermission;

        _ssoDump (9, 9, "getRolePermission() start");
        resetLastError ();

        
        // SRV 관련 체크
        if (srv == null) {
            _ssoDump (4, -740, "getRolePermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, -741, "getRolePermission()");
            return null;
        }
         
        if (sid == null) {
            _ssoDump (4, -754, "getRolePermission()");
            return null;
        }
        if (sid.equals ("")) {
            _ssoDump (4, -755, "getRolePermission()");
            return null;
        }

        
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, -742, "getRolePermission()");
                return null;
            }
            if (stringLength(token)  > 4096) {
                _ssoDump (4, -743, "getRolePermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -744, "getRolePermission()");
                return null;
            }
        }
        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("SRDN", srv);
        parser.add ("SID", sid);
        if (token != null) {
            parser.add ("TOK", token);
        }
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -748, "getRolePermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -746, "getRolePermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = -747;
        }
        // User 테이블 갱신 처리
        if (returnCode < 0) {
            _ssoDump (4, returnCode, "getRolePermission(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 3) {
            // 반환값이 3 (권한 없음) 인 경우에도 사용자 ID 를 userData 에 저장함.
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();
            setLastError(3,"No permission");
            _ssoDump (6, 6, "getRolePermission(), No permission");
            return null;

        }
        else {
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();

            sPermission = getValue (sResult, "PERMISSION");
            if (sPermission != null) {
                return sPermission;
            }
            else {
                return null;
            }
        }
    }
    
    /** 역할 ID 를 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */
    public String getDSDRolePermission (String srv,String token, String clientIp, String roleId ) {

        String sCmd = "AUTH_ROLE_PERMISSION";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        String sPermission;

        _ssoDump (9, 9, "getDSDRolePermission() start");
        resetLastError ();
        
        // 역할 ID 가 없으면 경고만 남기고 계속 진행
        if(roleId == null || roleId.equals("")) {
            _ssoDump (4, -753, "getDSDRolePermission()");
         }
        
        // SRV 관련 체크
        if (srv == null) {
            _ssoDump (4, -740, "getDSDRolePermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, -741, "getDSDRolePermission()");
            return null;
        }
        
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, -742, "getDSDRolePermission()");
                return null;
            }
            if (stringLength(token) > 4096) {
                _ssoDump (4, -743, "getDSDRolePermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -744, "getDSDRolePermission()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("SRDN", srv);
        
        
        
        if (token != null) {
            parser.add ("TOK", token);
        }
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        // An empty role ID passes this check and is sent as an empty RID field; only null leaves
        // it out.
        if (roleId != null) {
            parser.add ("RID", roleId);
        }
        
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -748, "getDSDRolePermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -746, "getDSDRolePermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = -747;
        }
        // User 테이블 갱신 처리
        if (returnCode < 0) {
            _ssoDump (4, returnCode, "getDSDRolePermission(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 3) {
            // 반환값이 3 (권한 없음) 인 경우에도 사용자 ID 를 userData 에 저장함.
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();
            setLastError(3,"No permission");
            _ssoDump (6, 6, "getDSDRolePermission(), No permission");
            return null;
        }
        else {
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();

            sPermission = getValue (sResult, "PERMISSION");
            if (sPermission != null) {
                return sPermission;
            }
            else {
                return null;
            }
        }
    }
    
    /** 역할 기반 사용자의 Service List 를 획득하기 */
    public String getDSDRoleServiceList (String sbase, String scope, String token, String clientIp, String roleId ) {

        String sCmd = "AUTH_ROLE_SERVICE_LIST";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        String sServiceList;

        // This method does not call resetLastError, so a last error from an earlier call remains
        // visible after it runs.
        _ssoDump (9, 9, "getDSDRoleServiceList() start");

        
        // SBASE 관련 체크
        if (sbase == null) {
            _ssoDump (4, -760, "getDSDRoleServiceList()");
            return null;
        }
        if (sbase.equals ("")) {
            _ssoDump (4, -761, "getDSDRoleServiceList()");
            return null;
        }
        
        // SCOPE 관련 체크
        if (scope == null) {
            _ssoDump (4, -762, "getDSDRoleServiceList()");
            return null;
        }
        // Scope is trimmed and upper-cased before checking, so " one " is accepted and sent as
        // "ONE"; only ONE and SUB are allowed.
        scope = scope.trim();
        String sScope = scope.toUpperCase();
        if (sScope.equals ("")) {
            _ssoDump (4, -763, "getDSDRoleServiceList()");
            return null;
        }
        if (!sScope.equals ("ONE") && !sScope.equals ("SUB")) {
            _ssoDump (4, -764, "getDSDRoleServiceList(), sScope = "+scope);
            return null;
        }

        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, -765, "getDSDRoleServiceList()");
                return null;
            }
            if (stringLength(token)  > 4096) {
                _ssoDump (4, -766, "getDSDRoleServiceList()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -767, "getDSDRoleServiceList()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        
        parser.add ("SBASE", sbase);
        parser.add ("SCOPE", sScope);
        if (token != null) {
            parser.add ("TOK", token);
        }
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        if (roleId != null) {
            parser.add ("RID", roleId);
        }
        
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -771, "getDSDRoleServiceList()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -769, "getDSDRoleServiceList()");
            return null;
        }
        // User 테이블 갱신 처리
        if (!sValue.equals ("0")) {
            try {
                returnCode = Integer.parseInt (sValue);
            }
            catch (NumberFormatException e) {
                returnCode = -770;
            }
            _ssoDump (4, returnCode, "getDSDRoleServiceList(), returnCode=" + sValue);
            return null;
        }
        else {
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();

            sServiceList = getValue (sResult, "SERVICELIST");
            if (sServiceList != null) {
                return sServiceList;
            }
            else {
                return null;
            }
       }
    }
    

    
    /** Service 의 DN 값을 이용하여 동적 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */
    public String getDynamicPermission (String srv,String token, String clientIp, String ous) {

        String sCmd = "AUTH_DYNAMIC_PERMISSION";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        String sPermission;

        _ssoDump (9, 9, "getDynamicPermission() start");
        resetLastError ();

        
        // SRDN 관련 체크
        if (srv == null) {
            _ssoDump (4, -740, "getDynamicPermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, -741, "getDynamicPermission()");
            return null;
        }
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, -742, "getDynamicPermission()");
                return null;
            }
            if (stringLength(token)  > 4096) {
                _ssoDump (4, -743, "getDynamicPermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, -744, "getDynamicPermission()");
                return null;
            }
        }
        
        // OUS 관련 체크
        if (ous == null) {
            _ssoDump (4, -751, "getDynamicPermission()");
            return null;
        }
        if (ous !=null && ous.equals ("")) {
            _ssoDump (4, -752, "getDynamicPermission()");
            return null;
        }
        
        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("SRDN", srv);
        if (token != null) {
            parser.add ("TOK", token);
        }
        if (clientIp != null) {
            parser.add ("CIP", clientIp);
        }
        //동적 사용자의 경우
        parser.add ("OUS", ous);
        
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, -748, "getDynamicPermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, -746, "getDynamicPermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = -747;
        }
        // User 테이블 갱신 처리
        if (returnCode < 0) {
            _ssoDump (4, returnCode, "getDynamicPermission(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 3) {
            // 반환값이 3 (권한 없음) 인 경우에도 사용자 ID 를 userData 에 저장함.
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();
            setLastError(3,"No permission");
            _ssoDump (6, 6, "getDynamicPermission(), No permission");
            return null;
        }
        else {
            parser.resetQuery ();
            parser.add ("UID", getValue (sResult, "UID"));
            userData = parser.getQuery ();

            sPermission = getValue (sResult, "PERMISSION");
            if (sPermission != null) {
                return sPermission;
            }
            else {
                return null;
            }
        }
    }

    /** Service List 를 획득하기 */
    public String getServiceList (String sbase, String scope) {
        // Uses no token, client IP or role ID.
        return getServiceList(sbase,scope,null,null,null);
    }
    
    /** Service List를 획득하기 */
    public String getServiceList (String sbase, String scope, String token, String clientIp, String roleId) {
        // Forwards with the flag set to true.
        return getRoleServiceList(sbase,scope,token,clientIp,true,roleId);
    }
    
    public String getRoleServiceList (String sbase, String scope, String token, String roleId) {
        // Sends no client IP.
        return getRoleServiceList(sbase,scope,token,null,true,roleId);
    }
    
    public String getRoleServiceList (String sbase, String scope, String token, String clientIp, String roleId) {
        return getRoleServiceList(sbase,scope,token,clientIp,true,roleId);
    }

}
