/*
 * Client for an SSO server. Its API calls become requests, each sent over a fresh TCP socket. A
 * typical method checks its arguments, builds a tag/value query with SsoParser that starts with a
 * CMD tag, hands it to _ssoExecute, and reads the reply's RESULT tag to choose between returning a
 * value, a code or null. _ssoExecute frames the query with its byte length, requires a banner line
 * from the server, reads a length-prefixed reply, and may try once more on a backup host or after
 * a connection reset. Errors pass through _ssoDump, which prints by debug level and records
 * negative codes logged at level 4 or lower in lastError and lastErrorMsg, read-once state that
 * most calls clear at their start. Session state carried between calls is token, userData, CLT,
 * sessionUserData and pwdRetryCount, and makeSimpleToken refuses to run while a token is held, so
 * resetAllValues separates one session from the next.
 */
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
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * SSO Library 를 정의한 클래스
 *
 */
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
/**
 * CytaTo Client API <pre>
 * SSO 서버와 Socket 통신하여 세션 사용자 부가정보 등을 처리하는 클래스
 * 
 * 1. _ssoExecute(): 서버 연결 및 송수신, 백업 서버 설정 시 실패하면 백업 서버로 재시도
 * 2. SsoParser: 송수신 데이터 파싱 처리
 * 3. getLastError / getLastErrorMsg: 최종 오류코드 / 최종 오류 메시지
 * </pre>
 */
/**
 * SSO Java SDK
 *  <p>
 *  SSO SDK에서 지원되는 인터페이스를 정의하고 있는 클래스로써, SSO 서버와의 연동을 통해 SSO 인증 및 기타 기능들을 제공하고 있다.
 */
public class SSO{
	/**
	 * Connection and behaviour settings read by every socket exchange: host and port, backup host,
	 * encoding, socket read timeout, debug level, default token version and server ID, and the
	 * userData append mode. The constructors create it, and setConfig replaces it as a whole, so
	 * values set earlier through setPortNumber, setHostName or activateBackupHost do not survive a
	 * later setConfig.
	 */
	private SsoConfig config;
	/**
	 * Last recorded error code. _ssoDump writes it for negative codes logged at level 4 or lower,
	 * and setLastError writes it for any code, including the positive warning codes 1, 2 and 3
	 * from the login and permission calls. getLastError returns it and clears it, and _ssoExecute
	 * itself reads it that way when it decides on failover.
	 */
	private int lastError;
	private String lastErrorMsg;
	
	/**
	 * Session token held by this object. makeSimpleToken, makeToken and regUserSession store the
	 * TOK the server returns, verifyToken stores its argument and then any returned TOK, and
	 * resetAllValues and the start of makeToken clear it. makeSimpleToken will not run while it is
	 * set, and getValue(tag) parses it when the tag is token-reserved.
	 */
	private String token;
	
	
	/**
	 * Value of the CLT tag from the last successful verifyToken; getValueCLT hands it out once and
	 * then clears it, and resetAllValues also clears it.
	 */
	private String CLT;
	
	/**
	 * Reported in the constructors' startup line and by getVersion; getVersionFullString joins it
	 * directly to version_date with no separator, giving "1.3.1.23140526".
	 */
	public static final String version = "1.3.1.23";
	public static final String version_date = "140526";

	
		
	/**
	 * Creates a default configuration and takes the API key from it, so the calls that require a
	 * key work only if that configuration supplies one. The startup line is logged at level 6 and
	 * printed when the debug level is 6 or more.
	 */
	public SSO(){
		this.config = new SsoConfig();
		this.CLT = null;
		this.apiKey = config.getApiKey();
		this.sessionUserData = null;
		_ssoDump(6,
				6,
				"SSO Java API " + getVersion());
	}
	
	/**
	 * Same as the default constructor except that the given key is used; a null or empty key makes
	 * makeSimpleToken, regUserSession, regMandator, userAdd, authID, authDN and addWorkflow fail
	 * with their no-API-key codes.
	 */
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
	 * Sets the port only when it lies between 1 and 65535; a value such as 0 or 70000 is ignored
	 * without any error and the configuration's port stays in effect. _ssoExecute later accepts
	 * ports from 1 to 65534.
	 */
	public SSO(int portNumber, String apiKey){		
	    this(apiKey);
	    /* config set */
	    if(portNumber > 0 && portNumber < 65536) {
			this.config.setPortNumber(portNumber);
		}
	}
	
	/**
	 * Same as SSO(int, String) with the two arguments in the other order.
	 */
	public SSO(String apiKey, int portNumber){		
	    this(apiKey);
	    /* config set */
	    if(portNumber > 0 && portNumber < 65536) {
			this.config.setPortNumber(portNumber);
		}	
	}
	
	
	/**
	 * Replaces the whole configuration with one built from the service name and read flag. The
	 * apiKey field is not touched, so it keeps the key chosen at construction.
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
		// The level 9 trace is printed only when the debug level is at least 9; the level 6 line
		// after it echoes the id and message before they are checked.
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

		// Clears the previous error first, so getLastError after this call reports only what this
		// call recorded.
		resetLastError();
	  	
		// The null checks come before trim because trim on null would throw. Each failed check
		// returns its own code and, through the level 4 _ssoDump, also records it as the last
		// error when the code is negative.
		if(!(logId != null ) ){
			_ssoDump(4,
					 SsoConst.E_LOG_LOGID_NULL,
					 "log()");
			return SsoConst.E_LOG_LOGID_NULL;
		}
		
		if(!(logMsg != null) ){
			_ssoDump(4,
					 SsoConst.E_LOG_LOGMSG_NULL,
					 "log()");
			return SsoConst.E_LOG_LOGMSG_NULL;
		}
		
		// Trimming makes whitespace-only input count as empty: a logId of "   " becomes "" and
		// fails with E_LOG_LOGID_INVALID. The trimmed text, not the original, is what is sent.
		logId = logId.trim();
		logMsg = logMsg.trim();	
		
		if( logId.equals("") ){
			_ssoDump(4,
					 SsoConst.E_LOG_LOGID_INVALID,
					 "log()");
			return SsoConst.E_LOG_LOGID_INVALID;
		}
		
		if( logMsg.equals("") ){
			_ssoDump(4,
					 SsoConst.E_LOG_LOGMSG_INVALID,
					 "log()");
			return SsoConst.E_LOG_LOGMSG_INVALID;
		}
		
		// Over-long values are cut rather than rejected. The test measures bytes in the configured
		// encoding, while substring keeps the first MAX_LOGID characters, so the cut is by
		// characters and the test is by bytes.
		if( stringLength(logId) > SsoConst.MAX_LOGID ){
			logId = logId.substring(0, SsoConst.MAX_LOGID);
		}
		
		if( stringLength(logMsg) > SsoConst.MAX_LOGMSG ){
			logMsg = logMsg.substring(0, SsoConst.MAX_LOGMSG);
		}
		
		parser = new SsoParser();
		
		// The request carries three tags: CMD=LOG, the trimmed id and the trimmed message.
		parser.add("CMD",	   "LOG");
		parser.add("LOGID",  logId);
		parser.add("LOGMSG", logMsg);
		
		// _ssoExecute returns null when the connection, handshake or reply framing fails on the
		// primary host and, when configured, on the backup host; the socket-level cause has
		// already been logged by then.
		ret = _ssoExecute(parser.getQuery());
		if(ret == null){
			_ssoDump(2,
					 SsoConst.E_LOG_REQUEST_FAILED,
					 "log()");
			return SsoConst.E_LOG_REQUEST_FAILED;
		}
		
		// A reply without RESULT is reported with its own code rather than treated as success.
		result = getValue(ret, "RESULT");		
		if(result == null)
		{
			_ssoDump(2,
					 SsoConst.E_LOG_RESULT_NOT_FOUND,				
					 "log()");
			return SsoConst.E_LOG_RESULT_NOT_FOUND;
		}
		
		// RESULT "0" means success. Any other numeric RESULT is returned as the call's value, so a
		// reply with RESULT "-7" returns -7; text that is not a number becomes
		// E_LOG_RESULT_INVALID. Both cases are logged at level 4.
		if(result.equals("0"))
		{
			return 0;
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_LOG_RESULT_INVALID;
			}
			_ssoDump(4,
					 returnCode,
					 "log()"
					 + ", returnCode=" + result);		
			return returnCode;
		}
	}
	
	
	/**
	 * Encrypts with the default algorithm and default output encoding; encEx holds the request and
	 * result rules.
	 */
	public String enc(String data, String pwd){
		return encEx(data, pwd, SsoConst.ALGO_DEFAULT, SsoConst.ENC_DEFAULT);
	}
	
