package CytaTo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * @title SsoParser
 * 
 * "変数名-値*" 形式のQuery文字列を解析・生成する
 */
public class SsoParser {

	//********************************************************************************
	// Constanants
	//********************************************************************************

	private static final String DEFAULT_CODEPAGE = "UTF-8";

	private static final int INIT_BUFFER_SIZE = 128;		// 初期バッファサイズ
	private static final int INIT_MAP_SIZE = 10;			// 初期マップサイズ
	private static final int INIT_ARR_SIZE = 5;				// 初期配列サイズ

	private static final char TERMINATOR = '*';
	private static final char OPERATOR = '-';
	private static final String REGEX_TERM = "[" + TERMINATOR + "]";
	private static final String REGEX_OP = "[" + OPERATOR + "]";
	/**
	 * A key or value is encoded on output only when it holds '%', '*' or '-', so plain text is
	 * written as is and a literal '%' survives a decode round trip. (?s) lets '.' match line
	 * breaks too, so a multi-line value is checked whole.
	 */
	private static final String REGEXDEC = "(?s).*[%" + TERMINATOR + OPERATOR + "].*";

	//********************************************************************************
	// Members
	//********************************************************************************

	private boolean m_changed = false;			// ステータスフラグ

	private StringBuffer m_sb = new StringBuffer(INIT_BUFFER_SIZE);
	/**
	 * Maps each name to an ArrayList of String values in the order added, so one name can carry
	 * several values.
	 */
	private HashMap 	 m_hashMap = new HashMap(INIT_MAP_SIZE);

	public static final String version = "1.0.0";

	//********************************************************************************
	// コンストラクタ
	//********************************************************************************

	/**
	 * @version 1.0.0
	 * 
	 * デフォルトコンストラクタ
	 */
	public SsoParser() {
	}

	/**
	 * @version 1.0.0
	 * 
	 * 初期化指定付きコンストラクタ
	 * 
	 * @param query initQuery value the init string '*'separated
	 */
	public SsoParser(String query) {
		addNvds(query);
	}

	//********************************************************************************
	// クリア(初期化)関連メソッド
	//********************************************************************************

	/**
	 * @version 1.0.0
	 * 
	 * 全メンバー字句を消去する
	 */
	public void clear() {
		m_changed = false;
		m_sb.setLength(0);
		m_hashMap.clear();
	}

	/**
	 * @version 1.0.0
	 * 
	 * 全メンバー字句を消去する (clearと同じ)
	 */
	public int resetQuery() {
		m_changed = false;
		m_sb.setLength(0);
		m_hashMap.clear();

		return (0); 
	}

	//********************************************************************************
	// 設定関連メソッド
	//********************************************************************************

	/**
	 * @title setQuery
	 * 
	 * @version 1.0.0
	 * 
	 * 全メンバー字句を消去し、文字列から変数名・値ペアを設定する
	 * 
	 * @param query
	 * 
	 * @return error code
	 */
	public int setQuery(String query) {
		String[] re_array;
		String[] name_value = null;
		int cnt = 0;

		// Unlike addNvds, this clears all pairs first, so a null or empty query leaves the parser
		// empty and returns -1.
		clear();

		if (query == null)      return (-1); 
		if (query.length() == 0)  return (-1); 

		// split with limit 0 drops trailing empty strings, so a final '*' is allowed, but
		// "a-1**b-2" yields an empty entry that stops parsing and returns -2.
		re_array = query.split(REGEX_TERM,0);
		for (int i=0; i<re_array.length; i++) {
			// On an empty entry the count becomes -2, yet pairs added before it stay in the map.
			if (re_array[i].length() == 0)  {
				cnt = -2; 
				break;
			}

			// A value holding a raw '-' splits into more than two parts and only the first two are
			// kept, so '-' in text must arrive as "%2D".
			name_value = re_array[i].split(REGEX_OP,0);
			// An entry with no '-' is stored as the name with an empty value.
			if (name_value.length == 1)  {
				name_value = new String[] { name_value[0], "" }; 
			}

			// Decoding runs only when an escape may be present.
			if (name_value[0].indexOf('%') > -1)  name_value[0] = decode(name_value[0]);
			if (name_value[1].indexOf('%') > -1)  name_value[1] = decode(name_value[1]);

			cnt++;
			add(name_value[0], name_value[1]);
		}
		// add already sets the flag, so this only repeats it when something was added.
		if (cnt > 0)  m_changed = true;

		return (cnt); 
	}

