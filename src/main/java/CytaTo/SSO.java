package CytaTo;

public class SSO{
	private SsoConfig config;
	private int lastError;
	private String lastErrorMsg;
	
	private String token;
	private String userData;
	
	
	private String CLT;
	private String apiKey;
	private String sessionUserData;
	private boolean isBackupConnect = false;
	private int pwdRetryCount;
	
	public static final String version = "1.3.1.23";
	public static final String version_date = "140526";

	
		
	public SSO(){
		this.config = new SsoConfig();
		this.CLT = null;
		this.apiKey = config.getApiKey();
		this.sessionUserData = null;
		_ssoDump(6,
				6,
				"SSO Java API " + getVersion());
	}
	
	public SSO(String apiKey){
		this.config = new SsoConfig();
		this.CLT = null;
		this.apiKey = apiKey;
		this.sessionUserData = null;
		_ssoDump(6,
				 6,
				 "SSO Java API " + getVersion());
	}
	
	/**
	 * Ports outside 1..65535 are ignored without an error, and the configured default port stays
	 * in place.
	 */
	public SSO(int portNumber, String apiKey){		
	    this(apiKey);
	    /* config set */
	    if(portNumber > 0 && portNumber < 65536) {
			this.config.setPortNumber(portNumber);
		}
	}
	
	/**
	 * Same as the other port constructor with the arguments swapped: an out-of-range port is
	 * ignored.
	 */
	public SSO(String apiKey, int portNumber){		
	    this(apiKey);
	    /* config set */
	    if(portNumber > 0 && portNumber < 65536) {
			this.config.setPortNumber(portNumber);
		}	
	}
	
	
	/**
	 * Replaces the whole config object; the apiKey was copied in the constructor, so it does not
	 * change here.
	 */
	public void setConfig(String serviceApp, boolean read){
		this.config = new SsoConfig(serviceApp, read);
	}

	/**
	 * <p>
	 * As a logging API, log() sends a log id and a log message
	 * to the sso service.
	 * </p>
	 * @param logId
	 * @param logMsg
	 * @return If success,  0 is returned, otherwise an error code(negative number) is returned.
	 */
	
