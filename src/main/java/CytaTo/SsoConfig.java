/*
 * Holds SSO client connection and logging settings in static fields, so every instance reads and
 * writes one shared set of values. Construction first applies the sso.* JVM system properties
 * through the setters. The file constructor then reads a whitespace-separated key/value file whose
 * entries override those properties. The isSetComplete flag lets the file load run once per class
 * unless reset is passed. Callers then read the values through the getters, and the string setters
 * parse and check text from either source.
 */
package CytaTo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.StringTokenizer;

public class SsoConfig
{

	public static final String version = "2.0.2";
	private static final boolean debugMode = true;
	/**
	 * Shared by all instances and set before the file is opened, so a load that later fails still
	 * counts as done until a call passes reset.
	 */
	private static boolean isSetComplete = false;
	private static int nPort = 7000; // 서버 포트
	private static String sHost = "127.0.0.1"; // 서버 주소
	/**
	 * Held in milliseconds, because setSocketReadTimeout multiplies its seconds argument by 1000.
	 */
	private static int socketReadTimeOut = SsoConst.SOCK_TIMEOUT;
	private static String backupHost = "127.0.0.1"; // 서버 주소
	private static int backupPort = 7000; // 서버 포트
	/**
	 * initProperty overwrites this on every default or file construction, so it is false unless
	 * sso.activebackup says TRUE.
	 */
	private static boolean isActiveBackupHost = false;
	private static boolean bAppendMode = true; /*로그의 append flag*/
	private static int nDebugLevel = 4; /*debug level*/
	private static String sApiKey = "";
	private static String sServerID = "";
	private static String sTokenVersion = "";
	private static String sCharacterset = "euc_kr";
	/**
	 * The only instance field, and it is constant, so it is not affected by the shared static
	 * state.
	 */
	private final String encodingFormat = "EUC-KR";
	
	public static boolean isReConnection = true;
	
	public SsoConfig()
	{
		initProperty();
	}

	/**
	 * Any exception from the properties or the file, such as a missing file or a non-numeric port,
	 * is caught and dropped. Values set before the failure stay in place.
	 */
	public SsoConfig(String file_name, boolean reset)
	{
		try
		{
			initProperty();
			initConfigFile(file_name, reset);
		} catch (Exception e)
		{

		}
	}

	
	/**
	 * Sets the four values directly and reads no system properties. It also clears the API key, so
	 * getApiKey returns null until setApiKey is called.
	 */
	public SsoConfig(int port, String host, boolean append_mode, int debug_level)
	{
		nPort = port;
		sHost = host;
		bAppendMode = append_mode;
		nDebugLevel = debug_level;
		
		sApiKey = null;
	}

	public void setActiveBackup(boolean activate)
	{
		isActiveBackupHost = activate;
	}

	public boolean isActiveBackup()
	{
		return isActiveBackupHost;
	}

	/**
	 * A missing or empty property leaves the current value. A non-numeric sso.port throws
	 * NumberFormatException out to the caller, while a bad sso.backupport falls back to 7000.
	 */
	private void initProperty()
	{
		String host, port;
		String backuphost, backupport, activebackup;

		host = port = null;
		host = System.getProperty("sso.host");
		if (host != null && !host.equals(""))
			setHostName(host);

		port = System.getProperty("sso.port");
		if (port != null && !port.equals(""))
			setPortNumber(port);

		backuphost = System.getProperty("sso.backuphost");
		if (backuphost != null && !backuphost.equals(""))
			setBackupHostName(backuphost);

		backupport = System.getProperty("sso.backupport");
		if (backupport != null && !backupport.equals(""))
			setBackupPortNumber(backupport);

		activebackup = System.getProperty("sso.activebackup");
		if (activebackup != null && activebackup.compareToIgnoreCase("TRUE") == 0)
			setActiveBackup(true);
		else
			setActiveBackup(false);
	}