	/**
	 * @title addNvds
	 * 
	 * @version 1.0.0
	 * 
	 * 文字列から変数名・値ペアを追加する
	 * 
	 * @param query
	 * 
	 * @return error code
	 */
	public int addNvds(String query) {
		String[] re_array;
		String[] name_value = null;
		int cnt = 0;

		if (query == null)      return (-1); 
		if (query.length() == 0)  return (-1); 

		re_array = query.split(REGEX_TERM,0);
		for (int i=0; i<re_array.length; i++) {
			if (re_array[i].length() == 0)  {
				cnt = -2; 
				break;
			}

			name_value = re_array[i].split(REGEX_OP,0);
			if (name_value.length == 1)  {
				name_value = new String[] { name_value[0], "" }; 
			}

			if (name_value[0].indexOf('%') > -1)  name_value[0] = decode(name_value[0]);
			if (name_value[1].indexOf('%') > -1)  name_value[1] = decode(name_value[1]);

			cnt++;
			add(name_value[0], name_value[1]);
		}
		if (cnt > 0)  m_changed = true;

		return (cnt); 
	}

	//********************************************************************************
	// 検索関連メソッド
	//********************************************************************************

	/**
	 * @title find
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名で値検索
	 * 
	 * @param key
	 * 
	 * @return value
	 */
	public String find(String key, int index) {
		String ret = null;

		if (m_hashMap.containsKey(key))  {
			// A negative index is not guarded here and makes ArrayList.get throw.
			if (((ArrayList)m_hashMap.get(key)).size() > index)  
				ret = (String)((ArrayList)m_hashMap.get(key)).get(index);
		}
		return(ret);
	}
	public String search(String key) {
		return(find(key, 0));
	}
	public String search(String key,int index) {
		return(find(key, index));
	}
	public int searchInt(String key,int index) {
		String ret = find(key, index);
		// A missing name or index gives 0; a value that is not a decimal int makes
		// Integer.parseInt throw NumberFormatException.
		if (ret == null)  return(0);
		return (Integer.parseInt(ret));
	}

	public String find(String key) {
		return(find(key, 0));
	}
	
	/**
	 * @title getIndex
	 * 
	 * @version 1.0.0
	 * 
	 * 指定変数名・値ペアの存在インデックスを返す
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return index (-1 : not find)
	 */
	public int getIndex(String key, String value) {
		int index = -1;
		boolean flg = false;
		ArrayList alist = null;

		if (key == null)  return (index); 

		if (m_hashMap.containsKey(key))  {
			alist = (ArrayList)m_hashMap.get(key);
			for (index=0; index<alist.size(); index++) {
				// A null value makes compareTo throw once the name exists with at least one value.
				if (((String)alist.get(index)).compareTo(value) == 0)  {
					flg = true; 
					break;
				}
			}
		}
		// After a full loop without a match, index equals the list size, so it is reset to -1.
		if (flg == false)  index = -1;

		return (index); 
	}

	/**
	 * @title isTrue
	 * 
	 * @version 1.0.0
	 * 
	 * 指定した変数名の値が "true" (大文字/小文字の区別なし)のとき TRUEを返す
	 * 
	 * @param name
	 * 
	 * @return true / false
	 */
	public boolean isTrue(String name, int index) {
		boolean ret = false;
		String value = null;

		if (m_hashMap.containsKey(name))  {
			if (((ArrayList)m_hashMap.get(name)).size() > index)  {
				value = (String)((ArrayList)m_hashMap.get(name)).get(index);
				// Matches the "TRUE" written by add(String, boolean) as well as "true".
				if (value.compareToIgnoreCase("true") == 0)  ret = true;
			}
		}
		return (ret); 
	}

	//********************************************************************************
	// 追加・更新・削除関連メソッド
	//********************************************************************************

