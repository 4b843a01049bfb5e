package CytaTo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * CytaTo Client API <pre>
 * SSO 서버와 Socket 통신하여 세션 사용자 부가정보 등을 처리하는 클래스
 * 
 * 1. _ssoExecute(): 서버 연결 및 송수신, 백업 서버 설정 시 실패하면 백업 서버로 재시도
 * 2. SsoParser: 송수신 데이터 파싱 처리
 * 3. getLastError / getLastErrorMsg: 최종 오류코드 / 최종 오류 메시지
 * </pre>
 */
public class SSO {
	
	// 설정을 위한 변수 선언
	private SsoConfig config;
	private int lastError = 0;
	private String lastErrorMsg = null;
	private String userData;
	private String sessionUserData;				// UserData 캐시
	private boolean isBackupConnect = false;	// backup 접속 여부
	
	/**
	 * 최종 오류 메시지를 반환하고 초기화한다.
	 * @return Last Error Message
	 */
	public String getLastErrorMsg() {
		// Reading the message clears it, so a second call returns null until another error is
		// recorded.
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
		this.lastError = lastError;
		this.lastErrorMsg = lastErrorMsg;
	}
	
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
		String result = null;

		// isBackupConnect chooses which server is tried first. The other server of the pair is the
		// fallback.
		if(!isBackupConnect){
			result = _ssoExecute(this.config.getHostName(), this.config.getPortNumber(), sendData);
		}else{
			result = _ssoExecute(this.config.getBackupHostName(), this.config.getBackupPortNumber(), sendData);
		}