	public String enc(String data, String pwd, int rtype){
		return encEx(data, pwd, SsoConst.ALGO_DEFAULT, rtype);
	}
	
	
	public String encEx(String data, String pwd, int algtype){
		return encEx(data, pwd, algtype, SsoConst.ENC_DEFAULT);
	}
	
	
	/**
	 * Asks the server to encrypt data with pwd and returns the server's RESULTMSG text. Every
	 * failure returns null with the reason in getLastError, so a null result can mean a rejected
	 * argument, a failed request or a non-zero RESULT.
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
		
		// Null arguments return null rather than a code; the cause, E_ENC_DATA_NULL or
		// E_ENC_PASSWORD_NULL, is read through getLastError after the level 4 log.
		if(data == null ){
			/* data parameter is illegal */
			_ssoDump(4,
					 SsoConst.E_ENC_DATA_NULL,
					 "encEx()");
			return null;
		}
		
		if(pwd == null ){
			/* pwd parameter is illegal */
			_ssoDump(4,
					 SsoConst.E_ENC_PASSWORD_NULL,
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
		
		// The algorithm code maps to the ALG tag. Any value other than the three listed is sent as
		// SEED, so an unrecognised algtype selects SEED instead of failing.
		switch(algtype){
			case SsoConst.ALGO_SEED:
				parser.add("ALG",  "SEED");
				break;
			case SsoConst.ALGO_3DES:
				parser.add("ALG",  "TDES");
				break;
			case SsoConst.ALGO_RC4_128:
				parser.add("ALG",  "RC4");
				break;
			default  :
				parser.add("ALG",  "SEED");
				break;
		}
		// The output encoding maps to RTYPE; any value other than ENC_BASE64 or ENC_HEXA is sent
		// as ENCODE_DEFAULT, leaving the choice to the server.
		switch(rtype){
			case SsoConst.ENC_BASE64:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case SsoConst.ENC_HEXA:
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
					 SsoConst.E_ENC_REQUEST_FAILED,
					 "encEx()");
			return null;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 로그에 남김 
		 */
		parser.setQuery(ret);

		// The request parser is reused by loading the reply into it, and RESULT and RESULTMSG are
		// then looked up in that reply.
		result = parser.search("RESULT");		
		if(result == null)
		{
			_ssoDump(2,
					 SsoConst.E_ENC_RESULT_NOT_FOUND,				
					 "encEx()");
			return null;
		}
		// On success the answer is RESULTMSG. If it is missing, the miss is logged, but the method
		// still falls through and returns that null.
		if(result.equals("0"))
		{
			ret = parser.search("RESULTMSG");
			if(ret == null){
				_ssoDump(2,
						 SsoConst.E_ENC_RESULTMSG_NOT_FOUND,
						 "encEx()");
			}
		}else{
			// A non-zero RESULT is logged with the server's number, or with E_ENC_RESULT_INVALID
			// when it is not a number, and the method returns null.
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_ENC_RESULT_INVALID;
			}
			_ssoDump(4,
					 returnCode,
					 "encEx()"
					 + ", returnCode=" + result);
			ret = null;
		}
	
		/********* 
		 * SSO로부터 수행결과 반환 받음
		 */
		return ret;
	}
	
	
	/**
	 * Sends CS_DEC with the password and data and returns RESULTMSG, following the same rules as
	 * encEx. It sends no ALG or RTYPE tag, so the server chooses how to decode.
	 */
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
					 SsoConst.E_DEC_DATA_NULL,
					 "dec()");
			return null;
		}
		
		if(pwd == null )
		{
			/* pwd paramter is illegal */
			_ssoDump(4,
					 SsoConst.E_DEC_PASSWORD_NULL,
					 "dec()");
			return null;
		}
		
		// A leading "SSOENCDATA" marker is stripped before sending, so "SSOENCDATAq1w2" goes out
		// as "q1w2". Because startsWith is checked first, replaceFirst removes exactly that
		// leading occurrence.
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
					 SsoConst.E_DEC_REQUEST_FAILED,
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
					 SsoConst.E_DEC_RESULT_NOT_FOUND,
					 "dec()");
			return null;
		}
		// Result handling matches encEx: RESULTMSG on success, null with the code logged
		// otherwise.
		if(result.equals("0"))
		{
			ret = parser.search("RESULTMSG");
			if(ret == null)
			{
				_ssoDump(2,
						 SsoConst.E_DEC_RESULTMSG_NOT_FOUND,
						 "dec()");
			}
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_DEC_RESULT_INVALID;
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
	 * Hashes with SHA1 and the default output encoding.
	 */
	public String hash(String data){
		return hashEx(data, SsoConst.ALGO_SHA1, SsoConst.ENC_DEFAULT);
	}
	
	
	public String hash(String data, int rtype){
		return hashEx(data, SsoConst.ALGO_SHA1, rtype);
	}
	
	
	public String hashEx(String data, int hashtype){
		return hashEx(data, hashtype, SsoConst.ENC_DEFAULT);
	}
	
	
	/**
	 * Sends CS_HASH and returns RESULTMSG, or null with the cause in getLastError.
	 */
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
					 SsoConst.E_HASH_DATA_NULL,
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
		
		// Any hash type other than MD2 or MD5 falls to SHA1, the same as ALGO_SHA1.
		switch(hashtype){
		case SsoConst.ALGO_SHA1:
			parser.add("ALG",	"SHA1");
			break;
		case SsoConst.ALGO_MD2:
			parser.add("ALG",	"MD2");
			break;
		case SsoConst.ALGO_MD5:
			parser.add("ALG",	"MD5");
			break;
		default:
			parser.add("ALG",	"SHA1");
		}

		switch(rtype){
			case SsoConst.ENC_BASE64:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case SsoConst.ENC_HEXA:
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
					 SsoConst.E_HASH_REQUEST_FAILED,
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
					 SsoConst.E_HASH_RESULT_NOT_FOUND,
					 "hashEx()");
			return null;
		}
		
		// Same success rule as encEx: the digest text is RESULTMSG, and a missing RESULTMSG yields
		// null after a level 2 log.
		if(result.equals("0")){
			
			ret = parser.search("RESULTMSG");
			if(ret == null){
				_ssoDump(2,
						 SsoConst.E_HASH_RESULTMSG_NOT_FOUND,
						 "hashEx()");
			}
			
		}else{
		
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_HASH_RESULT_INVALID;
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
	 * Asks the server for a random integer. On success the parsed RESULTMSG is returned, and that
	 * value can itself be negative, so a caller that must tell a value from an error code should
	 * check getLastError, which this call leaves at 0 on success.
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
		
		// TYPE INTEGER selects an int reply; randEx sends BYTEARRAY with a size instead.
		parser.add("TYPE", "INTEGER");
		
		/********
		 * SSO 서버로 메시지를 전송하고 메시지를 받음
		 * 
		 */
		
		ret = _ssoExecute(parser.getQuery());
		if(ret == null){
			_ssoDump(2,
					 SsoConst.E_RAND_REQUEST_FAILED,
					 "rand()");
			return SsoConst.E_RAND_REQUEST_FAILED;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 리턴함 
		 */
		parser.setQuery(ret);
		
		result = parser.search("RESULT");
		if(result == null){
			_ssoDump(2,
					 SsoConst.E_RAND_RESULT_NOT_FOUND,
					 "rand()");
			
			return SsoConst.E_RAND_RESULT_NOT_FOUND;
		}
		// RESULT "0" only marks success, and the value itself is read from RESULTMSG below. A
		// non-zero RESULT is returned directly as the call's value.
		if(result.equals("0")){
			returnCode = 0;
		}else{	
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_RAND_RESULT_INVALID;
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
					 SsoConst.E_RAND_RESULTMSG_NOT_FOUND,
					 "rand()");
			return SsoConst.E_RAND_RESULTMSG_NOT_FOUND;
		}
	
		// A RESULTMSG that is not an integer returns E_RAND_RESULTMSG_INVALID_VALUE in place of a
		// random value.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = SsoConst.E_RAND_RESULTMSG_INVALID_VALUE;
			_ssoDump(2,
					 returnCode,
					 "rand(), RESULTMSG=" + returnCode);
		}
		return returnCode;
	}
	
	
	/**
	 * Requests size random bytes from the server and returns them as text in the chosen encoding,
	 * or null on failure.
	 */
	public String randEx(int size, int rtype){
		_ssoDump(9,
				 9,
				 "randEx() start");
		String ret = null;
		SsoParser parser;
		String result;
		
		int returnCode = 0;
		
		resetLastError();

		
		// Zero and negative sizes are rejected before any request; the client sets no upper bound.
		if(size<=0)
		{
			/* size parameter is illegal */
			_ssoDump(4,
					 SsoConst.E_RANDEX_SIZE_OUTOFBOUND,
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
			case SsoConst.ENC_BASE64:
				parser.add("RTYPE",  "ENCODE_BASE64");
				break;
			case SsoConst.ENC_HEXA:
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
					 SsoConst.E_RANDEX_REQUEST_FAILED,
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
					 SsoConst.E_RANDEX_RESULT_NOT_FOUND,
					 "randEx()");
			return null;
		}
		// Same result rule as encEx: the encoded bytes come back in RESULTMSG on RESULT "0".
		if(result.equals("0"))
		{
			ret = parser.search("RESULTMSG");
			if(ret == null)
			{
				_ssoDump(2,
						 SsoConst.E_RANDEX_RESULTMSG_NOT_FOUND,
						 "randEx()");
			}
		}else{
			try{
				returnCode = Integer.parseInt(result);
			}catch(NumberFormatException ne){
				returnCode = SsoConst.E_RANDEX_RESULT_INVALID;
			}
			_ssoDump(4,
					 returnCode,
					 "randEx()"
					 + ", returnCode=" + result);
			ret = null;
		}
		
		return ret;
	}
	
	
	/**
	 * Creates a token for userId from the configured token version and server ID, with no client
	 * IP.
	 */
	public String makeSimpleToken(String userId){
		return makeSimpleToken(userId, null);
	}
	
	
	/**
	 * Uses the configured token version and server ID. The null check on config returns null
	 * without logging anything.
	 */
	public String makeSimpleToken(String userId, String clientIP)
	{

		String ret = null;
		
		if(config != null){
			 ret = makeSimpleToken(config.getTokenVersion(), userId, config.getServerID(), clientIP);
		}
		
		return ret;
	}

	
	public String makeSimpleToken(int tokenVer, String userId, String serverId){
		return makeSimpleToken(tokenVer, userId, serverId, null);
	}
	
	
	/**
	 * The version string is parsed with Integer.parseInt, so a non-numeric version such as "v2"
	 * throws NumberFormatException to the caller instead of returning null.
	 */
	public String makeSimpleToken(String tokenVer, String userId, String serverId, String clientIP){
		return makeSimpleToken(Integer.parseInt(tokenVer), userId, serverId, clientIP);
		
	}
	
	
	/**
	 * Creates a new session token for userId with the API key and stores it in token. It refuses
	 * to run while this object already holds a token, so a second login on the same object needs
	 * resetAllValues first. Failures return null with the cause in getLastError.
	 */
	public String makeSimpleToken(int tokenVer, String userId, String serverId, String clientIP){
		_ssoDump(9,
				 9,
				 "makeSimpleToken() start");
		String ret = null;
		SsoParser parser;
		String result;
		int returnCode = 0;
		
	
		resetLastError();
		
		if(token != null)
		{
			/* A session token already exists. */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_TOKEN_ALREADY_EXIST,
					 "makeSimpleToken()");
			return null;
		}
	
		if(apiKey == null ||
		   apiKey.equals(""))
		{
			/* api key is illegal */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_NO_APIKEY,
					 "makeSimpleToken()");
			return null;
		}
			
		if(userId == null)
		{
			/* user id is illegal */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_USERID_NULL,
					 "makeSimpleToken()");
			return null;
		}
		
		if(serverId == null)
		{
			/* serverId is illegal */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_TARGET_NULL,
					 "makeSimpleToken()");
			return null;
		}
		
		// Accepted token versions are 1, 2, 3, 21, 22 and 23; any other value, such as 4, fails
		// before any request.
		if(tokenVer != 1 && 
		   tokenVer != 2 &&
		   tokenVer != 3 &&
		   tokenVer != 21 &&
		   tokenVer != 22 &&
		   tokenVer != 23)
		{
			/* token version is illgal. */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_VER_INVALID,
					 "makeSimpleToken()");
			return null;
		}
	
		// The server ID is limited by its byte length in the configured encoding, so a Hangul
		// character counts two bytes under EUC-KR and three under UTF-8.
		if(stringLength(serverId) > SsoConst.MAX_TARGETID)
		{
			/* serverId is too long. */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_TARGET_TOO_LONG,
					 "makeSimpleToken()");
			return null;
		}
	
		// A client IP is optional, but when one is given it must pass SsoUtil.isIpAddress or the
		// call fails. verifyToken and regUserSession instead leave an invalid IP out without
		// failing.
		if(clientIP != null && !SsoUtil.isIpAddress(clientIP))
		{
			/* clientIP is illegal. */
			_ssoDump(4,
					 SsoConst.E_MSTOKEN_INVALID_IPADDR,
					 "makeSimpleToken()");
			return null;
		}
				
		// UID is written into userData through the private putValue, which updates an existing UID
		// in place even in append mode. Tags added earlier with putValue(tag, value) stay and
		// travel to the server as TOKENDATA.
		userData = putValue(userData, "UID", userId);
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD",			"TOK_CREATE");
		parser.add("VER",			Integer.toString(tokenVer));
		parser.add("TO",			serverId);
		// TOKENDATA carries userData, and CIP is sent only when a client IP was given.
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
					 SsoConst.E_MSTOKEN_REQUEST_FAILED,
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
					 SsoConst.E_MSTOKEN_RESULT_NOT_FOUND,
					 "makeSimpleToken()");
			return null;
		}
		// On RESULT "0" the reply's TOK becomes this object's token and is returned. A success
		// reply without TOK is still treated as a failure.
		if(result.equals("0"))
		{
			/********
			 * TOK 파라미터에서 세션토큰 정보를 추출함
			 */	
			ret	= getValue(ret, "TOK");
			if(ret == null)
			{
				_ssoDump(2,
						 SsoConst.E_MSTOKEN_RESULT_TOKEN_NOT_FOUND,
						 "makeSimpleToken()");
				return null;
			}
			token = ret;
			return token;
		}
		
		// A non-numeric RESULT is logged at level 2 and a numeric non-zero one at level 4. Both
		// return null, and both levels record a negative code as the last error.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = SsoConst.E_MSTOKEN_RESULT_INVALID;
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
	
	
	/**
	 * Uses the token this object currently holds; the argument is read before the called method
	 * clears the field.
	 */
	public String makeToken(){
		return makeToken(getToken(), null);
	}
	
	
	/**
	 * Converts the given session token into a token for the configured server ID and token
	 * version, with no client IP.
	 */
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
		return makeToken(Integer.parseInt(tokenVer), sessionToken, serverId, clientIP);
		
	}
	
	
	/**
	 * Creates a token for serverId from an existing session token. The token field is cleared
	 * first, so after any failure this object holds no token, and a later no-argument makeToken()
	 * passes null and fails with E_MTOKEN_SESSIONTOKEN_NULL.
	 */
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

		token = null;
		
		if(sessionToken == null){
			/* sessionToken is illegal */
			_ssoDump(4,
					 SsoConst.E_MTOKEN_SESSIONTOKEN_NULL,
					 "makeToken()");
			return null;
		}
		
		if(serverId == null){
			/* serverId is illegal */
			_ssoDump(4,
					 SsoConst.E_MTOKEN_TARGET_NULL,
					 "makeToken()");
			return null;
		}
	
		// Applies the same version whitelist as makeSimpleToken.
		if(tokenVer != 1 && 
		   tokenVer != 2 &&
		   tokenVer != 3 &&
		   tokenVer != 21 &&
		   tokenVer != 22 &&
		   tokenVer != 23){
			/* token version is illegal  */
			_ssoDump(4,
					 SsoConst.E_MTOKEN_VER_INVALID,
					 "makeToken()");
			return null;
		}
	
		if(stringLength(serverId) > SsoConst.MAX_TARGETID){
			/* serverId is too long. */
			_ssoDump(4,
					 SsoConst.E_MTOKEN_TARGET_TOO_LONG,
					 "makeToken()");
			return null;
		}
	
		if(clientIP != null && !SsoUtil.isIpAddress(clientIP)){
			/* clientIP is illegal. */
			_ssoDump(4,
					 SsoConst.E_MTOKEN_INVALID_IPADDR,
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
		// userData is forwarded as TOKENDATA when present, so tags added with putValue, or loaded
		// by verifyToken, travel into the new token.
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
					 SsoConst.E_MTOKEN_REQUEST_FAILED,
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
					 SsoConst.E_MTOKEN_RESULT_NOT_FOUND,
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
						 SsoConst.E_MTOKEN_RESULT_TOKEN_NOT_FOUND,
						 "makeToken()");
				return null;
			}
			// The new TOK replaces the token field and is returned.
			token = ret;
			return token;
		}
	
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = SsoConst.E_MTOKEN_RESULT_INVALID;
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
	
	
	/**
	 * Checks a token with the server and, on success, loads its TOKENDATA into userData and its
	 * CLT into CLT. The token field is set to the argument, and userData is cleared, before any
	 * validation, so even a rejected or null token replaces the previous session state.
	 */
	public int verifyToken(String sessionToken, String clientIP)
	{
		_ssoDump(9,
				 9,
				 "verifyToken() start");
		SsoParser parser;
		
		String result;
		int returnCode = 0;
		
		resetLastError();
		
		this.token = sessionToken;
		
		userData = null;
		
		if(sessionToken == null)
		{
			_ssoDump(4,
					 SsoConst.E_VTOKEN_TOKEN_NULL,
					 "verifyToken()");
				return SsoConst.E_VTOKEN_TOKEN_NULL;
		}
		
		if(sessionToken.equals(""))
		{
			_ssoDump(4,
					 SsoConst.E_VTOKEN_TOKEN_EMPTY,
					 "verifyToken()");
				return SsoConst.E_VTOKEN_TOKEN_EMPTY;
		}
		
		// The MAX_TOKEN byte limit is checked here, before any network call.
		if(stringLength(sessionToken) > SsoConst.MAX_TOKEN )
		{
			_ssoDump(4,
					 SsoConst.E_VTOKEN_TOKEN_TOO_LONG,
					 "verifyToken()");
				return SsoConst.E_VTOKEN_TOKEN_TOO_LONG;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		
		parser.add("CMD",			"TOK_VERIFY");
		
		parser.add("TOK",sessionToken);
		
		// An invalid client IP is not an error here; the CIP tag is left out of the request.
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
					 SsoConst.E_VTOKEN_REQUEST_FAILED,
					 "verifyToken()");
			return SsoConst.E_VTOKEN_REQUEST_FAILED;
		}
		
		/********
		 * 수행결과를 분석함
		 * :RESULT값이 0(성공)이 아닌  경우 에러코드를 리턴함 
		 */
		result = getValue(sessionToken, "RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 SsoConst.E_VTOKEN_RESULT_NOT_FOUND,
					 "verifyToken()");
			return SsoConst.E_VTOKEN_RESULT_NOT_FOUND;
		}
		// On success userData, CLT and, when present, a refreshed TOK are taken from the reply.
		// Missing TOKENDATA or CLT is logged at level 6, which never sets the last error, and the
		// method still returns 0.
		if(result.equals("0"))
		{
			userData = getValue(sessionToken, "TOKENDATA");
			CLT = getValue(sessionToken, "CLT");
			if(getValue(sessionToken, "TOK") != null){
				token = getValue(sessionToken, "TOK");
			}
		
			if(userData == null){
				_ssoDump(6,
						 SsoConst.E_VTOKEN_RESULT_USERDATA_NULL,
						 "verifyToken()");
			}
			else if(CLT == null){
				_ssoDump(6,
						 SsoConst.E_VTOKEN_RESULT_CLT_NULL,
						 "verifyToken()");
			}
			return 0;
		}

		// A non-zero RESULT is returned as its number, or as E_VTOKEN_RESULT_INVALID when it is
		// not numeric.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			returnCode = SsoConst.E_VTOKEN_RESULT_INVALID;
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
		
		// The "!COMMON_UID!" prefix is prepended before the called method checks the length, so
		// its 12 ASCII characters count toward MAX_USERID.
		if(uidOnly == true){
			userId = "!COMMON_UID!" + userId;
		}
		return regUserSession(userId, clientIP, overwrite);
	}
	
	
	
	/**
	 * Registers a session for userId with the API key and stores the returned TOK in token. Any
	 * RESULT of 0 or more counts as success and is returned, so a caller should treat positive
	 * values as success codes rather than as errors.
	 */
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
					 SsoConst.E_REGUS_NO_APIKEY,
					 "regUserSession()");
			return SsoConst.E_REGUS_NO_APIKEY;
		}
		
		if(userId == null){
			_ssoDump(4,
					 SsoConst.E_REGUS_USERID_NULL,
					 "regUserSession()");
			return SsoConst.E_REGUS_USERID_NULL;
		}
		
		// The user ID limit is measured in bytes in the configured encoding.
		if(stringLength(userId) > SsoConst.MAX_USERID){
			_ssoDump(4,
					 SsoConst.E_REGUS_USERID_TOO_LONG,
					 "regUserSession()");
			return SsoConst.E_REGUS_USERID_TOO_LONG;
		}
		
		/********
		 * SSO에 메시지를 보내기 위한 준비
		 * : 파라미터를 이용하여 query구문 생성
		 */
		parser = new SsoParser();
		parser.add("CMD", 		"REG_US");
		parser.add("UID", 		userId);
		parser.add("APIKEY", 		this.apiKey);
		
		// An invalid client IP is left out rather than rejected, as in verifyToken.
		if(clientIP != null && SsoUtil.isIpAddress(clientIP)){	
			parser.add("CIP", clientIP);
		}
	
		// OVERWRITE is sent on every request, as TRUE or FALSE, carrying the flag for replacing an
		// existing session.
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
					 SsoConst.E_REGUS_REQUEST_FAILED,
					 "regUserSession()");
			return SsoConst.E_REGUS_REQUEST_FAILED;
		}
		
		// The parser is emptied before the reply is loaded, so no request tags remain when RESULT
		// and TOK are searched.
		parser.resetQuery();
	
		/********
		 * 수행결과를 분석함
		 */
		parser.setQuery(ret);
		result = parser.search("RESULT");
		if(result == null)
		{
			_ssoDump(2,
					 SsoConst.E_REGUS_RESULT_NOT_FOUND,
					 "regUserSession()");
			return SsoConst.E_REGUS_RESULT_NOT_FOUND;
		}
	
		// A non-numeric RESULT returns E_REGUS_RESULT_INVALID. A negative numeric RESULT is
		// returned without being logged, so getLastError stays 0 in that case.
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			_ssoDump(4,
					 SsoConst.E_REGUS_RESULT_INVALID,
					 "regUserSession()"
					 + ", returnCode=" + result);
			return SsoConst.E_REGUS_RESULT_INVALID;
		}
	
		// For zero or positive results a TOK is required; without it the call fails even though
		// the server reported success.
		if(returnCode >= 0){
			
			ret = parser.search("TOK");
			if(ret == null){
				_ssoDump(2,
						 SsoConst.E_REGUS_RESULT_TOKEN_NOT_FOUND,
						 "regUserSession()");
				return SsoConst.E_REGUS_RESULT_TOKEN_NOT_FOUND;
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
		// Adds uid as a further user on an existing session token. The API key must be set, and a
		// missing key reports E_REGUS_NO_APIKEY, the code regUserSession uses. Any numeric RESULT
		// is returned as it is, and the token field is not changed.
		_ssoDump(9,
				 9,
				 "regMandator() start");
		SsoParser parser;
		String ret;
		String result;
	
		int returnCode = 0;

		resetLastError();
			
		if(this.apiKey==null || 
		   this.apiKey.equals("")){
			_ssoDump(4,
					 SsoConst.E_REGUS_NO_APIKEY,
					 "regMandator()");
			return SsoConst.E_REGUS_NO_APIKEY;
		}
		
		if(sessionToken == null){
			_ssoDump(4,
					 SsoConst.E_REGMANDATORUS_SESSIONTOKEN_NULL,
					 "regMandator()");
			return SsoConst.E_REGMANDATORUS_SESSIONTOKEN_NULL;
		}
		
		if(uid == null){
			_ssoDump(4,
					 SsoConst.E_REGMANDATORUS_MANDATORID_NULL,
					 "regMandator()");
			return SsoConst.E_REGMANDATORUS_MANDATORID_NULL;
		}
		
		if(stringLength(uid) > SsoConst.MAX_USERID){
			_ssoDump(4,
					 SsoConst.E_REGMANDATORUS_USERID_TOO_LONG,
					 "regMandator()");
			return SsoConst.E_REGMANDATORUS_USERID_TOO_LONG;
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
					 SsoConst.E_REGMANDATORUS_REQUEST_FAILED,
					 "regMandator()");
			return SsoConst.E_REGMANDATORUS_REQUEST_FAILED;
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
					 SsoConst.E_REGMANDATORUS_RESULT_NOT_FOUND,
					 "regMandator()");
			return SsoConst.E_REGMANDATORUS_RESULT_NOT_FOUND;
		}
	
		try{
			returnCode = Integer.parseInt(result);
		}catch(NumberFormatException ne){
			_ssoDump(4,
					 SsoConst.E_REGMANDATORUS_RESULT_INVALID,
					 "regMandator()"
					 + ", returnCode=" + result);
			return SsoConst.E_REGMANDATORUS_RESULT_INVALID;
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
		// Forwards its argument as the token with no client IP; the two-argument form sends it in
		// the TOK tag.
		return unregUserSession(userId, null);
	}



	/**
	 * API key sent with token creation, session registration, user creation, login and workflow
	 * requests. Only the constructors assign it, and the calls that need it check for null or
	 * empty before building a query.
	 */
	private String apiKey;

	/**
	 * Password retry count taken from PWDRETRYCOUNT when userChkPwdByUid fails, or when authID or
	 * authDN receive RESULT -2434. getPwdFailCount returns it, and neither resetLastError nor
	 * resetAllValues clears it, so it keeps the last value received.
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
        // Sends UNREG_US for the token. The token must be non-blank after trim and within
        // MAX_TOKEN bytes, and a given client IP must be valid. The untrimmed token is what is
        // sent.
        _ssoDump(9 ,9,"unregUserSession() start");
		resetLastError();

        if (usr_token == null)
        {
            _ssoDump(4, SsoConst.E_UNREGUS_TOKEN_NULL, "unregUserSession()");
            return SsoConst.E_UNREGUS_TOKEN_NULL;
        }
        // Whitespace-only tokens are rejected here because the length is taken after trim.
        if(usr_token.trim().length()==0)
        {
            _ssoDump(4, SsoConst.E_UNREGUS_TOKEN_LENGTH_ZERO, "unregUserSession()");
            return SsoConst.E_UNREGUS_TOKEN_LENGTH_ZERO;
        }
        if( stringLength(usr_token) > SsoConst.MAX_TOKEN ) 
        {
            _ssoDump(4, SsoConst.E_UNREGUS_TOKEN_TOO_LONG, "unregUserSession()");
            return SsoConst.E_UNREGUS_TOKEN_TOO_LONG;
        }
        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, SsoConst.E_UNREGUS_INVALID_IPADDR, "unregUserSession()");
                return SsoConst.E_UNREGUS_INVALID_IPADDR;
            }
        }

        SsoParser parser = new SsoParser();
        parser.add("CMD", "UNREG_US");
        parser.add("TOK", usr_token) ;

        if(clientAddr != null) {
             parser.add("CIP", clientAddr) ;
        }

        String result = _ssoExecute(parser.getQuery()) ;
        if( result == null ) {
            _ssoDump(2, SsoConst.E_UNREGUS_REQUEST_FAILED, "unregUserSession()") ;
            return SsoConst.E_UNREGUS_REQUEST_FAILED ;
        }

        parser.resetQuery();
        parser.setQuery(result);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, SsoConst.E_UNREGUS_RESULT_NOT_FOUND, "unregUserSession()");
            return SsoConst.E_UNREGUS_RESULT_NOT_FOUND;
        }
	   // RESULT "0" returns 0. Other values return their number, and the code keeps
	   // E_UNREGUS_RESULT_INVALID when the text does not parse.
	   if (returnCode.equals("0")) {
			return 0;
       } 
       else {
			int code = SsoConst.E_UNREGUS_RESULT_INVALID;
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
        // Logs a token out with no client IP.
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
        // Sends AUTH_OUT for the token with the same checks as unregUserSession: non-blank after
        // trim, within MAX_TOKEN bytes, and a valid IP when one is given.
        _ssoDump(9 ,9,
                        "Authout() start");
        resetLastError();

        if (token == null)
        {
            _ssoDump(4, SsoConst.E_AUTHOUT_TOKEN_NULL, "Authout()");
            return SsoConst.E_AUTHOUT_TOKEN_NULL;
        }

        if( token.trim().equals("") )
        {
            _ssoDump(4, SsoConst.E_AUTHOUT_TOKEN_EMPTY, "Authout()");
            return SsoConst.E_AUTHOUT_TOKEN_EMPTY;
        }
        if( stringLength(token) > SsoConst.MAX_TOKEN ) 
        {
           _ssoDump(4, SsoConst.E_AUTHOUT_TOKEN_TOO_LONG, "Authout()");
            return SsoConst.E_AUTHOUT_TOKEN_TOO_LONG;
        }

        if( clientAddr != null ) {
            if( !SsoUtil.isIpAddress(clientAddr) ) {
                _ssoDump(4, SsoConst.E_AUTHOUT_INVALID_IPADDR, "Authout()");
                return SsoConst.E_AUTHOUT_INVALID_IPADDR;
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
            _ssoDump(2, SsoConst.E_UNREGUS_REQUEST_FAILED, "unregUserSession()") ;
            return SsoConst.E_UNREGUS_REQUEST_FAILED ;
        }

        parser.resetQuery();
        parser.setQuery(result);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, SsoConst.E_UNREGUS_RESULT_NOT_FOUND, "unregUserSession()");
            return SsoConst.E_UNREGUS_RESULT_NOT_FOUND;
        }
        if (returnCode.equals("0")) {
            return 0;
        } else {
            // The code starts at the invalid-result value and is overwritten only when RESULT
            // parses, so a non-numeric RESULT keeps that default.
            int code = SsoConst.E_UNREGUS_RESULT_INVALID;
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
		// authInfo must not be null. User ID, name and OUS are checked here and again in the
		// private overload, which also checks the API key and the ID length and sends the other
		// fields only when they are non-null.
		if (authInfo.getUserId() == null) {
			_ssoDump(4, SsoConst.E_USERADD_USERID_NULL, "userAdd(1)");
			return SsoConst.E_USERADD_USERID_NULL;
		}

		if (authInfo.getUserName() == null) {
			_ssoDump(4, SsoConst.E_USERADD_NAME_NULL, "userAdd(1)");
			return SsoConst.E_USERADD_NAME_NULL;
		}

		if (authInfo.getOus() == null) {
			_ssoDump(4, SsoConst.E_USERADD_OUS_NULL, "userAdd(1)");
			return SsoConst.E_USERADD_OUS_NULL;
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
        // Adds a user with only ID, name and organisation units; every optional field is left out
        // of the request.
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
		// Sends USER_ADD with the API key. Required fields are checked in the order API key, ID,
		// name, OUS, then ID length, and the first failure returns its code.
		_ssoDump(9, 9, "userAdd() start");
		resetLastError();

		if(apiKey==null || apiKey.equals("")) {
			_ssoDump(4, SsoConst.E_USERADD_NO_APIKEY, "userAdd(3)");
			return SsoConst.E_USERADD_NO_APIKEY;
		}

		if (uid == null) {
			_ssoDump(4, SsoConst.E_USERADD_USERID_NULL, "userAdd(3)");
			return SsoConst.E_USERADD_USERID_NULL;
		}

		if (userName == null) {
			_ssoDump(4, SsoConst.E_USERADD_NAME_NULL, "userAdd(3)");
			return SsoConst.E_USERADD_NAME_NULL;
		}

		if (ous == null) {
			_ssoDump(4, SsoConst.E_USERADD_OUS_NULL, "userAdd(3)");
			return SsoConst.E_USERADD_OUS_NULL;
		}

		if (stringLength(uid) > SsoConst.MAX_USERID) {
			_ssoDump(4, SsoConst.E_USERADD_USERID_TOO_LONG, "userAdd(3)");
			return SsoConst.E_USERADD_USERID_TOO_LONG;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "USER_ADD");
		parser.add("APIKEY", apiKey);
		parser.add("UID", uid);
		parser.add("NAME", userName);
		parser.add("OUS", ous);

		// Optional fields are added only when non-null, so an empty string is still added to the
		// request.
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
			_ssoDump(2, SsoConst.E_USERADD_REQUEST_FAILED, "userAdd(3)");
			return SsoConst.E_USERADD_REQUEST_FAILED;
		}

		parser.resetQuery();
		parser.setQuery(result);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERADD_RESULT_NOT_FOUND, "userAdd(3)");
			return SsoConst.E_USERADD_RESULT_NOT_FOUND;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = SsoConst.E_USERADD_RESULT_INVALID;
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
        // Removes a user by ID without an administrator password.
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
        // Sends USER_DEL identified by UID, and adds PWD only when a password is given.
        _ssoDump(9 ,9,"userRemove() start");
		resetLastError();

        if (uid == null)
        {
            _ssoDump(4, SsoConst.E_USERDEL_USERID_NULL, "userRemove()");
            return SsoConst.E_USERDEL_USERID_NULL;
        }

        if( stringLength(uid) > SsoConst.MAX_USERID )
        {
           _ssoDump(4, SsoConst.E_USERDEL_USERID_TOO_LONG, "userRemove()");
            return SsoConst.E_USERDEL_USERID_TOO_LONG;
        }

        SsoParser parser    = new SsoParser();
        parser.add("CMD", "USER_DEL");
        parser.add("UID", uid);
        if(pwd != null){
             parser.add("PWD", pwd);
        }

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, SsoConst.E_USERDEL_REQUEST_FAILED, "userRemove()");
			return SsoConst.E_USERDEL_REQUEST_FAILED;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERDEL_RESULT_NOT_FOUND, "userRemove()");
			return SsoConst.E_USERDEL_RESULT_NOT_FOUND;
		}

		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = SsoConst.E_USERDEL_RESULT_INVALID;
			try {
				code = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}

			// setLastError records the code even when it is positive. The level 4 log that follows
			// replaces the message only for negative codes, so a positive code leaves the message
			// null.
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
		// Sends the same USER_DEL command as userRemove, but identifies the user by token instead
		// of UID.
		_ssoDump(9, 9, "userDelete() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, SsoConst.E_USERDEL_TOKEN_NULL, "userDelete()");
			return SsoConst.E_USERDEL_TOKEN_NULL;
		}
		// An empty token is rejected here, but a whitespace-only one is not, since this check does
		// not trim.
		if (tokenid.equals("")) {
			_ssoDump(4, SsoConst.E_USERDEL_TOKEN_INVALID,
					"userDelete(), token");
			return SsoConst.E_USERDEL_TOKEN_INVALID;
		}
		if (stringLength(tokenid) > SsoConst.MAX_TOKEN) {
			_ssoDump(4, SsoConst.E_USERDEL_TOKEN_TOO_LONG,
					"userDelete(), token");
			return SsoConst.E_USERDEL_TOKEN_TOO_LONG;
		}

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, SsoConst.E_USERDEL_INVALID_IPADDR, "userDelete()");
                return SsoConst.E_USERDEL_INVALID_IPADDR;
            }
        }

        SsoParser parser = new SsoParser();
        parser.add("CMD", "USER_DEL");
        parser.add("TOK", tokenid);
        parser.add("CIP", clientAddr);

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, SsoConst.E_USERDEL_REQUEST_FAILED, "userDelete()");
			return SsoConst.E_USERDEL_REQUEST_FAILED;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERDEL_RESULT_NOT_FOUND, "userDelete()");
			return SsoConst.E_USERDEL_RESULT_NOT_FOUND;
		}

		if (returnCode.equals("0")) {
			return 0;
		} else {
			int code = SsoConst.E_USERDEL_RESULT_INVALID;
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
		// Looks up the user behind a token and returns an SsoAuthInfo filled from the reply, or
		// null on failure with the code in getLastError.
		_ssoDump(9, 9, "userView() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, SsoConst.E_USERVIEW_TOKEN_NULL, "userView()");
			return null;
		}
		if (tokenid.equals("")) {
			_ssoDump(4, SsoConst.E_USERVIEW_TOKEN_INVLAID, "userView()");
			return null;
		}
		if (stringLength(tokenid) > SsoConst.MAX_TOKEN) {
			_ssoDump(4, SsoConst.E_USERVIEW_TOKEN_TOO_LONG, "userView()");
			return null;
		}

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, SsoConst.E_USERVIEW_INVALID_IPADDR, "userView()");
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
			_ssoDump(2, SsoConst.E_USERVIEW_REQUEST_FAILED, "userView()");
			return null;
        }

		String returnCode = getValue(result, "RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERVIEW_RESULT_NOT_FOUND, "userView()");
			return null;
		}

		// A non-numeric RESULT becomes E_USERVIEW_RESULT_INVALID, which is not 2, so it returns
		// null.
		if (!returnCode.equals("0")) {
			int code = SsoConst.E_USERVIEW_RESULT_INVALID;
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

		// Fields missing from the reply are set to null by getValue, which logs each miss at level
		// 6 only.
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

		// A missing DIFFDAY makes getValue return null, and Integer.parseInt(null) throws
		// NumberFormatException, so a missing value and a malformed one both give -1.
		try {
			authInfo.setDiffDay(Integer.parseInt(getValue(result,
					"DIFFDAY")));
		} catch (NumberFormatException e) {
			authInfo.setDiffDay(-1);
		}

        try {
            // LLT is in seconds and is scaled to milliseconds, so an LLT of 1500 becomes 1500000.
            // A missing or malformed value gives -1.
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
                // The token inside authInfo is required, and a given client IP must be valid,
                // before the private overload runs.
                if (authInfo.getToken() == null) {
                    _ssoDump(4, SsoConst.E_USERMODIFY_TOKEN_NULL, "userModify(1)");
                    return SsoConst.E_USERMODIFY_TOKEN_NULL;
                }

                if (clientAddr != null) {
                    if (!SsoUtil.isIpAddress(clientAddr)) {
                        _ssoDump(4, SsoConst.E_USERMODIFY_INVALID_IPADDR, "userModify(1)");
                        return SsoConst.E_USERMODIFY_INVALID_IPADDR;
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
		// Sends USER_MDF for the token with whichever fields are non-null: PROFILE first, then
		// CIP, NAME, RRN, EMAIL, PRIVATEDN and PUBLICDN. An invalid IP is skipped here because the
		// public overload has already rejected it.
		_ssoDump(9, 9, "userModify() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, SsoConst.E_USERMODIFY_TOKEN_NULL, "userModify(2)");
			return SsoConst.E_USERMODIFY_TOKEN_NULL;
        }

        // An empty token is not rejected here; the checks cover null and over-length tokens.
        if( stringLength(tokenid) > SsoConst.MAX_TOKEN )
        {
            _ssoDump(4, SsoConst.E_USERMODIFY_TOKEN_TOO_LONG, "userModify(2)");
            return SsoConst.E_USERMODIFY_TOKEN_TOO_LONG;
        }

            SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_MDF");
		parser.add("TOK", tokenid);

        if (profile != null) {
            parser.add("PROFILE", profile);
        }

        if (clientAddr != null) {
            if (SsoUtil.isIpAddress(clientAddr)) {
                parser.add("CIP", clientAddr);
            }
        }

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
			_ssoDump(2, SsoConst.E_USERMODIFY_REQUEST_FAILED, "userModify(2)");
			return SsoConst.E_USERMODIFY_REQUEST_FAILED ;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERMODIFY_RESULT_NOT_FOUND, "userModify(2)");
			return SsoConst.E_USERMODIFY_RESULT_NOT_FOUND;
		}

		if (returnCode.equals("0")) {
            return 0;
        } else {
			int code = SsoConst.E_USERMODIFY_RESULT_INVALID;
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
		// Changes the password with no client IP.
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
		// Sends USER_MDFPWD with the current password as PWD and the new one as NPWD. Both must be
		// non-null, but empty passwords are accepted and sent.
		_ssoDump(9, 9, "userModifyPwd() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, SsoConst.E_USERMPWD_TOKEN_NULL, "userModify()");
			return SsoConst.E_USERMPWD_TOKEN_NULL;
		}

		if (tokenid.equals("")) {
			_ssoDump(4, SsoConst.E_USERMPWD_TOKEN_INVALID,
					"userModifyPwd(), token");
			return SsoConst.E_USERMPWD_TOKEN_INVALID;
		}

        if( stringLength(tokenid) > SsoConst.MAX_TOKEN )
        {
            _ssoDump(4, SsoConst.E_USERMPWD_TOKEN_TOO_LONG, "userModifyPwd(), token");
            return SsoConst.E_USERMPWD_TOKEN_TOO_LONG;
        }

        if(oldPwd == null)
        {
            _ssoDump(4, SsoConst.E_USERMPWD_CURRENT_PWD_NULL, "userModify()");
            return SsoConst.E_USERMPWD_CURRENT_PWD_NULL;
        }

        if(newPwd == null)
        {

            _ssoDump(4, SsoConst.E_USERMPWD_NEW_PWD_NULL, "userModify()");
            return SsoConst.E_USERMPWD_NEW_PWD_NULL;

        }

        if (clientAddr != null) {
            if (!SsoUtil.isIpAddress(clientAddr)) {
                _ssoDump(4, SsoConst.E_USERMPWD_INVALID_IPADDR, "userModify()");
                return SsoConst.E_USERMPWD_INVALID_IPADDR;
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
			_ssoDump(2, SsoConst.E_USERMPWD_REQUEST_FAILED,
					"userModifyPwd()");
			return SsoConst.E_USERMPWD_REQUEST_FAILED;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERMPWD_RESULT_NOT_FOUND, "userModifyPwd()");
			return SsoConst.E_USERMPWD_RESULT_NOT_FOUND;
		}
		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = SsoConst.E_USERMPWD_RESULT_INVALID;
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
         // Sends USER_PWD_INIT to set a new password for a user ID. The ID and password must be
         // non-null, and a given client IP must be valid.
         _ssoDump(9, 9, "userPasswordInit() start");
         resetLastError();

         if (uid == null) {
             _ssoDump(4, SsoConst.E_USERPWDINIT_UID_NULL, "userPasswordInit()");
             return SsoConst.E_USERPWDINIT_UID_NULL;
         }

         if (pwd == null) {
             _ssoDump(4, SsoConst.E_USERPWDINIT_NEWPW_NULL, "userPasswordInit()");
             return SsoConst.E_USERPWDINIT_NEWPW_NULL;
         }

         if (clientAddr != null) {
             if (!SsoUtil.isIpAddress(clientAddr)) {
                 _ssoDump(4, SsoConst.E_USERPWDINIT_INVALID_IPADDR, "userPasswordInit()");
                 return SsoConst.E_USERPWDINIT_INVALID_IPADDR;
             }
         }

         SsoParser parser    = new SsoParser();
         String returnCode;

         parser.add("CMD", "USER_PWD_INIT");
         parser.add("UID", uid);
         parser.add("NPWD", pwd);

         // pwdMcf is reduced to a flag: 1 sends PWDMCF "1", and any other value, such as 2 or -1,
         // sends "0".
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
             _ssoDump(2, SsoConst.E_USERPWDINIT_REQUEST_FAILED,
                     "userPasswordInit()");
             return SsoConst.E_USERPWDINIT_REQUEST_FAILED;
         }

         parser.resetQuery();
         parser.setQuery(result);

         // A missing RESULT is reported with E_USERPWDINIT_RESULT_INVALID, the same code used for
         // a non-numeric RESULT.
         returnCode = parser.search("RESULT");
         if (returnCode == null) {
             _ssoDump(2, SsoConst.E_USERPWDINIT_RESULT_INVALID, "userPasswordInit()");
             return SsoConst.E_USERPWDINIT_RESULT_INVALID;
         }

         if (returnCode.equals("0")) {
             return 0;
         } else {
             int code = SsoConst.E_USERPWDINIT_RESULT_INVALID;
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
		// Disables a user with no client IP.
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
		// Sends USER_DISABLE with the token, the password and the reason as a decimal string.
		_ssoDump(9, 9, "userDisable() start");
		resetLastError();

		if (tokenid == null) {
			_ssoDump(4, SsoConst.E_USERDISABLE_TOKEN_NULL, "userDisable()");
			return SsoConst.E_USERDISABLE_TOKEN_NULL;
		}

        if(pwd == null)
        {
            _ssoDump(4, SsoConst.E_USERDISABLE_PASSWORD_NULL, "userDisable()");
            return SsoConst.E_USERDISABLE_PASSWORD_NULL;
        }

        if( stringLength(tokenid) > SsoConst.MAX_TOKEN ) 
        {
           _ssoDump(4, SsoConst.E_USERDISABLE_TOKEN_TOO_LONG, "userDisable()");
            return SsoConst.E_USERDISABLE_TOKEN_TOO_LONG;
        }

        if(clientAddr != null)
        {
            // The client IP is checked for length against MAX_IP only. Its format decides whether
            // CIP is sent, so a malformed IP is dropped instead of failing the call.
            if( stringLength(clientAddr ) > SsoConst.MAX_IP )
            {
                _ssoDump(4, SsoConst.E_USERDISABLE_IPADDR_TOO_LONG, "userModify()");
                return SsoConst.E_USERDISABLE_IPADDR_TOO_LONG;
            }
        }

        SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_DISABLE");
		parser.add("TOK", tokenid);
		parser.add("PWD", pwd);
		parser.add("REASON", Integer.toString(disableReason));

		if (clientAddr != null && SsoUtil.isIpAddress(clientAddr)) {
			parser.add("CIP", clientAddr);
		}

		String result = _ssoExecute(parser.getQuery());
		if (result == null) {
			_ssoDump(2, SsoConst.E_USERDISABLE_REQUEST_FAILED, "userDisable()");
			return SsoConst.E_USERDISABLE_REQUEST_FAILED;
        }

		parser.resetQuery();
		parser.setQuery(result);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERDISABLE_RESULT_NOT_FOUND, "userDisable()");
			return SsoConst.E_USERDISABLE_RESULT_NOT_FOUND;
		}
		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = SsoConst.E_USERDISABLE_RESULT_INVALID;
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
        // Sends USER_SCH for a user ID and returns 0 for RESULT "0", otherwise the server's
        // number, or E_USERSEARCH_RESULT_INVALID when RESULT is not numeric.
        _ssoDump(9 ,9,
                        "userSearch() start");
		resetLastError();

		if (uid == null) {
			_ssoDump(4, SsoConst.E_USERSEARCH_USERID_NULL, "userSearch()");
			return SsoConst.E_USERSEARCH_USERID_NULL;
        }

        if( stringLength(uid) > SsoConst.MAX_USERID )
        {
           _ssoDump(4, SsoConst.E_USERSEARCH_USERID_TOO_LONG, "userSearch(), token");   
            return SsoConst.E_USERSEARCH_USERID_TOO_LONG;
        }

        SsoParser parser = new SsoParser();

		parser.add("CMD", "USER_SCH");
		parser.add("UID", uid);

		String strResult = _ssoExecute(parser.getQuery());
		if (strResult == null) {
			_ssoDump(2, SsoConst.E_USERSEARCH_REQUEST_FAILED, "userSearch()");
			return SsoConst.E_USERSEARCH_REQUEST_FAILED;
        }

		parser.resetQuery();
		parser.setQuery(strResult);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, SsoConst.E_USERSEARCH_RESULT_NOT_FOUND, "userSearch()");
			return SsoConst.E_USERSEARCH_RESULT_NOT_FOUND;
		}

		if (returnCode.equals("0")) {
            return 0;
        }
        else
        {
            int code = SsoConst.E_USERSEARCH_RESULT_INVALID;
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
        // Checks a password by user ID with no client IP.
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
		// Checks a password by user ID. The four user ID and password checks share
		// E_USERCHKPWD_INVALID_PARAM and differ only in the logged text; an invalid IP has its own
		// code.
		_ssoDump(9, 9, "userChkPwdByUid() start");
		resetLastError();

		if (uid == null) {
			_ssoDump(4, SsoConst.E_USERCHKPWD_INVALID_PARAM,
					"userChkPwdByUid() : userid");
			return null;
		}

		if (uid.length() == 0) {
			_ssoDump(4, SsoConst.E_USERCHKPWD_INVALID_PARAM,
					"userChkPwdByUid() : userid");
			return null;
		}

		if (pwd == null) {
			_ssoDump(4, SsoConst.E_USERCHKPWD_INVALID_PARAM,
					"userChkPwdByUid() : password");
			return null;
		}

            if(pwd.length() == 0)
            {
				_ssoDump(4, SsoConst.E_USERCHKPWD_INVALID_PARAM,
						"userChkPwdByUid() : password");
                return null;
            }

            if(cip != null && !SsoUtil.isIpAddress(cip))
            {
				_ssoDump(4, SsoConst.E_USERCHKPWD_INVALID_IPADDR,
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

            String strResult = _ssoExecute(parser.getQuery());
            if (strResult == null) {
            	_ssoDump(2, SsoConst.E_USERCHKPWD_REQUEST_FAILED, "userChkPwd()");
                return null;
            }

            parser.resetQuery();
            parser.setQuery(strResult);

            String returnCode = parser.search("RESULT");
            if (returnCode == null) {
				_ssoDump(2, SsoConst.E_USERCHKPWD_RESULT_NOT_FOUND, "userChkPwd()");
                return null;
            }

		// On RESULT "0" the returned SsoAuthInfo carries only the DIFFDAY value. If DIFFDAY is
		// missing or not a number, the catch below turns that success into null.
		try {
			if (returnCode.equals("0")) {
                SsoAuthInfo authInfo = new SsoAuthInfo();

                int diffDay = Integer.parseInt(parser.search("DIFFDAY"));
                authInfo.setDiffDay(diffDay);
    
                return authInfo;
            }
            else {
                // On failure the retry count from PWDRETRYCOUNT is stored before the method
                // returns null. The logged code is E_USERCHKPWD_RESULT_INVALID, so the server's
                // RESULT appears only in the log text. A missing count also lands in the catch
                // below.
                pwdRetryCount = Integer.parseInt(parser.search("PWDRETRYCOUNT", 0));
                
                int code = SsoConst.E_USERCHKPWD_RESULT_INVALID;
            	_ssoDump(4, code, "userChkPwdByUid(), returnCode=" + returnCode);
                return null;
            }
		} catch (NumberFormatException e) {
					    int code = SsoConst.E_USERCHKPWD_RESULT_INVALID;
						_ssoDump(4, code, "userChkPwdByUid(), returnCode="
											+ returnCode);
								    return null;
								}
    }


    /**
     * Tag/value query holding per-session user data. putValue and putValueUsingHashTable build it,
     * and verifyToken loads it from TOKENDATA. getRolePermission, getDynamicPermission,
     * getDSDRoleList and the service list calls replace it with a query holding only the reply's
     * UID, dropping earlier tags. makeSimpleToken and makeToken send it as TOKENDATA.
     */
    private String userData;  // 사용자 정보 데이터

    /**
    * 토큰 및 password 를 이용해서 사용자의 password 를 확인합니다.
    * @param sUserId [입력] 토큰
    * @param sPwd [입력] 패스워드

    * @return 성공 시 0, 실패 시 음수의 에러코드
    */
    public int userChkPwd (String sUserId, String sPwd) {
        // Checks a password with no client IP.
        return userChkPwd(sUserId,sPwd,null);
    }

    /**
     * Checks a password against the session named by the first argument, which is sent as TOK and
     * limited to MAX_TOKEN bytes. Returns 0 on RESULT "0", otherwise the server's number, or
     * E_USERCHKPWD_RESULT_INVALID when RESULT is not numeric.
     */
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
            _ssoDump (4, SsoConst.E_USERCHKPWD_TOKEN_NULL, "userChkPwd()");
            return SsoConst.E_USERCHKPWD_TOKEN_NULL;
        }
        if (sUserId.equals ("")) {
            _ssoDump (4, SsoConst.E_USERCHKPWD_TOKEN_INVALID, "userChkPwd(), token");
            return SsoConst.E_USERCHKPWD_TOKEN_INVALID;
        }
        if (stringLength(sUserId) > SsoConst.MAX_TOKEN) {
            _ssoDump (4, SsoConst.E_USERCHKPWD_TOKEN_TOO_LONG, "userChkPwd(), token");
            return SsoConst.E_USERCHKPWD_TOKEN_TOO_LONG;
        }

        // 패스워드 체크
        if (sPwd == null) {
            _ssoDump (4, SsoConst.E_USERCHKPWD_PWD_NULL, "userChkPwd()");
            return SsoConst.E_USERCHKPWD_PWD_NULL;
        }
        if (sPwd.length() == 0) {
            _ssoDump (4, SsoConst.E_USERCHKPWD_PWD_EMPTY, "userChkPwd()");
            return SsoConst.E_USERCHKPWD_PWD_EMPTY;
        }

        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_USERCHKPWD_INVALID_IPADDR, "userChkPwd()");
                return SsoConst.E_USERCHKPWD_INVALID_IPADDR;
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
            _ssoDump (2, SsoConst.E_USERCHKPWD_REQUEST_FAILED, "userChkPwd()");
            return SsoConst.E_USERCHKPWD_REQUEST_FAILED;
        }

        // 반환값 체크
        parser.resetQuery ();
        // 반환값 주요 부분 다시 파싱
        parser.setQuery (sResult);
        sReturnCode = parser.search ("RESULT");
        if (sReturnCode == null) {
            _ssoDump (2, SsoConst.E_USERCHKPWD_RESULT_NOT_FOUND, "userChkPwd()");
            return SsoConst.E_USERCHKPWD_RESULT_NOT_FOUND;
        }
        if (sReturnCode.equals ("0")) {
            return 0;
        }
        else {
            try {
                returnCode = Integer.parseInt(sReturnCode);
            }
            catch (NumberFormatException e) {
                returnCode = SsoConst.E_USERCHKPWD_RESULT_INVALID;
            }
            _ssoDump (4, returnCode, "userChkPwd(), returnCode=" + sReturnCode);
            return returnCode;
        }
    }

    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, boolean forceKill, String clientIp) {
        // Logs in by user ID without a password and registers a session.
        return authID(sUserId,null,forceKill,clientIp);
    }
    
    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, String sPwd, boolean forceKill, String clientIp) {
        // Logs in with an optional password and asks the server to register the session, since
        // REGISESSION is true.
        return authID (sUserId, sPwd, true, forceKill, clientIp);
    }

    /** 사용자 ID 를 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authID (String sUserId, String sPwd, boolean isRegSession, boolean forceKill, String clientIp) {

        // Logs a user in by ID and returns the user's details together with the new token. The API
        // key is required, the ID must be non-empty and within MAX_USERID bytes, and a given
        // client IP must be valid.
        String sCmd = "AUTH_ID";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        SsoAuthInfo authinfo = null;

        _ssoDump (9, 9, "authID() start");
        resetLastError ();
        
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump (4, SsoConst.E_AUTHID_NO_APIKEY, "authID()");
            return null;
        }
        
        // 사용자 ID 관련 체크
        if (sUserId == null) {
            _ssoDump (4, SsoConst.E_AUTHID_USERID_NULL, "authID()");
            return null;
        }
        if (sUserId.equals ("")) {
            _ssoDump (4, SsoConst.E_AUTHID_USERID_INVALID, "authID()");
            return null;
        }
        if (stringLength(sUserId) > SsoConst.MAX_USERID) {
            _ssoDump (4, SsoConst.E_AUTHID_USERID_TOO_LONG, "authID()");
            return null;
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_AUTHID_IPADDR_INVALID, "authID()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("UID", sUserId);
        parser.add ("APIKEY", apiKey);
        parser.add ("CIP", clientIp);
        // OVERWRITE and REGISESSION use SsoParser's boolean form of add, and PWD is added only
        // when a password is given.
        parser.add ("OVERWRITE", forceKill);
        parser.add("REGISESSION",isRegSession);
        
        if(sPwd != null) {
            parser.add ("PWD",sPwd);
        }
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, SsoConst.E_AUTHID_REQUEST_FAILED, "authID()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_AUTHID_RESULT_NOT_FOUND, "authID()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = SsoConst.E_AUTHID_RESULT_INVALID;
        }

        // Cytato API server 에 의해 생성된 error code 일 경우 처리
        if (returnCode < 0) {
            // A negative RESULT returns null; for -2434 the reply's PWDRETRYCOUNT is stored in
            // pwdRetryCount first. A non-numeric RESULT is replaced by E_AUTHID_RESULT_INVALID and
            // then goes through the same sign test.
            if(returnCode == -2434) {
                pwdRetryCount = Integer.parseInt(getValue (sResult,"PWDRETRYCOUNT"));
            }
            _ssoDump (4, returnCode, "authID(), returnCode=" + sValue);
            return null;
        }
        else if (returnCode == 1 || returnCode == 2) {
            // Policy server error/warning
            setLastError(returnCode,null);
            // RESULT 1 or 2 still returns user details, but the code is kept as the last error so
            // getLastError can report the warning. Other positive values return details with no
            // error recorded.
            _ssoDump (6, 6, "authID(), Policy server warning");
        }
        authinfo = new SsoAuthInfo();
        authinfo.setToken(getValue(sResult,"TOK"));
        // The user ID comes from the argument, not from the reply; authDN reads UID from the reply
        // instead.
        authinfo.setUserId(sUserId);
        authinfo.setUserName(getValue(sResult,"NAME"));
        // The reply's PWD value, if any, is copied into the result as it was returned.
        authinfo.setPassword(getValue(sResult,"PWD"));
        authinfo.setRrn(getValue(sResult,"RRN"));
        authinfo.setOus(getValue(sResult,"OUS"));
        authinfo.setEmailAddress(getValue(sResult,"EMAIL"));
        authinfo.setProfile(getValue(sResult,"PROFILE"));
        authinfo.setPublicDn(getValue(sResult,"PUBLICDN"));
        authinfo.setPrivateDn(getValue(sResult,"PRIVATEDN"));
        authinfo.setPathId(getValue(sResult,"PATHID"));
        try {
            authinfo.setDiffDay(Integer.parseInt(getValue(sResult,"DIFFDAY")));
        }
        catch (NumberFormatException e) {
            authinfo.setDiffDay(-1);
        }
        try{
            authinfo.setLastLogonTime(Long.parseLong(getValue(sResult,"LLT"))*1000L);
        }catch(NumberFormatException e){
            authinfo.setLastLogonTime(-1L);
        }
        return authinfo;
    }

    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDn, boolean forceKill, String clientIp) {
        
        // Certificate DN login without a password.
        return authDN(sCertDn,null,forceKill,clientIp);
    }
    
    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDn,String sPwd, boolean forceKill, String clientIp) {
        
        // Certificate DN login that requests session registration.
        return authDN(sCertDn,sPwd,true,forceKill,clientIp);
    }

    /** DN 값을 이용하여 사용자에 대한 정보를 획득하기(로그인) */
    public SsoAuthInfo authDN (String sCertDN,String pwd, boolean isRegSession, boolean forceKill, String clientIp) {

        // Logs in by certificate DN following authID's flow: the API key must be set, the DN must
        // be non-empty, and a given client IP must be valid. No length limit is applied to the DN.
        // RESULT handling and the returned fields match authID, except that UID comes from the
        // reply.
        String sCmd = "AUTH_DN";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        SsoAuthInfo authinfo;

        _ssoDump (9, 9, "authDN() start");
        resetLastError ();
        
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump (4, SsoConst.E_AUTHDN_NO_APIKEY, "authDN()");
            return null;
        }
        // DN 관련 체크
        if (sCertDN == null) {
            _ssoDump (4, SsoConst.E_AUTHDN_DN_NULL, "authDN()");
            return null;
        }
        if (sCertDN.equals ("")) {
            _ssoDump (4, SsoConst.E_AUTHDN_DN_INVALID, "authDN()");
            return null;
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_AUTHDN_INVALID_IPADDR, "authDN()");
                return null;
            }
        }

        // Data 전송
        parser.add ("CMD", sCmd);
        parser.add ("CERTDN", sCertDN);
        parser.add ("APIKEY", apiKey);
        // Unlike authID, CIP is added only when a client IP is given.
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
            _ssoDump (2, SsoConst.E_AUTHDN_REQUEST_FAILED, "authDN()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_AUTHDN_RESULT_NOT_FOUND, "authDN()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = SsoConst.E_AUTHDN_RESULT_INVALID;
        }
        // Cytato API server 에 의해 생성된 error code 일 경우 처리
        if (returnCode < 0) {
            if(returnCode == -2434) {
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
            authinfo.setDiffDay(Integer.parseInt(getValue(sResult,"DIFFDAY")));
        }
        catch (NumberFormatException e) {
            authinfo.setDiffDay(-1);
        }
        try{
            authinfo.setLastLogonTime(Long.parseLong(getValue(sResult,"LLT"))*1000L);
        }catch(NumberFormatException e){
            authinfo.setLastLogonTime(-1L);
        }
        return authinfo;
    }
 
 
    /** Service 의 DN 값을 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */

    public String getPermission (String srv) {
        // Gets a permission with neither token nor client IP, treating srv as a service DN.
        return getPermission(srv,null, null);
    }
    /**
     * Forwards to the DN form of getRolePermission.
     */
    public String getPermission (String srv, String token, String clientIp) {
        return getRolePermission(srv, token,true, clientIp);
    }
     
    
    /** Service 의 DN 값을 이용하여 역할 기반 사용자의 Service 대한 접근 권한 및 정책 속성 값들을 획득하기(권한 획득) */
    public String getRolePermission (String srv, String token, String clientIp) {
        return getRolePermission(srv, token,true, clientIp);
    }
    
    /**
     * Returns the PERMISSION text for service srv, treating srv as a service DN when isSrvDn is
     * true. The token is optional and sent only when given. When the reply reaches the success
     * path, or RESULT is 3, userData is replaced with a query holding only the reply's UID.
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
             // Both srv failures use the general E_INVALID_ARG code with the same message.
             _ssoDump (4, SsoConst.E_INVALID_ARG, "Invalid argument(String srv)");
             return null;
         }
         if (srv.equals ("")) {
             _ssoDump (4, SsoConst.E_INVALID_ARG, "Invalid argument(String srv)");
             return null;
         }
         if (token != null) {
             // Token 관련 체크
             if (token.equals ("")) {
                 _ssoDump (4, SsoConst.E_GETPERM_TOKEN_INVALID, "getRolePermission()");
                 return null;
             }
             if (stringLength(token)  > SsoConst.MAX_TOKEN) {
                 _ssoDump (4, SsoConst.E_GETPERM_TOKEN_TOO_LONG, "getRolePermission()");
                 return null;
             }
         }
         // Client IP 체크
         if (clientIp != null) {
             if (!SsoUtil.isIpAddress(clientIp)) {
                 _ssoDump (4, SsoConst.E_GETPERM_INVALID_IPADDR, "getRolePermission()");
                 return null;
             }
         }
         // Data 전송
         parser.add ("CMD", sCmd);
         parser.add ("SRDN", srv);
         // ISSRVDN uses the boolean form of add; both wrapper forms pass true.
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
             _ssoDump (2, SsoConst.E_GETPERM_REQUEST_FAILED, "getRolePermission()");
             return null;
         }
 
         // 반환값 체크
         sValue = getValue (sResult, "RESULT");
         if (sValue == null) {
             _ssoDump (2, SsoConst.E_GETPERM_RESULT_NOT_FOUND, "getRolePermission()");
             return null;
         }
         try {
             returnCode = Integer.parseInt (sValue);
         }
         catch (NumberFormatException e) {
             returnCode = SsoConst.E_GETPERM_RESULT_INVALID;
         }
         // User 테이블 갱신 처리
         if (returnCode != 0) {
             // RESULT 3 is not logged as an error but still returns null: userData gets the UID,
             // and the last error is set to 3 with the message "No permission". A caller tells "no
             // permission" from a failure through getLastError.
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
                 // Other non-zero codes are stored with setLastError and logged. RESULT 2 then
                 // continues to the success path with 2 kept as the last error, and any other code
                 // returns null.
                 setLastError (returnCode, null);
                 _ssoDump (4, returnCode, "getRolePermission(), returnCode=" + sValue);
                 if(returnCode != 2) {
                     return null;
                 }
             }
         }
         // Only the UID is kept in userData, so tags added earlier with putValue are gone after
         // this call.
         parser.resetQuery ();
         parser.add ("UID", getValue (sResult, "UID"));
         userData = parser.getQuery ();
        
         // A missing PERMISSION tag returns null even when RESULT allowed access, with
         // getLastError at 0 or 2, so null alone does not mean failure.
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

        // Scoped variant that sends AUTH_ROLE_PERMISSION_USE_SCOPE with a service ID in SID. Its
        // result rules differ from the DN form: negative codes return null, 3 means no permission,
        // and any other code, including 1 or 2, takes the success path with no error recorded.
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
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_NULL, "getRolePermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_INVALID, "getRolePermission()");
            return null;
        }
         
        if (sid == null) {
            _ssoDump (4, SsoConst.E_GETPERM_SID_NULL, "getRolePermission()");
            return null;
        }
        if (sid.equals ("")) {
            _ssoDump (4, SsoConst.E_GETPERM_SID_INVALID, "getRolePermission()");
            return null;
        }

        
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_INVALID, "getRolePermission()");
                return null;
            }
            if (stringLength(token)  > SsoConst.MAX_TOKEN) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_TOO_LONG, "getRolePermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_GETPERM_INVALID_IPADDR, "getRolePermission()");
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
            _ssoDump (2, SsoConst.E_GETPERM_REQUEST_FAILED, "getRolePermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_GETPERM_RESULT_NOT_FOUND, "getRolePermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = SsoConst.E_GETPERM_RESULT_INVALID;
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

        // Gets the permission for srv under the role roleId, sending RID when roleId is non-null.
        // A missing or empty roleId is only logged at level 4, which can record it as the last
        // error, and the request still goes out, so getLastError can be non-zero even after a
        // success.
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
            _ssoDump (4, SsoConst.E_GETPERM_RID_INVALID, "getDSDRolePermission()");
         }
        
        // SRV 관련 체크
        if (srv == null) {
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_NULL, "getDSDRolePermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_INVALID, "getDSDRolePermission()");
            return null;
        }
        
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_INVALID, "getDSDRolePermission()");
                return null;
            }
            if (stringLength(token) > SsoConst.MAX_TOKEN) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_TOO_LONG, "getDSDRolePermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_GETPERM_INVALID_IPADDR, "getDSDRolePermission()");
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
        // An empty roleId still gets a RID tag; null is the one value that leaves it out.
        if (roleId != null) {
            parser.add ("RID", roleId);
        }
        
        sQuery = parser.getQuery ();

        // Command 실행
        sResult = _ssoExecute (sQuery);
        if (sResult == null) {
            _ssoDump (2, SsoConst.E_GETPERM_REQUEST_FAILED, "getDSDRolePermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_GETPERM_RESULT_NOT_FOUND, "getDSDRolePermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = SsoConst.E_GETPERM_RESULT_INVALID;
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

        // Returns the SERVICELIST text for base sbase and scope ONE or SUB, optionally filtered by
        // role roleId. On success userData is replaced with the reply's UID.
        String sCmd = "AUTH_ROLE_SERVICE_LIST";
        String sQuery = null;
        String sResult = null;
        String sValue = null;
        int returnCode;
        SsoParser parser = new SsoParser ();
        String sServiceList;

        _ssoDump (9, 9, "getDSDRoleServiceList() start");

        
        // SBASE 관련 체크
        if (sbase == null) {
            _ssoDump (4, SsoConst.E_SRVLIST_SBASE_NULL, "getDSDRoleServiceList()");
            return null;
        }
        if (sbase.equals ("")) {
            _ssoDump (4, SsoConst.E_SRVLIST_SBASE_INVALID, "getDSDRoleServiceList()");
            return null;
        }
        
        // SCOPE 관련 체크
        if (scope == null) {
            _ssoDump (4, SsoConst.E_SRVLIST_SCOPE_NULL, "getDSDRoleServiceList()");
            return null;
        }
        // The scope is trimmed and upper-cased before it is checked, so " sub " is accepted and
        // sent as SUB, while ALL is rejected.
        scope = scope.trim();
        String sScope = scope.toUpperCase();
        if (sScope.equals ("")) {
            _ssoDump (4, SsoConst.E_SRVLIST_SCOPE_EMPTY, "getDSDRoleServiceList()");
            return null;
        }
        if (!sScope.equals ("ONE") && !sScope.equals ("SUB")) {
            _ssoDump (4, SsoConst.E_SRVLIST_SCOPE_INVALID, "getDSDRoleServiceList(), sScope = "+scope);
            return null;
        }

        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, SsoConst.E_SRVLIST_TOKEN_INVALID, "getDSDRoleServiceList()");
                return null;
            }
            if (stringLength(token)  > SsoConst.MAX_TOKEN) {
                _ssoDump (4, SsoConst.E_SRVLIST_TOKEN_TOO_LONG, "getDSDRoleServiceList()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_SRVLIST_INVALID_IPADDR, "getDSDRoleServiceList()");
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
            _ssoDump (2, SsoConst.E_SRVLIST_REQUEST_FAILED, "getDSDRoleServiceList()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_SRVLIST_RESULT_NOT_FOUND, "getDSDRoleServiceList()");
            return null;
        }
        // User 테이블 갱신 처리
        if (!sValue.equals ("0")) {
            // Any RESULT other than "0", positive codes included, returns null after being logged.
            try {
                returnCode = Integer.parseInt (sValue);
            }
            catch (NumberFormatException e) {
                returnCode = SsoConst.E_SRVLIST_RESULT_INVALID;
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

        // Gets a permission for srv for a dynamic user identified by the organisation units ous,
        // sent as OUS. Results follow the scoped getRolePermission: negative codes return null, 3
        // means no permission, and anything else returns PERMISSION.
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
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_NULL, "getDynamicPermission()");
            return null;
        }
        if (srv.equals ("")) {
            _ssoDump (4, SsoConst.E_GETPERM_SRDN_INVALID, "getDynamicPermission()");
            return null;
        }
        
        if (token != null) {
            // Token 관련 체크
            if (token.equals ("")) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_INVALID, "getDynamicPermission()");
                return null;
            }
            if (stringLength(token)  > SsoConst.MAX_TOKEN) {
                _ssoDump (4, SsoConst.E_GETPERM_TOKEN_TOO_LONG, "getDynamicPermission()");
                return null;
            }
        }
        // Client IP 체크
        if (clientIp != null) {
            if (!SsoUtil.isIpAddress(clientIp)) {
                _ssoDump (4, SsoConst.E_GETPERM_INVALID_IPADDR, "getDynamicPermission()");
                return null;
            }
        }
        
        // OUS 관련 체크
        if (ous == null) {
            // ous is required here, unlike the optional token and client IP.
            _ssoDump (4, SsoConst.E_GETPERM_ORGID_NULL, "getDynamicPermission()");
            return null;
        }
        if (ous !=null && ous.equals ("")) {
            _ssoDump (4, SsoConst.E_GETPERM_ORGID_INVALID, "getDynamicPermission()");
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
            _ssoDump (2, SsoConst.E_GETPERM_REQUEST_FAILED, "getDynamicPermission()");
            return null;
        }

        // 반환값 체크
        sValue = getValue (sResult, "RESULT");
        if (sValue == null) {
            _ssoDump (2, SsoConst.E_GETPERM_RESULT_NOT_FOUND, "getDynamicPermission()");
            return null;
        }
        try {
            returnCode = Integer.parseInt (sValue);
        }
        catch (NumberFormatException e) {
            returnCode = SsoConst.E_GETPERM_RESULT_INVALID;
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
        // Service list for a base and scope with no token, IP or role.
        return getServiceList(sbase,scope,null,null,null);
    }
    
    /** Service List를 획득하기 */
    public String getServiceList (String sbase, String scope, String token, String clientIp, String roleId) {
        // The last argument is passed on as ssoReserverd, which getRoleServiceList sends in the
        // PERMISSION tag, and isServiceDn is true.
        return getRoleServiceList(sbase,scope,token,clientIp,true,roleId);
    }
    
    public String getRoleServiceList (String sbase, String scope, String token, String roleId) {
        // Variant without a client IP.
        return getRoleServiceList(sbase,scope,token,null,true,roleId);
    }
    
    public String getRoleServiceList (String sbase, String scope, String token, String clientIp, String roleId) {
        return getRoleServiceList(sbase,scope,token,clientIp,true,roleId);
    }


    /**
     * Lists the users with access to a service, given by DN when isServiceDn is true. Argument
     * errors all use E_INVALID_ARG with different messages. The reply gives USERCNT and then
     * repeated per-user tags, one SsoUserForService per user.
     */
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
            _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String srv]");
            return null;
        }
        if (strSrv.trim().length() == 0) {
            _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String srv]");
            return null;
        }

        if ((strCIP != null) && (SsoUtil.isIpAddress(strCIP) == false)) {
            _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String clientIP]");
            return null;
        }
        if (strToken != null) {
            if (strToken.trim().length() == 0) {
                _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String token]");
                return null;
            }
            if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
                _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[token too long]");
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
            _ssoDump(2, SsoConst.E_FAILED_REQUEST, "getUserListForService()");
            return null;
        }

        // Parse Result
        parser.resetQuery();
        parser.setQuery(strQuery);

        // find is called with an explicit index of 0 for RESULT and USERCNT, rather than going
        // through getValue.
        strReturnCode = parser.find("RESULT", 0);
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_NOT_EXIST_RESULT, "getUserListForService()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_INVALID_RESULT;
            }
            _ssoDump(4, nTmp, "getUserListForService(), returnCode=" + strReturnCode);
            return null;
        }

        // A negative or non-numeric USERCNT is a bad response and returns null; a count of 0
        // returns an empty array, not null.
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
            _ssoDump(4, SsoConst.E_INVALID_RESPONSE, "Invalid Response[UserCnt < 0]");
            return null;
        }

        SsoUserForService[] arrService;
        arrService = new SsoUserForService[nUserCnt];

        // User i reads the i-th ORGID, ORGNAME, USER_ID, NAME and PROFILE of the reply, so with
        // USERCNT 2, entries 0 and 1 of each tag fill two objects.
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

    /**
     * Core of the service list calls. It validates sbase, scope and the optional token and IP,
     * sends AUTH_ROLE_SERVICE_LIST with ISSRVDN, and on RESULT "0" replaces userData with the
     * reply's UID and returns SERVICELIST. A non-null ssoReserverd goes in the PERMISSION tag.
     */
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
            _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String srv]");
            return null;
        }
        if (sbase.equals("")) {
            _ssoDump(4, SsoConst.E_INVALID_ARG, "Invalid argument[String srv]");
            return null;
        }

        if (scope == null) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_NULL, "getRoleServiceList()");
            return null;
        } else {
            // The normalised scope, not the raw argument, is what gets sent; the raw one appears
            // only in the error log text.
            strScope = scope.trim().toUpperCase();
        }

        if (strScope.equals("")) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_EMPTY, "getRoleServiceList()");
            return null;
        } else if ((strScope.equals("ONE") == false) && (strScope.equals("SUB") == false)) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_INVALID, "getRoleServiceList(), scope=" + scope);
            return null;
        }
        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, SsoConst.E_SRVLIST_TOKEN_INVALID, "getRoleServiceList()");
                return null;
            }
            if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
                _ssoDump(4, SsoConst.E_SRVLIST_TOKEN_TOO_LONG, "getRoleServiceList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, SsoConst.E_SRVLIST_INVALID_IPADDR, "getRoleServiceList()");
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
            _ssoDump(2, SsoConst.E_SRVLIST_REQUEST_FAILED, "getRoleServiceList()");
            return null;
        }

        // Parse Result
        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_SRVLIST_RESULT_NOT_FOUND, "getRoleServiceList()");
            return null;
        }
        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_SRVLIST_RESULT_INVALID;
            }
            _ssoDump(4, nTmp, "getRoleServiceList(), returnCode=" + strReturnCode);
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

    /**
     * Like getRoleServiceList, but sends AUTH_SERVICE_LIST_OPTION with an OPTION flag value and no
     * ISSRVDN tag.
     */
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
            _ssoDump(4, SsoConst.E_SRVLIST_SBASE_NULL, "getServiceList()");
            return null;
        }
        if (sbase.equals("")) {
            _ssoDump(4, SsoConst.E_SRVLIST_SBASE_INVALID, "getServiceList()");
            return null;
        }

        if (scope == null) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_NULL, "getServiceList()");
            return null;
        } else {
            strScope = scope.trim().toUpperCase();
        }

        if (strScope.equals("")) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_EMPTY, "getServiceList()");
            return null;
        } else if ((strScope.equals("ONE") == false) && (strScope.equals("SUB") == false)) {
            _ssoDump(4, SsoConst.E_SRVLIST_SCOPE_INVALID, "getServiceList(), scope=" + scope);
            return null;
        }
        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, SsoConst.E_SRVLIST_TOKEN_INVALID, "getServiceList()");
                return null;
            }
            if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
                _ssoDump(4, SsoConst.E_SRVLIST_TOKEN_TOO_LONG, "getServiceList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, SsoConst.E_SRVLIST_INVALID_IPADDR, "getServiceList()");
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
            // For example, 0x1F is accepted and sent, while 0x100 or -1 has bits above the low
            // eight set and returns null.
            _ssoDump(4, SsoConst.E_INVALID_ARG, "getServiceList() / nOptions");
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
            _ssoDump(2, SsoConst.E_SRVLIST_REQUEST_FAILED, "getServiceList()");
            return null;
        }

        // Parse Result
        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_SRVLIST_RESULT_NOT_FOUND, "getServiceList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp = 0;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_SRVLIST_RESULT_INVALID;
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

    /**
     * Fetches the list through the five-argument getServiceList, where ssoReserverd is sent as
     * PERMISSION, and then orders the entries with SortList.
     */
    public String getServiceList_OrderByID(String sbase, String scope, String strToken, String strCIP, String ssoReserverd) {
        String strTmp = getServiceList(sbase, scope, strToken, strCIP, ssoReserverd);

        if (strTmp != null) {
            return SortList(strTmp);
        } else {
            return null;
        }
    }

    /**
     * Lists the roles available to the session; the token and client IP are optional. On RESULT
     * "0" userData is replaced with the reply's UID and ROLELIST is returned.
     */
    public String getDSDRoleList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "DSD_GET_ROLE_LIST";

        SsoParser parser = null;

        _ssoDump(9, 9, "getDSDRoleList() start");
        resetLastError();

        if (strToken != null) {
            if (strToken.equals("")) {
                _ssoDump(4, SsoConst.E_PARAM_TOKEN_INVALID, "getDSDRoleList()");
                return null;
            }
            if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
                _ssoDump(4, SsoConst.E_PARAM_TOKEN_TOO_LONG, "getDSDRoleList()");
                return null;
            }
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, SsoConst.E_PARAM_INVALID_IPADDR, "getDSDRoleList()");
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
            _ssoDump(2, SsoConst.E_REQUEST_FAILED, "getDSDRoleList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_RESULT_NOT_FOUND, "getDSDRoleList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_RESULT_INVALID;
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

    /**
     * Selects the active role strRID for the session token. Null and empty values share one code
     * per argument, and the result is 0 on success, otherwise the server's number.
     */
    public int setActiveRole(String strToken, String strRID) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "DSD_SET_ACTIVE_ROLE";
        int nTmp = 0;

        SsoParser parser = null;

        _ssoDump(9, 9, "setActiveRole() start");
        resetLastError();
        if ((strToken == null) || (strToken.equals(""))) {
            _ssoDump(4, SsoConst.E_PARAM_TOKEN_EMPTY, "setActiveRole()");
            return SsoConst.E_PARAM_TOKEN_EMPTY;
        }

        if ((strRID == null) || (strRID.equals(""))) {
            _ssoDump(4, SsoConst.E_PARAM_ROLE_ID_EMPTY, "setActiveRole()");
            return SsoConst.E_PARAM_ROLE_ID_EMPTY;
        }

        parser = new SsoParser();

        parser.add("CMD", strCMD);

        parser.add("TOK", strToken);
        parser.add("RID", strRID);

        strQuery = _ssoExecute(parser.getQuery());

        if (strQuery == null) {
            _ssoDump(2, SsoConst.E_REQUEST_FAILED, "setActiveRole()");
            return SsoConst.E_REQUEST_FAILED;
        }

        parser.setQuery(strQuery);

        strReturnCode = parser.search("RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_RESULT_NOT_FOUND, "setActiveRole()");
            return SsoConst.E_RESULT_NOT_FOUND;
        }

        if (strReturnCode.equals("0")) {
            return 0;
        }

        try {
            nTmp = Integer.parseInt(strReturnCode);
        } catch (NumberFormatException e) {
            nTmp = SsoConst.E_RESULT_INVALID;
        }
        _ssoDump(4, nTmp, "setActiveRole(), returnCode=" + strReturnCode);

        return nTmp;
    }

    /**
     * Sorts the entries of a service list by their text. The list is expected to start with an
     * "ID-" entry and to end with a "NUM-" tag giving the entry count. Each entry runs from one
     * "ID-" to the next, the last one up to "NUM-", and the tail from "NUM-" onward is appended
     * after the sorted entries.
     */
    public String SortList(String strTmp) {
        int nCount = 0;
        int nStart = 0;
        int nFirst = 0;
        String uData = null;
        String[] arrColumn = null;

        SsoParser tmpParser = new SsoParser(strTmp);

        String strNum = tmpParser.search("NUM");

        // A missing or non-numeric NUM makes Integer.parseInt throw NumberFormatException to the
        // caller, and a count of 0 returns the input unchanged.
        nCount = Integer.parseInt(strNum);

        if (nCount == 0) {
            return strTmp;
        }

        arrColumn = new String[nCount];

        nStart = strTmp.indexOf("NUM-");
        uData = strTmp.substring(nStart, strTmp.length());

        nStart = 0;
        for (int i = 0; i < nCount; i++) {
            if (i == (nCount - 1)) {
                nFirst = strTmp.indexOf("NUM-");
            } else {
                // Searching from nStart + 3 skips the "ID-" that begins the current entry. The
                // split relies on "ID-" appearing only at entry starts, because any other "ID-" in
                // the text would begin a new segment.
                nFirst = strTmp.indexOf("ID-", nStart + 3);
            }
            arrColumn[i] = strTmp.substring(nStart, nFirst);
            nStart = nFirst;
        }

        // Arrays.sort compares whole entries as strings, so IDs sort as text: an entry starting
        // "ID-10" comes before one starting "ID-9".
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

    /**
     * Returns ROLELIST for the token. The token must be non-null, since equals is called on it
     * directly, and must be non-empty and within MAX_TOKEN bytes. Unlike getDSDRoleList, this call
     * leaves userData unchanged.
     */
    public String getRoleList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_ROLE_LIST";

        SsoParser parser = null;

        _ssoDump(9, 9, "getRoleList() start");
        resetLastError();

        if (strToken.equals("")) {
            _ssoDump(4, SsoConst.E_GRPLIST_TOKEN_INVALID, "getRoleList()");
            return null;
        }
        if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
            _ssoDump(4, SsoConst.E_GRPLIST_TOKEN_TOO_LONG, "getRoleList()");
            return null;
        }
        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, SsoConst.E_GRPLIST_INVALID_IPADDR, "getRoleList()");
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
            _ssoDump(2, SsoConst.E_GRPLIST_REQUEST_FAILED, "getRoleList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_GRPLIST_RESULT_NOT_FOUND, "getRoleList()");
            return null;
        }
        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_GRPLIST_RESULT_INVALID;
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

    /**
     * Returns the group list that the server puts in RESULTMSG for AUTH_GROUP_LIST; the token has
     * the same requirements as in getRoleList.
     */
    public String getGroupIDList(String strToken, String strCIP) {
        String strReturnCode = null;
        String strQuery = null;
        String strCMD = "AUTH_GROUP_LIST";
        SsoParser parser = null;

        _ssoDump(9, 9, "getGroupIDList() start");
        resetLastError();

        if (strToken.equals("")) {
            _ssoDump(4, SsoConst.E_GRPLIST_TOKEN_INVALID, "getGroupIDList()");
            return null;
        }
        if (stringLength(strToken) > SsoConst.MAX_TOKEN) {
            _ssoDump(4, SsoConst.E_GRPLIST_TOKEN_TOO_LONG, "getGroupIDList()");
            return null;
        }

        if (strCIP != null) {
            if (SsoUtil.isIpAddress(strCIP) == false) {
                _ssoDump(4, SsoConst.E_GRPLIST_INVALID_IPADDR, "getGroupIDList()");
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
            _ssoDump(2, SsoConst.E_GRPLIST_REQUEST_FAILED, "getGroupIDList()");
            return null;
        }

        strReturnCode = getValue(strQuery, "RESULT");
        if (strReturnCode == null) {
            _ssoDump(2, SsoConst.E_GRPLIST_RESULT_NOT_FOUND, "getGroupIDList()");
            return null;
        }

        if (strReturnCode.equals("0") == false) {
            int nTmp;
            try {
                nTmp = Integer.parseInt(strReturnCode);
            } catch (NumberFormatException e) {
                nTmp = SsoConst.E_GRPLIST_RESULT_INVALID;
            }
            _ssoDump(4, nTmp, "getGroupIDList(), returnCode=" + strReturnCode);
            return null;
        }

        String strTmp = getValue(strQuery, "RESULTMSG");
        if (strTmp != null) {
            return strTmp;
        } else {
            return null;
        }
    }

    /**
     * Returns the held token without clearing it.
     */
    public String getToken() {
        return this.token;
    }

    /**
     * Reads the first UID tag from userData; when userData is null, getValue logs that and returns
     * null.
     */
    public String getValueUserID() {
        return getValue(this.userData, "UID", 0);
    }

    /**
     * Read-once accessor: the value is returned and the field cleared, so a second call returns
     * null until the next successful verifyToken.
     */
    public String getValueCLT() {
        String tmp = this.CLT;
        this.CLT = null;
        return tmp;
    }

    /**
     * Builds a parser over queryTmp and returns whatever SsoParser.getIndex reports for the tag
     * and value pair.
     */
    public int getIndex(String queryTmp, String strTag, String strVal) {
        int count = -1;
        SsoParser tmpParser = new SsoParser(queryTmp);
        count = tmpParser.getIndex(strTag, strVal);
        return count;
    }

    /**
     * Same lookup as above, run over userData.
     */
    public int getIndex(String strTag, String strVal) {
        int count = -1;
        String queryTmp = this.userData;
        SsoParser tmpParser = new SsoParser(queryTmp);
        count = tmpParser.getIndex(strTag, strVal);
        return count;
    }

    /**
     * Returns the raw userData query, which is null when nothing has been set or loaded.
     */
    public String getAllValues() {
        return this.userData;
    }

    public String getValue(String tagName) {
        return getValue(tagName, 0);
    }

    /**
     * Tags that SsoConst marks as token-reserved are read from the token string, and all others
     * from userData; both are parsed as queries. index selects among repeated tags.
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

    /**
     * Shared lookup for replies and userData. The checks run in order: tag null, query null, tag
     * blank after trim, then index; each failure is logged at level 4. A tag that is simply absent
     * is logged at level 6, which does not set the last error.
     */
    private String getValue(String queryTmp, String tagName, int index) {
        String str = null;
        String trimTagName = null;

        if (tagName == null) {
            _ssoDump(4, SsoConst.E_GETVALUE_TAGNAME_NULL, "getValue()");
            return null;
        }

        if (queryTmp == null) {
            _ssoDump(4, SsoConst.E_GETVALUE_TARGET_NULL, "getValue()");
            return null;
        }

        trimTagName = tagName.trim();
        if (trimTagName.equals("")) {
            _ssoDump(4, SsoConst.E_GETVALUE_TAGNAME_EMPTY, "getValue(), tagName error");
            return null;
        }

        // Indexes run from 0 to 100 inclusive, so an index of 101 returns null without searching.
        if ((index < 0) || (index > 100)) {
            _ssoDump(4, SsoConst.E_GETVALUE_INDEX_OUTOFBOUND, "getValue(), index=" + index);
            return null;
        }

        SsoParser tmpParser = new SsoParser(queryTmp);

        str = tmpParser.search(trimTagName, index);

        if (str == null) {
            _ssoDump(6, SsoConst.E_GETVALUE_TAGNAME_NOT_FOUND, "getValue(), tagName=" + trimTagName);
        }

        return str;
    }

    /**
     * Builds a Hashtable from userData by splitting it on "*" into entries and each entry on "-"
     * into tag and value, passing both through SsoParser.decode. Entries without a value, and the
     * UID entry, are left out, and any text after a second "-" in an entry is ignored. A null
     * userData gives an empty table.
     */
    public Hashtable getValueUsingHashTable() {
        Hashtable hashValue = new Hashtable();
        StringTokenizer st = null;

        String queryTmp = this.userData;
        if (queryTmp == null) {
            return hashValue;
        }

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
     * Rebuilds userData from scratch from the table, so earlier tags, UID included, are dropped.
     * Keys are upper-cased and trimmed, and each pair is built by a reset parser whose query is
     * appended. Unlike putValue, no reserved-tag or length checks are made.
     */
    public void putValueUsingHashTable(Hashtable ht) {
        StringBuffer sTmp = new StringBuffer(100);

        SsoParser builder = new SsoParser();

        Enumeration keyTmp = ht.keys();
        Enumeration elemTmp = ht.elements();

        // Keys and elements are taken from two enumerations advanced together, one pair per loop
        // pass.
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

    /**
     * Adds or replaces one tag in userData and returns 0 on success. Null and empty checks run on
     * the raw arguments; the tag is then trimmed and rejected if SsoConst reserves it for tokens
     * or user data. The private putValue applies value trimming, length limits and append mode.
     */
    public int putValue(String strTag, String strVal) {
        String tmp = null;

        if (strTag == null) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_NULL, "putValue()");
            return SsoConst.E_PUTVALUE_TAGNAME_NULL;
        }
        if (strVal == null) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGVALUE_NULL, "putValue()");
            return SsoConst.E_PUTVALUE_TAGVALUE_NULL;
        }

        if (strTag.equals("") == true) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_EMPTY, "putValue()");
            return SsoConst.E_PUTVALUE_TAGNAME_EMPTY;
        }
        // The value is compared here without trimming, so "  " passes. The private putValue trims
        // it to empty and returns null, and this method then answers E_PUTVALUE_INSERT_FAILED.
        if (strVal.equals("") == true) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGVALUE_EMPTY, "putValue()");
            return SsoConst.E_PUTVALUE_TAGVALUE_EMPTY;
        }
        if (strTag != null) {
            strTag = strTag.trim();
        }
        if ((SsoConst.isTokenReservedTag(strTag) == true) || (SsoConst.isUserdataReservedTag(strTag) == true)) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_RESERVED, "putValue(), tagName=" + strTag);
            return SsoConst.E_PUTVALUE_TAGNAME_RESERVED;
        }

        tmp = putValue(this.userData, strTag, strVal);
        if (tmp != null) {
            this.userData = tmp;
            return 0;
        }

        _ssoDump(4, SsoConst.E_PUTVALUE_INSERT_FAILED, "putValue()");
        return SsoConst.E_PUTVALUE_INSERT_FAILED;
    }

    /**
     * Returns queryTmp with the tag set, or null when a check fails. Tag and value are trimmed,
     * and each is limited by its own byte maximum.
     */
    private String putValue(String queryTmp, String strTag, String strVal) {
        if (queryTmp == null) {
            queryTmp = new String("");
        }
        String trimTag = null;
        String trimVal = null;

        if (strTag == null) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_NULL, "putValue()");
            return null;
        }
        trimTag = strTag.trim();

        if (trimTag.equals("")) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_EMPTY, "putValue()");
            return null;
        }
        if (stringLength(trimTag) > SsoConst.MAX_TAGNAME) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGNAME_TOO_LONG, "putValue()");
            return null;
        }

        if (strVal == null) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGVALUE_NULL, "putValue(), tagValue");
            return null;
        }
        trimVal = strVal.trim();

        if (trimVal.equals("")) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGVALUE_EMPTY, "putValue(), tagValue");
            return null;
        }
        if (stringLength(trimVal) > SsoConst.MAX_TAGVALUE) {
            _ssoDump(4, SsoConst.E_PUTVALUE_TAGVALUE_TOO_LONG, "putValue(), tagValue");
            return null;
        }

        // The combined byte length of the existing query, the tag and the value is compared with
        // MAX_USERDATA, and any separators the parser adds are not counted. With 100 bytes already
        // stored, a 4-byte tag and a 10-byte value need MAX_USERDATA of at least 114.
        if ((stringLength(queryTmp) + stringLength(trimTag) + stringLength(trimVal)) > SsoConst.MAX_USERDATA) {
            _ssoDump(4, SsoConst.E_PUTVALUE_BUFFER_OVERFLOW, "putValue()");
            return null;
        }

        SsoParser tmpparser = new SsoParser(queryTmp);

        // In append mode every tag except UID is added again even when it already exists, which
        // gives repeated tags read by index: putting ROLE=a and then ROLE=b yields ROLE at indexes
        // 0 and 1.
        if (this.config.getAppendMode() && (!trimTag.equals("UID"))) {
            tmpparser.add(trimTag, trimVal);
            return tmpparser.getQuery();
        }

        // Outside append mode, and for UID in any mode, an existing tag is updated and a new one
        // added, so the tag appears once.
        if (tmpparser.search(trimTag) != null) {
            tmpparser.update(trimTag, trimVal);
        } else {
            tmpparser.add(trimTag, trimVal);
        }

        return tmpparser.getQuery();
    }

    /**
     * Ends the local session by clearing userData, token, CLT and the last error. pwdRetryCount,
     * the sessionUserData cache and the backup-host choice keep their values.
     */
    public void resetAllValues() {
        _ssoDump(9, 9, "resetAllValues() start");
        this.userData = null;
        this.token = null;
        this.CLT = null;
        resetLastError();
    }

    public String getVersion() {
        return version;
    }

    /**
     * Version and date are joined with nothing between them.
     */
    public String getVersionFullString() {
        return version + version_date;
    }

    public int getPwdFailCount() {
        return this.pwdRetryCount;
    }

    /**
     * Prints fixed version lines to standard output regardless of the debug level.
     */
    public void printVersion() {
        System.out.println("");
        System.out.println("-------------------------------------");
        System.out.println(" SSO         Class Version : "
                + version);
        System.out.println(" SsoAuthInfo Class Version : 1.0.0");
        System.out.println(" SsoConst    Class Version : 1.0.0");
        System.out.println(" SsoParser   Class Version : 1.0.0");
        System.out.println(" SsoConfig   Class Version : 2.0.2");
        System.out.println("-------------------------------------");
        System.out.println("");
    }

    /**
     * Read-and-clear: returns the code and sets the field to 0, so a second call returns 0. The
     * message is not cleared here, because getLastErrorMsg has its own read-and-clear.
     */
    public int getLastError() {
        int tmp = this.lastError;
        this.lastError = 0;
        return tmp;
    }

	
	// 설정을 위한 변수 선언
	private String sessionUserData;				// UserData 캐시
	/**
	 * Chooses which host the first attempt in _ssoExecute uses: false for the primary host, true
	 * for the backup. deActivateBackupHost sets it back to false.
	 */
	private boolean isBackupConnect = false;	// backup 접속 여부
	/**
	 * Raised while _ssoExecute(host, port, sendData) runs its single same-host retry, so the retry
	 * cannot retry again.
	 */
	private boolean isReConnecting = false;		// same-host retry in progress
	
	/**
	 * 최종 오류 메시지를 반환하고 초기화한다.
	 * @return Last Error Message
	 */
	public String getLastErrorMsg() {
		// Returns the message and clears it, independently of the code.
		String msg = lastErrorMsg;
		lastErrorMsg = null;
		return msg;
	}

	/**
	 * [내부] 최종 오류 코드와 메시지 설정
	 * @param lastError
	 * @param lastErrorMsg
	 */
	private void setLastError(int lastError, String lastErrorMsg) {
		// Stores any code, including the positive warning codes that _ssoDump does not store.
		this.lastError = lastError;
		this.lastErrorMsg = lastErrorMsg;
	}
	
	/**
	 * Called at the start of most public calls; the constructors do not call it.
	 */
	private void resetLastError() {
		this.lastError = 0;
		this.lastErrorMsg = null;
	}

	/**
	 * [내부] 실행 프로세스
	 * SSO 서버 접속 및 내부 데이터 처리, 실패 시 백업 서버가 활성화되어 있으면 다른 서버로 재시도
	 * @param sendData
	 * @return 처리 결과에 따라 반환
	 */
	private String _ssoExecute(String sendData) {
		// Sends one query, first to the host chosen by isBackupConnect. If that attempt fails with
		// a negative last error and a backup host is active, the error is cleared and the query is
		// sent once to the other host.
		String result = null;

		if(!isBackupConnect){
			result = _ssoExecute(this.config.getHostName(), this.config.getPortNumber(), sendData);
		}else{
			result = _ssoExecute(this.config.getBackupHostName(), this.config.getBackupPortNumber(), sendData);
		}

		if(result == null){
			// getLastError() reads and clears, so the socket-level code is gone after this test
			// either way; the public method that called _ssoExecute then logs its own
			// request-failed code.
			if(getLastError() < 0 && this.config.isActiveBackup()){
				resetLastError();
				if(!isBackupConnect){
					result = _ssoExecute(this.config.getBackupHostName(), this.config.getBackupPortNumber(), sendData);
				}else{
					result = _ssoExecute(this.config.getHostName(), this.config.getPortNumber(), sendData);
				}
				isBackupConnect ^= false;
			}
		}

		return result;
	}

	/**
	 * [내부] 실행 프로세스
	 * SSO 서버 접속 및 내부 데이터 처리
	 * @param host
	 * @param port
	 * @param sendData
	 * @return 처리 결과에 따라 반환
	 */
	private String _ssoExecute(String host, int port, String sendData) {
		// Opens a new socket, performs the banner handshake, sends the length-prefixed query and
		// reads the length-prefixed reply. Returns the trimmed reply text, or null on any failure,
		// after closing the reader, stream and socket.
		Socket socket = null;
		BufferedReader br = null;
		OutputStream os = null;
		int readLength = -1;
		String resultStr = null;
		String receive = null;
		
		// Config 확인
		if (host == null) {
			_ssoDump(4, SsoConst.E_SOCK_HOSTNAME_NULL,
					"_ssoExecute()");
			return null;
		}

		if (sendData == null) {
			_ssoDump(4, SsoConst.E_SOCK_SENDSTRING_NULL,
					"_ssoExecute()");
			return null;
		}

		// Accepted ports are 1 to 65534; 0, negative values and 65535 or more are rejected before
		// connecting.
		if (port <= 0 || port >= 65535) {
			_ssoDump(4, SsoConst.E_SOCK_PORTNUM_OUTOFBOUND,
					"_ssoExecute(), portNumber=" + port);
			return null;
		}

		// Socket 생성 및 I/O stream 생성
		try {
			// 초기화
			this.config.GetCharacterSet();
			
			socket = new Socket(host, port);
			// SO_LINGER of 5 seconds makes close wait up to that long for unsent data instead of
			// returning at once.
			socket.setSoLinger(true, 5);
			// The configured read timeout applies to every read on this socket, the banner and the
			// reply included; a read that runs over it ends in the InterruptedIOException branch
			// below.
			socket.setSoTimeout(this.config.getSocketReadTimeout());
			// An unknown encoding name fails here with UnsupportedEncodingException, which is an
			// IOException, so the call ends as E_SOCK_IOEXCEPTION before anything is sent.
			br = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), this.config.getEncodingFormat()));
			os = socket.getOutputStream();
		} catch (UnknownHostException e) {
			// UnknownHostException is caught before IOException because it is a subclass. Both
			// paths close whatever was opened and return null.
			_ssoDump(1, SsoConst.E_SOCK_UNKNOWN_HOST,
					"_ssoExecute(), UnknownHostException=" + host + ":" + port);
			try {
				if (br != null)
					br.close();
				if (os != null)
					os.close();
				if (socket != null)
					socket.close();
			} catch (IOException ioException) {
			}
			return null;
		} catch (IOException e) {
			_ssoDump(1, SsoConst.E_SOCK_IOEXCEPTION,
					"_ssoExecute(), IOException" + e.getMessage());
			try {
				if (br != null)
					br.close();
				if (os != null)
					os.close();
				if (socket != null)
					socket.close();
			} catch (IOException ioException) {
			}
			return null;
		}

		// Guards against any of the three being unset before the exchange starts, closing
		// whichever ones exist.
		if (socket == null || br == null || os == null) {
			_ssoDump(2, SsoConst.E_SOCK_INIT_FAILED,
					"_ssoExecute()");
			try {
				if (br != null)
					br.close();
				if (os != null)
					os.close();
				if (socket != null)
					socket.close();
			} catch (IOException se) {
			}
			return null;
		}

		// SSO 연동
		try {
			// The server must first send a banner line starting with "CytaTo" or "Safe". If
			// readLine returns null because the stream ended with no data, startsWith throws
			// NullPointerException, which falls into the generic Exception branch as -115.
			if (!(((receive = readLine(br)).startsWith("CytaTo"))
					|| (receive.startsWith("Safe")))) {
				_ssoDump(2, SsoConst.E_SOCK_HANDSHAKE_FAILED,
						"_ssoExecute(), receive=" + receive);
				try {
					if (socket != null)
						socket.close();
					if (br != null)
						br.close();
					if (os != null)
						os.close();
				} catch (IOException ioException) {
				}
				return null;
			}

			_ssoDump(9, 9, "_ssoExecute(), " + "SEND=" + sendData);

			// convert encoding format
			String conv = convertEncodingFormat(sendData);

			// The frame is the payload's byte length in decimal, then CRLF, then the payload, all
			// encoded with the configured encoding, so a 42-byte payload goes out as "42\r\n"
			// followed by those 42 bytes. stringLength and getBytes use the same encoding, so the
			// count matches the bytes written.
			os.write(((Integer.toString(stringLength(conv))) + "\r\n" + conv)
					.getBytes(this.config.getEncodingFormat()));
			
			// The first reply line must be the reply length as a decimal number. A non-number, or
			// a null line at end of stream, makes Integer.parseInt throw NumberFormatException,
			// and the call ends as E_SOCK_RESPONSE_INVALID.
			resultStr = readLine(br);

			_ssoDump(9, 9, "_ssoExecute(), " + "RECV EXP LENGTH=" + resultStr);

			int expLen = Integer.parseInt(resultStr);
			int realLen = 0;
			// The length is used as a count of decoded characters to read from the reader.
			char[] recvData = new char[expLen];
			
			// Reads until the expected count is reached or the stream ends. Each read fills from
			// offset realLen with at most expLen chars, the remaining count: with 100 expected, a
			// first read of 60 leaves expLen 40 and realLen 60, and a read of 40 then ends the
			// loop.
			do {
				if (expLen > 0) {
					readLength = br.read(recvData, realLen, expLen);
					_ssoDump(9, 9, "_ssoExecute(), " + "RECV LENGTH=" + readLength);
					
					// At end of stream the loop stops early, and the unfilled tail of the array
					// stays as NUL characters, which trim below removes.
					if (readLength == -1)
						break;
						
					expLen -= readLength;
					realLen += readLength;
				} else {
					break;
				}
			} while (true);

			// trim drops leading and trailing characters up to U+0020, which covers the NUL
			// padding and any surrounding spaces or line breaks.
			resultStr = new String(recvData).trim();

			_ssoDump(9, 9, "_ssoExecute(), " + "RECV=" + resultStr);

		} catch (NumberFormatException e) {
			_ssoDump(1, SsoConst.E_SOCK_RESPONSE_INVALID,
					"_ssoExecute, receive=" + resultStr);
			resultStr = null;
		} catch (InterruptedIOException iioe) {
			// Read timeouts arrive as SocketTimeoutException, a subclass of
			// InterruptedIOException, and are caught here ahead of the general IOException branch.
			_ssoDump(1, SsoConst.E_SOCK_READ_TIMEOUT,
					"_ssoExecute(), socket read time-out");
			resultStr = null;
		} catch (IOException e) {
			_ssoDump(1, SsoConst.E_SOCK_IOEXCEPTION,
					"_ssoExecute(), IOException, 2 : " + e.getMessage());
			resultStr = null;
			
			// A single same-host retry runs only when reconnection is enabled globally, no retry is
			// already under way, the error message is exactly "Connection reset", and no backup
			// host is active. With a backup host, the failover in the one-argument _ssoExecute
			// takes over instead.
			if(SsoConfig.isReConnection && !isReConnecting && e.getMessage().equals("Connection reset") && !this.config.isActiveBackup()){
				// The flag is raised around the nested call so that a reset during the retry is
				// not retried again. The nested call opens and closes its own socket, and this
				// call's finally block still closes the first one.
				isReConnecting = true;
				resultStr = _ssoExecute(host, port, sendData);
				isReConnecting = false;
				if(resultStr != null) {
					_ssoDump(1, SsoConst.E_SOCK_IOEXCEPTION,
									"_ssoExecute(), IOException, 2 retry SUCCESS");
				} else {
					_ssoDump(1, SsoConst.E_SOCK_IOEXCEPTION,
									"_ssoExecute(), IOException, 2 retry FAIL");
				}
			}

		} catch (Exception e) {
			// Any other exception, such as a NegativeArraySizeException from a negative length
			// header, ends here with E_SOCK_EXCEPTION.
			_ssoDump(1, SsoConst.E_SOCK_EXCEPTION,
					"_ssoExecute(), Exception, 2" + e.getMessage());
			resultStr = null;
		} finally {
			try {
				// Closing runs on every exit from the exchange, and failures while closing are
				// ignored.
				if (br != null)
					br.close();
				if (os != null)
					os.close();
				if (socket != null)
					socket.close();
			} catch (Exception e) {
			}
		}

		return resultStr;
	}

	/**
	 * Logs one event. A negative id logged at level 4 or lower becomes the last error with its
	 * SsoConst text; higher levels are only printed. The line goes to standard output when level
	 * does not exceed the configured debug level. This class logs socket failures at 1, bad
	 * replies at 2, argument and server errors at 4, notices at 6 and traces at 9.
	 */
	private void _ssoDump(int level, int id) {
		String message = SsoConst.returnToString(id);

		if (id < 0) {
			if (level <= 4) {
				this.lastError = id;
				this.lastErrorMsg = message;
			}
		}

		if (level <= config.getDebugLevel()) {
			System.out.println(dateString() + level + "," + id + "," + message);
		}
	}

	/**
	 * Same as above, with the extra context appended after a comma; the combined text is what
	 * getLastErrorMsg returns.
	 */
	private void _ssoDump(int level, int id, String string) {
		String message = SsoConst.returnToString(id) + ", " + string;
		
		if(id < 0){
			if(level <= 4){
				this.lastError = id;
				this.lastErrorMsg = message;
			}
		}

		if (level <= config.getDebugLevel()) {
			System.out.println(dateString() + level + "," + id + "," + message);
		}
	}

	/**
	 * A new SimpleDateFormat is made on each call and gives a local-time prefix of the form
	 * [yyyy/MM/dd-HH:mm:ss] followed by a space.
	 */
	private String dateString() {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("[yyyy/MM/dd-HH:mm:ss] ");
		return df.format(date);
	}

	/**
	 * Length in bytes in the configured encoding, which every MAX_ limit in this class is compared
	 * against; "가" counts 2 bytes in EUC-KR but 3 in UTF-8. Null input and an unsupported encoding
	 * both give -1, which never exceeds a positive maximum, so such input passes the length
	 * checks.
	 */
	private int stringLength(String message) {
		if (message == null)
			return -1;

		byte[] bs = null;
		try {
			bs = message.getBytes(this.config.getEncodingFormat());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return -1;
		}
		return bs.length;
	}
	
	/**
	 * Reads one line character by character: '\n' ends it, '\r' is dropped wherever it appears,
	 * and the result is trimmed. Unlike BufferedReader.readLine, a lone '\r' does not end the
	 * line. Returns null only when the stream ends before any character was kept.
	 */
	private String readLine(BufferedReader br) throws IOException {
		int ch;
		StringBuffer result = new StringBuffer();

		while ((ch = br.read()) >= 0) {
			if (ch == '\n') {
				break;
			}

			if ((ch != '\n') && (ch != '\r')) {
				result.append((char) ch);
			}
		}

		if (ch == -1 && result.length() == 0)
			return null;
		else
			return result.toString().trim();
	}

	/**
	 * 제품과의 연결을 위한 기본 Port Number 설정 Method
	 * 
	 * @param portNumber
	 */
	public void setPortNumber(int portNumber) {
		// No range check here; an out-of-range port is rejected later, by _ssoExecute on each
		// request.
		this.config.setPortNumber(portNumber);
	}

	/**
	 * 제품과의 연결을 위한 기본 호스트 이름 설정 Method
	 * 
	 * @param hostName
	 */
	public void setHostName(String hostName) {
		this.config.setHostName(hostName);
	}

	/**
	 * Sets the backup host and port and turns failover on; the port is handed to the configuration
	 * as a string.
	 */
	public void activateBackupHost(String backupHostName, String backupPortNumber) {
		this.config.setBackupHostName(backupHostName);
		this.config.setBackupPortNumber(backupPortNumber);
		this.config.setActiveBackup(true);
	}

	/**
	 * Turns failover off and points the next request back at the primary host.
	 */
	public void deActivateBackupHost() {
		this.config.setActiveBackup(false);
		this.isBackupConnect = false;
	}

	/**
	 * 문자셋(encoding) 설정 Method
	 * 
	 * @param charset
	 *            euc-kr
	 */
	public void setCharacterSet(String charset) {
		// Passes the charset name to the configuration, where it governs byte lengths, the
		// encoding of sent bytes and the decoding of replies.
		this.config.SetCharsetSet(charset);
	}

	/**
	 * 사용자 부가정보 생성
	 * 캐시 사용시 세션 유저 부가정보를 생성한다. 
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param userData
	 *            사용자 부가정보
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int createUserData(String token, Hashtable userData) {
		// Converts the table to a query with SsoParser.putHashtable and stores it for the token,
		// with no client IP.
		String userDataStr = SsoParser.putHashtable(userData);
		return createUserData(token, userDataStr, null);
	}

	/**
	 * 사용자 부가정보 생성
	 * 캐시 사용시 세션 유저 부가정보를 생성한다. 
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param userData
	 *            사용자 부가정보
	 * @param cip
	 *            IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int createUserData(String token, Hashtable userData, String cip) {
		String userDataStr = SsoParser.putHashtable(userData);
		return createUserData(token, userDataStr, cip);
	}

	public int createUserData(String token, String userData) {
		return createUserData(token, userData, null);
	}

	/**
	 * 사용자 부가정보 생성
	 * 캐시 사용시 세션 유저 부가정보를 생성한다. 
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param userData
	 *            사용자 부가정보
	 * @param cip
	 *            IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int createUserData(String token, String userData, String cip) {
		// Stores userData on the server for the token with ADD_USER_DATA. On success the same
		// string becomes the sessionUserData cache, which getUserData then returns without a
		// request.
		_ssoDump(9, 9, "createUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, SsoConst.E_CUSERDATA_TOKEN_NULL,
					"createUserData()");
			return SsoConst.E_CUSERDATA_TOKEN_NULL;
		}

		if (token.equals("")) {
			_ssoDump(4, SsoConst.E_CUSERDATA_TOKEN_EMPTY,
					"createUserData()");
			return SsoConst.E_CUSERDATA_TOKEN_EMPTY;
		}

		if (userData == null) {
			_ssoDump(4, SsoConst.E_CUSERDATA_USERDATA_NULL,
					"createUserData()");
			return SsoConst.E_CUSERDATA_USERDATA_NULL;
		}

		if (userData.equals("")) {
			_ssoDump(4, SsoConst.E_CUSERDATA_USERDATA_EMPTY,
					"createUserData()");
			return SsoConst.E_CUSERDATA_USERDATA_EMPTY;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, SsoConst.E_CUSERDATA_INVALID_IPADDR,
						"createUserData()");
				return SsoConst.E_CUSERDATA_INVALID_IPADDR;
			}
		}

		SsoParser rcv = new SsoParser();

		rcv.add("CMD", "ADD_USER_DATA");
		rcv.add("TOK", token);
		rcv.add("USER_DATA", userData);

		if (cip != null) {
			rcv.add("CIP", cip);
		}
		String tempUserData = userData;

		String result = _ssoExecute(rcv.getQuery());

		if (result == null) {
			_ssoDump(2,
					SsoConst.E_CUSERDATA_REQUEST_FAILED, "createUserData()");
			return SsoConst.E_CUSERDATA_REQUEST_FAILED;
		}

		rcv.setQuery(result);

		String returnCode = rcv.search("RESULT");

		if (returnCode != null) {
			if (returnCode.equals("0")) {
				// The cache is one per SSO object and is not tied to the token, so later
				// getUserData calls return this value for any token.
				sessionUserData = tempUserData;
				return 0;
			} else {
				int code;
				try {
					// A non-zero RESULT is returned as its numeric value and recorded as the last
					// error. A non-numeric RESULT becomes -907, and a missing RESULT becomes -906.
					code = Integer.parseInt(returnCode);
				} catch (NumberFormatException e) {
					code = SsoConst.E_CUSERDATA_RESULT_INVALID;
				}
				_ssoDump(4, code, "createUserData(), returnCode=" + returnCode);
				return code;
			}
		}

		_ssoDump(2, SsoConst.E_CUSERDATA_RESULT_NOT_FOUND,
				"createUserData()");
		return SsoConst.E_CUSERDATA_RESULT_NOT_FOUND;
	}

	/**
	 * 사용자 부가정보 삭제
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int deleteUserData(String token) {
		return deleteUserData(token, null);
	}

	/**
	 * 사용자 부가정보 삭제
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param cip
	 *            IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int deleteUserData(String token, String cip) {
		// Deletes the user data stored for the token and clears the cache on success. A non-zero
		// RESULT is returned as its number without being logged, so getLastError stays 0 for it.
		_ssoDump(9, 9, "deleteUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, SsoConst.E_DUSERDATA_TOKEN_NULL,
					"deleteUserData()");
			return SsoConst.E_DUSERDATA_TOKEN_NULL;
		}

		if (token.equals("")) {
			_ssoDump(4, SsoConst.E_DUSERDATA_TOKEN_EMPTY,
					"deleteUserData()");
			return SsoConst.E_DUSERDATA_TOKEN_EMPTY;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, SsoConst.E_DUSERDATA_INVALID_IPADDR,
						"deleteUserData()");
				return SsoConst.E_DUSERDATA_INVALID_IPADDR;
			}
		}

		SsoParser rcv = new SsoParser();

		rcv.add("CMD", "DELETE_USER_DATA");
		rcv.add("TOK", token);

		if (cip != null) {
			rcv.add("CIP", cip);
		}

		String result = _ssoExecute(rcv.getQuery());
		if (result == null) {
			_ssoDump(2,
					SsoConst.E_DUSERDATA_REQUEST_FAILED, "deleteUserData()");
			return SsoConst.E_DUSERDATA_REQUEST_FAILED;
		}

		rcv.setQuery(result);

		String returnCode = rcv.search("RESULT");
		if (returnCode != null) {
			if (returnCode.equals("0")) {
				sessionUserData = null;
				return 0;
			} else {
				int code;
				try {
					code = Integer.parseInt(returnCode);
				} catch (NumberFormatException e) {
					code = SsoConst.E_DUSERDATA_RESULT_INVALID;
				}
				return code;
			}
		}

		_ssoDump(2, SsoConst.E_DUSERDATA_RESULT_NOT_FOUND,
				"deleteUserData()");
		return SsoConst.E_DUSERDATA_RESULT_NOT_FOUND;
	}

	/**
	 * 사용자 부가정보값을 구한다.
	 * 사용자 부가정보를 SSO로 부터 Hashtable로 리턴 받는다.
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @return 유저 데이터(Hashtable)
	 */
	public Hashtable getUserDataHashtable(String token) {
		return getUserDataHashtable(token, null);
	}

	/**
	 * 사용자 부가정보값을 구한다.
	 * 사용자 부가정보를 SSO로 부터 Hashtable로 리턴 받는다.
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param cip
	 *            IP주소
	 * @return 유저 데이터(Hashtable)
	 */
	public Hashtable getUserDataHashtable(String token, String cip) {
		// Gets the user data string through getUserData, cache included, and converts it with
		// SsoParser.getHashtable.
		_ssoDump(9, 9, "getUserDataHashTable() start");
		resetLastError();

		String userData = getUserData(token, cip);

		return SsoParser.getHashtable(userData);
	}

	public String getUserData(String token) {
		return getUserData(token, null);
	}

	/**
	 * 사용자 부가정보값을 구한다.
	 * 사용자 부가정보를 SSO로 부터 String 형태로 리턴 받는다.
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param cip
	 *            IP주소
	 * @return 유저 데이터(String)
	 */
	public String getUserData(String token, String cip) {
		// Returns the user data for the token. When sessionUserData is set it is returned at once,
		// without contacting the server, whatever token is passed; otherwise GET_USER_DATA is sent
		// and the reply's USER_DATA fills the cache.
		_ssoDump(9, 9, "getUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, SsoConst.E_GUSERDATA_TOKEN_NULL,
					"getUserData()");
			return null;
		}

		if (token.equals("")) {
			_ssoDump(4, SsoConst.E_GUSERDATA_TOKEN_EMPTY,
					"getUserData()");
			return null;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, SsoConst.E_GUSERDATA_INVALID_IPADDR,
						"getUserData()");
				return null;
			}
		}

		if (sessionUserData == null) {
			SsoParser rcv = new SsoParser();

			rcv.add("CMD", "GET_USER_DATA");
			rcv.add("TOK", token);

			if (cip != null) {
				rcv.add("CIP", cip);
			}

			String result = _ssoExecute(rcv.getQuery());

			if (result == null) {
				_ssoDump(2, SsoConst.E_GUSERDATA_REQUEST_FAILED,
						"getUserData()");
				return null;
			}

			rcv.setQuery(result);

			String returnCode = rcv.search("RESULT");
			if (returnCode != null) {
				if (returnCode.equals("0")) {
					// A success reply without USER_DATA is logged, and the resulting null is
					// cached and returned, so the next call asks the server again.
					String returnMessage = rcv.search("USER_DATA");
					if (returnMessage == null) {
						_ssoDump(2,
								SsoConst.E_GUSERDATA_RESULTMSG_NOT_FOUND, "getUserData()");
					}
					sessionUserData = returnMessage;
					return returnMessage;
				} else {
					int code;
					try {
						code = Integer.parseInt(returnCode);
					} catch (NumberFormatException e) {
						code = SsoConst.E_GUSERDATA_RESULT_INVALID;
					}
					_ssoDump(4, code,
							"getUserData(), returnCode=" + returnCode);
					return null;
				}
			}

			_ssoDump(2, SsoConst.E_GUSERDATA_RESULT_NOT_FOUND,
					"getUserData()");

			return null;
		}
		return sessionUserData;
	}

	/**
	 * Replaces the stored user data with the table's contents.
	 */
	public int updateUserData(String token, Hashtable userData) {
		String userDataStr = SsoParser.putHashtable(userData);
		return updateUserData(token, userDataStr, null);
	}

	public int updateUserData(String token, Hashtable userData, String cip) {
		String userDataStr = SsoParser.putHashtable(userData);
		return updateUserData(token, userDataStr, cip);
	}

	public int updateUserData(String token, String userData) {
		return updateUserData(token, userData, null);
	}

	/**
	 * 사용자 부가정보 업데이트
	 * 사용자 부가정보를 다시 등록한다. 
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param userData
	 *            사용자 부가정보
	 * @param cip
	 *            IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int updateUserData(String token, String userData, String cip) {
		// Replacement is the same operation as creation here: the whole string is sent again
		// through createUserData.
		_ssoDump(9, 9, "updateUserDataTag() start");
		resetLastError();

		return createUserData(token, userData, cip);
	}

	public int addUserDataTag(String token, String name, String value) {
		return addUserDataTag(token, name, value, null);
	}

	/**
	 * 사용자 부가정보 태그 추가
	 * 같은 이름의 태그가 이미 있으면 에러로 처리한다.
	 * @param token
	 *            세션 고유 키값(Session Key 값)
	 * @param name
	 *            키이름
	 * @param value
	 *            키값
	 * @param cip
	 *            IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int addUserDataTag(String token, String name, String value, String cip) {
		// Adds one tag through updateUserDataTag with overwrite false, so an existing tag of that
		// name makes the call fail with E_UUSERDATA_USERDATA_ALREADY_EXIST.
		_ssoDump(9, 9, "addUserDataTag() start");
		resetLastError();

		return updateUserDataTag(token, name, value, false, cip);
	}

	public int deleteUserDataTag(String token, String name) {
		return deleteUserDataTag(token, name, null);
	}

	/**
	 * 사용자 부가정보 태그 삭제
	 * @param token		세션 고유 키값(Session Key 값)
	 * @param name		키이름
	 * @param cip		IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int deleteUserDataTag(String token, String name, String cip) {
		// Removes one tag by reading the current data, deleting the tag locally and writing the
		// rest back. When nothing is left, the stored data is deleted with deleteUserData instead
		// of writing an empty string.
		_ssoDump(9, 9, "deleteUserDataTag() start");
		resetLastError();

		if (name == null || name.equals("")) {
			_ssoDump(2, SsoConst.E_USERDATATAG_DEL_INVALID_TAGNAME,
					"deleteUserDataTag()");
			return SsoConst.E_USERDATATAG_DEL_INVALID_TAGNAME;
		}

		SsoParser parser = new SsoParser();

		String userData = getUserData(token, cip);
		if (userData == null) {
			// getUserData has already recorded why it failed, and that recorded code is returned
			// directly.
			return this.lastError;
		}

		parser.setQuery(userData);

		// A negative result from SsoParser.delete means the tag was not found.
		if (parser.delete(name) < 0) {
			_ssoDump(2, SsoConst.E_USERDATATAG_DEL_NO_TAG,
					"deleteUserDataTag()");
			return SsoConst.E_USERDATATAG_DEL_NO_TAG;
		} else {
			if (parser.getQuery() == null || parser.getQuery().equals("")) {
				return deleteUserData(token, cip);
			} else {
				return createUserData(token, parser.getQuery(), cip);
			}
		}
	}

	/**
	 * 사용자 부가정보 태그 값을 구한다.
	 * @param token		세션 고유 키값(Session Key 값)
	 * @param name		키이름
	 * @return 태그 값, 없거나 오류시 null
	 */
	public String getUserDataTag(String token, String name) {
		return getUserDataTag(token,name,null);
	}

	/**
	 * Reads one tag from the user data, which may come from the cache. A missing tag is logged at
	 * level 2 and returns null, and an invalid name returns null before any lookup.
	 */
	public String getUserDataTag(String token, String name, String cip) {
		_ssoDump(9, 9, "getUserDataTag() start");
		resetLastError();

		if (name == null || name.equals("")) {
			_ssoDump(2, SsoConst.E_USERDATATAG_GET_INVALID_TAGNAME,
					"getUserDataTag()");
			return null;
		}

		SsoParser parser = new SsoParser();

		String userData = getUserData(token, cip);
		if (userData == null) {
			return null;
		}

		parser.setQuery(userData);

		String res = parser.search(name);

		if ((res) == null) {
			_ssoDump(2, SsoConst.E_USERDATATAG_GET_NO_TAG,
					"getUserDataTag()");
		}
		return res;
	}

	public int updateUserDataTag(String token, String name, String value, boolean overwrite) {
		return updateUserDataTag(token, name, value, overwrite, null);
	}

	/**
	 * 사용자 부가정보 태그 업데이트
	 * @param token		세션 고유 키값(Session Key 값)
	 * @param name		키이름
	 * @param value		키값
	 * @param overwrite	중복된 키가 있는 경우 값 변경 여부(false 이면 에러 발생)
	 * @param cip		IP주소
	 * @return 0 성공
	 * @return 음수 에러
	 */
	public int updateUserDataTag(String token, String name, String value, boolean overwrite, String cip) {
		// Sets one tag in the stored user data: reads the data, adds the tag or, if it exists,
		// updates it when overwrite is true and fails otherwise, then writes the whole result back
		// with createUserData. A null name, an empty name and a null value all report
		// E_UUSERDATA_USERDATA_NULL.
		_ssoDump(9, 9, "updateUserDataTag() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, SsoConst.E_UUSERDATA_TOKEN_NULL,
					"updateUserDataTag()");
			return SsoConst.E_UUSERDATA_TOKEN_NULL;
		}

		if (token.equals("")) {
			_ssoDump(4, SsoConst.E_UUSERDATA_TOKEN_EMPTY,
					"updateUserDataTag()");
			return SsoConst.E_UUSERDATA_TOKEN_EMPTY;
		}

		if (name == null) {
			_ssoDump(4, SsoConst.E_UUSERDATA_USERDATA_NULL,
					"updateUserDataTag()");
			return SsoConst.E_UUSERDATA_USERDATA_NULL;
		}

		if (name.equals("")) {
			_ssoDump(4, SsoConst.E_UUSERDATA_USERDATA_NULL,
					"updateUserDataTag()");
			return SsoConst.E_UUSERDATA_USERDATA_NULL;
		}

		if (value == null) {
			_ssoDump(4, SsoConst.E_UUSERDATA_USERDATA_NULL,
					"updateUserDataTag()");
			return SsoConst.E_UUSERDATA_USERDATA_NULL;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, SsoConst.E_UUSERDATA_INVALID_IPADDR,
						"updateUserDataTag()");
				return SsoConst.E_UUSERDATA_INVALID_IPADDR;
			}
		}

		String userData = getUserData(token, cip);
		if (userData == null) {
			// getLastError clears the code while reading it. getUserData failures are translated
			// to the matching E_UUSERDATA_GET codes, and codes not listed pass through unchanged.
			int rtnValue = getLastError();
			switch (rtnValue) {
			case SsoConst.E_GUSERDATA_RESULT_INVALID:
				rtnValue = SsoConst.E_UUSERDATA_GET_RESULT_INVALID;
				break;
			case SsoConst.E_GUSERDATA_RESULTMSG_NOT_FOUND:
				rtnValue = SsoConst.E_UUSERDATA_GET_RESULTMSG_NOT_FOUND;
				break;
			case SsoConst.E_GUSERDATA_RESULT_NOT_FOUND:
				rtnValue = SsoConst.E_UUSERDATA_GET_RESULT_NOT_FOUND;
				break;
			case SsoConst.E_GUSERDATA_REQUEST_FAILED:
				rtnValue = SsoConst.E_UUSERDATA_GET_REQUEST_FAILED;
				break;
			}

			// A code of -2829 does not stop the call; it continues with userData null into the
			// parser below.
			if (rtnValue != -2829) {
				_ssoDump(2, rtnValue, "updateUserDataTag()");
				return rtnValue;
			}
		}

		SsoParser parser = new SsoParser(userData);

		if (parser.search(name) != null) {
			if (!overwrite) {
				_ssoDump(2, SsoConst.E_UUSERDATA_USERDATA_ALREADY_EXIST,
						"updateUserDataTag()");
				return SsoConst.E_UUSERDATA_USERDATA_ALREADY_EXIST;
			} else {
				parser.update(name, value);
			}
		} else {
			parser.add(name, value);
		}

		// The write uses the two-argument createUserData, which sends no client IP; on success it
		// also refreshes the sessionUserData cache.
		int returnCode = createUserData(token, parser.getQuery());
		if (returnCode < 0) {
			// Write failures are read and cleared from the last error and translated to the
			// E_UUSERDATA_ADD codes, with other codes passing through.
			int rtnValue = getLastError();
			switch (rtnValue) {
			case SsoConst.E_CUSERDATA_RESULT_INVALID:
				rtnValue = SsoConst.E_UUSERDATA_ADD_RESULT_INVALID;
				break;
			case SsoConst.E_CUSERDATA_RESULT_NOT_FOUND:
				rtnValue = SsoConst.E_UUSERDATA_ADD_RESULT_NOT_FOUND;
				break;
			case SsoConst.E_CUSERDATA_REQUEST_FAILED:
				rtnValue = SsoConst.E_UUSERDATA_ADD_REQUEST_FAILED;
				break;
			}

			_ssoDump(2, rtnValue, "updateUserDataTag()");
			return rtnValue;
		}

		return returnCode;
	}

	/**
	 * 서비스 트리값을 구한다.
	 * @param serviceName
	 *            검색할 서비스 이름
	 * @param policyCode
	 *            정책코드
	 * @return 서비스 정책트리(String)
	 */
	public String getServiceTree(String serviceName, String policyCode) {
		// Forwards its two arguments as the token and user ID of the three-argument form, with no
		// client IP.
		return getServiceTree(serviceName, policyCode, null);
	}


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
		// Sends SERVICE_TREE with the token and the user ID as SSID. On RESULT "0" the RESULT tag
		// is removed and the rest of the reply query is returned as the tree; a non-zero RESULT
		// returns null with the code logged. An empty user ID is not rejected.
		_ssoDump(9, 9,
				"getServiceTree() start");
        // parameter check
        resetLastError();
        if ( token == null)
        {
            _ssoDump(4,
                    SsoConst.E_GETSRVTREE_TOKEN_NULL,
                    "getServiceTree()");    // token 없음
            return null;
        }
        if ( token.equals(""))
        {
            _ssoDump(4,
                       SsoConst.E_GETSRVTREE_TOKEN_EMPTY,
                       "getServiceTree()");    // token 값 없음
            return null;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_GETSRVTREE_SSID_NULL,
                    "getServiceTree()");    // userId 없음
            return null;
        }

        if ( clientIP != null )
        {
            if ( !SsoUtil.isIpAddress(clientIP) )
            {
                _ssoDump(4,
                    SsoConst.E_GETSRVTREE_INVALID_IPADDR,
                    "getServiceTree()");    // Client IP 값오류
                return null;
            }
        }
        // execute - SERVICE_TREE
        SsoParser query = new SsoParser();

        query.add("CMD", "SERVICE_TREE");                                // SERVICE_TREE
        query.add("TOK", token);                                        // token
        query.add("SSID", userId);                                        // SSO id
        if (clientIP != null)
            query.add("CIP", clientIP);                                    // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    SsoConst.E_GETSRVTREE_REQUEST_FAILED,
                    "getServiceTree()");    // respone tree가 null
            return null;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_GETSRVTREE_RESULT_NOT_FOUND,
                    "getServiceTree()");    // result 없음
            return null;
        }

        if (returnCode.equals("0"))
        {
            // Deleting RESULT leaves only the tree tags in the parser's query.
            query.delete("RESULT");
            String responseTree = query.getQuery();
            if (responseTree == null)
            {
                _ssoDump(2,
                        SsoConst.E_GETSRVTREE_RESULTMSG_NOT_FOUND,
                        "getServiceTree()");    // result varue가 null
                return null;
            }

            return responseTree;
        }

        int intReturnCode;
        try
        {
            intReturnCode = Integer.parseInt(returnCode);
        }
        catch (NumberFormatException E)
        {
            intReturnCode = SsoConst.E_GETSRVTREE_RESULT_INVALID;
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
        // Fetches the account profile with no client IP.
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
		// Sends ACCOUNT_PROFILE with the token and the user ID as SID, and on success returns the
		// reply without its RESULT tag.
		_ssoDump(9, 9,
				"getAccountProfile() start");
        /* parameter check */
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    SsoConst.E_GETAPROFILE_TOKEN_NULL,
                    "getAccountProfile()");    // token null
            return null;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_GETAPROFILE_TOKEN_EMPTY,
                    "getAccountProfile()");    // token 값 없음
            return null;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_GETAPROFILE_SID_NULL,
                    "getAccountProfile()"); // userId 없음
            return null;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_GETAPROFILE_SID_EMPTY,
                    "getAccountProfile()"); // userId 없음
            return null;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_GETAPROFILE_INVALID_IPADDR,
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
                    SsoConst.E_GETAPROFILE_REQUEST_FAILED,
                    "getAccountProfile()");    // respone profile null
            return null;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_GETAPROFILE_RESULT_NOT_FOUND,
                    "getAccountProfile()");    // result 없음
            return null;
        }

        if (returnCode.equals("0"))
        {
            query.delete("RESULT");
            String responseProfile = query.getQuery();
            if (responseProfile == null)
            {
                _ssoDump(2,
                        SsoConst.E_GETAPROFILE_RESULTMSG_NOT_FOUND,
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
            intReturnCode = SsoConst.E_GETAPROFILE_RESULT_INVALID;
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
        // Changes the account password with no client IP.
        return modifyAccountPassword(token, userId, oldPasswd, newPasswd, null);
    }


    public int modifyAccountPassword(String token,
            String userId,
            String oldPasswd,
            String newPasswd,
            String clientIP)
	{
		// Sends MDF_ACC_PWD with the token, the user ID as SID, the old password as PWD and the
		// new one as NPWD. Empty passwords pass the checks, which reject nulls; the result is 0 or
		// the server's code.
		_ssoDump(9, 9,
				"modifyAccountPassword() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_TOKEN_NULL,
                    "modifyAccountPassword()");     // token null
            return SsoConst.E_MODACCOUNTPWD_TOKEN_NULL;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_TOKEN_EMPTY,
                    "modifyAccountPassword()");     // token 값 없음
            return SsoConst.E_MODACCOUNTPWD_TOKEN_EMPTY;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_SID_NULL,
                    "modifyAccountPassword()"); // userId null
            return SsoConst.E_MODACCOUNTPWD_SID_NULL;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_SID_EMPTY,
                    "modifyAccountPassword()"); // userId 값 없음
            return SsoConst.E_MODACCOUNTPWD_SID_EMPTY;
        }

        if (oldPasswd == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_PWD_NULL,
                    "modifyAccountPassword()"); // oldPasswd null
            return SsoConst.E_MODACCOUNTPWD_PWD_NULL;
        }

        if (newPasswd == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_NPWD_NULL,
                    "modifyAccountPassword()"); // newPasswd null
            return SsoConst.E_MODACCOUNTPWD_NPWD_NULL;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_MODACCOUNTPWD_INVALID_IPADDR,
                        "modifyAccountPassword()");
                return SsoConst.E_MODACCOUNTPWD_INVALID_IPADDR;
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
                    SsoConst.E_MODACCOUNTPWD_REQUEST_FAILED,
                    "modifyAccountPassword()"); // response null
            return SsoConst.E_MODACCOUNTPWD_REQUEST_FAILED;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_MODACCOUNTPWD_RESULT_NOT_FOUND,
                    "modifyAccountPassword()"); // result null
            return SsoConst.E_MODACCOUNTPWD_RESULT_NOT_FOUND;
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
            intReturnCode = SsoConst.E_MODACCOUNTPWD_RESULT_INVALID;
        }

        _ssoDump(4,
                intReturnCode,
                "modifyAccountPassword(), returnCode=" + returnCode);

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
        // Sets a new password without a token. The first argument is sent as UID and the second as
        // SID, and both must be non-empty. The start trace names modifyAccountPassword, while the
        // later logs name this method.
        _ssoDump(9, 9,
                "modifyAccountPassword() start");
        // parameter check
        resetLastError();
        if (userName == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_UID_NULL,
                    "modifyAccountPasswordInit()");     // userName null
            return SsoConst.E_MODACCOUNTPWD_UID_NULL;
        }

        if (userName.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_UID_EMPTY,
                    "modifyAccountPasswordInit()");     // userName 값 없음
            return SsoConst.E_MODACCOUNTPWD_UID_EMPTY;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_SID_NULL,
                    "modifyAccountPasswordInit()");     // userId null
            return SsoConst.E_MODACCOUNTPWD_SID_NULL;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_SID_EMPTY,
                    "modifyAccountPasswordInit()");     // userId 값 없음
            return SsoConst.E_MODACCOUNTPWD_SID_EMPTY;
        }

        if (newPasswd == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTPWD_NPWD_NULL,
                    "modifyAccountPasswordInit()");     // newPasswd null
            return SsoConst.E_MODACCOUNTPWD_NPWD_NULL;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_MODACCOUNTPWD_INVALID_IPADDR,
                        "modifyAccountPasswordInit()");
                return SsoConst.E_MODACCOUNTPWD_INVALID_IPADDR;
            }
        }

        // execute - MDF_ACC_PWD_INIT
        SsoParser query = new SsoParser();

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
                    SsoConst.E_MODACCOUNTPWD_REQUEST_FAILED,
                    "modifyAccountPasswordInit()"); // response null
            return SsoConst.E_MODACCOUNTPWD_REQUEST_FAILED;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_MODACCOUNTPWD_RESULT_NOT_FOUND,
                    "modifyAccountPasswordInit()"); // result null
            return SsoConst.E_MODACCOUNTPWD_RESULT_NOT_FOUND;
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
            intReturnCode = SsoConst.E_MODACCOUNTPWD_RESULT_INVALID;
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
        // Changes the account ID with no client IP.
        return modifyAccountID(token, userId, newId, password, null);
    }

    public int modifyAccountID(String token,
            String userId,
            String newId,
            String password,
            String clientIP)
	{
		// Sends MDF_ACC_ID to change an account ID: the current ID goes as SID, the new one as ID
		// and the password as PWD. The new ID must be non-empty, while the password need only be
		// non-null.
		_ssoDump(9, 9,
				"modifyAccountID() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_TOKEN_NULL,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_TOKEN_NULL;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_TOKEN_EMPTY,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_TOKEN_EMPTY;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_SID_NULL,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_SID_NULL;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_SID_EMPTY,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_SID_EMPTY;
        }

        if (newId == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_UID_NULL,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_UID_NULL;
        }

        if (newId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_UID_EMPTY,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_UID_EMPTY;
        }

        if (password == null)
        {
            _ssoDump(4,
                    SsoConst.E_MODACCOUNTID_PWD_NULL,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_PWD_NULL;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_MODACCOUNTID_INVALID_IPADDR,
                        "modifyAccountID()");
                return SsoConst.E_MODACCOUNTID_INVALID_IPADDR;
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
                    SsoConst.E_MODACCOUNTID_REQUEST_FAILED,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_REQUEST_FAILED;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_MODACCOUNTID_RESULT_NOT_FOUND,
                    "modifyAccountID()");
            return SsoConst.E_MODACCOUNTID_RESULT_NOT_FOUND;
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
            intReturnCode = SsoConst.E_MODACCOUNTID_RESULT_INVALID;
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
        // Adds an account pair with no client IP.
        return addAccountProfile(token, userId, newId, newPassword, null);
    }

    public int addAccountProfile(String token, String userId, String newId, String newPassword, String clientIP)
	{
		// Sends ADD_ACC_PROFILE to add an ID and password pair under the user given as SID. The
		// new ID must be non-empty, while the password need only be non-null.
		_ssoDump(9, 9,
				"addAccountProfile() start");
        // parameter check
        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_TOKEN_NULL,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_TOKEN_NULL;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_TOKEN_EMPTY,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_TOKEN_EMPTY;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_SID_NULL,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_SID_NULL;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_SID_EMPTY,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_SID_EMPTY;
        }

        if (newId == null)
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_UID_NULL,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_UID_NULL;
        }

        if (newId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_UID_EMPTY,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_UID_EMPTY;
        }

        if (newPassword == null)
        {
            _ssoDump(4,
                    SsoConst.E_ADDACCOUNTPROFILE_PWD_NULL,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_PWD_NULL;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_ADDACCOUNTPROFILE_INVALID_IPADDR,
                        "addAccountProfile()");
                return SsoConst.E_ADDACCOUNTPROFILE_INVALID_IPADDR;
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
                    SsoConst.E_ADDACCOUNTPROFILE_REQUEST_FAILED,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_REQUEST_FAILED;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND,
                    "addAccountProfile()");
            return SsoConst.E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND;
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
            intReturnCode = SsoConst.E_ADDACCOUNTPROFILE_RESULT_INVALID;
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
        // Deletes an account pair with no client IP.
        return deleteAccountProfile(token, userId, deleteId, null);
    }

    public int deleteAccountProfile(String token, String userId, String deleteId, String clientIP)
	{
		// Sends DEL_ACC_PROFILE for the user given as SID; the third argument goes in the PWD tag,
		// and a null one reports E_DELACCOUNTPROFILE_PWD_NULL.
		_ssoDump(9, 9,
				"deleteAccountProfile() start");

        resetLastError();
        if (token == null)
        {
            _ssoDump(4,
                    SsoConst.E_DELACCOUNTPROFILE_TOKEN_NULL,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_TOKEN_NULL;
        }

        if (token.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_DELACCOUNTPROFILE_TOKEN_EMPTY,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_TOKEN_EMPTY;
        }

        if (userId == null)
        {
            _ssoDump(4,
                    SsoConst.E_DELACCOUNTPROFILE_SID_NULL,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_SID_NULL;
        }

        if (userId.equals(""))
        {
            _ssoDump(4,
                    SsoConst.E_DELACCOUNTPROFILE_SID_EMPTY,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_SID_EMPTY;
        }

        if (deleteId == null)
        {
            _ssoDump(4,
                    SsoConst.E_DELACCOUNTPROFILE_PWD_NULL,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_PWD_NULL;
        }

        if (clientIP != null)
        {
            if (!SsoUtil.isIpAddress(clientIP))
            {
                _ssoDump(4,
                        SsoConst.E_DELACCOUNTPROFILE_INVALID_IPADDR,
                        "deleteAccountProfile()");
                return SsoConst.E_DELACCOUNTPROFILE_INVALID_IPADDR;
            }
        }

        // execute - DEL_ACC_PROFILE
        SsoParser query = new SsoParser();

        query.add("CMD", "DEL_ACC_PROFILE");                                    // DEL_ACC_PROFILE
        query.add("TOK", token);                                                // token
        query.add("SID", userId);                                                // UID
        query.add("PWD", deleteId);                                                // delete ID
        if (clientIP != null)
            query.add("CIP", clientIP);                                            // client ip

        String returnQuery;
        returnQuery = _ssoExecute(query.getQuery());
        if (returnQuery == null)
        {
            _ssoDump(2,
                    SsoConst.E_DELACCOUNTPROFILE_REQUEST_FAILED,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_REQUEST_FAILED;
        }

        query.setQuery(returnQuery);
        String returnCode;
        returnCode = query.search("RESULT");
        if (returnCode == null)
        {
            _ssoDump(2,
                    SsoConst.E_DELACCOUNTPROFILE_RESULT_NOT_FOUND,
                    "deleteAccountProfile()");
            return SsoConst.E_DELACCOUNTPROFILE_RESULT_NOT_FOUND;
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
            intReturnCode = SsoConst.E_DELACCOUNTPROFILE_RESULT_INVALID;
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
		// Reads the usOrgId field through getSchemaData.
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
		// Reads a schema field with no client IP.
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
		// Sends GET_SCHEMA for one field of the token's user and returns the reply's VALUE. A
		// non-zero RESULT is stored with setLastError, so a positive code stays readable. RESULT 2
		// continues to read VALUE, and any other non-zero code returns null.
		_ssoDump(9, 9,
				"GetSchemaData() start");
		/* parameter check */
		resetLastError();
		if (token == null)                              // token null
		{
			_ssoDump(4,
					SsoConst.E_GETSCHEMA_TOKEN_NULL,
					"GetSchemaData()");
			return null;
		}

		if (token.equals(""))                              // token 값 없음
		{
			_ssoDump(4,
					SsoConst.E_GETSCHEMA_TOKEN_EMPTY,
					"GetSchemaData()");
			return null;
		}

		if (fieldName == null)                           // fieldName null
		{
			_ssoDump(4,
					SsoConst.E_GETSCHEMA_ATTR_NULL,
					"GetSchemaData()");
			return null;
		}

		if (fieldName.equals(""))                           // fieldName 값 없음
		{
			_ssoDump(4,
					SsoConst.E_GETSCHEMA_ATTR_EMPTY,
					"GetSchemaData()");
			return null;
		}

		if (clientIP != null)
		{
			if (!SsoUtil.isIpAddress(clientIP))
			{
				_ssoDump(4,
						SsoConst.E_GETSCHEMA_INVALID_IPADDR,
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
					SsoConst.E_GETSCHEMA_REQUEST_FAILED, "GetSchemaData()");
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
					SsoConst.E_GETSCHEMA_RESULT_NOT_FOUND,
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
				intReturnCode = SsoConst.E_GETSCHEMA_RESULT_INVALID;
			}
			setLastError(intReturnCode, null);
			_ssoDump(4,
					intReturnCode,
					"GetSchemaData(), returnCode=" + returnCode);
			if (intReturnCode != 2)
				return null;
		}

		String privilege;
		privilege = query.search("VALUE");                   // search VALUE
		// A missing VALUE becomes an empty string, so a success never returns null and a null
		// return always means failure.
		if (privilege == null) {
			privilege = "";
		}

		return privilege;                                 // return
	}

	/**
	 * Round-trips the text through the configured encoding before sending: characters that
	 * encoding cannot represent become its replacement character, usually '?', so the length sent
	 * matches what the bytes decode to. An unsupported encoding returns null.
	 */
	private String convertEncodingFormat(String input)
	{
		try {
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
		// Lists groups for a user ID sent as SCHID, with no token or client IP; userId is added
		// without any check. The reply's GROUPINFOLIST is a nested query holding a NUM count and
		// repeated per-group tags read by index.
		_ssoDump(9, 9,
				"getGroupInfoList() start");
		resetLastError();

		/* 질의문 작성 */
		SsoParser query = new SsoParser();
		query.add("CMD", "GET_GROUP_INFO_LIST");                      // GET_GROUP_INFO_LIST
        query.add("SCHID", userId);

		/* query 전송 */
		String returnQuery;
		returnQuery = _ssoExecute(query.getQuery());               // execute
		if (returnQuery == null)                                 // data null
		{
			_ssoDump(2,
					SsoConst.E_GRPLIST_REQUEST_FAILED,
					"getGroupInfoListByUid()");
			return null;
		}

		/* 결과 처리 */
		/* RESULT 필드 추출 */
		String returnCode;
		returnCode = getValue(returnQuery, "RESULT");
		if (returnCode == null)                        // RESULT null
		{
			_ssoDump(2,
					SsoConst.E_GRPLIST_RESULT_NOT_FOUND,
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
				intReturnCode = SsoConst.E_GRPLIST_RESULT_INVALID;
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
			// A missing GROUPINFOLIST or NUM reaches Integer.parseInt as null and throws
			// NumberFormatException, so either one returns null under E_GRPLIST_REQUEST_FAILED. A
			// NUM of 0 returns an empty array.
			groupNum = Integer.parseInt(getValue(groups, "NUM"));
		} catch (NumberFormatException E) {
			_ssoDump(4,
					SsoConst.E_GRPLIST_REQUEST_FAILED,
					"getGroupInfoListByUid()");
			return null;
		}
		EAMGroup[] groupList = new EAMGroup[groupNum];

		// getValue refuses indexes above 100, so for a group at index 101 or later every field
		// comes back null and both times -1.
		for (i = 0; i < groupNum; i++) {
			groupList[i] = new EAMGroup();
			groupList[i].setId(getValue(groups, "ID", i));
			groupList[i].setName(getValue(groups, "NAME", i));
			groupList[i].setCreator(getValue(groups, "CREATOR", i));
			groupList[i].setModifier(getValue(groups, "MODIFIER", i));
			groupList[i].setInfo(getValue(groups, "INFO", i));
			try {
				// CREATETIME is read at the index i, like the fields above, so each group gets its
				// own create time; a missing or non-numeric value gives -1.
				groupList[i].setCreate_time(Long.parseLong(getValue(groups, "CREATETIME", i)));
			} catch (NumberFormatException E) {
				groupList[i].setCreate_time(-1L);
			}
			try {
				// MODIFYTIME is also read at the index i, so each group has its own modify time,
				// with -1 when it is absent or not a number.
				groupList[i].setModify_time(Long.parseLong(getValue(groups, "MODIFYTIME", i)));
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
		// Same as getGroupInfoListByUid, but identifies the user through an optional token. The
		// token and client IP are sent only when non-null, and neither is validated.
		_ssoDump(9, 9,
				"getGroupInfoList() start");
		resetLastError();

		/* 질의문 작성 */
		SsoParser query = new SsoParser();
		query.add("CMD", "GET_GROUP_INFO_LIST");                      // GET_GROUP_INFO_LIST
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
					SsoConst.E_GRPLIST_REQUEST_FAILED,
					"getGroupInfoList()");
			return null;
		}

		/* 결과 처리 */
		/* RESULT 필드 추출 */
		String returnCode;
		returnCode = getValue(returnQuery, "RESULT");
		if (returnCode == null)                        // RESULT null
		{
			_ssoDump(2,
					SsoConst.E_GRPLIST_RESULT_NOT_FOUND,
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
				intReturnCode = SsoConst.E_GRPLIST_RESULT_INVALID;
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
			groupNum = Integer.parseInt(getValue(groups, "NUM"));
		} catch (NumberFormatException E) {
			_ssoDump(4,
					SsoConst.E_GRPLIST_REQUEST_FAILED,
					"getGroupInfoList()");
			return null;
		}
		EAMGroup[] groupList = new EAMGroup[groupNum];

		for (i = 0; i < groupNum; i++) {
			groupList[i] = new EAMGroup();
			groupList[i].setId(getValue(groups, "ID", i));
			groupList[i].setName(getValue(groups, "NAME", i));
			groupList[i].setCreator(getValue(groups, "CREATOR", i));
			groupList[i].setModifier(getValue(groups, "MODIFIER", i));
			groupList[i].setInfo(getValue(groups, "INFO", i));
			try {
				// CREATETIME is read at the index i, so each group gets its own value; -1
				// marks a missing or non-numeric time.
				groupList[i].setCreate_time(Long.parseLong(getValue(groups, "CREATETIME", i)));
			} catch (NumberFormatException E) {
				groupList[i].setCreate_time(-1L);
			}
			try {
				// MODIFYTIME is read at the index i, so each group has its own; -1 marks a
				// missing or non-numeric time.
				groupList[i].setModify_time(Long.parseLong(getValue(groups, "MODIFYTIME", i)));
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
		// Looks up a service by ID alone.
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
		// The second argument is sent as TOK by the three-argument form.
		return getServiceInfo(sid, ssid, null);
	}

 
 /**
  * Sends GET_SERVICE_INFO for service sid and fills an EAMService from the reply. None of the
  * arguments are validated before sending.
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
			_ssoDump(2,SsoConst.E_GRPLIST_REQUEST_FAILED,"getServiceInfo()");
			return null;
		}

		/* 쿼리 결과 분석시 에러처리 */
		String code = getValue(result, "RESULT");
		if (code == null)
		{
			_ssoDump(2,SsoConst.E_GRPLIST_RESULT_NOT_FOUND,"getServiceInfo()");
			return null;
		}
		else if(!code.equals("0"))
		{
			int errorcode;
			try 
			{
				errorcode = Integer.parseInt(code);
			} 
			catch(NumberFormatException e) 
			{
				errorcode = SsoConst.E_GRPLIST_RESULT_INVALID;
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

		// TYPE, CREATETIME and MODIFYTIME are parsed as numbers and stored without scaling; a
		// missing or malformed value gives -1.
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
   * Submits a group-access workflow request of TYPE 3. Token and API key failures return their
   * codes without logging, so getLastError stays 0 for them. Approvers and groups go into a nested
   * query: APPCNT and then an APPUID and AD pair per approver, GRPCNT and then GRPID, UID,
   * VALIDFROM and VALIDTO per group, in array order.
   */
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowGroup[] gp, String cip)
	{
		resetLastError();


		/* 인자 값 검사 */
		if (tok == null)
			return SsoConst.E_WORKFLOW_TOKEN_NULL;
		else if (tok.equals(""))
			return SsoConst.E_WORKFLOW_TOKEN_EMPTY;
		else if (stringLength(tok) > SsoConst.MAX_TOKEN)
			return SsoConst.E_WORKFLOW_TOKEN_TOO_LONG;

		if (apiKey == null || apiKey.equals(""))
			return SsoConst.E_WORKFLOW_NO_APIKEY;

		int apiRet;
		int gpcnt = 0;
		int apvcnt = 0;

		if (apv == null || apv.length == 0)
		{
			_ssoDump(4,SsoConst.E_INVALID_ARG,"addWorkflow() invalid approves");
			return SsoConst.E_INVALID_ARG;
		}		
		if (gp == null || gp.length == 0)
		{
			_ssoDump(4,SsoConst.E_INVALID_ARG,"addWorkflow() invalid groups");
			return SsoConst.E_INVALID_ARG;
		}

		apvcnt = apv.length;
		gpcnt = gp.length;
		
		SsoParser ps = new SsoParser();

		ps.add("CMD", "ADD_WORKFLOW");			
		ps.add("APIKEY", apiKey);			
		ps.add("TOK", tok);
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		SsoParser psReqInfo = new SsoParser();
		psReqInfo.add("TYPE", "3");
		psReqInfo.add("REASON", reason);

		psReqInfo.add("APPCNT", apvcnt);		
		for (int i = 0; i < apvcnt; i++)
		{
			String tmp = apv[i].getUid();
			// A blank approver ID stops the call before anything is sent.
			if (tmp == null || tmp.equals(""))
			{
				return SsoConst.E_WORKFLOW_NO_APPROVEINFO;
			}
			psReqInfo.add("APPUID", tmp);
			// AD is "Y" when the approver's arbitrary-decision flag is set and "N" otherwise.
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

		// The inner query is embedded as the value of REQINFO, so the server receives one query
		// nested inside the other.
		ps.add("REQINFO", psReqInfo.getQuery());

		String result = _ssoExecute(ps.getQuery());

		if (result == null)
			return SsoConst.E_WORKFLOW_REQUEST_FAILED;

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		// RESULT "0" returns 0; other numbers are returned as they are, and non-numbers give
		// E_WORKFLOW_RESULT_INVALID, none of them logged.
		if (result == null)
			return SsoConst.E_WORKFLOW_RESULT_NOT_FOUND;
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
				apiRet = SsoConst.E_WORKFLOW_RESULT_INVALID;      // invalid number
			}		
			return apiRet;
		}
	}
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
		 
  /**
   * Permission workflow request without a client IP.
   */
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowUacl[] up)
  {
      return addWorkflow(tok, reason, apv, up, null);
  }

  /**
   * Submits a permission workflow request of TYPE 2 listing approvers and UACL entries. For each
   * array, only the non-null entries before its first null are counted; when none are counted, the
   * call fails with E_WORKFLOW_NO_APPROVEINFO or E_WORKFLOW_NO_UACLINFO.
   */
  public int addWorkflow(String tok, String reason, 
		SsoWorkflowApprove[] apv, SsoWorkflowUacl[] up, String cip)
	{
		resetLastError();

		/* 인자 값 검사 */
		if (tok == null)
			return SsoConst.E_WORKFLOW_TOKEN_NULL;
		else if (tok.equals(""))
			return SsoConst.E_WORKFLOW_TOKEN_EMPTY;
		else if (stringLength(tok) > SsoConst.MAX_TOKEN)
			return SsoConst.E_WORKFLOW_TOKEN_TOO_LONG;

		if (apiKey == null || apiKey.equals(""))
			return SsoConst.E_WORKFLOW_NO_APIKEY;

		int apiRet;
		int apvcnt = 0;
		int upcnt = 0;

		try
		{
			// Counts leading non-null entries; the loop stops at the first null or at the array
			// end, whose ArrayIndexOutOfBoundsException is swallowed, so entries after a null are
			// ignored. A null array leaves a count of 0, since its NullPointerException is
			// swallowed too.
			for (apvcnt = 0; apv[apvcnt] != null; apvcnt++);
		}
		catch (ArrayIndexOutOfBoundsException | NullPointerException ex) {}

		try
		{
			// Same counting for the UACL entries: [a, b, null, c] gives 2, and c is not sent.
			for (upcnt = 0; up[upcnt] != null; upcnt++);
		}
		catch (ArrayIndexOutOfBoundsException | NullPointerException ex) {}

		if (apvcnt <= 0)
		{
			return SsoConst.E_WORKFLOW_NO_APPROVEINFO;//no approve
		}

		if (upcnt <= 0)
		{
			return SsoConst.E_WORKFLOW_NO_UACLINFO;//no permission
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
				return SsoConst.E_WORKFLOW_NO_APPROVEINFO;
			}
			psReqInfo.add("APPUID", tmp);
			psReqInfo.add("AD", apv[i].getArbitaryDecision() ? "Y" : "N");
		}

		psReqInfo.add("UACLCNT", Integer.toString(upcnt));		

		// Each UACL entry adds SRDN, TTYPE, TID, TPERM, VALIDFROM and VALIDTO, in array order.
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
			return SsoConst.E_WORKFLOW_REQUEST_FAILED;

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		if (result == null)
			return SsoConst.E_WORKFLOW_RESULT_NOT_FOUND;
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
				apiRet = SsoConst.E_WORKFLOW_RESULT_INVALID;      // invalid number
			}		
			return apiRet;
		}
	}


	/**
	 * Lists workflows of one kind with the default range, no filter, no ordering and no paging.
	 */
	public SsoWorkflow[] getWorkflows(String tok, int kind) throws SsoWorkflowInvalidArgsException
	{
		return getWorkflows(tok, kind, null);
	}

    public SsoWorkflow[] getWorkflows(String tok, int kind, String cip) throws SsoWorkflowInvalidArgsException
	{
		// Defaults are the range 0 to Integer.MAX_VALUE and no paging, so PAGENUM and RECORDCNT
		// are sent as 0.
		return getWorkflows(tok, kind, null, null, 0, Integer.MAX_VALUE, null, cip);
	}

	/**
	 * Lists workflows and returns them as an array, or null. Errors are recorded with setLastError
	 * together with a message and are not logged. A null return with getLastError at 0 means the
	 * server answered success with no workflows.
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
			setLastError(SsoConst.E_INVALID_ARG, "Not allow token null.");
			return null;
		}
		else if (tok.equals(""))
		{
			setLastError(SsoConst.E_INVALID_ARG, "Not allow token zero length string.");
			return null;
		}
		else if (stringLength(tok) > SsoConst.MAX_TOKEN)
		{
			setLastError(SsoConst.E_INVALID_ARG, "Token too long.");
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
			ps.add("COND", tmp.toString());
		}

		if (order != null)
		{
			SsoParser tmp = new SsoParser();			
			tmp.add("FIELD", order.getField());
			tmp.add("WAY", order.getOrder());
			ps.add("ORDER", tmp.toString());			
		}

		// A negative f is raised to 0, and a zero or negative t becomes Integer.MAX_VALUE, so f =
		// -5 with t = 0 is sent as F 0 and T 2147483647.
		if (f < 0)
			f = 0;
		if (t <= 0)
			t = Integer.MAX_VALUE;

		ps.add("F", f);
		ps.add("T", t);

		// Without paging parameters, PAGENUM and RECORDCNT go out as 0; negative page values are
		// rejected before sending.
		if (pagePara == null)
		{		
			ps.add("PAGENUM", 0);
			ps.add("RECORDCNT", 0);
		}
		else if (pagePara.getPageNum() < 0 || pagePara.getRecordCnt() < 0)
		{
			setLastError(SsoConst.E_INVALID_ARG, "pagenum[" + pagePara.getPageNum() + "] > 0 && recordnum[" + pagePara.getRecordCnt() + "] > 0");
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
			setLastError(SsoConst.E_WORKFLOW_REQUEST_FAILED, "E_WORKFLOW_REQUEST_FAILED");//null result
			return wfPack;
		}

		ps.resetQuery(); 
		ps.setQuery(result);
		result = ps.search("RESULT");

		/* 쿼리 결과 분석시 에러처리 */
		if (result == null)
		{
			setLastError(SsoConst.E_WORKFLOW_RESULT_NOT_FOUND, "E_WORKFLOW_RESULT_NOT_FOUND");//null returnCode
			return wfPack;
		}

		if (result.equals("0"))
		{			
			//정상 처리

			String wftmp = ps.search("WFCS");
			int size;

			String total = ps.search("TOTALRECORD");

			// The total record count is written back into the caller's paging object when both
			// exist.
			if(total != null && pagePara != null) {
				pagePara.setTotalRecordCnt(Integer.parseInt(total));
			}

			SsoParser wfP = new SsoParser();
			wfP.setQuery(wftmp);

			// A WFCNT of 0 or less skips building, and the method returns null with no error
			// recorded.
			size = Integer.parseInt(wfP.search("WFCNT"));	

			if (size > 0)
			{
				wfPack = new SsoWorkflow[size];		 	

				// Workflow i reads the i-th value of each repeated tag in the WFCS query.
				for (int i = 0; i < size ; i++) 
				{		
					wfPack[i] = new SsoWorkflow();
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
				setLastError(SsoConst.E_WORKFLOW_RESULT_INVALID, "E_WORKFLOW_RESULT_INVALID");//invalid result number
			}		
		}

		return wfPack;

	}

	public SsoWorkflowInfo getWorkflowInfo(String tok, int seq, int kind)
	{
		return getWorkflowInfo(tok, seq, kind, null);
	}

	/**
	 * Fetches the details of workflow seq. Argument and request failures return an empty
	 * SsoWorkflowInfo, not null, with the code in getLastError; a numeric server error returns
	 * null, and a non-numeric one returns the empty object. Callers should therefore check
	 * getLastError rather than test for null.
	 */
	public SsoWorkflowInfo getWorkflowInfo(String tok, int seq, int kind, String cip)
	{
		resetLastError();
		SsoWorkflowInfo retVal = new SsoWorkflowInfo();
		int size;		

		/* 인자 값 검사 */
		if (tok == null)
		{
			setLastError(SsoConst.E_WORKFLOW_TOKEN_NULL, "E_WORKFLOW_TOKEN_NULL");
			return retVal;
		}
		else if (tok.equals(""))
		{
			setLastError(SsoConst.E_WORKFLOW_TOKEN_EMPTY, "E_WORKFLOW_TOKEN_EMPTY");
			return retVal;
		}
		else if (stringLength(tok) > SsoConst.MAX_TOKEN)
		{
			setLastError(SsoConst.E_WORKFLOW_TOKEN_TOO_LONG, "E_WORKFLOW_TOKEN_TOO_LONG");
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
			setLastError(SsoConst.E_WORKFLOW_REQUEST_FAILED, "E_WORKFLOW_REQUEST_FAILED");//null result
			return retVal;
		}

		ps.resetQuery();
		ps.setQuery(result);
		result = ps.search("RESULT");

		/* 쿼리 결과 분석시 에러처리 */
		if (result == null)
		{
			setLastError(SsoConst.E_WORKFLOW_RESULT_NOT_FOUND, "E_WORKFLOW_RESULT_NOT_FOUND");//null returnCode
			return retVal;
		}

		if (result.equals("0"))
		{

			//정상 처리
			String wftmp = ps.search("WORKFLOWINFO");

			if(wftmp == null) {
				setLastError(SsoConst.E_WORKFLOW_WORKINFO_NULL, "E_WORKFLOW_WORKINFO_NULL");//null workflowinfo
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

			// Each section is sized from its count tag before its entries are set: APPCNT for
			// approvals, then UACLCNT for access entries and GRPCNT for groups.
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
				// Group entries read TID, TNAME, TUSERPROFILE and TORGNAME at the group's own
				// index, the same tag names the UACL section uses. VALIDFROM and VALIDTO are read
				// as ints here but as strings in the UACL section.
				retVal.setGrpUserId(clientPs.search("TID", i), i);
				retVal.setGrpUserName(clientPs.search("TNAME", i), i);
				retVal.setGrpUserProfile(clientPs.search("TUSERPROFILE", i), i);
				retVal.setGrpOrgName(clientPs.search("TORGNAME", i), i);
				retVal.setGrpValidFrom(clientPs.searchInt("VALIDFROM", i), i);
				retVal.setGrpValidTo(clientPs.searchInt("VALIDTO", i), i);				
			}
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
				setLastError(SsoConst.E_WORKFLOW_RESULT_INVALID, "E_WORKFLOW_RESULT_INVALID");//invalid result number
				return retVal;
			}		
		}
		return retVal;
	}

	public int confirmWorkflow(String tok, int seq, int kind, int result, String desc)
	{
		return confirmWorkflow(tok, seq, kind, result, desc, null);
	}

	/**
	 * Sends CONFIRM_WORKFLOW with the decision in STATE and the description in REASON. Token
	 * checks return their codes without logging, and the result is 0 for RESULT "0", otherwise the
	 * number or E_WORKFLOW_RESULT_INVALID.
	 */
	public int confirmWorkflow(String tok, int seq, int kind, int result, String desc, String cip)
	{
		resetLastError();

		/* 인자 값 검사 */
		if (tok == null)
			return SsoConst.E_WORKFLOW_TOKEN_NULL;
		else if (tok.equals(""))
			return SsoConst.E_WORKFLOW_TOKEN_EMPTY;
		else if (stringLength(tok) > SsoConst.MAX_TOKEN)
			return SsoConst.E_WORKFLOW_TOKEN_TOO_LONG;

		int apiRet;

		/* 질의 작성 */
		SsoParser ps = new SsoParser();

		ps.add("CMD", "CONFIRM_WORKFLOW");
		ps.add("TOK", tok);
		// Long.toString of an int gives the same digits that Integer.toString would.
		ps.add("SEQ", Long.toString(seq));
		ps.add("KIND", Integer.toString(kind));
		ps.add("STATE", Integer.toString(result));
		ps.add("REASON", desc);
		if (cip != null && SsoUtil.isIpAddress(cip))
			ps.add("CIP", cip);

		String strResult = _ssoExecute(ps.getQuery());

		if (strResult == null)
			return SsoConst.E_WORKFLOW_REQUEST_FAILED;

		ps.resetQuery(); 
		ps.setQuery(strResult);
		strResult = ps.search("RESULT");

		if (strResult == null)
			return SsoConst.E_WORKFLOW_RESULT_NOT_FOUND;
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
				apiRet = SsoConst.E_WORKFLOW_RESULT_INVALID;      // invalid number
			}		
			return apiRet;
		}
	}
	
	
	
	 /**
	  * Changes the read timeout for sockets opened by later calls; Socket.setSoTimeout takes it as
	  * milliseconds, with 0 meaning no timeout.
	  */
	 public void setSocketTimeOut(int timeOut)
	 {
		 config.setSocketReadTimeout (timeOut);
	 }
	 
	 /**
	  * Returns the configured read timeout.
	  */
	 public int getSocketTimeOut()
	 {
		 return this.config.getSocketReadTimeout();
	 }
}