	/**
	 * @title add
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを追加する
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return void
	 */
	public void add(String key, String value) {
		if (key == null)  return;
		// A null value is stored as "" so later compare and match calls never see null.
		if (value == null)  value = "";		// null値をブランク文字に変更

		if (m_hashMap.containsKey(key))  {
			((ArrayList)m_hashMap.get(key)).add(value);
		}
		else {
			ArrayList alist = new ArrayList(INIT_ARR_SIZE);
			alist.add(value);
			m_hashMap.put(key, alist);
		}

		m_changed = true;
	}

	/**
	 * @title add
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを追加する
	 * 
	 * @param key
	 * @param val
	 * 
	 * @return void
	 */
	public void add(String key,boolean val) {
		if (key == null)  return;

		String value = "FALSE";
		if (val == true)  value = "TRUE";

		if (m_hashMap.containsKey(key))  {
			((ArrayList)m_hashMap.get(key)).add(value);
		}
		else {
			ArrayList alist = new ArrayList(INIT_ARR_SIZE);
			alist.add(value);
			m_hashMap.put(key, alist);
		}

		m_changed = true;
	}

	/**
	 * @title add
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを追加する
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return void
	 */
	public void add(String key, long value) {
		if (key == null)  return;

		if (m_hashMap.containsKey(key))  {
			((ArrayList)m_hashMap.get(key)).add(String.valueOf(value));
		}
		else {
			ArrayList alist = new ArrayList(INIT_ARR_SIZE);
			alist.add(String.valueOf(value));
			m_hashMap.put(key, alist);
		}

		m_changed = true;
	}

	/**
	 * @title add
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを追加する
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return void
	 */
	public void add(String key, int value) {
		if (key == null)  return;

		if (m_hashMap.containsKey(key))  {
			((ArrayList)m_hashMap.get(key)).add(String.valueOf(value));
		}
		else {
			ArrayList alist = new ArrayList(INIT_ARR_SIZE);
			alist.add(String.valueOf(value));
			m_hashMap.put(key, alist);
		}

		m_changed = true;
	}

	/**
	 * @title add
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名を空の値で追加する
	 * 
	 * @param key
	 * 
	 * @return void
	 */
	public void add(String key) {
		if (key == null)  return;

		if (m_hashMap.containsKey(key))  {
			((ArrayList)m_hashMap.get(key)).add("");
		}
		else {
			ArrayList alist = new ArrayList(INIT_ARR_SIZE);
			alist.add("");
			m_hashMap.put(key, alist);
		}

		m_changed = true;
	}

	/**
	 * @title update
	 * 
	 * @version 1.0.0
	 * 
	 * 指定変数名のすべての値を更新する
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return 更新した値の数
	 */
	public int update(String key, String value) {
		int cnt = 0;
		ArrayList alist = null;

		if (key == null)  return (cnt); 
		// As in add, a null value is stored as "" so later output and lookups never see null.
		if (value == null)  value = "";

		if (m_hashMap.containsKey(key))  {
			alist = (ArrayList)m_hashMap.get(key);
			for (cnt=0; cnt<alist.size(); cnt++) {
				// The return is the number of values replaced, 0 when the name is absent.
				alist.set(cnt,value);
			}
			m_changed = true;
		}

		return (cnt); 
	}

	/**
	 * @title remove
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを削除する
	 * 
	 * @param key
	 * 
	 * @return void
	 */
	public void remove(String key) {
		if (key == null)  return;
		if (m_hashMap.containsKey(key) == false)  return;
		m_hashMap.remove(key);
		m_changed = true;
	}

	/**
	 * @title delete
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを削除する (removeと同じ)
	 * 
	 * @param key
	 * 
	 * @return 0
	 */
	public int delete(String key) {
		if (key == null)  return (0);
		if (m_hashMap.containsKey(key) == false)  return (0);
		m_hashMap.remove(key);
		m_changed = true;
		return(0);
	}

	/**
	 * @title remove
	 * 
	 * @version 1.0.0
	 * 
	 * 変数名・値ペアを削除する (同一変数名のインデックス指定あり)
	 * 
	 * @param key
	 * @param index
	 * 
	 * @return void
	 */
	public void remove(String key, int index) {
		if (key == null)  return;
		if (index < 0)  return;
		if (m_hashMap.containsKey(key) == false)  return;
		// Removing the last value leaves the name mapped to an empty list, which then writes
		// nothing on output.
		if (((ArrayList)m_hashMap.get(key)).size() <= index)  return;

		((ArrayList)m_hashMap.get(key)).remove(index);

		m_changed = true;
	}

