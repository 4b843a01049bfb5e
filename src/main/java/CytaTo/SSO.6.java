package CytaTo;
import java.io.UnsupportedEncodingException;

/**
 * SSO Java SDK
 *  <p>
 *  SSO SDK에서 지원되는 인터페이스를 정의하고 있는 클래스로써, SSO 서버와의 연동을 통해 SSO 인증 및 기타 기능들을 제공하고 있다.
 */
public class SSO
{
    private SsoConfig config;

    /**
     * Client IP를 인자 값으로 받는 서비스 트리를 요청한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 요청 사용자 ID 
     * @param clientIP 접속한 client의 IP 주소 
     * @return 성공 시 서비스 트리 정보, 실패 시 null
     */
    public String getServiceTree(String token, String userId, String clientIP)
	{
		_ssoDump(9, 9,
				"getServiceTree() start");
        // parameter check
        resetLastError();
        if ( token == null)
        {
            _ssoDump(4,
                    -10000,
                    "getServiceTree()");    // token 없음
            return null;
        }
        // An empty token is rejected with its own code, -10001, so the log tells it apart from a
        // null token (-10000).
        if ( token.equals(""))
        {
            _ssoDump(4,
                       -10001,
                       "getServiceTree()");    // token 값 없음
            return null;
        }

        // Only null is rejected for userId here; an empty userId is still sent, while
        // getAccountProfile rejects both.
        if (userId == null)
        {
            _ssoDump(4,
                    -10002,
                    "getServiceTree()");    // userId 없음
            return null;
        }

        // The client IP is optional; when given it must pass SsoUtil.isIpAddress and is then sent
        // as CIP, and when null it is simply left out.
        if ( clientIP != null )
        {
            if ( !SsoUtil.isIpAddress(clientIP) )
            {
                _ssoDump(4,
                    -10003,
                    "getServiceTree()");    // Client IP 값오류
                return null;
            }
        }
        // execute - SERVICE_TREE
        SsoParser query = new SsoParser();

        query.add("CMD", "SERVICE_TREE");                                // SERVICE_TREE
        query.add("TOK", token);                                        // token
        // The user id goes out as SSID in this request, whereas the account commands send it as
        // SID.
        query.add("SSID", userId);                                        // SSO id
        if (clientIP != null)
            query.add("CIP", clientIP);                                    // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10004,
                    "getServiceTree()");    // respone tree가 null
            return null;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10005,
                    "getServiceTree()");    // result 없음
            return null;
        }

        // Only the exact string "0" counts as success; RESULT is then removed so the caller gets
        // the remaining reply fields and not the status.
        if (returnCode.equals("0"))
        {
            // RESULT must be deleted before getQuery so the returned tree holds only the service
            // data fields.
            query.delete("RESULT");
            String responseTree = query.getQuery();
            if (responseTree == null)
            {
                _ssoDump(2,
                        -10006,
                        "getServiceTree()");    // result varue가 null
                return null;
            }

            return responseTree;
        }

        int intReturnCode;
        try
        {
            // A non-zero RESULT is passed on as its own number when it parses; a RESULT that is
            // not numeric is mapped to -10007, so logged codes are always integers.
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10007;
        }

        _ssoDump(4,
                intReturnCode,
                "getServiceTree(), returnCode=" + returnCode);

        return null;
    }
    /**
     * 계정 정보를 요청한다
     * @param token SSO 인증 토큰
	 * @param userId 요청 사용자 ID 
	 * @return 성공 시 계정 정보, 실패 시 null
	 */
    public String getAccountProfile(String token, String userId)
    {
        // Same as the full form with no client IP, so no CIP field is sent.
        return getAccountProfile(token, userId, null);
    }

    /**
     * 계정 정보를 요청한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 요청 사용자 ID 
     * @param clientIP 접속한 client의 IP 주소 
     * @return 성공 시 계정 정보, 실패 시 null
     */
    public String getAccountProfile(String token, String userId,
            String clientIP)
	{
		_ssoDump(9, 9,
				"getAccountProfile() start");
        /* parameter check */
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    -10010,
                    "getAccountProfile()");    // token null
            return null;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    -10011,
                    "getAccountProfile()");    // token 값 없음
            return null;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    -10012,
                    "getAccountProfile()"); // userId 없음
            return null;
        }

        // An empty userId gets its own code, -10013, apart from the null case, -10012.
        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10013,
                    "getAccountProfile()"); // userId 없음
            return null;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10014,
                        "getAccountProfile()");
                return null;
            }
        }

        /* execute - ACCOUNT_PROFILE */
        SsoParser query = new SsoParser();

        query.add("CMD", "ACCOUNT_PROFILE");                                    // ACCOUNT_PROFILE
        query.add("TOK", token);                                                // token
        query.add("SID", userId);                                                // SSO id
        if (clientIP != null)
            query.add("CIP", clientIP);                                            // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10015,
                    "getAccountProfile()");    // respone profile null
            return null;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10016,
                    "getAccountProfile()");    // result 없음
            return null;
        }

        if (returnCode.equals("0"))
        {
            // RESULT is removed so the returned profile text holds only the account fields, in the
            // same way as getServiceTree.
            query.delete("RESULT");
            String responseProfile = query.getQuery();
            if (responseProfile == null)
            {
                _ssoDump(2,
                        -10017,
                        "getAccountProfile()"); // result varue null
                return null;
            }

            return responseProfile;
        }

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10018;
        }
        _ssoDump(4,
                intReturnCode,
                "getAccountProfile(), returnCode=" + returnCode);

        return null;
    }

    /**
     * 계정 정보의 패스워드를 변경한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 변경할 사용자 ID
     * @param oldPasswd 현재의 패스워드
     * @param newPasswd 변경할 패스워드
     * @return 성공 시 SUCCESS(0), 실패 시 에러 코드
     */
    public int modifyAccountPassword(String token,
            String userId,
            String oldPasswd,
            String newPasswd)
    {
        // Forwards with a null client IP, so the request carries no CIP field.
        return modifyAccountPassword(token, userId, oldPasswd, newPasswd, null);
    }


    public int modifyAccountPassword(String token,
            String userId,
            String oldPasswd,
            String newPasswd,
            String clientIP)
	{
		_ssoDump(9, 9,
				"modifyAccountPassword() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    -10020,
                    "modifyAccountPassword()");     // token null
            return -10020;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    -10021,
                    "modifyAccountPassword()");     // token 값 없음
            return -10021;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    -10022,
                    "modifyAccountPassword()"); // userId null
            return -10022;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10023,
                    "modifyAccountPassword()"); // userId 값 없음
            return -10023;
        }

        // Only null passwords are rejected; an empty old or new password is still sent for the
        // server to judge.
        if (oldPasswd == null)
        {
            _ssoDump(4,
                    -10024,
                    "modifyAccountPassword()"); // oldPasswd null
            return -10024;
        }

        if (newPasswd == null)
        {
            _ssoDump(4,
                    -10025,
                    "modifyAccountPassword()"); // newPasswd null
            return -10025;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10026,
                        "modifyAccountPassword()");
                return -10026;
            }
        }

        // execute - MDF_ACC_PWD
        SsoParser query = new SsoParser();

        query.add("CMD", "MDF_ACC_PWD");                                        // MDF_ACC_PWD
        query.add("TOK", token);                                                // token
        query.add("SID", userId);                                                // userId
        query.add("PWD", oldPasswd);                                            // old password
        query.add("NPWD", newPasswd);                                            // new password
        if (clientIP != null)
            query.add("CIP", clientIP);                                                // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10027,
                    "modifyAccountPassword()"); // response null
            return -10027;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10028,
                    "modifyAccountPassword()"); // result null
            return -10028;
        }

        // Success returns 0; any other server code is returned as is, and a non-numeric one
        // becomes -10029.
        if (returnCode.equals("0"))
            return 0;

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10029;
        }

        _ssoDump(4,
                intReturnCode,
                "modifyAccountPassword(), returnCode=" + returnCode);

        // The caller gets the server's own code, or -10029 if it was not a number, so local codes
        // (-100xx) and server codes share one return value.
        return intReturnCode;
    }

    /**
     * 패스워드를 변경한다. (초기화 후)
     * 
	 * @param userName 변경할 사용자 이름
     * @param userId 변경할 사용자 ID
     * @param newPasswd 변경할 패스워드
     * @param clientIP 접속한 client의 IP 주소
     * @return 성공 시 SUCCESS(0), 실패 시 에러 코드
     */
    public int modifyAccountPasswordInit(String userName,
            String userId,
            String newPasswd,
            String clientIP)
    {
        // The start log names modifyAccountPassword, not modifyAccountPasswordInit, so trace lines
        // for both calls look alike.
        _ssoDump(9, 9,
                "modifyAccountPassword() start");
        // parameter check
        resetLastError();
        if (userName == null)
        {
            _ssoDump(4,
                    -10031,
                    "modifyAccountPasswordInit()");     // userName null
            return -10031;
        }

        if (userName.equals(""))
        {
            _ssoDump(4,
                    -10032,
                    "modifyAccountPasswordInit()");     // userName 값 없음
            return -10032;
        }

        if (userId == null)
        {
            // This method reuses the userId, password, IP and response codes of
            // modifyAccountPassword (-10022 to -10029), so a code alone does not show which of the
            // two failed.
            _ssoDump(4,
                    -10022,
                    "modifyAccountPasswordInit()");     // userId null
            return -10022;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10023,
                    "modifyAccountPasswordInit()");     // userId 값 없음
            return -10023;
        }

        if (newPasswd == null)
        {
            _ssoDump(4,
                    -10025,
                    "modifyAccountPasswordInit()");     // newPasswd null
            return -10025;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10026,
                        "modifyAccountPasswordInit()");
                return -10026;
            }
        }

        // execute - MDF_ACC_PWD_INIT
        SsoParser query = new SsoParser();

        // No token is sent; the user is named by UID (userName) and SID (userId) instead.
        query.add("CMD", "MDF_ACC_PWD_INIT");                                       // MDF_ACC_PWD_INIT
        query.add("UID", userName);                                                        // userName
        query.add("SID", userId);                                                        // userId
        query.add("NPWD", newPasswd);                                                    // new password
        if (clientIP != null)
            query.add("CIP", clientIP);                                                    // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10027,
                    "modifyAccountPasswordInit()"); // response null
            return -10027;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10028,
                    "modifyAccountPasswordInit()"); // result null
            return -10028;
        }

        if (returnCode.equals("0"))
            return 0;

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10029;
        }

        _ssoDump(4,
                intReturnCode,
                "modifyAccountPasswordInit(), returnCode=" + returnCode);

        return intReturnCode;
    }

    /**
     * userId 정보를 변경한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 변경할 사용자 ID
     * @param newId 변경할 ID
     * @param password 현재의 패스워드
     * @return 성공 시 SUCCESS(0), 실패 시 에러코드
     */
    public int modifyAccountID(String token,
            String userId,
            String newId,
            String password)
    {
        // Forwards with a null client IP, so no CIP field is sent.
        return modifyAccountID(token, userId, newId, password, null);
    }

    public int modifyAccountID(String token,
            String userId,
            String newId,
            String password,
            String clientIP)
	{
		_ssoDump(9, 9,
				"modifyAccountID() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    -10040,
                    "modifyAccountID()");
            return -10040;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    -10041,
                    "modifyAccountID()");
            return -10041;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    -10042,
                    "modifyAccountID()");
            return -10042;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10043,
                    "modifyAccountID()");
            return -10043;
        }

        if (newId == null)
        {
            _ssoDump(4,
                    -10044,
                    "modifyAccountID()");
            return -10044;
        }

        if (newId.equals(""))
        {
            _ssoDump(4,
                    -10045,
                    "modifyAccountID()");
            return -10045;
        }

        // Only a null password is rejected; an empty one is passed on.
        if (password == null)
        {
            _ssoDump(4,
                    -10046,
                    "modifyAccountID()");
            return -10046;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10047,
                        "modifyAccountID()");
                return -10047;
            }
        }

        // execute - MDF_ACC_ID
        SsoParser query = new SsoParser();

        query.add("CMD", "MDF_ACC_ID");                                        // MDF_ACC_ID
        query.add("TOK", token);                                            // token
        query.add("SID", userId);                                            // UID
        query.add("ID", newId);                                                // new ID
        query.add("PWD", password);                                            // password
        if (clientIP != null)
            query.add("CIP", clientIP);                                            // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10048,
                    "modifyAccountID()");
            return -10048;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10049,
                    "modifyAccountID()");
            return -10049;
        }

        if (returnCode.equals("0"))
            return 0;

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10050;
        }

        _ssoDump(4,
                intReturnCode,
                "modifyAccountID(), returnCode=" + returnCode);

        return intReturnCode;
    }

    /**
     * userId/password를 추가한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 사용자 ID
     * @param newId 추가할 userId
     * @param newPassword 추가할 password
     * @return 성공 시 SUCCESS(0), 실패 시 에러코드
     */
    public int addAccountProfile(String token, String userId, String newId, String newPassword)
    {
        // Forwards with a null client IP, so no CIP field is sent.
        return addAccountProfile(token, userId, newId, newPassword, null);
    }

    public int addAccountProfile(String token, String userId, String newId, String newPassword, String clientIP)
	{
		_ssoDump(9, 9,
				"addAccountProfile() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    -10060,
                    "addAccountProfile()");
            return -10060;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    -10061,
                    "addAccountProfile()");
            return -10061;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    -10062,
                    "addAccountProfile()");
            return -10062;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10063,
                    "addAccountProfile()");
            return -10063;
        }

        if (newId == null)
        {
            _ssoDump(4,
                    -10064,
                    "addAccountProfile()");
            return -10064;
        }

        if (newId.equals(""))
        {
            _ssoDump(4,
                    -10065,
                    "addAccountProfile()");
            return -10065;
        }

        // Only a null newPassword is rejected; an empty one is still sent.
        if (newPassword == null)
        {
            _ssoDump(4,
                    -10066,
                    "addAccountProfile()");
            return -10066;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10067,
                        "addAccountProfile()");
                return -10067;
            }
        }

        // execute - ADD_ACC_PROFILE
        SsoParser query = new SsoParser();

        query.add("CMD", "ADD_ACC_PROFILE");                                    // ADD_ACC_PROFILE
        query.add("TOK", token);                                                // token
        query.add("SID", userId);                                                // UID
        query.add("ID", newId);                                                    // new id
        query.add("PWD", newPassword);                                            // new password
        if (clientIP != null)
            query.add("CIP", clientIP);                                            // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10068,
                    "addAccountProfile()");
            return -10068;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10069,
                    "addAccountProfile()");
            return -10069;
        }

        if (returnCode.equals("0"))
            return 0;

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10070;
        }

        _ssoDump(4,
                intReturnCode,
                "addAccountProfile(), returnCode=" + returnCode);

        return intReturnCode;
    }

    /**
     * userId/password set를 삭제한다
     * 
     * @param token SSO 인증 토큰
	 * @param userId 사용자 ID
     * @param deleteId 삭제할 userId
     * @return 성공 시 SUCCESS(0), 실패 시 에러코드
     */
    public int deleteAccountProfile(String token, String userId, String deleteId)
    {
        // Forwards with a null client IP, so no CIP field is sent.
        return deleteAccountProfile(token, userId, deleteId, null);
    }

    public int deleteAccountProfile(String token, String userId, String deleteId, String clientIP)
	{
		_ssoDump(9, 9,
				"deleteAccountProfile() start");

        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    -10080,
                    "deleteAccountProfile()");
            return -10080;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    -10081,
                    "deleteAccountProfile()");
            return -10081;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    -10082,
                    "deleteAccountProfile()");
            return -10082;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    -10083,
                    "deleteAccountProfile()");
            return -10083;
        }

        // Only null is rejected for deleteId; an empty value is sent on.
        if (deleteId == null)
        {
            _ssoDump(4,
                    -10084,
                    "deleteAccountProfile()");
            return -10084;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        -10085,
                        "deleteAccountProfile()");
                return -10085;
            }
        }

        // execute - DEL_ACC_PROFILE
        SsoParser query = new SsoParser();

        query.add("CMD", "DEL_ACC_PROFILE");                                    // DEL_ACC_PROFILE
        query.add("TOK", token);                                                // token
        query.add("SID", userId);                                                // UID
        // deleteId is sent under the PWD key, not ID as in addAccountProfile, so the server reads
        // the id to delete from PWD.
        query.add("PWD", deleteId);                                                // delete ID
        if (clientIP != null)
            query.add("CIP", clientIP);                                            // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    -10086,
                    "deleteAccountProfile()");
            return -10086;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    -10087,
                    "deleteAccountProfile()");
            return -10087;
        }

        if (returnCode.equals("0"))
            return 0;

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = -10088;
        }

        _ssoDump(4,
                intReturnCode,
                "deleteAccountProfile(), returnCode=" + returnCode);

        return intReturnCode;
    }

	/**
	 * 사용자의 조직 ID(용조 필드: usOrgId) 정보를 가져온다
	 * 
	 * @param token SSO 인증 토큰
	 * @return 성공 시 조직 ID, 실패 시 null
	 */
	public String getSchemaOrgID(String token)
	{
		// Shorthand for getSchemaData on the usOrgId field with no client IP.
		return getSchemaData(token, "usOrgId", null);
	}

	/**
	 * 사용자의 조직 ID(용조 필드: usOrgId) 정보를 가져온다
	 * 
	 * @param token SSO 인증 토큰
     * @param clientIP 접속한 client의 IP 주소 
	 * @return 성공 시 조직 ID, 실패 시 null
	 */
	public String getSchemaOrgID(String token, String clientIP)
	{
		// Shorthand for getSchemaData on the usOrgId field.
		return getSchemaData(token, "usOrgId", clientIP);
	}

	/**
	 * 사용자 정보(용조 필드)를 가져온다
	 * 
	 * @param token      - SSO 인증 토큰
	 * @param fieldName - 조회할 데이타의 용조 필드명 (예: "usOrgId" - 조직ID)
	 * @return 성공 시 사용자 정보, 실패 시 null
	 */
	public String getSchemaData(String token, String fieldName)
	{
		// Forwards with a null client IP, so no CIP field is sent.
		return getSchemaData(token, fieldName, null);
	}

	/**
	 * 사용자 정보(용조 필드)를 가져온다
	 * 
	 * @param token      - SSO 인증 토큰
	 * @param fieldName  - 조회할 데이타의 용조 필드명 (예: "usOrgId" - 조직ID)
	 * @param clientIP    - 접속한 client의 IP 주소
	 * @return 성공 시 사용자 정보, 실패 시 null
	 */
	public String getSchemaData(String token, String fieldName, String clientIP)
	{
		_ssoDump(9, 9,
				"GetSchemaData() start");
		/* parameter check */
		resetLastError();
		// Schema errors use their own code range, -780 to -788, not the -100xx range of the
		// account methods.
		if (token == null)                              // token null
		{
			_ssoDump(4,
					-780,
					"GetSchemaData()");
			return null;
		}

		if (token.equals(""))                              // token 값 없음
		{
			_ssoDump(4,
					-781,
					"GetSchemaData()");
			return null;
		}

		if (fieldName == null)                           // fieldName null
		{
			_ssoDump(4,
					-782,
					"GetSchemaData()");
			return null;
		}

		if (fieldName.equals(""))                           // fieldName 값 없음
		{
			_ssoDump(4,
					-783,
					"GetSchemaData()");
			return null;
		}

		if (clientIP != null)
		{
			if (!SsoUtil.isIpAddress(clientIP))
			{
				_ssoDump(4,
						-784,
						"GetSchemaData()");
				return null;
			}
		}

		/* 질의문 작성 */
		SsoParser query = new SsoParser();

		query.add("CMD", "GET_SCHEMA");                                // GET_SCHEMA
        query.add("TOK", token);                                       // token
		query.add("ATTR", fieldName);

		if (clientIP != null)
			query.add("CIP", clientIP);                              // client ip

		/* query 전송 */
		String returnQuery;
		returnQuery = _ssoExecute(query.getQuery());               // execute
		if (returnQuery == null)                                 // data null
		{
			_ssoDump(2,
					-785, "GetSchemaData()");
			return null;
		}

		/* 결과 처리 */
		/* RESULT 필드 추출 */
		query.setQuery(returnQuery);                     // setQuery
		String returnCode;
		returnCode = query.search("RESULT");              // search RESULT
		if (returnCode == null)                        // RESULT null
		{
			_ssoDump(2,
					-786,
					"GetSchemaData()");
			return null;
		}

		/* returnCode가 0이 아닌 경우에 대한 처리 (2인 경우는 계속 진행) */
		if (!returnCode.equals("0"))                       // not equal 0
		{
			// RETURN code 추출
			int intReturnCode;
			try {
				intReturnCode = Integer.parseInt(returnCode);
			} catch (NumberFormatException E) {
				intReturnCode = -788;
			}
			// Only this method records a server code with setLastError; the others only log it,
			// after the resetLastError done at entry.
			setLastError(intReturnCode, null);
			_ssoDump(4,
					intReturnCode,
					"GetSchemaData(), returnCode=" + returnCode);
			// A server result of 2 is let through: the code is kept as the last error but the
			// VALUE field is still read and returned, so callers must check the last error to tell
			// a full success from this partial one.
			if (intReturnCode != 2)
				return null;
		}

		String privilege;
		privilege = query.search("VALUE");                   // search VALUE
		// A missing VALUE becomes an empty string, not null, so null from this method always means
		// a failure before the value was read.
		if (privilege == null) {
			privilege = "";
		}

		return privilege;                                 // return
	}

	/**
	 * The text is encoded and decoded with the same configured charset, so characters that charset
	 * cannot hold are replaced; an unsupported charset name returns null.
	 */
	private String convertEncodingFormat(String input)
	{
		try {
			// config must be set before this call, or getEncodingFormat throws a
			// NullPointerException.
			byte[] bytes = input.getBytes(config.getEncodingFormat());
			return new String(bytes, config.getEncodingFormat());
		} catch (UnsupportedEncodingException e) {
            e.printStackTrace();
			return null;
		}
	}

	/**
	 * 그릅 정보를 받는다
	 * @param userId - 그룹 정보를 받을 유저 ID
	 * @return 성공 시 그룹 정보, 실패 시 null
	 */
	public EAMGroup[] getGroupInfoListByUid(String userId)
	{
		_ssoDump(9, 9,
				"getGroupInfoList() start");
		// Clears the last error first so a failure left by an earlier call is not read as this
		// call's result.
		resetLastError();

		/* 질의문 작성 */
		SsoParser query = new SsoParser();
		query.add("CMD", "GET_GROUP_INFO_LIST");                      // GET_GROUP_INFO_LIST
        // userId is sent as SCHID with no null or empty check, unlike the other methods, which
        // reject bad input before any request is made.
        query.add("SCHID", userId);

		/* query 전송 */
		String returnQuery;
		returnQuery = _ssoExecute(query.getQuery());               // execute
		if (returnQuery == null)                                 // data null
		{
			_ssoDump(2,
					-796,
					"getGroupInfoListByUid()");
			return null;
		}

		/* 결과 처리 */
		/* RESULT 필드 추출 */
		String returnCode;
		// This method reads RESULT with getValue on the raw reply instead of going through
		// SsoParser.search as the account methods do, so both lookups must follow the same reply
		// format.
		returnCode = getValue(returnQuery, "RESULT");
		if (returnCode == null)                        // RESULT null
		{
			_ssoDump(2,
					-794,
					"getGroupInfoListByUid()");
			return null;
		}

		/* returnCode가 0이 아닌 경우에 대한 처리 */
		if (!returnCode.equals("0"))                       // not equal 0
		{
			// RETURN code 추출
			int intReturnCode;
			try {
				intReturnCode = Integer.parseInt(returnCode);
			} catch (NumberFormatException E) {
				intReturnCode = -795;
			}
			_ssoDump(4,
					intReturnCode,
					"getGroupInfoListByUid(), returnCode=" + returnCode);
			return null;
		}
        /* returnCode가 0인 경우에 대한 처리 */

		int groupNum;
		int i;
		String groups = getValue(returnQuery, "GROUPINFOLIST");

		try {
			// The group count comes from the NUM entry inside GROUPINFOLIST; a missing or
			// non-numeric count ends the call with null and code -796, the same code used when the
			// server gives no response.
			groupNum = Integer.parseInt(getValue(groups, "NUM"));
		} catch (NumberFormatException E) {
			_ssoDump(4,
					-796,
					"getGroupInfoListByUid()");
			return null;
		}
		// The array is sized from the server's count, so NUM of 0 gives an empty array rather than
		// null.
		EAMGroup[] groupList = new EAMGroup[groupNum];

		for (i = 0; i < groupNum; i++) {
			groupList[i] = new EAMGroup();
			groupList[i].setId(getValue(groups, "ID", i));
			groupList[i].setName(getValue(groups, "NAME", i));
			groupList[i].setCreator(getValue(groups, "CREATOR", i));
			groupList[i].setModifier(getValue(groups, "MODIFIER", i));
			groupList[i].setInfo(getValue(groups, "INFO", i));
			try {
				// CREATETIME is read without the index i, unlike the fields above, so every group
				// in the array gets the same create time; a missing or non-numeric value gives -1.
				groupList[i].setCreate_time(Long.parseLong(getValue(groups, "CREATETIME")));
			} catch (NumberFormatException E) {
				groupList[i].setCreate_time(-1L);
			}
			try {
				// MODIFYTIME is also read without the index i, so every group shares one modify
				// time, with -1 when it is absent or not a number.
				groupList[i].setModify_time(Long.parseLong(getValue(groups, "MODIFYTIME")));
			} catch (NumberFormatException E) {
				groupList[i].setModify_time(-1L);
			}
		}
		return groupList;
		
	}

	public EAMGroup[] getGroupInfoList(String token)
	{
		return getGroupInfoList(token, null);
	}
	/**
	 * 그릅 정보를 받는다
	 * 
	 * @param token    - SSO 인증 토큰 (null이면 전송하지 않음)
	 * @param clientIP - 접속한 client의 IP 주소 (null이면 전송하지 않음)
	 * @return 성공 시 그룹 정보, 실패 시 null
	 */

	public EAMGroup[] getGroupInfoList(String token, String clientIP)
	{
		_ssoDump(9, 9,
				"getGroupInfoList() start");
		// Clears the last error before the request, as every public entry point here does.
		resetLastError();

		/* 질의문 작성 */
		SsoParser query = new SsoParser();
		query.add("CMD", "GET_GROUP_INFO_LIST");                      // GET_GROUP_INFO_LIST
		// Token and client IP are optional here and are left out of the request when null; unlike
		// the other calls, no empty-string or IP format check is done.
		if (token != null)
			query.add("TOK", token);                                       // token
		if (clientIP != null)
			query.add("CIP", clientIP);                              // client ip

		/* query 전송 */
		String returnQuery;
		returnQuery = _ssoExecute(query.getQuery());               // execute
		if (returnQuery == null)                                 // data null
		{
			_ssoDump(2,
					-796,
					"getGroupInfoList()");
			return null;
		}

		/* 결과 처리 */
		/* RESULT 필드 추출 */
		String returnCode;
		// RESULT is read with getValue on the raw reply, not with SsoParser.search as in the
		// account methods.
		returnCode = getValue(returnQuery, "RESULT");
		if (returnCode == null)                        // RESULT null
		{
			_ssoDump(2,
					-794,
					"getGroupInfoList()");
			return null;
		}

		/* returnCode가 0이 아닌 경우에 대한 처리 */
		if (!returnCode.equals("0"))                       // not equal 0
		{
			// RETURN code 추출
			int intReturnCode;
			try {
				intReturnCode = Integer.parseInt(returnCode);
			} catch (NumberFormatException E) {
				intReturnCode = -795;
			}
			_ssoDump(4,
					intReturnCode,
					"getGroupInfoList(), returnCode=" + returnCode);
			return null;
		}
        /* returnCode가 0인 경우에 대한 처리 */

		int groupNum;
		int i;
		String groups = getValue(returnQuery, "GROUPINFOLIST");

		try {
			// A missing or non-numeric NUM returns null with -796, the same code as an empty
			// response, so the log alone cannot tell the two cases apart.
			groupNum = Integer.parseInt(getValue(groups, "NUM"));
		} catch (NumberFormatException E) {
			_ssoDump(4,
					-796,
					"getGroupInfoList()");
			return null;
		}
		// NUM of 0 gives an empty array, so an empty array means success with no groups, and null
		// means failure.
		EAMGroup[] groupList = new EAMGroup[groupNum];

		for (i = 0; i < groupNum; i++) {
			groupList[i] = new EAMGroup();
			groupList[i].setId(getValue(groups, "ID", i));
			groupList[i].setName(getValue(groups, "NAME", i));
			groupList[i].setCreator(getValue(groups, "CREATOR", i));
			groupList[i].setModifier(getValue(groups, "MODIFIER", i));
			groupList[i].setInfo(getValue(groups, "INFO", i));
			try {
				// CREATETIME is read without the index i, so all groups get the same value; -1
				// marks a missing or non-numeric time.
				groupList[i].setCreate_time(Long.parseLong(getValue(groups, "CREATETIME")));
			} catch (NumberFormatException E) {
				groupList[i].setCreate_time(-1L);
			}
			try {
				// MODIFYTIME is read without the index i, so all groups share it; -1 marks a
				// missing or non-numeric time.
				groupList[i].setModify_time(Long.parseLong(getValue(groups, "MODIFYTIME")));
			} catch (NumberFormatException E) {
				groupList[i].setModify_time(-1L);
			}
		}
		return groupList;
	}

	/**
	 * 서비스 정보를 받아오는 API, 
	 * 하위 호환을 위하여 인자가 필요없는 버전 제공 (SSID, cip는 입력하지 않는다)
	 *
	 * @param sid 서비스 ID
	 * @return 성공 시 서비스정보(EAMService), 실패 시 null
	 */
	public EAMService getServiceInfo(String sid) 
	{
		// Forwards with null SSID and client IP, so only the service id is sent.
		return getServiceInfo(sid, null, null);
	}
	
	/**
	 * 서비스 정보를 받아오는 API,
	 * 하위 호환을 위하여 SSID가 필요없는 버전 제공 (cip는 입력하지 않는다)
	 *
	 * @param sid 서비스 ID
	 * @param ssid 사용자 SSID
	 * @return 성공 시 서비스정보(EAMService), 실패 시 null
	 */
	public EAMService getServiceInfo(String sid, String ssid)
	{
		// Forwards with a null client IP, so no CIP field is sent.
		return getServiceInfo(sid, ssid, null);
	}

}
