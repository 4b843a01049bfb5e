package CytaTo;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class SSO {
    private int lastError = 0;
    private String token;
    private String userData;
    private String CLT;
    private int pwdRetryCount;
    private SsoConfig config;

    public SsoUserForService[] getUserListForService(String strSrv, boolean isServiceDn, String strToken, String strCIP) {
        String strQuery = null;
        String strCMD = "GET_USERLIST_FOR_SERVICE";

        String strReturnCode = null;
        String strUserCnt = null;
        int nUserCnt = 0;

        SsoParser parser = null;

        _ssoDump(9, 9, "getUserListForService() start");
        resetLastError();

        // Check parameters
        if (strSrv == null) {
            _ssoDump(4, -20000, "Invalid argument[String srv]");
            return null;
        }
        if (strSrv.trim().length() == 0) {
            _ssoDump(4, -20000, "Invalid argument[String srv]");
            return null;
        }

        // A client IP is optional. When given, it must pass SsoUtil.isIpAddress, and it is checked
        // before the token.
        if ((strCIP != null) && (SsoUtil.isIpAddress(strCIP) == false)) {
            _ssoDump(4, -20000, "Invalid argument[String clientIP]");
            return null;
        }
        if (strToken != null) {
            if (strToken.trim().length() == 0) {
                _ssoDump(4, -20000, "Invalid argument[String token]");
                return null;
            }
            // Tokens longer than 4096 as measured by stringLength are refused before any request
            // is built.
            if (stringLength(strToken) > 4096) {
                _ssoDump(4, -20000, "Invalid argument[token too long]");
                return null;
            }
        }

        // Create the Query
        parser = new SsoParser();

        parser.add("CMD", strCMD);
        parser.add("SCHID", strSrv);
        parser.add("ISSRVDN", isServiceDn);

        if (strToken != null) {
            parser.add("TOK", strToken);
        }
        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        // Send the Query
        strQuery = _ssoExecute(parser.getQuery());

        // Check Query Execution
        if (strQuery == null) {
            _ssoDump(2, -20001, "getUserListForService()");
            return null;
        }

        // Parse Result
        parser.resetQuery();
        parser.setQuery(strQuery);

        strReturnCode = parser.find("RESULT", 0);
        if (strReturnCode == null) {
            _ssoDump(2, -20002, "getUserListForService()");
            return null;
        }

        // Any RESULT other than "0" is a server-side failure. A numeric code is passed on as the
        // error itself, and text that does not parse falls back to this method's own code.
        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -20003;
            }
            _ssoDump(4, nTmp, "getUserListForService(), returnCode=" + strReturnCode);
            return null;
        }

        // USERCNT decides the array size. A missing or non-numeric count, or a negative one, is
        // folded into -1 so that every bad case ends up on the same -20004 path.
        strUserCnt = parser.find("USERCNT", 0);
        try {
            nUserCnt = Integer.parseInt(strUserCnt);
            if (nUserCnt < 0) {
                nUserCnt = -1;
            }
        } catch (NumberFormatException e) {
            nUserCnt = -1;
        }
        if (nUserCnt < 0) {
            _ssoDump(4, -20004, "Invalid Response[UserCnt < 0]");
            return null;
        }

        SsoUserForService[] arrService;
        // A count of zero yields an empty array, not null, so callers can tell "no users" apart
        // from a failure, which returns null.
        arrService = new SsoUserForService[nUserCnt];

        // Record i is read from the i-th occurrence of each tag. A tag that is absent for some
        // index leaves that field as whatever find returns, while the entry itself is still
        // created.
        for (int i = 0; i < nUserCnt; i++) {
            arrService[i] = new SsoUserForService();
            arrService[i].setOrgId(parser.find("ORGID", i));
            arrService[i].setOrgName(parser.find("ORGNAME", i));
            arrService[i].setUserId(parser.find("USER_ID", i));
            arrService[i].setUserName(parser.find("NAME", i));
            arrService[i].setUserProfile(parser.find("PROFILE", i));
        }

        return arrService;
    }

    public String getRoleServiceList(String sbase, String scope, String strToken, String strCIP, boolean isServiceDn, String ssoReserverd) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_ROLE_SERVICE_LIST";
        String strScope = null;

        SsoParser parser = null;

        _ssoDump(9, 9, "getRoleServiceList() start");
        resetLastError();

        // Check parameters
        if (sbase == null) {
            _ssoDump(4, -20000, "Invalid argument[String srv]");
            return null;
        }
        if (sbase.equals("")) {
            _ssoDump(4, -20000, "Invalid argument[String srv]");
            return null;
        }

        if (scope == null) {
            _ssoDump(4, -762, "getRoleServiceList()");
            return null;
        } else {
            strScope = scope.trim().toUpperCase();
        }

        if (strScope.equals("")) {
            _ssoDump(4, -763, "getRoleServiceList()");
            return null;
        } else if ((strScope.equals("ONE") == false) && (strScope.equals("SUB") == false)) {
            _ssoDump(4, -764, "getRoleServiceList(), scope=" + scope);
            return null;
        }
        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, -765, "getRoleServiceList()");
                return null;
            }
            if (stringLength(strToken) > 4096) {
                _ssoDump(4, -766, "getRoleServiceList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, -767, "getRoleServiceList()");
                return null;
            }
        }

        // Create the Query
        parser = new SsoParser();

        parser.add("CMD", strCMD);
        parser.add("SBASE", sbase);
        parser.add("SCOPE", strScope);
        parser.add("ISSRVDN", isServiceDn);

        if (strToken != null) {
            parser.add("TOK", strToken);
        }
        if (ssoReserverd != null) {
            parser.add("PERMISSION", ssoReserverd);
        }
        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        // Send the Query
        strQuery = _ssoExecute(parser.getQuery());

        //Check Query Execution
        if (strQuery == null) {
            _ssoDump(2, -771, "getRoleServiceList()");
            return null;
        }

        // Parse Result
        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -769, "getRoleServiceList()");
            return null;
        }
        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -770;
            }
            _ssoDump(4, nTmp, "getRoleServiceList(), returnCode=" + strReturnCode);
            return null;
        }

        // After success, userData is replaced with just the UID from the response. Any values
        // added earlier through putValue are dropped, so getValueUserID reflects this call.
        parser.resetQuery();
        parser.add("UID", getValue(strQuery, "UID"));
        this.userData = parser.getQuery();

        String strTmp = getValue(strQuery, "SERVICELIST");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    public String getServiceListOption(String sbase, String scope, String strToken, String strCIP, String ssoReserverd, int nOptions) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_SERVICE_LIST_OPTION";
        String strScope = null;
        SsoParser parser = null;

        _ssoDump(9, 9, "getServiceList() start");
        resetLastError();
        // Check parameters
        if (sbase == null) {
            _ssoDump(4, -760, "getServiceList()");
            return null;
        }
        if (sbase.equals("")) {
            _ssoDump(4, -761, "getServiceList()");
            return null;
        }

        if (scope == null) {
            _ssoDump(4, -762, "getServiceList()");
            return null;
        } else {
            strScope = scope.trim().toUpperCase();
        }

        if (strScope.equals("")) {
            _ssoDump(4, -763, "getServiceList()");
            return null;
        } else if ((strScope.equals("ONE") == false) && (strScope.equals("SUB") == false)) {
            _ssoDump(4, -764, "getServiceList(), scope=" + scope);
            return null;
        }
        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, -765, "getServiceList()");
                return null;
            }
            if (stringLength(strToken) > 4096) {
                _ssoDump(4, -766, "getServiceList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, -767, "getServiceList()");
                return null;
            }
        }
        // Create the Query
        parser = new SsoParser();

        parser.add("CMD", strCMD);
        parser.add("SBASE", sbase);
        parser.add("SCOPE", strScope);
        // only the low 8 bits are valid option flags
        if ((nOptions & ~0xff) != 0) {
            _ssoDump(4, -20000, "getServiceList() / nOptions");
            return null;
        }
        parser.add("OPTION", nOptions);

        if (strToken != null) {
            parser.add("TOK", strToken);
        }
        if (ssoReserverd != null) {
            parser.add("PERMISSION", ssoReserverd);
        }
        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        // Send the Query
        strQuery = _ssoExecute(parser.getQuery());

        // Check Query Execution
        if (strQuery == null) {
            _ssoDump(2, -771, "getServiceList()");
            return null;
        }

        // Parse Result
        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -769, "getServiceList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp = 0;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -770;
            }
            _ssoDump(4, nTmp, "getServiceList(), returnCode=" + strReturnCode);
            return null;
        }

        parser.resetQuery();
        parser.add("UID", getValue(strQuery, "UID"));
        this.userData = parser.getQuery();

        String strTmp = getValue(strQuery, "SERVICELIST");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    public String getServiceList_OrderByID(String sbase, String scope, String strToken, String strCIP, String ssoReserverd) {
        // Relies on getServiceList returning null on failure; only a non-null result is reordered,
        // so the error code set by that call is left for getLastError.
        String strTmp = getServiceList(sbase, scope, strToken, strCIP, ssoReserverd);

        if (strTmp != null) {
            return SortList(strTmp);
        } else {
            return null;
        }
    }

    public String getDSDRoleList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "DSD_GET_ROLE_LIST";

        SsoParser parser = null;

        _ssoDump(9, 9, "getDSDRoleList() start");
        resetLastError();

        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, -10100, "getDSDRoleList()");
                return null;
            }
            if (stringLength(strToken) > 4096) {
                _ssoDump(4, -10101, "getDSDRoleList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, -10103, "getDSDRoleList()");
                return null;
            }
        }
        parser = new SsoParser();

        parser.add("CMD", strCMD);

        if (strToken != null) {
            parser.add("TOK", strToken);
        }
        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        strQuery = _ssoExecute(parser.getQuery());

        if (strQuery == null) {
            _ssoDump(2, -10105, "getDSDRoleList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -10106, "getDSDRoleList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -10107;
            }
            _ssoDump(4, nTmp, "getDSDRoleList(), returnCode=" + strReturnCode);
            return null;
        }

        parser.resetQuery();
        parser.add("UID", getValue(strQuery, "UID"));
        this.userData = parser.getQuery();

        String strTmp = getValue(strQuery, "ROLELIST");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    public int setActiveRole(String strToken, String strRID) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "DSD_SET_ACTIVE_ROLE";
        int nTmp = 0;

        SsoParser parser = null;

        _ssoDump(9, 9, "setActiveRole() start");
        resetLastError();
        if ((strToken == null) || (strToken.equals(""))) {
            _ssoDump(4, -10102, "setActiveRole()");
            return -10102;
        }

        if ((strRID == null) || (strRID.equals(""))) {
            _ssoDump(4, -10108, "setActiveRole()");
            return -10108;
        }

        parser = new SsoParser();

        parser.add("CMD", strCMD);

        parser.add("TOK", strToken);
        parser.add("RID", strRID);

        strQuery = _ssoExecute(parser.getQuery());

        if (strQuery == null) {
            _ssoDump(2, -10105, "setActiveRole()");
            return -10105;
        }

        // Unlike the other calls, the parser is not reset before setQuery, and RESULT is read with
        // search instead of find.
        parser.setQuery(strQuery);

        strReturnCode = parser.search("RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -10106, "setActiveRole()");
            return -10106;
        }

        // Returns 0 on success and otherwise the server's numeric code, or -10107 when that code
        // is not a number; the same value is also recorded through _ssoDump.
        if (strReturnCode.equals("0")) {
            return 0;
        }

        try {
            nTmp = Integer.parseInt(strReturnCode);
        } catch (NumberFormatException e) {
            nTmp = -10107;
        }
        _ssoDump(4, nTmp, "setActiveRole(), returnCode=" + strReturnCode);

        return nTmp;
    }

    /**
     * Splits a list shaped as repeated "ID-..." entries followed by a trailing "NUM-..." section,
     * sorts the entries as whole strings and reattaches the trailer. The count comes from the NUM
     * tag; a missing or non-numeric NUM makes Integer.parseInt throw rather than return null.
     */
    public String SortList(String strTmp) {
        int nCount = 0;
        int nStart = 0;
        int nFirst = 0;
        String uData = null;
        String[] arrColumn = null;

        SsoParser tmpParser = new SsoParser(strTmp);

        String strNum = tmpParser.search("NUM");

        nCount = Integer.parseInt(strNum);

        if (nCount == 0) {
            return strTmp;
        }

        arrColumn = new String[nCount];

        // Everything from the first "NUM-" to the end is kept unsorted and appended after the
        // sorted entries, so the trailer stays last.
        nStart = strTmp.indexOf("NUM-");
        uData = strTmp.substring(nStart, strTmp.length());

        nStart = 0;
        // Each entry runs from its own "ID-" up to the next "ID-"; the search starts at nStart + 3
        // so it skips the "ID-" the current entry begins with. The last entry ends at "NUM-"
        // instead.
        for (int i = 0; i < nCount; i++) {
            if (i == (nCount - 1)) {
                nFirst = strTmp.indexOf("NUM-");
            } else {
                nFirst = strTmp.indexOf("ID-", nStart + 3);
            }
            arrColumn[i] = strTmp.substring(nStart, nFirst);
            nStart = nFirst;
        }

        // Sorting compares whole entry strings, so order is lexical on the text after "ID-", not
        // numeric: "ID-10" sorts before "ID-9".
        Arrays.sort(arrColumn);

        StringBuffer sbTmp = new StringBuffer();
        for (int i = 0; i < nCount; i++) {
            sbTmp.append(arrColumn[i]);
        }
        sbTmp.append(uData);

        return sbTmp.toString();
    }

    public String getRoleList(String strToken) {
        return getRoleList(strToken, null);
    }

    public String getRoleList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_ROLE_LIST";

        SsoParser parser = null;

        _ssoDump(9, 9, "getRoleList() start");
        resetLastError();

        // strToken is dereferenced without a null check, so a null token throws
        // NullPointerException here rather than returning null.
        if (strToken.equals("")) {
            _ssoDump(4, -790, "getRoleList()");
            return null;
        }
        if (stringLength(strToken) > 4096) {
            _ssoDump(4, -791, "getRoleList()");
            return null;
        }
        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, -792, "getRoleList()");
                return null;
            }
        }
        parser = new SsoParser();

        parser.add("CMD", strCMD);
        parser.add("TOK", strToken);

        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        strQuery = _ssoExecute(parser.getQuery());

        if (strQuery == null) {
            _ssoDump(2, -796, "getRoleList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -794, "getRoleList()");
            return null;
        }
        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -795;
            }
            _ssoDump(4, nTmp, "getRoleList(), returnCode=" + strReturnCode);
            return null;
        }

        String strTmp = getValue(strQuery, "ROLELIST");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    public String getGroupIDList(String strToken) {
        return getGroupIDList(strToken, null);
    }

    public String getGroupIDList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_GROUP_LIST";
        SsoParser parser = null;

        _ssoDump(9, 9, "getGroupIDList() start");
        resetLastError();

        if (strToken.equals("")) {
            _ssoDump(4, -790, "getGroupIDList()");
            return null;
        }
        if (stringLength(strToken) > 4096) {
            _ssoDump(4, -791, "getGroupIDList()");
            return null;
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, -792, "getGroupIDList()");
                return null;
            }
        }

        parser = new SsoParser();

        parser.add("CMD", strCMD);
        parser.add("TOK", strToken);

        if (strCIP != null) {
            parser.add("CIP", strCIP);
        }

        strQuery = _ssoExecute(parser.getQuery());

        if (strQuery == null) {
            _ssoDump(2, -796, "getGroupIDList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, -794, "getGroupIDList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = -795;
            }
            _ssoDump(4, nTmp, "getGroupIDList(), returnCode=" + strReturnCode);
            return null;
        }

        // The group list is returned from the RESULTMSG tag, not from a dedicated list tag.
        String strTmp = getValue(strQuery, "RESULTMSG");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    public String getToken() {
        return this.token;
    }

    public String getValueUserID() {
        return getValue(this.userData, "UID", 0);
    }

    /**
     * Reading CLT clears it, so a second call returns null until a new value is stored.
     */
    public String getValueCLT() {
        String tmp = this.CLT;
        this.CLT = null;
        return tmp;
    }

    public int getIndex(String queryTmp, String strTag, String strVal) {
        int count = -1;
        SsoParser tmpParser = new SsoParser(queryTmp);
        count = tmpParser.getIndex(strTag, strVal);
        return count;
    }

    public int getIndex(String strTag, String strVal) {
        int count = -1;
        String queryTmp = this.userData;
        SsoParser tmpParser = new SsoParser(queryTmp);
        count = tmpParser.getIndex(strTag, strVal);
        return count;
    }

    public String getAllValues() {
        return this.userData;
    }

    public String getValue(String tagName) {
        return getValue(tagName, 0);
    }

    /**
     * Reserved token tags are looked up in the token string, and every other tag in userData. The
     * same tag name can therefore resolve against different sources.
     */
    public String getValue(String tagName, int index) {
        String tmp = null;
        if (SsoConst.isTokenReservedTag(tagName)) {
            tmp = getValue(this.token, tagName, index);
        } else {
            tmp = getValue(this.userData, tagName, index);
        }
        return tmp;
    }

    private String getValue(String queryTmp, String tagName) {
        return getValue(queryTmp, tagName, 0);
    }

    private String getValue(String queryTmp, String tagName, int index) {
        String str = null;
        String trimTagName = null;

        if (tagName == null) {
            _ssoDump(4, -250, "getValue()");
            return null;
        }

        if (queryTmp == null) {
            _ssoDump(4, -254, "getValue()");
            return null;
        }

        trimTagName = tagName.trim();
        if (trimTagName.equals("")) {
            _ssoDump(4, -251, "getValue(), tagName error");
            return null;
        }

        // Index is limited to 0..100 inclusive; anything outside that range returns null with
        // -253.
        if ((index < 0) || (index > 100)) {
            _ssoDump(4, -253, "getValue(), index=" + index);
            return null;
        }

        SsoParser tmpParser = new SsoParser(queryTmp);

        str = tmpParser.search(trimTagName, index);

        // A tag that is not found is logged at level 6 with -252 and null is returned; callers
        // cannot distinguish this from a present but empty value.
        if (str == null) {
            _ssoDump(6, -252, "getValue(), tagName=" + trimTagName);
        }

        return str;
    }

    public Hashtable getValueUsingHashTable() {
        Hashtable hashValue = new Hashtable();
        StringTokenizer st = null;

        String queryTmp = this.userData;
        if (queryTmp == null) {
            return hashValue;
        }

        // Splits on '*' into entries and each entry on '-' into tag and value. Only the first two
        // pieces are used, so a value containing a raw '-' is cut short. UID is left out of the
        // returned table.
        st = new StringTokenizer(queryTmp, "*");

        while (st.hasMoreTokens()) {
            String tmp = st.nextToken();
            StringTokenizer st2 = new StringTokenizer(tmp, "-");

            String tag = null;
            String value = null;

            if (st2.hasMoreTokens()) {
                tag = st2.nextToken();
            }
            if (st2.hasMoreTokens()) {
                value = st2.nextToken();
            }

            if ((tag != null) && (value != null) && !tag.equals("UID")) {
                hashValue.put(SsoParser.decode(tag), SsoParser.decode(value));
            }
        }
        return hashValue;
    }

    /**
     * Replaces userData entirely with the table contents. Keys are upper-cased and trimmed, with
     * no reserved-tag or length checks, and Hashtable order decides the output order.
     */
    public void putValueUsingHashTable(Hashtable ht) {
        StringBuffer sTmp = new StringBuffer(100);

        SsoParser builder = new SsoParser();

        Enumeration keyTmp = ht.keys();
        Enumeration elemTmp = ht.elements();

        while (keyTmp.hasMoreElements() && elemTmp.hasMoreElements()) {
            Object key = keyTmp.nextElement();
            Object elem = elemTmp.nextElement();

            String tag = key.toString().toUpperCase().trim();
            builder.resetQuery();
            builder.add(tag, elem.toString());

            sTmp.append(builder.getQuery());
        }
        this.userData = sTmp.toString();
    }

    public int putValue(String strTag, String strVal) {
        String tmp = null;

        if (strTag == null) {
            _ssoDump(4, -231, "putValue()");
            return -231;
        }
        if (strVal == null) {
            _ssoDump(4, -235, "putValue()");
            return -235;
        }

        if (strTag.equals("") == true) {
            _ssoDump(4, -232, "putValue()");
            return -232;
        }
        if (strVal.equals("") == true) {
            _ssoDump(4, -236, "putValue()");
            return -236;
        }
        // strTag is already known to be non-null at this point; trimming happens before the
        // reserved-tag check so that padded reserved names are also refused.
        if (strTag != null) {
            strTag = strTag.trim();
        }
        if ((SsoConst.isTokenReservedTag(strTag) == true) || (SsoConst.isUserdataReservedTag(strTag) == true)) {
            _ssoDump(4, -234, "putValue(), tagName=" + strTag);
            return -234;
        }

        tmp = putValue(this.userData, strTag, strVal);
        if (tmp != null) {
            this.userData = tmp;
            return 0;
        }

        _ssoDump(4, -238, "putValue()");
        return -238;
    }

    private String putValue(String queryTmp, String strTag, String strVal) {
        if (queryTmp == null) {
            queryTmp = new String("");
        }
        String trimTag = null;
        String trimVal = null;

        if (strTag == null) {
            _ssoDump(4, -231, "putValue()");
            return null;
        }
        trimTag = strTag.trim();

        if (trimTag.equals("")) {
            _ssoDump(4, -232, "putValue()");
            return null;
        }
        if (stringLength(trimTag) > 256) {
            _ssoDump(4, -233, "putValue()");
            return null;
        }

        if (strVal == null) {
            _ssoDump(4, -235, "putValue(), tagValue");
            return null;
        }
        trimVal = strVal.trim();

        if (trimVal.equals("")) {
            _ssoDump(4, -236, "putValue(), tagValue");
            return null;
        }
        if (stringLength(trimVal) > 256) {
            _ssoDump(4, -237, "putValue(), tagValue");
            return null;
        }

        // The combined limit counts the existing data plus the new tag and value, but not
        // separator overhead. With 2000 existing, a 30-character tag and a 20-character value,
        // 2050 exceeds 2048 and is rejected.
        if ((stringLength(queryTmp) + stringLength(trimTag) + stringLength(trimVal)) > 2048) {
            _ssoDump(4, -239, "putValue()");
            return null;
        }

        SsoParser tmpparser = new SsoParser(queryTmp);

        // In append mode every tag except UID is added again even if it already exists, which
        // creates repeated occurrences that are reachable by index. UID is always updated in
        // place. This dereferences config, so config must be set before putValue is called.
        if (this.config.getAppendMode() && (!trimTag.equals("UID"))) {
            tmpparser.add(trimTag, trimVal);
            return tmpparser.getQuery();
        }

        // Outside append mode an existing tag is overwritten at its first occurrence, and a new
        // tag is added.
        if (tmpparser.search(trimTag) != null) {
            tmpparser.update(trimTag, trimVal);
        } else {
            tmpparser.add(trimTag, trimVal);
        }

        return tmpparser.getQuery();
    }

    /**
     * Clears the user data, the token, CLT and the last error together; pwdRetryCount is not
     * reset.
     */
    public void resetAllValues() {
        _ssoDump(9, 9, "resetAllValues() start");
        this.userData = null;
        this.token = null;
        this.CLT = null;
        resetLastError();
    }

    public String getVersion() {
        return "1.3.1.23";
    }

    public String getVersionFullString() {
        return "1.3.1.23" + "140526";
    }

    public int getPwdFailCount() {
        return this.pwdRetryCount;
    }

    public void printVersion() {
        System.out.println("");
        System.out.println("-------------------------------------");
        System.out.println(" SSO         Class Version : "
                + "1.3.1.23");
        System.out.println(" SsoAuthInfo Class Version : 1.0.0");
        System.out.println(" SsoConst    Class Version : 1.0.0");
        System.out.println(" SsoParser   Class Version : 1.0.0");
        System.out.println(" SsoConfig   Class Version : 2.0.2");
        System.out.println("-------------------------------------");
        System.out.println("");
    }

    /**
     * Reading the error clears it to 0, so only the first call after a failure sees the code.
     */
    public int getLastError() {
        int tmp = this.lastError;
        this.lastError = 0;
        return tmp;
    }

}