	//********************************************************************************
	// QUERYストリーム出力関連メソッド
	//********************************************************************************

	/**
	 * @title toString
	 * 
	 * @version 1.0.0
	 * 
	 * toStringメソッド (getQueryと同じ動作をさせる)
	 * 
	 * @return String   （セパレータ付）
	 */
	@Override
	public String toString() {
		Map.Entry entry = null;
		Iterator iterator;
		String key = null;
		ArrayList alist = null;
		String value = null;
		int index=0;

		// The text in m_sb is rebuilt only after a change; otherwise the text from the last build
		// is returned, so every mutating method must set m_changed.
		if (m_changed == true)  {
			m_sb.setLength(0);

			// HashMap iteration order is not defined, so key order in the output may differ from
			// the order of adding; values under one key keep their order.
			iterator = m_hashMap.entrySet().iterator();
			while(iterator.hasNext()) {
				entry = (Map.Entry) iterator.next();
				key = (String) entry.getKey(); 
				alist = (ArrayList) entry.getValue();
				if (key.matches(REGEXDEC)) key = Encode(key);
				for (index=0; index<alist.size(); index++) {
					value = (String) alist.get(index);
					if (value.matches(REGEXDEC)) value = Encode(value); 
					m_sb.append(key);
					m_sb.append('-');
					m_sb.append(value);
					m_sb.append('*');
				}
			}
		}
		m_changed = false;

		return (m_sb.toString()); 
	}

	/**
	 * @title getQuery
	 * 
	 * @version 1.0.0
	 * 
	 * 登録してあるすべての変数名・値ペアを取得する
	 * 
	 * @param none
	 * 
	 * @return String   （セパレータ付）
	 */
	public String getQuery() {
		Map.Entry entry = null;
		Iterator iterator;
		String key = null;
		ArrayList alist = null;
		String value = null;
		int index=0;

		// Same cached build as toString; either call clears m_changed, and both share one buffer.
		if (m_changed == true)  {
			m_sb.setLength(0);

			iterator = m_hashMap.entrySet().iterator();
			while(iterator.hasNext()) {
				entry = (Map.Entry) iterator.next();
				key = (String) entry.getKey(); 
				alist = (ArrayList) entry.getValue();
				if (key.matches(REGEXDEC)) key = Encode(key);
				for (index=0; index<alist.size(); index++) {
					value = (String) alist.get(index);
					if (value.matches(REGEXDEC)) value = Encode(value); 
					m_sb.append(key);
					m_sb.append('-');
					m_sb.append(value);
					m_sb.append('*');
				}
			}
		}
		m_changed = false;

		return (m_sb.toString()); 
	}

	//********************************************************************************
	// 文字列エンコード関連関数
	//********************************************************************************

	/**
	 * @title decode
	 * 
	 * @version 1.0.0
	 * 
	 * エンコードした文字列をデコードする
	 * 
	 * @param s
	 * 
	 * @return String
	 */
	public static String decode( String s )  {
		byte[] src = null;
		try {
			src = s.getBytes(DEFAULT_CODEPAGE);
		} catch (UnsupportedEncodingException e) {
			String esrc = "UnSupportEncoding";
			src = esrc.getBytes();
		}
		// Decoding never lengthens the text, so a buffer of the source length always suffices; re
		// counts the bytes actually written.
		byte[] dst = new byte[src.length];
		int re = 0;
		for(int si = 0;si<src.length ;si++ )  {
			// Only the three-byte escapes "%25", "%2D" and "%2A" (hex digit case ignored) are
			// turned back into '%', '-' and '*'; any other '%' sequence is copied unchanged, so
			// "%41" stays "%41".
			if ( (si+2<src.length) && (src[si] == '%' && src[si+1] == '2') ) {
				if( src[si+2] == '5'  )  {
					dst[re++] = '%';  si+=2;   
				}
				else if( src[si+2] == 'd' || src[si+2] == 'D' ) {
					dst[re++] = '-';  si+=2;   
				}
				else if ( src[si+2] == 'a' || src[si+2] == 'A') {
					dst[re++] = '*';  si+=2;   
				}
				else {
					dst[re++] = src[si];
				}
			}
			else { 
				dst[re++] = src[si]; 
			}
		}
		String r= null;
		try {
			r =new String(dst,0,re,DEFAULT_CODEPAGE);
		} catch (UnsupportedEncodingException e) {
			r = "UnSupportEncoding";
		}
		return r;
	}