	public int log(String logId, String logMsg){
		_ssoDump(9,
				 9,
				 "log() start");
		_ssoDump(6,
				 6,
				 "log()"
				 + ", " + logId
				 + "-" + logMsg);
		SsoParser parser;
		
		String result, ret;
		int returnCode = -1;

		resetLastError();
	  	
		if(!(logId != null ) ){
			_ssoDump(4,
					 -221,
					 "log()");
			return -221;
		}
		
		if(!(logMsg != null) ){
			_ssoDump(4,
					 -223,
					 "log()");
			return -223;
		}
		
		// Trimming happens after the null checks and before the empty checks, so input made only
		// of whitespace is rejected with -222 or -224.
		logId = logId.trim();
		logMsg = logMsg.trim();	
		
		if( logId.equals("") ){
			_ssoDump(4,
					 -222,
					 "log()");
			return -222;
		}
		
		if( logMsg.equals("") ){
			_ssoDump(4,
					 -224,
					 "log()");
			return -224;
		}
		
		// Overlong values are cut to 16 and 80 characters without an error. The cut uses
		// substring, which counts chars, so it matches the limit only where stringLength also
		// counts chars.
		if( stringLength(logId) > 16 ){
			logId = logId.substring(0, 16);
		}
		
		if( stringLength(logMsg) > 80 ){
			logMsg = logMsg.substring(0, 80);
		}
		
		parser = new SsoParser();
		
		parser.add("CMD",	   "LOG");
		parser.add("LOGID",  logId);
		parser.add("LOGMSG", logMsg);
		
		ret = _ssoExecute(parser.getQuery());
		if(ret == null){
			_ssoDump(2,
					 -227,
					 "log()");
			return -227;
		}
		
		result = getValue(ret, "RESULT");		
		if(result == null)
		{
			_ssoDump(2,
					 -225,				
					 "log()");
			return -225;
		}
		
		// Only "0" means success. Any other RESULT is passed back as the caller's return code, and
		// text that is not a number becomes -226.
		if(result.equals("0"))
		{
			return 0;
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -226;
			}
			_ssoDump(4,
					 returnCode,
					 "log()"
					 + ", returnCode=" + result);		
			return returnCode;
		}
	}
	
	
	/**
	 * Uses SEED with Base64 output. An algorithm code outside 111..113 also falls back to SEED.
	 */
	public String enc(String data, String pwd){
		return encEx(data, pwd, 111, 101);
	}
	
	public String enc(String data, String pwd, int rtype){
		return encEx(data, pwd, 111, rtype);
	}
	
	
	public String encEx(String data, String pwd, int algtype){
		return encEx(data, pwd, algtype, 101);
	}
	
	
	/**
	 * Returns null on every failure, so callers can't tell the failures apart from the return
	 * value alone.
	 */
	public String encEx(String data, String pwd, int algtype, int rtype){
		_ssoDump(9,
				 9,
				 "enc() or encEx() start");
		String ret = null;		
		SsoParser parser;
		String result;
		
		int returnCode = 0;

		resetLastError();
		
		if(data == null ){
			/* data parameter is illegal */
			_ssoDump(4,
					 -300,
					 "encEx()");
			return null;
		}
		
		if(pwd == null ){
			/* pwd parameter is illegal */
			_ssoDump(4,
					 -301,
					 "encEx()");
			return null;
		}		
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
	
		parser.add("CMD",  "CS_ENC");
		
		parser.add("DATA", data);
		parser.add("PWD",  pwd);
		
		switch(algtype){
			case 111:
				parser.add("ALG",  "SEED");
				break;
			case 112:
				parser.add("ALG",  "TDES");
				break;
			case 113:
				parser.add("ALG",  "RC4");
				break;
			default  :
				parser.add("ALG",  "SEED");
				break;
		}
		switch(rtype){
			case 101:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case 102:
				parser.add("RTYPE",  "ENCODE_HEXA");
				break;
			default:
				parser.add("RTYPE",  "ENCODE_DEFAULT");
				break;
			
		}
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		ret = _ssoExecute(parser.getQuery());	
		
		if(ret == null)
		{
			_ssoDump(2,
					 -305,
					 "encEx()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		parser.setQuery(ret);

		result = parser.search("RESULT");		
		if(result == null)
		{
			_ssoDump(2,
					 -302,				
					 "encEx()");
			return null;
		}
		if(result.equals("0"))
		{
			// A success reply without RESULTMSG returns null. The code is logged as -304, but null
			// is still returned.
			ret = parser.search("RESULTMSG");
			if(ret == null){
				_ssoDump(2,
						 -304,
						 "encEx()");
			}
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -303;
			}
			_ssoDump(4,
					 returnCode,
					 "encEx()"
					 + ", returnCode=" + result);
			// A failure result code is logged only; callers see just null.
			ret = null;
		}
	
		/********* 
		 * SSO로부터 수행결과 반환 받음
		 */
		return ret;
	}
	
	
	public String dec(String data, String pwd){
		_ssoDump(9,
				 9,
				 "dec() start");
		String ret = null;
		SsoParser parser;
		String result;
	
		int returnCode = 0;
		
		resetLastError();
		
		if(data == null) 
		{
			/* data parameter is illegal */
			_ssoDump(4,
					 -310,
					 "dec()");
			return null;
		}
		
		if(pwd == null )
		{
			/* pwd paramter is illegal */
			_ssoDump(4,
					 -311,
					 "dec()");
			return null;
		}
		
		// A leading "SSOENCDATA" marker is stripped so that marked and unmarked ciphertext decode
		// the same way.
		if(data.startsWith("SSOENCDATA"))
		{
			data = data.replaceFirst("SSOENCDATA", "");
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		
		parser.add("CMD",  "CS_DEC");
		parser.add("PWD",  pwd);
		parser.add("DATA", data);
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		ret = _ssoExecute(parser.getQuery());
	
		if(ret == null)
		{
			_ssoDump(2,
					 -315,
					 "dec()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		parser.setQuery(ret);
		
		result = parser.search("RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -312,
					 "dec()");
			return null;
		}
		if(result.equals("0"))
		{
			ret = parser.search("RESULTMSG");
			if(ret == null)
			{
				_ssoDump(2,
						 -314,
						 "dec()");
			}
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -313;
			}
			_ssoDump(4,
					 returnCode,
					 "dec()"
					 + ", returnCode=" + result);
			ret = null;
		}
	
		return ret;
	}
	
	
	/**
	 * Uses SHA1 with Base64 output. A hash type outside 121..123 also falls back to SHA1.
	 */
	public String hash(String data){
		return hashEx(data, 121, 101);
	}
	
	
	public String hash(String data, int rtype){
		return hashEx(data, 121, rtype);
	}
	
	
	public String hashEx(String data, int hashtype){
		return hashEx(data, hashtype, 101);
	}
	
	
	public String hashEx(String data, int hashtype, int rtype){
		_ssoDump(9,
				 9,
				 "hashEx() or hash() start");
		String ret = null;
		SsoParser parser;
		String result;
		
		int returnCode = 0;
		
		resetLastError();

		
		if(data == null )
		{
			/* data parameter is illegal */
			_ssoDump(4,
					 -320,
					 "hashEx()");
			return null;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
	
		parser.add("CMD",	 "CS_HASH");
		parser.add("DATA", data);
		
		switch(hashtype){
		case 121:
			parser.add("ALG",	"SHA1");
			break;
		case 122:
			parser.add("ALG",	"MD2");
			break;
		case 123:
			parser.add("ALG",	"MD5");
			break;
		default:
			parser.add("ALG",	"SHA1");
		}

		switch(rtype){
			case 101:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case 102:
				parser.add("RTYPE",  "ENCODE_HEXA");
				break;
			default:
				parser.add("RTYPE",  "ENCODE_DEFAULT");
				break;
		}
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		ret = _ssoExecute(parser.getQuery());
	
			
		if(ret == null){
			_ssoDump(2,
					 -324,
					 "hashEx()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		parser.setQuery(ret);
		
		result = parser.search("RESULT");
		if(result == null ){
			_ssoDump(2,
					 -321,
					 "hashEx()");
			return null;
		}
		
		if(result.equals("0")){
			
			ret = parser.search("RESULTMSG");
			if(ret == null){
				_ssoDump(2,
						 -323,
						 "hashEx()");
			}
			
		}else{
		
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -322;
			}
			// This failure is logged under the name "dec()", not hashEx.
			_ssoDump(4,
					 returnCode,
					 "dec()"
					 + ", returnCode=" + result);
			ret = null;
		}
			
		return ret;
	}
	
	
	
	/**
	 * Errors come back as negative codes, so a negative random value from the server can't be told
	 * apart from an error.
	 */
	public int rand(){
		_ssoDump(9,
				 9,
				 "rand() start");
		SsoParser parser;
		String result, ret;
		
		int returnCode ;
				
		resetLastError();
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		
		parser.add("CMD",	"CS_RAND");
		
		parser.add("TYPE", "INTEGER");
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		
		ret = _ssoExecute(parser.getQuery());
		if(ret == null){
			_ssoDump(2,
					 -335,
					 "rand()");
			return -335;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 리턴함 
		 */
		parser.setQuery(ret);
		
		result = parser.search("RESULT");
		if(result == null){
			_ssoDump(2,
					 -331,
					 "rand()");
			
			return -331;
		}
		if(result.equals("0")){
			returnCode = 0;
		}else{	
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -332;
			}
			_ssoDump(4,
					 returnCode,
					 "rand()"
					 + ", returnCode=" + result);
			return returnCode;
		}
		
		result = parser.search("RESULTMSG");
		if(result == null){
			_ssoDump(2,
					 -333,
					 "rand()");
			return -333;
		}
	
		// A RESULTMSG that is not a number gives -334; the log line shows that code, not the text
		// received.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = -334;
			_ssoDump(2,
					 returnCode,
					 "rand(), RESULTMSG=" + returnCode);
		}
		return returnCode;
	}
	
	
	public String randEx(int size, int rtype){
		_ssoDump(9,
				 9,
				 "randEx() start");
		String ret = null;
		SsoParser parser;
		String result;
		
		int returnCode = 0;
		
		resetLastError();

		
		// Zero or a negative size is rejected with -340 before any request is sent.
		if(size<=0)
		{
			/* size parameter is illegal */
			_ssoDump(4,
					 -340,
					 "randEx()");
			return null;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
	
		parser.add("CMD",	 "CS_RAND");
		parser.add("TYPE", "BYTEARRAY");
		parser.add("SIZE", Integer.toString(size));

		switch(rtype)
		{
			case 101:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case 102:
				parser.add("RTYPE",  "ENCODE_HEXA");
				break;
			default:
				parser.add("RTYPE",  "ENCODE_DEFAULT");
				break;
		}
		
	
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		ret = _ssoExecute(parser.getQuery());
		
		if(ret == null)
		{
			_ssoDump(2,
					 -344,
					 "randEx()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		
		parser.setQuery(ret);
		
		result = parser.search("RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -341,
					 "randEx()");
			return null;
		}
		if(result.equals("0"))
		{
			ret = parser.search("RESULTMSG");
			if(ret == null)
			{
				_ssoDump(2,
						 -343,
						 "randEx()");
			}
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = -342;
			}
			_ssoDump(4,
					 returnCode,
					 "randEx()"
					 + ", returnCode=" + result);
			ret = null;
		}
		
		return ret;
	}
	
	
	public String makeSimpleToken(String userId){
		return makeSimpleToken(userId, null);
	}
	
	
	public String makeSimpleToken(String userId, String clientIP)
	{

		String ret = null;
		
		// Returns null without logging when no config is present.
		if(config != null){
			 // Token version and server ID come from the config, so callers of the short overloads
			 // control only the user and client IP.
			 ret = makeSimpleToken(config.getTokenVersion(), userId, config.getServerID(), clientIP);
		}
		
		return ret;
	}

	
	public String makeSimpleToken(int tokenVer, String userId, String serverId){
		return makeSimpleToken(tokenVer, userId, serverId, null);
	}
	
	
	public String makeSimpleToken(String tokenVer, String userId, String serverId, String clientIP){
		// Integer.parseInt throws NumberFormatException on a null or non-numeric version, so a bad
		// string surfaces as an exception rather than as -403.
		return makeSimpleToken(Integer.parseInt(tokenVer), userId, serverId, clientIP);
		
	}
	
	
	public String makeSimpleToken(int tokenVer, String userId, String serverId, String clientIP){
		_ssoDump(9,
				 9,
				 "makeSimpleToken() start");
		String ret = null;
		SsoParser parser;
		String result;
		int returnCode = 0;
		
	
		resetLastError();
		
		// A simple token is issued only once per instance; after a token has been stored, this
		// call keeps failing with -406 until makeToken or verifyToken replaces or clears it.
		if(token != null)
		{
			/* A session token already exists. */
			_ssoDump(4,
					 -406,
					 "makeSimpleToken()");
			return null;
		}
	
		if(apiKey == null ||
		   apiKey.equals(""))
		{
			/* api key is illegal */
			_ssoDump(4,
					 -407,
					 "makeSimpleToken()");
			return null;
		}
			
		if(userId == null)
		{
			/* user id is illegal */
			_ssoDump(4,
					 -401,
					 "makeSimpleToken()");
			return null;
		}
		
		if(serverId == null)
		{
			/* serverId is illegal */
			_ssoDump(4,
					 -402,
					 "makeSimpleToken()");
			return null;
		}
		
		// Only versions 1, 2, 3, 21, 22 and 23 are accepted.
		if(tokenVer != 1 && 
		   tokenVer != 2 &&
		   tokenVer != 3 &&
		   tokenVer != 21 &&
		   tokenVer != 22 &&
		   tokenVer != 23)
		{
			/* token version is illgal. */
			_ssoDump(4,
					 -403,
					 "makeSimpleToken()");
			return null;
		}
	
		// A serverId longer than 30 characters is rejected, not truncated.
		if(stringLength(serverId) > 30)
		{
			/* serverId is too long. */
			_ssoDump(4,
					 -404,
					 "makeSimpleToken()");
			return null;
		}
	
		if(clientIP != null && !SsoUtil.isIpAddress(clientIP))
		{
			/* clientIP is illegal. */
			_ssoDump(4,
					 -405,
					 "makeSimpleToken()");
			return null;
		}
				
		// UID is merged into the user data kept on the instance, so it is sent as TOKENDATA and
		// remains there for later makeToken calls.
		userData = putValue(userData, "UID", userId);
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD",			"TOK_CREATE");
		parser.add("VER",			Integer.toString(tokenVer));
		parser.add("TO",			serverId);
		parser.add("APIKEY",		apiKey);
		parser.add("TOKENDATA", 	userData);
		if(clientIP != null){
			parser.add("CIP", clientIP);
		}
			
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 */
		ret = _ssoExecute(parser.getQuery());
	
		if(ret == null)
		{
			_ssoDump(2,
					 -411,
					 "makeSimpleToken()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		result = getValue(ret, "RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -408,
					 "makeSimpleToken()");
			return null;
		}
		if(result.equals("0"))
		{
			/********
			 * TOK 파라미터에서 세션토큰 정보를 추출함
			 */	
			ret	= getValue(ret, "TOK");
			if(ret == null)
			{
				_ssoDump(2,
						 -410,
						 "makeSimpleToken()");
				return null;
			}
			token = ret;
			return token;
		}
		
		// A failure code that is a number is logged at level 4, one that is not is logged at level
		// 2 as -409; both cases return null.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = -409;
			_ssoDump(2,
					 returnCode,
					 "makeSimpleToken(), returnCode=" + result );
			return null;		
		}
		
		_ssoDump(4,
				 returnCode,
				 "makeSimpleToken()"
				 + ", returnCode=" + result);
	
		return null;

	}
	
	
	public String makeToken(){
		return makeToken(getToken(), null);
	}
	
	
	public String makeToken(String sessionToken){
		return makeToken(sessionToken, null);
	}
	

	public String makeToken(String sessionToken, String clientIP)
	{
		String ret = null;
		
		if(config != null){
			ret = makeToken(config.getTokenVersion(), 
				  			sessionToken, 
				  			config.getServerID(), 
				  			clientIP);
		}
		
		return ret;
	}
	
	
	public String makeToken(int tokenVer, String sessionToken, String serverId){
		return makeToken(tokenVer, sessionToken, serverId, null);
	}
	
	
	public String makeToken(String tokenVer, String sessionToken, String serverId, String clientIP){
		// Integer.parseInt throws NumberFormatException on a null or non-numeric version, so a bad
		// string surfaces as an exception rather than as -423.
		return makeToken(Integer.parseInt(tokenVer), sessionToken, serverId, clientIP);
		
	}
	
	
	public String makeToken(int tokenVer,  String sessionToken, String serverId, String clientIP)
	{
		_ssoDump(9, 
				 9, 
				 "makeToken() start");
		String ret = null;
		SsoParser parser;
		String result;

		int returnCode  = 0;

		resetLastError();

		// Any previous token is dropped up front, so every early return below leaves the instance
		// with no token until the server returns a new one.
		token = null;
		
		if(sessionToken == null){
			/* sessionToken is illegal */
			_ssoDump(4,
					 -421,
					 "makeToken()");
			return null;
		}
		
		if(serverId == null){
			/* serverId is illegal */
			_ssoDump(4,
					 -422,
					 "makeToken()");
			return null;
		}
	
		if(tokenVer != 1 && 
		   tokenVer != 2 &&
		   tokenVer != 3 &&
		   tokenVer != 21 &&
		   tokenVer != 22 &&
		   tokenVer != 23){
			/* token version is illegal  */
			_ssoDump(4,
					 -423,
					 "makeToken()");
			return null;
		}
	
		if(stringLength(serverId) > 30){
			/* serverId is too long. */
			_ssoDump(4,
					 -424,
					 "makeToken()");
			return null;
		}
	
		if(clientIP != null && !SsoUtil.isIpAddress(clientIP)){
			/* clientIP is illegal. */
			_ssoDump(4,
					 -425,
					 "makeToken()");
			return null;
		}
	
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD", "TOK_CREATE");
		parser.add("VER", Integer.toString(tokenVer));
		parser.add("TO",  serverId);
		parser.add("SESSIONTOKEN", sessionToken);
		// TOKENDATA is sent only when user data has been set, either by makeSimpleToken or by a
		// successful verifyToken.
		if(userData != null){
			parser.add("TOKENDATA", userData);
		}
		if(clientIP != null){
			parser.add("CIP", clientIP);	
		}
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 */
		ret = _ssoExecute(parser.getQuery());
		if(ret == null)
		{
			_ssoDump(2,
					 -430,
					 "makeToken()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		result = getValue(ret, "RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -427,
					 "makeToken()");
			return null;
		}
		
		if(result.equals("0"))
		{
			/********
			 * TOK 파라미터에서 세션토큰 정보를 추출함
			 */
			ret	= getValue(ret, "TOK");
			if(ret == null)
			{
				_ssoDump(2,
						 -429,
						 "makeToken()");
				return null;
			}
			token = ret;
			return token;
		}
	
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = -428;
			_ssoDump(2,
					 returnCode,
					 "makeToken()"
					 + ", returnCode=" + result);
			return null;
		}

		_ssoDump(4,
				 returnCode,
				 "makeToken()"
				 + ", returnCode=" + result);
	
		return null;
	}
	
	
	public int verifyToken(String sessionToken){
		return verifyToken(sessionToken, null);
	}
	
	
	public int verifyToken(String sessionToken, String clientIP)
	{
		_ssoDump(9,
				 9,
				 "verifyToken() start");
		SsoParser parser;
		
		String result;
		int returnCode = 0;
		
		resetLastError();
		
		// The token is stored before any validation, so a rejected null, empty or overlong token
		// still replaces the current one; userData is cleared for the same reason, so a failed
		// verify never leaves data from an earlier token.
		this.token = sessionToken;
		
		userData = null;
		
		if(sessionToken == null)
		{
			_ssoDump(4,
					 -441,
					 "verifyToken()");
				return -441;
		}
		
		if(sessionToken.equals(""))
		{
			_ssoDump(4,
					 -442,
					 "verifyToken()");
				return -442;
		}
		
		// 4096 is the longest token accepted; stringLength decides how the length is counted.
		if(stringLength(sessionToken) > 4096 )
		{
			_ssoDump(4,
					 -443,
					 "verifyToken()");
				return -443;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		
		parser.add("CMD",			"TOK_VERIFY");
		
		parser.add("TOK",sessionToken);
		
		// An invalid client IP is dropped quietly here, while makeToken and makeSimpleToken reject
		// it with an error.
		if(clientIP != null && SsoUtil.isIpAddress(clientIP))
		{
			parser.add("CIP", clientIP);
		}
		
	
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 */
		sessionToken = _ssoExecute(parser.getQuery());
		if(sessionToken == null)
		{
			_ssoDump(2,
					 -448,
					 "verifyToken()");
			return -448;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 리턴함 
		 */
		result = getValue(sessionToken, "RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -444,
					 "verifyToken()");
			return -444;
		}
		if(result.equals("0"))
		{
			userData = getValue(sessionToken, "TOKENDATA");
			CLT = getValue(sessionToken, "CLT");
			// When the reply carries TOK it replaces the token stored above; otherwise the token
			// passed in is kept.
			if(getValue(sessionToken, "TOK") != null){
				token = getValue(sessionToken, "TOK");
			}
		
			// Success is returned even when TOKENDATA or CLT is missing; only one of the two notes
			// is logged, and the CLT note is skipped whenever userData is null.
			if(userData == null){
				_ssoDump(6,
						 -446,
						 "verifyToken()");
			}
			else if(CLT == null){
				_ssoDump(6,
						 -447,
						 "verifyToken()");
			}
			return 0;
		}

		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = -445;
		}
		
		_ssoDump(4,
			    returnCode,
			    "verifyToken()"
			    + ", returnCode=" + result);
		return returnCode;
	}
	
	
	/**
	 * <p>
	 * user별 세션을 등록한다.
	 * 진입조건 : apikey를 셋팅 한 후 사용 
	 * </p>
	 * 
	 * @param userId - 유저 ID(최대 63자)
	 * @param clientIP - 접속지 IP
	 * @param overwrite - 기존 세션 덮어쓰기 여부
	 * @param uidOnly - true : userId 앞에 "!COMMON_UID!" 키워드 적용 
	 * 					false : 키워드 적용 안함
	 * @return 0 이상						: 서버 결과 코드 (토큰 저장)
	 * @return 실패						: 음수(에러)
	 */
	public int regUserSession(String userId, String clientIP, boolean overwrite, boolean uidOnly){
		
		// With uidOnly set, the prefix counts toward the 63-character userId limit checked in the
		// overload, so the caller's part can be shorter.
		if(uidOnly == true){
			userId = "!COMMON_UID!" + userId;
		}
		return regUserSession(userId, clientIP, overwrite);
	}
	
	
	
	public int regUserSession(String userId, String clientIP, boolean overwrite){
		_ssoDump(9,
				 9,
				 "regUserSession() start");
		SsoParser parser;
		String ret;
		String result;
	
		int returnCode = 0;
		
		resetLastError();
		
		if(this.apiKey==null || this.apiKey.equals("")){
			_ssoDump(4,
					 -504,
					 "regUserSession()");
			return -504;
		}
		
		if(userId == null){
			_ssoDump(4,
					 -501,
					 "regUserSession()");
			return -501;
		}
		
		// The limit is checked after any "!COMMON_UID!" prefix has been added.
		if(stringLength(userId) > 63){
			_ssoDump(4,
					 -502,
					 "regUserSession()");
			return -502;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD", 		"REG_US");
		parser.add("UID", 		userId);
		parser.add("APIKEY", 		this.apiKey);
		
		// As in verifyToken, a malformed client IP is left out instead of being rejected.
		if(clientIP != null && SsoUtil.isIpAddress(clientIP)){	
			parser.add("CIP", clientIP);
		}
	
		if(overwrite){
			parser.add("OVERWRITE", "TRUE");
		}else{
			parser.add("OVERWRITE", "FALSE");
		}
	
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 */
		ret = _ssoExecute(parser.getQuery());
		if(ret == null)
		{
			_ssoDump(2,
					 -508,
					 "regUserSession()");
			return -508;
		}
		
		// The parser that built the request is reused to read the reply, so its query is cleared
		// before the response is loaded.
		parser.resetQuery();
	
		/********
		 * 수행결과를 분석함
		 */
		parser.setQuery(ret);
		result = parser.search("RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -505,
					 "regUserSession()");
			return -505;
		}
	
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			_ssoDump(4,
					 -506,
					 "regUserSession()"
					 + ", returnCode=" + result);
			return -506;
		}
	
		// Any non-negative server code counts as success here, not only 0; a success reply without
		// TOK is turned into -507 even though the server succeeded.
		if(returnCode >= 0){
			
			ret = parser.search("TOK");
			if(ret == null){
				_ssoDump(2,
						 -507,
						 "regUserSession()");
				return -507;
			}
			token = ret;
		}
	
		return returnCode;
	}
	
	/**
	 * <p>
	 * 발급된 토큰에 유저(uid)를 추가로 등록한다.
	 * </p>
	 * 
	 * @param sessionToken
	 * @param uid
	 * @return 성공						: 서버 결과 코드
	 * @return 실패						: 음수(등록 실패 - 에러)
	 */
	public int regMandator(String sessionToken, String uid){
		_ssoDump(9,
				 9,
				 "regMandator() start");
		SsoParser parser;
		String ret;
		String result;
	
		int returnCode = 0;

		resetLastError();
			
		// Requires an API key and reuses -504, the same code regUserSession uses.
		if(this.apiKey==null || 
		   this.apiKey.equals("")){
			_ssoDump(4,
					 -504,
					 "regMandator()");
			return -504;
		}
		
		if(sessionToken == null){
			_ssoDump(4,
					 -531,
					 "regMandator()");
			return -531;
		}
		
		if(uid == null){
			_ssoDump(4,
					 -532,
					 "regMandator()");
			return -532;
		}
		
		if(stringLength(uid) > 63){
			_ssoDump(4,
					 -533,
					 "regMandator()");
			return -533;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD", 		"REG_MANDATOR_US");
		parser.add("UID", 		uid);
		parser.add("APIKEY", 		this.apiKey);
		parser.add("TOK", sessionToken);
	
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 */
		ret = _ssoExecute(parser.getQuery());
		if(ret == null)
		{
			_ssoDump(2,
					 -534,
					 "regMandator()");
			return -534;
		}
		
		parser.resetQuery();
	
		/********
		 * 수행결과를 분석함
		 */
		parser.setQuery(ret);
		result = parser.search("RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 -535,
					 "regMandator()");
			return -535;
		}
	
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			_ssoDump(4,
					 -536,
					 "regMandator()"
					 + ", returnCode=" + result);
			return -536;
		}
	
		return returnCode;
	}
	
	/**
	 * <p>
	 * user별 로그인 정보 삭제
	 * </p>
	 * @param userId 유저 ID
	 * @return 결과 코드
	 */

	public int unregUserSession(String userId){
		// A call with only a userId passes null as the second argument.
		return unregUserSession(userId, null);
	}

}