		if(result == null){
			// Failover is tried only when the first attempt left a negative error code, which this
			// class records for levels up to 4 only, and a backup host is configured. The error is
			// cleared so that only the second attempt's outcome remains.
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
		Socket socket = null;
		BufferedReader br = null;
		OutputStream os = null;
		int readLength = -1;
		String resultStr = null;
		String receive = null;
		
		// Config 확인
		if (host == null) {
			_ssoDump(4, -100,
					"_ssoExecute()");
			return null;
		}

		if (sendData == null) {
			_ssoDump(4, -101,
					"_ssoExecute()");
			return null;
		}

		// Ports at or below 0 and 65535 itself are rejected before any socket is opened.
		if (port <= 0 || port >= 65535) {
			_ssoDump(4, -102,
					"_ssoExecute(), portNumber=" + port);
			return null;
		}

		// Socket 생성 및 I/O stream 생성
		try {
			// 초기화
			this.config.GetCharacterSet();
			
			socket = new Socket(host, port);
			// With linger on, close() may wait up to 5 seconds for unsent data to be delivered.
			socket.setSoLinger(true, 5);
			// A read that exceeds the configured timeout throws an InterruptedIOException, which
			// is reported below as -111.
			socket.setSoTimeout(this.config.getSocketReadTimeout());
			br = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), this.config.getEncodingFormat()));
			os = socket.getOutputStream();
		} catch (UnknownHostException e) {
			_ssoDump(1, -113,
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
			_ssoDump(1, -114,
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

		if (socket == null || br == null || os == null) {
			_ssoDump(2, -103,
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
				_ssoDump(2, -106,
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

			// The request is framed as the byte length of the encoded body, then CRLF, then the
			// body. The length is counted in the configured encoding, so multibyte characters
			// count more than once. For example, two Hangul characters in EUC-KR give "4\r\n"
			// followed by 4 bytes.
			os.write(((Integer.toString(stringLength(conv))) + "\r\n" + conv)
					.getBytes(this.config.getEncodingFormat()));
			
			resultStr = readLine(br);

			_ssoDump(9, 9, "_ssoExecute(), " + "RECV EXP LENGTH=" + resultStr);

			// The reply starts with a decimal length line. A non-numeric line throws
			// NumberFormatException, which is caught below as -109, and a negative value makes the
			// array allocation throw.
			int expLen = Integer.parseInt(resultStr);
			int realLen = 0;
			char[] recvData = new char[expLen];
			
			do {
				if (expLen > 0) {
					// Each read fills recvData starting at offset realLen and asks for at most the
					// remaining expLen chars, so expLen + realLen always equals the announced
					// length. For example, an announced 10 followed by a read of 6 leaves expLen 4
					// and realLen 6, and the next read fills slots 6 to 9.
					readLength = br.read(recvData, realLen, expLen);
					_ssoDump(9, 9, "_ssoExecute(), " + "RECV LENGTH=" + readLength);
					
					// End of stream before the announced length arrives exits the loop. Unfilled
					// slots stay '\0', and trim() on the next step removes them.
					if (readLength == -1)
						break;
						
					expLen -= readLength;
					realLen += readLength;
				} else {
					break;
				}
			} while (true);

			resultStr = new String(recvData).trim();

			_ssoDump(9, 9, "_ssoExecute(), " + "RECV=" + resultStr);

		} catch (NumberFormatException e) {
			_ssoDump(1, -109,
					"_ssoExecute, receive=" + resultStr);
			resultStr = null;
		} catch (InterruptedIOException iioe) {
			_ssoDump(1, -111,
					"_ssoExecute(), socket read time-out");
			resultStr = null;
		} catch (IOException e) {
			_ssoDump(1, -114,
					"_ssoExecute(), IOException, 2 : " + e.getMessage());
			resultStr = null;
			
			// A single same-host retry runs only when reconnection is enabled globally, the error
			// message is exactly "Connection reset", and no backup host is active. With a backup
			// host, the failover in the one-argument _ssoExecute takes over instead.
			if(SsoConfig.isReConnection && e.getMessage().equals("Connection reset") && !this.config.isActiveBackup()){
				resultStr = _ssoExecute(host, port, sendData);
				if(resultStr != null) {
					_ssoDump(1, -114,
									"_ssoExecute(), IOException, 2 retry SUCCESS");
				} else {
					_ssoDump(1, -114,
									"_ssoExecute(), IOException, 2 retry FAIL");
				}
			}

		} catch (Exception e) {
			_ssoDump(1, -115,
					"_ssoExecute(), Exception, 2" + e.getMessage());
			resultStr = null;
		} finally {
			try {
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

	private void _ssoDump(int level, int id) {
		String message = SsoConst.returnToString(id);

		// Only negative ids at level 4 or lower become the last error. Debug traces use level 9
		// and id 9, so they never overwrite it.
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

	private String dateString() {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("[yyyy/MM/dd-HH:mm:ss] ");
		return df.format(date);
	}

	/**
	 * Returns -1 for null input or an unsupported encoding. A -1 sent as the frame length would be
	 * rejected by the server side.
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
	 * This reads up to '\n' and drops every '\r' on the way. It returns null only when the stream
	 * ends before any character is read. A final line with no newline is still returned.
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

		// The result is trimmed, so leading and trailing spaces in a line are not kept.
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
	 * The backup port is passed on as a String, and the config converts it.
	 */
	public void activateBackupHost(String backupHostName, String backupPortNumber) {
		this.config.setBackupHostName(backupHostName);
		this.config.setBackupPortNumber(backupPortNumber);
		this.config.setActiveBackup(true);
	}

	public void deActivateBackupHost() {
		this.config.setActiveBackup(false);
		// Deactivating the backup host also makes the primary host the first target again.
		this.isBackupConnect = false;
	}

	/**
	 * 문자셋(encoding) 설정 Method
	 * 
	 * @param charset
	 *            euc-kr
	 */
	public void setCharacterSet(String charset) {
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
		_ssoDump(9, 9, "createUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, -900,
					"createUserData()");
			return -900;
		}

		if (token.equals("")) {
			_ssoDump(4, -901,
					"createUserData()");
			return -901;
		}

		if (userData == null) {
			_ssoDump(4, -902,
					"createUserData()");
			return -902;
		}

		if (userData.equals("")) {
			_ssoDump(4, -903,
					"createUserData()");
			return -903;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, -904,
						"createUserData()");
				return -904;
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
					-905, "createUserData()");
			return -905;
		}

		rcv.setQuery(result);

		String returnCode = rcv.search("RESULT");

		if (returnCode != null) {
			if (returnCode.equals("0")) {
				// The cache is updated only after the server confirms with RESULT 0. Any other
				// result leaves the previous cached data in place.
				sessionUserData = tempUserData;
				return 0;
			} else {
				int code;
				try {
					// A non-zero RESULT is returned as its numeric value. A non-numeric RESULT
					// becomes -907, and a missing RESULT becomes -906.
					code = Integer.parseInt(returnCode);
				} catch (NumberFormatException e) {
					code = -907;
				}
				return code;
			}
		}

		_ssoDump(2, -906,
				"createUserData()");
		return -906;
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
		_ssoDump(9, 9, "deleteUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, -910,
					"deleteUserData()");
			return -910;
		}

		if (token.equals("")) {
			_ssoDump(4, -911,
					"deleteUserData()");
			return -911;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, -913,
						"deleteUserData()");
				return -913;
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
					-914, "deleteUserData()");
			return -914;
		}

		rcv.setQuery(result);

		String returnCode = rcv.search("RESULT");
		if (returnCode != null) {
			if (returnCode.equals("0")) {
				// After a successful delete the cache is cleared, so the next getUserData call
				// goes back to the server.
				sessionUserData = null;
				return 0;
			} else {
				int code;
				try {
					code = Integer.parseInt(returnCode);
				} catch (NumberFormatException e) {
					code = -916;
				}
				return code;
			}
		}

		_ssoDump(2, -915,
				"deleteUserData()");
		return -915;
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
		_ssoDump(9, 9, "getUserDataHashTable() start");
		resetLastError();

		String userData = getUserData(token, null);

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
		_ssoDump(9, 9, "getUserData() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, -920,
					"getUserData()");
			return null;
		}

		if (token.equals("")) {
			_ssoDump(4, -921,
					"getUserData()");
			return null;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, -922,
						"getUserData()");
				return null;
			}
		}

		// A cached value is returned without contacting the server, whatever token is passed in.
		// The cache is filled here and by a successful create, and it is cleared only by a
		// successful delete.
		if (sessionUserData == null) {
			SsoParser rcv = new SsoParser();

			rcv.add("CMD", "GET_USER_DATA");
			rcv.add("TOK", token);

			if (cip != null) {
				rcv.add("CIP", cip);
			}

			String result = _ssoExecute(rcv.getQuery());

			if (result == null) {
				_ssoDump(2, -923,
						"getUserData()");
				return null;
			}

			rcv.setQuery(result);

			String returnCode = rcv.search("RESULT");
			if (returnCode != null) {
				if (returnCode.equals("0")) {
					String returnMessage = rcv.search("USER_DATA");
					if (returnMessage == null) {
						_ssoDump(2,
								-925, "getUserData()");
					}
					// A successful reply without USER_DATA records -925 but still returns null and
					// leaves the cache null, so the next call asks the server again.
					sessionUserData = returnMessage;
					return returnMessage;
				} else {
					int code;
					try {
						code = Integer.parseInt(returnCode);
					} catch (NumberFormatException e) {
						code = -926;
					}
					_ssoDump(4, code,
							"getUserData(), returnCode=" + returnCode);
					return null;
				}
			}

			_ssoDump(2, -924,
					"getUserData()");

			return null;
		}
		return sessionUserData;
	}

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
		_ssoDump(9, 9, "updateUserDataTag() start");
		resetLastError();

		// An update is simply a full re-create with the new data.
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
		_ssoDump(9, 9, "addUserDataTag() start");
		resetLastError();

		// Adding a tag is an update with overwrite false, so a tag name that already exists
		// returns -941.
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
		_ssoDump(9, 9, "deleteUserDataTag() start");
		resetLastError();

		if (name == null || name.equals("")) {
			_ssoDump(2, -953,
					"deleteUserDataTag()");
			return -953;
		}

		SsoParser parser = new SsoParser();

		String userData = getUserData(token, cip);
		if (userData == null) {
			// Errors from getUserData are passed through as this method's return value.
			return this.lastError;
		}

		parser.setQuery(userData);

		if (parser.delete(name) < 0) {
			_ssoDump(2, -952,
					"deleteUserDataTag()");
			return -952;
		} else {
			// If removing the tag leaves nothing behind, the whole entry is deleted instead of
			// storing an empty string, which createUserData would reject as -903.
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

	public String getUserDataTag(String token, String name, String cip) {
		_ssoDump(9, 9, "getUserDataTag() start");
		resetLastError();

		if (name == null || name.equals("")) {
			_ssoDump(2, -951,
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
			_ssoDump(2, -950,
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
		_ssoDump(9, 9, "updateUserDataTag() start");
		resetLastError();

		if (token == null) {
			_ssoDump(4, -930,
					"updateUserDataTag()");
			return -930;
		}

		if (token.equals("")) {
			_ssoDump(4, -931,
					"updateUserDataTag()");
			return -931;
		}

		if (name == null) {
			_ssoDump(4, -932,
					"updateUserDataTag()");
			return -932;
		}

		if (name.equals("")) {
			_ssoDump(4, -932,
					"updateUserDataTag()");
			return -931;
		}

		if (value == null) {
			_ssoDump(4, -932,
					"updateUserDataTag()");
			return -932;
		}

		if (cip != null) {
			if (!SsoUtil.isIpAddress(cip)) {
				_ssoDump(4, -933,
						"updateUserDataTag()");
				return -933;
			}
		}

		String userData = getUserData(token, cip);
		if (userData == null) {
			int rtnValue = getLastError();
			// Read-path error codes from getUserData are mapped to this method's own codes. For
			// example, -923 (no server reply) becomes -934, and other codes pass through
			// unchanged.
			switch (rtnValue) {
			case -926:
				rtnValue = -937;
				break;
			case -925:
				rtnValue = -936;
				break;
			case -924:
				rtnValue = -935;
				break;
			case -923:
				rtnValue = -934;
				break;
			}

			if (rtnValue != -2829) {
				_ssoDump(2, rtnValue, "updateUserDataTag()");
				return rtnValue;
			}
		}

		// Execution reaches this point with a null userData only when the last error was -2829.
		SsoParser parser = new SsoParser(userData);

		// An existing tag is replaced only when overwrite is true. A new tag is always appended.
		if (parser.search(name) != null) {
			if (!overwrite) {
				_ssoDump(2, -941,
						"updateUserDataTag()");
				return -941;
			} else {
				parser.update(name, value);
			}
		} else {
			parser.add(name, value);
		}

		// The whole tag set is written back through createUserData, so a successful call here also
		// refreshes the cache.
		int returnCode = createUserData(token, parser.getQuery());
		if (returnCode < 0) {
			int rtnValue = getLastError();
			// Write-path error codes are mapped in the same way. For example, -905 (no server
			// reply) becomes -938.
			switch (rtnValue) {
			case -907:
				rtnValue = -940;
				break;
			case -906:
				rtnValue = -939;
				break;
			case -905:
				rtnValue = -938;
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
		return getServiceTree(serviceName, policyCode, null);
	}
}