	/**
	 * @title Encode
	 * 
	 * @version 1.0.0
	 * 
	 * 指定文字列をエンコードする
	 * 
	 * @param s
	 * 
	 * @return String
	 */
	private String Encode( String s )  {
		byte[] src = null;
		try {
			src = s.getBytes(DEFAULT_CODEPAGE);
		} catch (UnsupportedEncodingException e) {
			String esrc = "UnSupportEncoding";
			src = esrc.getBytes();
		}
		// Each byte becomes at most three bytes ("%2" plus one hex digit), so three times the
		// source length cannot overflow.
		byte[] dst = new byte[src.length*3];
		int re = 0;
		for( int si = 0;si<src.length ;si++ ) {
			if( src[si] == '%' || (src[si] == '-') || (src[si] == '*')  ) {
				dst[re++] = '%';   
				dst[re++] = '2';
				// The escape keeps only the low nibble behind a fixed "2", which works because
				// '%', '*' and '-' are 0x25, 0x2A and 0x2D: '-' gives 0x0D, written as "%2D".
				char b = (char)(src[si] & 0x0f);  // 下位4ビットを16進1桁に変換
				dst[re++] = (byte) (b<10 ? b+'0' : b-10+'A');
			} else { 
				dst[re++] = src[si]; 
			}
		}
		String r = null;
		try {
			r = new String( dst ,0,re,DEFAULT_CODEPAGE);
		} catch (UnsupportedEncodingException e) {
			r = "UnSupportEncoding";
		}
		return r;
	}

	//********************************************************************************
	// Hashtable<=>Query関連メソッド
	//********************************************************************************

	/**
	 * @title putHashtable
	 * 
	 * @version 1.0.0
	 * 
	 * Hashtableの内容をSSOParserにセットし、Query文字列を取り出す
	 * 
	 * @param hash
	 * 
	 * @return Query String
	 */
	public static String putHashtable(Hashtable hash) {
		SsoParser sso	= null;
		Object obj_k = null;
		Object obj = null;

		sso	= new SsoParser();
		// keys() and elements() of one unchanged Hashtable list entries in matching order, so
		// pairing them one by one keeps each key with its value.
		for(Enumeration k=hash.keys(), e=hash.elements(); k.hasMoreElements() && e.hasMoreElements();) {
			obj_k = k.nextElement();
			obj = e.nextElement();
			// Keys are trimmed but values are not; a trimmed key that matches an earlier one gets
			// a second value.
			sso.add(obj_k.toString().trim(), obj.toString());
		}

		return ( sso.getQuery() ); 
	}

	/**
	 * @title getHashtable
	 * 
	 * @version 1.0.0
	 * 
	 * 指定のQuery文字列を Hashtableにセットする ("UID"は除く)
	 * 
	 * @param query
	 * 
	 * @return hashtable
	 */
	public static Hashtable getHashtable(String query) {
		Hashtable hash = new Hashtable();
		String    str = query;
		if ( str == null ) return hash;
		// StringTokenizer skips empty tokens, so unlike setQuery this tolerates "**" and a leading
		// '*'.
		StringTokenizer tk1 = new StringTokenizer(str, "*");
		while ( tk1.hasMoreTokens() ) {
			String kv = tk1.nextToken();
			StringTokenizer tk2 = new StringTokenizer(kv, "-");
			String key = null;
			String value = null;
			if(tk2.hasMoreTokens()) key = tk2.nextToken();
			// Only the first two '-' tokens are used; an entry without a value, such as "NAME" or
			// "NAME-", is dropped.
			if(tk2.hasMoreTokens()) value = tk2.nextToken();
			// Tokens are decoded only after splitting, so an escaped '-' or '*' inside a name or
			// value is not mistaken for a separator; entries named "UID" are skipped.
			if ( (key != null && value != null) && key.equals("UID") ==false )  hash.put( decode(key), decode(value) );
		}
		return hash;
	}

}