	/**
	 * Without reset, every call after the first returns at once. Passing true forces the file to
	 * be read again.
	 */
	public void initConfigFile(String file_name, boolean reset) throws IOException, FileNotFoundException
	{
		if (reset == true)
			isSetComplete = false;

		if (isSetComplete)
			return;
		else
			isSetComplete = true;

		FileInputStream instream = null;
		BufferedReader in = null;
		String readbuf;

		instream = new FileInputStream(file_name);
		in = new BufferedReader(new InputStreamReader(instream));

		// The stream is closed in finally, so a bad value that throws does not leave it open.
		try
		{
			while ((readbuf = in.readLine()) != null)
			{

				// The first token is the key and the second is the value. Any further tokens on
				// the line are ignored.
				StringTokenizer st = new StringTokenizer(readbuf, " \t\n\r");

				if (!st.hasMoreTokens())
					continue;

				String arg1 = st.nextToken().toLowerCase(Locale.KOREA);
				if (arg1.length() > 0 && arg1.charAt(0) == '#')
					continue;

				// A key with no value is skipped, which guarantees that each nextToken call below
				// has a token to return.
				if (!st.hasMoreTokens())
					continue;

				// Keys that match no branch fall through and are ignored.
				if (arg1.equals("portnumber"))
				{
					String arg2 = st.nextToken();
					setPortNumber(arg2);
				} else if (arg1.equals("hostname"))
				{
					String arg2 = st.nextToken();
					setHostName(arg2);
				} else if (arg1.equals("backuphostname"))
				{
					String arg2 = st.nextToken();
					setBackupHostName(arg2);
				}
				else if(arg1.equals("backupportnumber"))
				{
					String arg2 = st.nextToken();
					setBackupPortNumber(arg2);
				}
				else if(arg1.equals("activebackup"))
				{
					String arg2 = st.nextToken();
					// Only "true", in any case, enables the backup host. Any other value disables
					// it.
					if(arg2 != null && arg2.compareToIgnoreCase("TRUE") == 0)
						setActiveBackup(true);
					else
						setActiveBackup(false);
				}
				else if (arg1.equals("appendmode"))
				{
					String arg2 = st.nextToken();
					setAppendMode(arg2);
				} 
				else if (arg1.equals("debuglevel"))
				{
					String arg2 = st.nextToken();
					setDebugLevel(arg2);
				} 
				else if (arg1.equals("apikey"))
				{
					String arg2 = st.nextToken();
					setApiKey(arg2);
				} 
				else if (arg1.equals("serverid"))
				{
					String arg2 = st.nextToken();
					setServerID(arg2);
				} 
				else if (arg1.equals("tokenversion"))
				{
					String arg2 = st.nextToken();
					setTokenVersion(arg2);
				} 
			}
		} finally
		{
			in.close();
		}
	}

	public int getPortNumber()
	{
		return nPort;
	}

	public String getHostName()
	{
		return sHost;
	}
	
	public int getBackupPortNumber()
	{
		return backupPort;
	}

	public String getBackupHostName()
	{
		return backupHost;
	}

	public boolean getAppendMode()
	{
		return bAppendMode;
	}

	public int getDebugLevel()
	{
		return nDebugLevel;
	}

	public boolean getDebugMode()
	{
		return debugMode;
	}

	public String getApiKey()
	{
		return sApiKey;
	}
	
	public String getServerID()
	{
		return sServerID;
	}
	public String getTokenVersion()
	{
		return sTokenVersion;
	}
	
	public void setPortNumber(int port)
	{
		nPort = port;
	}
	
	public void setBackupPortNumber(int port)
	{
		backupPort = port;
	}
	
	public void setBackupPortNumber(String port)
	{
		try
		{
			backupPort = Integer.parseInt(port);
		} 
		catch (NumberFormatException e)
		{
			// Integer.parseInt also throws NumberFormatException for null, so a null or
			// non-numeric value gives 7000 here.
			backupPort = 7000;
		}
	}

	public void setPortNumber(String port)
	{
		if (port == null)
			throw new IllegalArgumentException();

		// Unlike the backup port, a non-numeric value throws NumberFormatException instead of
		// falling back to a default.
		nPort = Integer.parseInt(port);
	}

	public void setHostName(String host)
	{
		if (host == null)
			throw new IllegalArgumentException();
		sHost = host;
	}
	
	public void setBackupHostName(String host)
	{
		if(host == null)
			throw new IllegalArgumentException();
		backupHost = host;
	}

	public void setAppendMode(boolean append_mode)
	{
		bAppendMode = append_mode;
	}

	public void setAppendMode(String append_mode)
	{
		if (append_mode == null)
			throw new IllegalArgumentException();

		// Only "true" in any case sets append mode. Values such as "yes" or "1" clear it.
		if (append_mode.toLowerCase(Locale.KOREA).equals("true"))
			bAppendMode = true;
		else
			bAppendMode = false;
	}

	public void setDebugLevel(int debug_level)
	{
		nDebugLevel = debug_level;
	}

	public void setDebugLevel(String debug_level)
	{
		if (debug_level == null)
			throw new IllegalArgumentException();

		// A non-numeric level throws NumberFormatException and leaves the previous level in place.
		nDebugLevel = Integer.parseInt(debug_level);
	}
	
	public void setApiKey(String apiKey)
	{
		if (apiKey == null)
			throw new IllegalArgumentException();

		sApiKey = apiKey;
	}
	
	public void setServerID(String serverID)
	{
		if (serverID == null)
			throw new IllegalArgumentException();

		sServerID = serverID;
	}

	public void setTokenVersion(String tokenVer)
	{
		if (tokenVer == null)
			throw new IllegalArgumentException();

		sTokenVersion = tokenVer;
	}

	public String getVersion()
	{
		return version;
	}
	
	public String GetCharacterSet()
	{
		return sCharacterset;
	}
	
	/**
	 * The value is only stored here and is later returned by GetCharacterSet.
	 */
	public void SetCharsetSet(String serverCharset) 
	{
		sCharacterset = serverCharset;
	}
	
	public String getEncodingFormat()
	{
		return encodingFormat;
	}
	
	public void setSocketReadTimeout(int second)
	{
		// Accepts 1 to 15 seconds and stores the value in milliseconds, so 5 becomes 5000. Zero,
		// negative values and values over 15 throw.
		if(second <= 0 || second > 15)
			throw new IllegalArgumentException();
		
		socketReadTimeOut = 1000 *second;
	}
	
	public int getSocketReadTimeout()
	{
		return socketReadTimeOut;
	}


}
