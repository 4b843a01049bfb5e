/*
 * Holds the shared constants of a client API as static final fields: negative result codes laid
 * out in numeric blocks per operation, buffer limits, numbered type selectors, tag and command
 * strings, and bit flags for service-list options. Within an area, each block base is derived from
 * the one before it, and each code is a small offset below its base, so moving a base shifts every
 * code after it in that chain. returnToString turns a result code into text. It classifies values
 * at or below -1000 by range alone and looks up the rest in a switch over the constants here. The
 * two reserved-tag checks compare a name against fixed subsets of the tag strings. Nothing here is
 * mutable, and every member except getVersion is static.
 */
package CytaTo;

/**
 * Acts as a namespace of constants. Every field is static final and set from literals or other
 * constants, so each is a compile-time constant that can appear as a switch case label, which
 * returnToString relies on. Code in other classes that reads these numbers or strings keeps the
 * value it was compiled against, so changing one here means rebuilding those callers. The class
 * has the default public constructor, which getVersion needs because it is the one instance
 * method.
 */
public class SsoConst {

    /**
     * Returned by getVersion. As a static final String with a literal value, it is a compile-time
     * constant like the int codes below.
     */
    public static final String version = "1.0.0";
    /*****************************************************************
     * API Logging Level
     *****************************************************************/
    public final static int DEBUG_TRACE = 9;

    /**
     * The five logging levels are distinct small integers: FATAL 1, CRITICAL 2, ERROR 4, INFO 6,
     * TRACE 9. Nothing in this class compares them, so how they act as thresholds is up to the
     * callers. Two of them share numbers with result codes: DEBUG_INFO and E_INFO are both 6, and
     * DEBUG_TRACE and E_TRACE are both 9.
     */
    public final static int DEBUG_INFO = 6;

    public final static int DEBUG_ERROR = 4;

    public final static int DEBUG_CRITICAL = 2;

    public final static int DEBUG_FATAL = 1;

    /*****************************************************************
     * API RETURN VALUE
     *****************************************************************/

    public final static int E_SUCCESS = 0;

    /**
     * The only non-negative result codes are E_SUCCESS, E_TRACE and E_INFO, and returnToString
     * gives 0, 9 and 6 their own texts. Any other positive value, such as DEBUG_ERROR at 4, falls
     * to the default message.
     */
    public final static int E_TRACE = 9;

    public final static int E_INFO = 6;

    // ENGINE ERROR START
    // ENGINE ERROR - SOCKET
    private final static int E_API = -100;

    /**
     * Error codes are negative and grouped by area. Most areas get a base in hundreds: -100
     * socket, -200 basic, -300 crypt, -400 token, -500 user security, -600 user management, -700
     * authorization, -800 admin, -900 user data. Each operation inside an area gets a sub-base
     * stepped down by 10 or 20. The socket block starts right at E_API, so its codes run from -100
     * to -115.
     */
    private final static int E_SOCKET = E_API;

    /**
     * Each code is its block base minus an offset. Offset 0 makes this code equal the base itself,
     * -100, and E_SOCK_SENDSTRING_NULL is -101. A new code takes the next free offset, and that
     * offset must stay inside the gap to the next base, or two names end up with one number.
     */
    public final static int E_SOCK_HOSTNAME_NULL = E_SOCKET - 0;

    public final static int E_SOCK_SENDSTRING_NULL = E_SOCKET - 1;

    public final static int E_SOCK_PORTNUM_OUTOFBOUND = E_SOCKET - 2;

    public final static int E_SOCK_INIT_FAILED = E_SOCKET - 3;

    /**
     * Not every code has a text. returnToString has no case for this one (-104), nor for
     * E_SOCK_CONNECTION_FAILED (-105), E_SOCK_STANDBY_FAILED (-107), E_SOCK_WRITE_FAILED (-108) or
     * E_SOCK_READ_FAILED (-110), so those return the default message.
     */
    public final static int E_SOCK_OPTION_FAILED = E_SOCKET - 4;

    public final static int E_SOCK_CONNECTION_FAILED = E_SOCKET - 5;

    public final static int E_SOCK_HANDSHAKE_FAILED = E_SOCKET - 6;

    public final static int E_SOCK_STANDBY_FAILED = E_SOCKET - 7;

    public final static int E_SOCK_WRITE_FAILED = E_SOCKET - 8;

    public final static int E_SOCK_RESPONSE_INVALID = E_SOCKET - 9;

    public final static int E_SOCK_READ_FAILED = E_SOCKET - 10;

    public final static int E_SOCK_READ_TIMEOUT = E_SOCKET - 11;

    public final static int E_SOCK_CLOSE_FAILED = E_SOCKET - 12;

    public final static int E_SOCK_UNKNOWN_HOST = E_SOCKET - 13;

    public final static int E_SOCK_IOEXCEPTION = E_SOCKET - 14;

    public final static int E_SOCK_EXCEPTION = E_SOCKET - 15;

    /**
     * A second sub-block inside the -100 area, 20 below E_API: E_API_OUTOFMEMORY is -120 and
     * E_API_QUERY_ADD_FAILED is -121. Neither has a case in returnToString, and both return the
     * default text.
     */
    private final static int E_API_C_ONLY = E_API - 20;

    public final static int E_API_OUTOFMEMORY = E_API_C_ONLY - 0;

    public final static int E_API_QUERY_ADD_FAILED = E_API_C_ONLY - 1;

    // ENGINE ERROR - BASIC
    private final static int E_BASIC = -200;

    /**
     * E_INIT (-200) and E_RELEASE (-210) have no codes of their own and serve only as steps in the
     * chain, so E_LOG ends up at -200 - 10 - 10 = -220. Changing either one moves every LOG,
     * PUTVALUE, GETVALUE, RESETALLVALUES and GETLASTERROR code with it, since each of those bases
     * is derived from the one before.
     */
    private final static int E_INIT = E_BASIC;

    private final static int E_RELEASE = E_INIT - 10;

    // ENGINE ERROR - LOG
    public final static int E_LOG = E_RELEASE - 10;

    /**
     * The LOG codes run from -220 to -229. Offsets 1 to 7 (-221 to -227) have texts in
     * returnToString. This context code (-220) and the MALLOC and QUERY_ADD codes at -228 and -229
     * fall to the default message.
     */
    public final static int E_LOG_CONTEXT_NULL = E_LOG - 0;

    public final static int E_LOG_LOGID_NULL = E_LOG - 1;

    public final static int E_LOG_LOGID_INVALID = E_LOG - 2;

    public final static int E_LOG_LOGMSG_NULL = E_LOG - 3;

    public final static int E_LOG_LOGMSG_INVALID = E_LOG - 4;

    public final static int E_LOG_RESULT_NOT_FOUND = E_LOG - 5;

    public final static int E_LOG_RESULT_INVALID = E_LOG - 6;

    public final static int E_LOG_REQUEST_FAILED = E_LOG - 7;

    public final static int E_LOG_MALLOC_FAILED = E_LOG - 8;

    public final static int E_LOG_QUERY_ADD_FAILED = E_LOG - 9;

    // ENGINE ERROR - PUTVALUE
    public final static int E_PUTVALUE = E_LOG - 10;

    /**
     * E_PUTVALUE sits 10 below E_LOG at -230, and its twelve codes use offsets 0 to 11, reaching
     * -241. E_GETVALUE is placed 20 further down at -250. A step of 10 would have started at -240,
     * inside this block.
     */
    public final static int E_PUTVALUE_CONTEXT_NULL = E_PUTVALUE - 0;

    public final static int E_PUTVALUE_TAGNAME_NULL = E_PUTVALUE - 1;

    public final static int E_PUTVALUE_TAGNAME_EMPTY = E_PUTVALUE - 2;

    public final static int E_PUTVALUE_TAGNAME_TOO_LONG = E_PUTVALUE - 3;

    public final static int E_PUTVALUE_TAGNAME_RESERVED = E_PUTVALUE - 4;

    public final static int E_PUTVALUE_TAGVALUE_NULL = E_PUTVALUE - 5;

    public final static int E_PUTVALUE_TAGVALUE_EMPTY = E_PUTVALUE - 6;

    public final static int E_PUTVALUE_TAGVALUE_TOO_LONG = E_PUTVALUE - 7;

    public final static int E_PUTVALUE_INSERT_FAILED = E_PUTVALUE - 8;

    public final static int E_PUTVALUE_BUFFER_OVERFLOW = E_PUTVALUE - 9;

    public final static int E_PUTVALUE_MALLOC_FAILED = E_PUTVALUE - 10;

    public final static int E_PUTVALUE_QUERY_ADD_FAILED = E_PUTVALUE - 11;

    // ENGINE ERROR - GETVALUE
    public final static int E_GETVALUE = E_PUTVALUE - 20;

    /**
     * The GETVALUE codes run from -250 to -257. returnToString has texts for offsets 0 to 4 only.
     * E_GETVALUE_TAGVALUE_INVALID (-255), E_GETVALUE_MALLOC_FAILED (-256) and
     * E_GETVALUE_TOKEN_NOT_VERIFY (-257) return the default message.
     */
    public final static int E_GETVALUE_TAGNAME_NULL = E_GETVALUE - 0;

    public final static int E_GETVALUE_TAGNAME_EMPTY = E_GETVALUE - 1;

    public final static int E_GETVALUE_TAGNAME_NOT_FOUND = E_GETVALUE - 2;

    public final static int E_GETVALUE_INDEX_OUTOFBOUND = E_GETVALUE - 3;

    public final static int E_GETVALUE_TARGET_NULL = E_GETVALUE - 4;

    public final static int E_GETVALUE_TAGVALUE_INVALID = E_GETVALUE - 5;

    public final static int E_GETVALUE_MALLOC_FAILED = E_GETVALUE - 6;

    public final static int E_GETVALUE_TOKEN_NOT_VERIFY = E_GETVALUE - 7;

    // ENGINE ERROR - RESETALLVALUES
    public final static int E_RESETALLVALUES = E_GETVALUE - 10;

    /**
     * E_RESETALLVALUES is 10 below E_GETVALUE, so this single code is -260. It has no case in
     * returnToString.
     */
    public final static int E_RESETAV_CONTEXT_NULL = E_RESETALLVALUES - 0;

    // ENGINE ERROR - GETLASTERROR
    public final static int E_GETLASTERROR = E_RESETALLVALUES - 10;

    /**
     * Likewise -270, ten below E_RESETALLVALUES. This is the last code derived from the -200
     * chain, and it also has no text of its own.
     */
    public final static int E_GETLASTERROR_CONTEXT_NULL = E_GETLASTERROR - 0;

    // ENGINE ERROR - CRYPT

    private final static int E_CRYPT = -300;

    // ENGINE ERROR - ENC
    public final static int E_ENC = E_CRYPT;

    /**
     * E_CRYPT is private, but E_ENC exposes the same value, -300, as a public base. The ENC codes
     * run -300 to -307. Offsets 0 to 5 have texts in returnToString, while the MALLOC (-306) and
     * QUERY_ADD (-307) codes do not.
     */
    public final static int E_ENC_DATA_NULL = E_ENC - 0;

    public final static int E_ENC_PASSWORD_NULL = E_ENC - 1;

    public final static int E_ENC_RESULT_NOT_FOUND = E_ENC - 2;

    public final static int E_ENC_RESULT_INVALID = E_ENC - 3;

    public final static int E_ENC_RESULTMSG_NOT_FOUND = E_ENC - 4;

    public final static int E_ENC_REQUEST_FAILED = E_ENC - 5;

    public final static int E_ENC_MALLOC_FAILED = E_ENC - 6;

    public final static int E_ENC_QUERY_ADD_FAILED = E_ENC - 7;

    // ENGINE ERROR - DEC

    public final static int E_DEC = E_ENC - 10;

    /**
     * E_DEC is -310. Its nine codes reach -318, one further than the ENC block because of
     * E_DEC_PASSWORD_INVALID at offset 8. returnToString has no case for that code, so it gets the
     * default text.
     */
    public final static int E_DEC_DATA_NULL = E_DEC - 0;

    public final static int E_DEC_PASSWORD_NULL = E_DEC - 1;

    public final static int E_DEC_RESULT_NOT_FOUND = E_DEC - 2;

    public final static int E_DEC_RESULT_INVALID = E_DEC - 3;

    public final static int E_DEC_RESULTMSG_NOT_FOUND = E_DEC - 4;

    public final static int E_DEC_REQUEST_FAILED = E_DEC - 5;

    public final static int E_DEC_MALLOC_FAILED = E_DEC - 6;

    public final static int E_DEC_QUERY_ADD_FAILED = E_DEC - 7;

    public final static int E_DEC_PASSWORD_INVALID = E_DEC - 8;

    // ENGINE ERROR - HASH

    public final static int E_HASH = E_DEC - 10;

    /**
     * E_HASH is -320 and has no password code, so its offsets are one lower than the matching ENC
     * and DEC ones. For example, E_HASH_RESULT_NOT_FOUND is offset 1 (-321) where
     * E_ENC_RESULT_NOT_FOUND is offset 2 (-302). Code that maps between the crypto blocks cannot
     * assume equal offsets.
     */
    public final static int E_HASH_DATA_NULL = E_HASH - 0;

    public final static int E_HASH_RESULT_NOT_FOUND = E_HASH - 1;

    public final static int E_HASH_RESULT_INVALID = E_HASH - 2;

    public final static int E_HASH_RESULTMSG_NOT_FOUND = E_HASH - 3;

    public final static int E_HASH_REQUEST_FAILED = E_HASH - 4;

    public final static int E_HASH_MALLOC_FAILED = E_HASH - 5;

    public final static int E_HASH_QUERY_ADD_FAILED = E_HASH - 6;

    // ENGINE ERROR - RAND

    public final static int E_RAND = E_HASH - 10;

    /**
     * E_RAND is -330. Its context code at offset 0 has no text in returnToString, while offsets 1
     * to 5 (-331 to -335) do. E_RAND_RESULTMSG_INVALID_VALUE (-334) is a code the other crypto
     * blocks lack.
     */
    public final static int E_RAND_CONTEXT_NULL = E_RAND - 0;

    public final static int E_RAND_RESULT_NOT_FOUND = E_RAND - 1;

    public final static int E_RAND_RESULT_INVALID = E_RAND - 2;

    public final static int E_RAND_RESULTMSG_NOT_FOUND = E_RAND - 3;

    public final static int E_RAND_RESULTMSG_INVALID_VALUE = E_RAND - 4;

    public final static int E_RAND_REQUEST_FAILED = E_RAND - 5;

    public final static int E_RAND_MALLOC_FAILED = E_RAND - 6;

    public final static int E_RAND_QUERY_ADD_FAILED = E_RAND - 7;

    // ENGINE ERROR - RANDEX

    public final static int E_RANDEX = E_RAND - 10;

    /**
     * E_RANDEX is -340. Its first code is a size check rather than a context check. Offsets 0 to 4
     * (-340 to -344) have texts, and the MALLOC and QUERY_ADD codes (-345, -346) do not.
     */
    public final static int E_RANDEX_SIZE_OUTOFBOUND = E_RANDEX - 0;

    public final static int E_RANDEX_RESULT_NOT_FOUND = E_RANDEX - 1;

    public final static int E_RANDEX_RESULT_INVALID = E_RANDEX - 2;

    public final static int E_RANDEX_RESULTMSG_NOT_FOUND = E_RANDEX - 3;

    public final static int E_RANDEX_REQUEST_FAILED = E_RANDEX - 4;

    public final static int E_RANDEX_MALLOC_FAILED = E_RANDEX - 5;

    public final static int E_RANDEX_QUERY_ADD_FAILED = E_RANDEX - 6;

    // ENGINE ERROR - MAC

    public final static int E_MAC = E_RANDEX - 10;

    /**
     * E_MAC is -350, and its only code equals the base. returnToString reports it as not
     * implemented.
     */
    public final static int E_MAC_NOT_IMPLEMENTED = E_MAC - 0;

    // ENGINE ENGINE ERROR - TOKEN

    private final static int E_TOKEN = -400;

    // ENGINE ERROR - MAKESIMPLETOKEN
    public final static int E_MAKESIMPLETOKEN = E_TOKEN;

    /**
     * The token area starts at -400, and E_MAKESIMPLETOKEN shares that value. Its fourteen codes
     * use offsets 0 to 13, down to -413, so E_MAKETOKEN is placed 20 lower at -420. returnToString
     * covers offsets 1 to 11. The context, MALLOC and QUERY_ADD codes return the default message.
     */
    public final static int E_MSTOKEN_CONTEXT_NULL = E_MAKESIMPLETOKEN - 0;

    public final static int E_MSTOKEN_USERID_NULL = E_MAKESIMPLETOKEN - 1;

    public final static int E_MSTOKEN_TARGET_NULL = E_MAKESIMPLETOKEN - 2;

    public final static int E_MSTOKEN_VER_INVALID = E_MAKESIMPLETOKEN - 3;

    public final static int E_MSTOKEN_TARGET_TOO_LONG = E_MAKESIMPLETOKEN - 4;

    public final static int E_MSTOKEN_INVALID_IPADDR = E_MAKESIMPLETOKEN - 5;

    public final static int E_MSTOKEN_TOKEN_ALREADY_EXIST = E_MAKESIMPLETOKEN - 6;

    public final static int E_MSTOKEN_NO_APIKEY = E_MAKESIMPLETOKEN - 7;

    public final static int E_MSTOKEN_RESULT_NOT_FOUND = E_MAKESIMPLETOKEN - 8;

    public final static int E_MSTOKEN_RESULT_INVALID = E_MAKESIMPLETOKEN - 9;

    public final static int E_MSTOKEN_RESULT_TOKEN_NOT_FOUND = E_MAKESIMPLETOKEN - 10;

    public final static int E_MSTOKEN_REQUEST_FAILED = E_MAKESIMPLETOKEN - 11;

    public final static int E_MSTOKEN_MALLOC_FAILED = E_MAKESIMPLETOKEN - 12;

    public final static int E_MSTOKEN_QUERY_ADD_FAILED = E_MAKESIMPLETOKEN - 13;

    // ENGINE ERROR - MAKETOKEN
    public final static int E_MAKETOKEN = E_MAKESIMPLETOKEN - 20;

    /**
     * E_MAKETOKEN is -420. Its codes mirror the MAKESIMPLETOKEN ones but start from a session
     * token instead of a user ID, and there is no API-key code. So from RESULT_NOT_FOUND on, each
     * offset is one lower: E_MTOKEN_RESULT_NOT_FOUND is -427, while E_MSTOKEN_RESULT_NOT_FOUND is
     * -408. returnToString covers offsets 1 to 10.
     */
    public final static int E_MTOKEN_CONTEXT_NULL = E_MAKETOKEN - 0;

    public final static int E_MTOKEN_SESSIONTOKEN_NULL = E_MAKETOKEN - 1;

    public final static int E_MTOKEN_TARGET_NULL = E_MAKETOKEN - 2;

    public final static int E_MTOKEN_VER_INVALID = E_MAKETOKEN - 3;

    public final static int E_MTOKEN_TARGET_TOO_LONG = E_MAKETOKEN - 4;

    public final static int E_MTOKEN_INVALID_IPADDR = E_MAKETOKEN - 5;

    public final static int E_MTOKEN_TOKEN_ALREADY_EXIST = E_MAKETOKEN - 6;

    public final static int E_MTOKEN_RESULT_NOT_FOUND = E_MAKETOKEN - 7;

    public final static int E_MTOKEN_RESULT_INVALID = E_MAKETOKEN - 8;

    public final static int E_MTOKEN_RESULT_TOKEN_NOT_FOUND = E_MAKETOKEN - 9;

    public final static int E_MTOKEN_REQUEST_FAILED = E_MAKETOKEN - 10;

    public final static int E_MTOKEN_MALLOC_FAILED = E_MAKETOKEN - 11;

    public final static int E_MTOKEN_QUERY_ADD_FAILED = E_MAKETOKEN - 12;

    // ENGINE ERROR - VERIFYTOKEN
    public final static int E_VERIFYTOKEN = E_MAKETOKEN - 20;

    /**
     * E_VERIFYTOKEN is 20 below E_MAKETOKEN, at -440, and its codes run to -450. In
     * returnToString, offsets 1 to 8 have texts. The two RESULT_*_NULL codes are reported as
     * failed insertions of the TOKENDATA and CLT values rather than as nulls.
     */
    public final static int E_VTOKEN_CONTEXT_NULL = E_VERIFYTOKEN - 0;

    public final static int E_VTOKEN_TOKEN_NULL = E_VERIFYTOKEN - 1;

    public final static int E_VTOKEN_TOKEN_EMPTY = E_VERIFYTOKEN - 2;

    public final static int E_VTOKEN_TOKEN_TOO_LONG = E_VERIFYTOKEN - 3;

    public final static int E_VTOKEN_RESULT_NOT_FOUND = E_VERIFYTOKEN - 4;

    public final static int E_VTOKEN_RESULT_INVALID = E_VERIFYTOKEN - 5;

    public final static int E_VTOKEN_RESULT_USERDATA_NULL = E_VERIFYTOKEN - 6;

    public final static int E_VTOKEN_RESULT_CLT_NULL = E_VERIFYTOKEN - 7;

    public final static int E_VTOKEN_REQUEST_FAILED = E_VERIFYTOKEN - 8;

    public final static int E_VTOKEN_MALLOC_FAILED = E_VERIFYTOKEN - 9;

    public final static int E_VTOKEN_QUERY_ADD_FAILED = E_VERIFYTOKEN - 10;

    // ENGINE ERROR - GETTOKEN
    public final static int E_GETTOKEN = E_VERIFYTOKEN - 20;

    /**
     * E_GETTOKEN is -460, giving codes -460 and -461. Neither has a case in returnToString, so
     * both return the default message.
     */
    public final static int E_GETTOKEN_CONTEXT_NULL = E_GETTOKEN - 0;

    public final static int E_GETTOKEN_TOKEN_NOT_CREATED = E_GETTOKEN - 1;

    // ENGINE ENGINE ERROR - US(User Security)
    private final static int E_US = -500;

    // ENGINE ERROR - REGUS
    public final static int E_REGUS = E_US - 0;

    /**
     * The user-security area starts at -500, and E_REGUS equals it. Its codes run -500 to -510.
     * returnToString covers offsets 1 to 8; the context, MALLOC and QUERY_ADD codes get the
     * default text.
     */
    public final static int E_REGUS_CONTEXT_NULL = E_REGUS - 0;

    public final static int E_REGUS_USERID_NULL = E_REGUS - 1;

    public final static int E_REGUS_USERID_TOO_LONG = E_REGUS - 2;

    public final static int E_REGUS_IPADDR_TOO_LONG = E_REGUS - 3;

    public final static int E_REGUS_NO_APIKEY = E_REGUS - 4;

    public final static int E_REGUS_RESULT_NOT_FOUND = E_REGUS - 5;

    public final static int E_REGUS_RESULT_INVALID = E_REGUS - 6;

    public final static int E_REGUS_RESULT_TOKEN_NOT_FOUND = E_REGUS - 7;

    public final static int E_REGUS_REQUEST_FAILED = E_REGUS - 8;

    public final static int E_REGUS_MALLOC_FAILED = E_REGUS - 9;

    public final static int E_REGUS_QUERY_ADD_FAILED = E_REGUS - 10;

    // ENGINE ERROR - UNREGUS
    public final static int E_UNREGUS = E_REGUS - 20;

    /**
     * E_UNREGUS is 20 below E_REGUS, at -520, with codes down to -529. returnToString covers
     * offsets 1 to 6 (-521 to -526). The token-length-zero code sits last, at offset 9.
     */
    public final static int E_UNREGUS_CONTEXT_NULL = E_UNREGUS - 0;

    public final static int E_UNREGUS_TOKEN_NULL = E_UNREGUS - 1;

    public final static int E_UNREGUS_TOKEN_TOO_LONG = E_UNREGUS - 2;

    public final static int E_UNREGUS_INVALID_IPADDR = E_UNREGUS - 3;

    public final static int E_UNREGUS_RESULT_NOT_FOUND = E_UNREGUS - 4;

    public final static int E_UNREGUS_RESULT_INVALID = E_UNREGUS - 5;

    public final static int E_UNREGUS_REQUEST_FAILED = E_UNREGUS - 6;

    public final static int E_UNREGUS_MALLOC_FAILED = E_UNREGUS - 7;

    public final static int E_UNREGUS_QUERY_ADD_FAILED = E_UNREGUS - 8;

    public final static int E_UNREGUS_TOKEN_LENGTH_ZERO = E_UNREGUS - 9;

    // ENGINE ERROR - REGMANDATORUS

    public final static int E_REGMANDATORUS = E_UNREGUS - 10;

    /**
     * E_REGMANDATORUS is only 10 below E_UNREGUS, at -530, and its seven codes reach -536. None of
     * them has a case in returnToString.
     */
    public final static int E_REGMANDATORUS_CONTEXT_NULL = E_REGMANDATORUS - 0;

    public final static int E_REGMANDATORUS_SESSIONTOKEN_NULL = E_REGMANDATORUS - 1;

    public final static int E_REGMANDATORUS_MANDATORID_NULL = E_REGMANDATORUS - 2;

    public final static int E_REGMANDATORUS_USERID_TOO_LONG = E_REGMANDATORUS - 3;

    public final static int E_REGMANDATORUS_REQUEST_FAILED = E_REGMANDATORUS - 4;

    public final static int E_REGMANDATORUS_RESULT_NOT_FOUND = E_REGMANDATORUS - 5;

    public final static int E_REGMANDATORUS_RESULT_INVALID = E_REGMANDATORUS - 6;

    // ENGINE ERROR - AUTHOUT

    public final static int E_AUTHOUT = E_REGMANDATORUS - 20;

    /**
     * E_AUTHOUT is -550, twenty below E_REGMANDATORUS. Its codes start at offset 1, so they run
     * -551 to -554, and all four have texts in returnToString.
     */
    public final static int E_AUTHOUT_TOKEN_NULL = E_AUTHOUT - 1;

    public final static int E_AUTHOUT_TOKEN_TOO_LONG = E_AUTHOUT - 2;

    public final static int E_AUTHOUT_INVALID_IPADDR = E_AUTHOUT - 3;

    public final static int E_AUTHOUT_TOKEN_EMPTY = E_AUTHOUT - 4;

    // ENGINE ERROR - USERCHKPWD
    public final static int E_USERCHKPWD = E_REGMANDATORUS - 10;

    /**
     * E_USERCHKPWD is declared after E_AUTHOUT but uses a step of 10, so it sits between the two
     * at -540. Its eleven codes run -540 to -550. Every one of them has a case in returnToString,
     * including the context code.
     */
    public final static int E_USERCHKPWD_CONTEXT_NULL = E_USERCHKPWD - 0;

    public final static int E_USERCHKPWD_TOKEN_NULL = E_USERCHKPWD - 1;

    public final static int E_USERCHKPWD_TOKEN_INVALID = E_USERCHKPWD - 2;

    public final static int E_USERCHKPWD_TOKEN_TOO_LONG = E_USERCHKPWD - 3;

    public final static int E_USERCHKPWD_PWD_NULL = E_USERCHKPWD - 4;

    public final static int E_USERCHKPWD_PWD_EMPTY = E_USERCHKPWD - 5;

    public final static int E_USERCHKPWD_INVALID_IPADDR = E_USERCHKPWD - 6;

    public final static int E_USERCHKPWD_RESULT_NOT_FOUND = E_USERCHKPWD - 7;

    public final static int E_USERCHKPWD_RESULT_INVALID = E_USERCHKPWD - 8;

    public final static int E_USERCHKPWD_REQUEST_FAILED = E_USERCHKPWD - 9;

    public final static int E_USERCHKPWD_INVALID_PARAM = E_USERCHKPWD - 10;

    // ENGINE ERROR - UM(User Management)
    private final static int E_UM = -600;

    // ENGINE ERROR - USERADD
    public final static int E_USERADD = E_UM - 0;

    /**
     * The user-management area starts at -600 with E_USERADD. Its codes run -600 to -610.
     * returnToString covers offsets 1 to 8 and reports the API-key code as an invalid key rather
     * than a missing one.
     */
    public final static int E_USERADD_CONTEXT_NULL = E_USERADD - 0;

    public final static int E_USERADD_USERID_NULL = E_USERADD - 1;

    public final static int E_USERADD_NAME_NULL = E_USERADD - 2;

    public final static int E_USERADD_OUS_NULL = E_USERADD - 3;

    public final static int E_USERADD_USERID_TOO_LONG = E_USERADD - 4;

    public final static int E_USERADD_NO_APIKEY = E_USERADD - 5;

    public final static int E_USERADD_RESULT_NOT_FOUND = E_USERADD - 6;

    public final static int E_USERADD_RESULT_INVALID = E_USERADD - 7;

    public final static int E_USERADD_REQUEST_FAILED = E_USERADD - 8;

    public final static int E_USERADD_MALLOC_FAILED = E_USERADD - 9;

    public final static int E_USERADD_QUERY_ADD_FAILED = E_USERADD - 10;

    // ENGINE ERROR - USERVIEW
    public final static int E_USERVIEW = E_USERADD - 20;

    /**
     * E_USERVIEW is -620, and its codes run to -629. returnToString covers offsets 1 to 7 (-621 to
     * -627). The token checks (null, invalid, too long) take offsets 1 to 3, ahead of the IP check
     * at offset 4.
     */
    public final static int E_USERVIEW_CONTEXT_NULL = E_USERVIEW - 0;

    public final static int E_USERVIEW_TOKEN_NULL = E_USERVIEW - 1;

    public final static int E_USERVIEW_TOKEN_INVLAID = E_USERVIEW - 2;

    public final static int E_USERVIEW_TOKEN_TOO_LONG = E_USERVIEW - 3;

    public final static int E_USERVIEW_INVALID_IPADDR = E_USERVIEW - 4;

    public final static int E_USERVIEW_RESULT_NOT_FOUND = E_USERVIEW - 5;

    public final static int E_USERVIEW_RESULT_INVALID = E_USERVIEW - 6;

    public final static int E_USERVIEW_REQUEST_FAILED = E_USERVIEW - 7;

    public final static int E_USERVIEW_MALLOC_FAILED = E_USERVIEW - 8;

    public final static int E_USERVIEW_QUERY_ADD_FAILED = E_USERVIEW - 9;

    // ENGINE ERROR - USERMODIFY
    public final static int E_USERMODIFY = E_USERVIEW - 10;

    /**
     * E_USERMODIFY is -630, and its codes run to -638. Here the IP-address code is offset 2, while
     * in USERVIEW it is offset 4, so offsets are not interchangeable across the user blocks.
     * returnToString covers offsets 1 to 6.
     */
    public final static int E_USERMODIFY_CONTEXT_NULL = E_USERMODIFY - 0;

    public final static int E_USERMODIFY_TOKEN_NULL = E_USERMODIFY - 1;

    public final static int E_USERMODIFY_INVALID_IPADDR = E_USERMODIFY - 2;

    public final static int E_USERMODIFY_TOKEN_TOO_LONG = E_USERMODIFY - 3;

    public final static int E_USERMODIFY_RESULT_NOT_FOUND = E_USERMODIFY - 4;

    public final static int E_USERMODIFY_RESULT_INVALID = E_USERMODIFY - 5;

    public final static int E_USERMODIFY_REQUEST_FAILED = E_USERMODIFY - 6;

    public final static int E_USERMODIFY_MALLOC_FAILED = E_USERMODIFY - 7;

    public final static int E_USERMODIFY_QUERY_ADD_FAILED = E_USERMODIFY - 8;

    // ENGINE ERROR - USERMODIFYPWD
    public final static int E_USERMODIFYPWD = E_USERMODIFY - 10;

    /**
     * E_USERMODIFYPWD is -640, and its constants use the shorter USERMPWD prefix. The twelve codes
     * reach -651, and E_USERDISABLE is stepped 20 lower, to -660, clear of this block.
     * returnToString covers offsets 1 to 9.
     */
    public final static int E_USERMPWD_CONTEXT_NULL = E_USERMODIFYPWD - 0;

    public final static int E_USERMPWD_TOKEN_NULL = E_USERMODIFYPWD - 1;

    public final static int E_USERMPWD_TOKEN_INVALID = E_USERMODIFYPWD - 2;

    public final static int E_USERMPWD_TOKEN_TOO_LONG = E_USERMODIFYPWD - 3;

    public final static int E_USERMPWD_CURRENT_PWD_NULL = E_USERMODIFYPWD - 4;

    public final static int E_USERMPWD_NEW_PWD_NULL = E_USERMODIFYPWD - 5;

    public final static int E_USERMPWD_INVALID_IPADDR = E_USERMODIFYPWD - 6;

    public final static int E_USERMPWD_RESULT_NOT_FOUND = E_USERMODIFYPWD - 7;

    public final static int E_USERMPWD_RESULT_INVALID = E_USERMODIFYPWD - 8;

    public final static int E_USERMPWD_REQUEST_FAILED = E_USERMODIFYPWD - 9;

    public final static int E_USERMPWD_MALLOC_FAILED = E_USERMODIFYPWD - 10;

    public final static int E_USERMPWD_QUERY_ADD_FAILED = E_USERMODIFYPWD - 11;

    // ENGINE ERROR - USERDISABLE
    public final static int E_USERDISABLE = E_USERMODIFYPWD - 20;

    /**
     * E_USERDISABLE is -660 with codes down to -669. Its IP code is a too-long check rather than
     * an invalid-address check. returnToString covers offsets 1 to 7.
     */
    public final static int E_USERDISABLE_CONTEXT_NULL = E_USERDISABLE - 0;

    public final static int E_USERDISABLE_TOKEN_NULL = E_USERDISABLE - 1;

    public final static int E_USERDISABLE_PASSWORD_NULL = E_USERDISABLE - 2;

    public final static int E_USERDISABLE_TOKEN_TOO_LONG = E_USERDISABLE - 3;

    public final static int E_USERDISABLE_IPADDR_TOO_LONG = E_USERDISABLE - 4;

    public final static int E_USERDISABLE_RESULT_NOT_FOUND = E_USERDISABLE - 5;

    public final static int E_USERDISABLE_RESULT_INVALID = E_USERDISABLE - 6;

    public final static int E_USERDISABLE_REQUEST_FAILED = E_USERDISABLE - 7;

    public final static int E_USERDISABLE_MALLOC_FAILED = E_USERDISABLE - 8;

    public final static int E_USERDISABLE_QUERY_ADD_FAILED = E_USERDISABLE - 9;

    // ENGINE ERROR - USERSEARCH
    public final static int E_USERSEARCH = E_USERDISABLE - 10;

    /**
     * E_USERSEARCH is -670 with codes down to -677. Offsets 1 to 5 have texts in returnToString.
     */
    public final static int E_USERSEARCH_CONTEXT_NULL = E_USERSEARCH - 0;

    public final static int E_USERSEARCH_USERID_NULL = E_USERSEARCH - 1;

    public final static int E_USERSEARCH_USERID_TOO_LONG = E_USERSEARCH - 2;

    public final static int E_USERSEARCH_RESULT_NOT_FOUND = E_USERSEARCH - 3;

    public final static int E_USERSEARCH_RESULT_INVALID = E_USERSEARCH - 4;

    public final static int E_USERSEARCH_REQUEST_FAILED = E_USERSEARCH - 5;

    public final static int E_USERSEARCH_MALLOC_FAILED = E_USERSEARCH - 6;

    public final static int E_USERSEARCH_QUERY_ADD_FAILED = E_USERSEARCH - 7;

    // ENGINE ERROR - USERDELETE
    public final static int E_USERDEL = E_US - 20;

    /**
     * E_USERDEL is taken from E_US directly rather than chained from the blocks above: -500 - 20 =
     * -520. Its codes use offsets 0 to 5 and 7 to 9 (offset 6 is skipped) and run -520 to -529.
     * None of the USERDEL constants appears as a case in returnToString.
     */
    public final static int E_USERDEL_USERID_NULL = E_USERDEL - 0;

    public final static int E_USERDEL_USERID_TOO_LONG = E_USERDEL - 1;

    public final static int E_USERDEL_TOKEN_NULL = E_USERDEL - 2;

    public final static int E_USERDEL_TOKEN_INVALID = E_USERDEL - 3;

    public final static int E_USERDEL_TOKEN_TOO_LONG = E_USERDEL - 4;

    public final static int E_USERDEL_INVALID_IPADDR = E_USERDEL - 5;

    public final static int E_USERDEL_REQUEST_FAILED = E_USERDEL - 7;

    public final static int E_USERDEL_RESULT_NOT_FOUND = E_USERDEL - 8;

    public final static int E_USERDEL_RESULT_INVALID = E_USERDEL - 9;

    // ENGINE ERROR - USERPWDINIT
    public final static int E_USERPWDINIT = E_USERADD - 90;

    /**
     * E_USERPWDINIT is stepped 90 below E_USERADD, to -690, past the USERSEARCH codes that end at
     * -677. Its six codes run -690 to -695, and all have texts in returnToString.
     */
    public final static int E_USERPWDINIT_UID_NULL = E_USERPWDINIT - 0;

    public final static int E_USERPWDINIT_NEWPW_NULL = E_USERPWDINIT - 1;

    public final static int E_USERPWDINIT_INVALID_IPADDR = E_USERPWDINIT - 2;

    public final static int E_USERPWDINIT_TOKEN_NULL = E_USERPWDINIT - 3;

    public final static int E_USERPWDINIT_RESULT_INVALID = E_USERPWDINIT - 4;

    public final static int E_USERPWDINIT_REQUEST_FAILED = E_USERPWDINIT - 5;

    /************** End of User Management **************************/

    // ENGINE ENGINE ERROR - AUTH
    private final static int E_AUTH = -700;
    // ENGINE ERROR - AUTHID
    public final static int E_AUTHID = E_AUTH - 0;

    /**
     * The authorization area starts at -700 with E_AUTHID. Its offsets skip 4 and 6, so the codes
     * are -700 to -703, -705 and -707 to -712. returnToString covers -701 to -703, -705 and -707
     * to -710.
     */
    public final static int E_AUTHID_CONTEXT_NULL = E_AUTHID - 0;

    public final static int E_AUTHID_USERID_NULL = E_AUTHID - 1;

    public final static int E_AUTHID_USERID_INVALID = E_AUTHID - 2;

    public final static int E_AUTHID_USERID_TOO_LONG = E_AUTHID - 3;

    public final static int E_AUTHID_IPADDR_INVALID = E_AUTHID - 5;

    public final static int E_AUTHID_NO_APIKEY = E_AUTHID - 7;

    public final static int E_AUTHID_RESULT_NOT_FOUND = E_AUTHID - 8;

    public final static int E_AUTHID_RESULT_INVALID = E_AUTHID - 9;

    public final static int E_AUTHID_REQUEST_FAILED = E_AUTHID - 10;

    public final static int E_AUTHID_MALLOC_FAILED = E_AUTHID - 11;

    public final static int E_AUTHID_QUERY_ADD_FAILED = E_AUTHID - 12;

    // ENGINE ERROR - AUTHDN
    public final static int E_AUTHDN = E_AUTH - 20;

    /**
     * E_AUTHDN is taken from E_AUTH with a step of 20, giving -720. Offsets 3 and 5 are skipped,
     * so the codes are -720 to -722, -724 and -726 to -731. The AUTHDN and AUTHID blocks therefore
     * do not line up offset for offset.
     */
    public final static int E_AUTHDN_CONTEXT_NULL = E_AUTHDN - 0;

    public final static int E_AUTHDN_DN_NULL = E_AUTHDN - 1;

    public final static int E_AUTHDN_DN_INVALID = E_AUTHDN - 2;

    public final static int E_AUTHDN_INVALID_IPADDR = E_AUTHDN - 4;

    public final static int E_AUTHDN_NO_APIKEY = E_AUTHDN - 6;

    public final static int E_AUTHDN_RESULT_NOT_FOUND = E_AUTHDN - 7;

    public final static int E_AUTHDN_RESULT_INVALID = E_AUTHDN - 8;

    public final static int E_AUTHDN_REQUEST_FAILED = E_AUTHDN - 9;

    public final static int E_AUTHDN_MALLOC_FAILED = E_AUTHDN - 10;

    public final static int E_AUTHDN_QUERY_ADD_FAILED = E_AUTHDN - 11;

    // ENGINE ERROR - GETPERMISSION

    public final static int E_GETPERMISSION = E_AUTHDN - 20;

    /**
     * E_GETPERMISSION is -740 and has no context code; offset 0 is the SRDN null check. Offset 5
     * is skipped, and the organization, role and sid checks come after QUERY_ADD at offsets 11 to
     * 15. So the codes run -740 to -744 and -746 to -755, and all except MALLOC (-749) and
     * QUERY_ADD (-750) have texts.
     */
    public final static int E_GETPERM_SRDN_NULL = E_GETPERMISSION - 0;

    public final static int E_GETPERM_SRDN_INVALID = E_GETPERMISSION - 1;

    public final static int E_GETPERM_TOKEN_INVALID = E_GETPERMISSION - 2;

    public final static int E_GETPERM_TOKEN_TOO_LONG = E_GETPERMISSION - 3;

    public final static int E_GETPERM_INVALID_IPADDR = E_GETPERMISSION - 4;

    public final static int E_GETPERM_RESULT_NOT_FOUND = E_GETPERMISSION - 6;

    public final static int E_GETPERM_RESULT_INVALID = E_GETPERMISSION - 7;

    public final static int E_GETPERM_REQUEST_FAILED = E_GETPERMISSION - 8;

    public final static int E_GETPERM_MALLOC_FAILED = E_GETPERMISSION - 9;

    public final static int E_GETPERM_QUERY_ADD_FAILED = E_GETPERMISSION - 10;

    public final static int E_GETPERM_ORGID_NULL = E_GETPERMISSION - 11;

    public final static int E_GETPERM_ORGID_INVALID = E_GETPERMISSION - 12;

    public final static int E_GETPERM_RID_INVALID = E_GETPERMISSION - 13;

    public final static int E_GETPERM_SID_NULL = E_GETPERMISSION - 14;

    public final static int E_GETPERM_SID_INVALID = E_GETPERMISSION - 15;

    // ENGINE ERROR - SERVICELIST
    public final static int E_SERVICELIST = E_GETPERMISSION - 20;

    /**
     * E_SERVICELIST is -760. Offset 8 is skipped, so the codes are -760 to -767 and -769 to -773.
     * returnToString covers all of them except MALLOC (-772) and QUERY_ADD (-773).
     */
    public final static int E_SRVLIST_SBASE_NULL = E_SERVICELIST - 0;

    public final static int E_SRVLIST_SBASE_INVALID = E_SERVICELIST - 1;

    public final static int E_SRVLIST_SCOPE_NULL = E_SERVICELIST - 2;

    public final static int E_SRVLIST_SCOPE_EMPTY = E_SERVICELIST - 3;

    public final static int E_SRVLIST_SCOPE_INVALID = E_SERVICELIST - 4;

    public final static int E_SRVLIST_TOKEN_INVALID = E_SERVICELIST - 5;

    public final static int E_SRVLIST_TOKEN_TOO_LONG = E_SERVICELIST - 6;

    public final static int E_SRVLIST_INVALID_IPADDR = E_SERVICELIST - 7;

    public final static int E_SRVLIST_RESULT_NOT_FOUND = E_SERVICELIST - 9;

    public final static int E_SRVLIST_RESULT_INVALID = E_SERVICELIST - 10;

    public final static int E_SRVLIST_REQUEST_FAILED = E_SERVICELIST - 11;

    public final static int E_SRVLIST_MALLOC_FAILED = E_SERVICELIST - 12;

    public final static int E_SRVLIST_QUERY_ADD_FAILED = E_SERVICELIST - 13;

    // ENGINE ERROR - GETSCHEMA
    public final static int E_GETSCHEMA = E_SERVICELIST - 20;

    /**
     * E_GETSCHEMA is -780, and its nine codes, -780 to -788, all have texts. returnToString
     * reports the RESULTMSG code as a missing VALUE tag.
     */
    public final static int E_GETSCHEMA_TOKEN_NULL = E_GETSCHEMA - 0;

    public final static int E_GETSCHEMA_TOKEN_EMPTY = E_GETSCHEMA - 1;

    public final static int E_GETSCHEMA_ATTR_NULL = E_GETSCHEMA - 2;

    public final static int E_GETSCHEMA_ATTR_EMPTY = E_GETSCHEMA - 3;

    public final static int E_GETSCHEMA_INVALID_IPADDR = E_GETSCHEMA - 4;

    public final static int E_GETSCHEMA_REQUEST_FAILED = E_GETSCHEMA - 5;

    public final static int E_GETSCHEMA_RESULT_NOT_FOUND = E_GETSCHEMA - 6;

    public final static int E_GETSCHEMA_RESULTMSG_NOT_FOUND = E_GETSCHEMA - 7;

    public final static int E_GETSCHEMA_RESULT_INVALID = E_GETSCHEMA - 8;

    // ENGINE ERROR - GROUPLIST
    public final static int E_GROUPLIST = E_GETSCHEMA - 10;

    /**
     * E_GROUPLIST is only 10 below E_GETSCHEMA, at -790, so this first code is -790 and the block
     * ends at -798. returnToString covers offsets 0 to 6.
     */
    public final static int E_GRPLIST_TOKEN_INVALID = E_GROUPLIST - 0;

    public final static int E_GRPLIST_TOKEN_TOO_LONG = E_GROUPLIST - 1;

    public final static int E_GRPLIST_INVALID_IPADDR = E_GROUPLIST - 2;

    public final static int E_GRPLIST_IPADDR_TOO_LONG = E_GROUPLIST - 3;

    public final static int E_GRPLIST_RESULT_NOT_FOUND = E_GROUPLIST - 4;

    public final static int E_GRPLIST_RESULT_INVALID = E_GROUPLIST - 5;

    public final static int E_GRPLIST_REQUEST_FAILED = E_GROUPLIST - 6;

    public final static int E_GRPLIST_MALLOC_FAILED = E_GROUPLIST - 7;

    public final static int E_GRPLIST_QUERY_ADD_FAILED = E_GROUPLIST - 8;

    /***************************************************************************
     * userManagement -
     **************************************************************************/
    private final static int E_ADMIN = -800;

    /**
     * The admin area at -800 has one code per operation, and each sub-base steps 10 down: add
     * -800, search -810, delete -820, status -830, modify -840, modify-password -850.
     */
    public final static int E_ADMINUSERADD = E_ADMIN - 0;

    /**
     * Each NOT_IMPLEMENTED code is its operation's base itself, not base minus an offset. So
     * E_ADMUADD_NOT_IMPLEMENTED and E_ADMINUSERADD are both -800.
     */
    public final static int E_ADMUADD_NOT_IMPLEMENTED = E_ADMINUSERADD;

    public final static int E_ADMINUSERSEARCH = E_ADMINUSERADD - 10;

    public final static int E_ADMUSEARCH_NOT_IMPLEMENTED = E_ADMINUSERSEARCH;

    public final static int E_ADMINUSERDELETE = E_ADMINUSERSEARCH - 10;

    public final static int E_ADMUDELETE_NOT_IMPLEMENTED = E_ADMINUSERDELETE;

    public final static int E_ADMINUSERSTATUS = E_ADMINUSERDELETE - 10;

    public final static int E_ADMUSTATUS_NOT_IMPLEMENTED = E_ADMINUSERSTATUS;

    public final static int E_ADMINUSERMODIFY = E_ADMINUSERSTATUS - 10;

    public final static int E_ADMUMODIFY_NOT_IMPLEMENTED = E_ADMINUSERMODIFY;

    public final static int E_ADMINUSERMODIFYPWD = E_ADMINUSERMODIFY - 10;

    public final static int E_ADMUMODIFYPWD_NOT_IMPLEMENTED = E_ADMINUSERMODIFYPWD;

    /***************************************************************************
     * User Data Management -
     **************************************************************************/
    // ENGINE ERROR - CUSERDATA
    private final static int E_USERDATA = -900;

    /**
     * The user-data area starts at -900. E_CUSERDATA equals that base, and its first code,
     * E_CUSERDATA_TOKEN_NULL, equals E_CUSERDATA, so all three are -900. The block runs to -907,
     * and returnToString covers every code in it except the empty-userdata one (-903).
     */
    public final static int E_CUSERDATA = E_USERDATA - 0;

    public final static int E_CUSERDATA_TOKEN_NULL = E_CUSERDATA - 0;

    public final static int E_CUSERDATA_TOKEN_EMPTY = E_CUSERDATA - 1;

    public final static int E_CUSERDATA_USERDATA_NULL = E_CUSERDATA - 2;

    public final static int E_CUSERDATA_USERDATA_EMPTY = E_CUSERDATA - 3;

    public final static int E_CUSERDATA_INVALID_IPADDR = E_CUSERDATA - 4;

    public final static int E_CUSERDATA_REQUEST_FAILED = E_CUSERDATA - 5;

    public final static int E_CUSERDATA_RESULT_NOT_FOUND = E_CUSERDATA - 6;

    public final static int E_CUSERDATA_RESULT_INVALID = E_CUSERDATA - 7;

    // ENGINE ERROR - DUSERDATA
    public final static int E_DUSERDATA = E_CUSERDATA - 10;

    /**
     * E_DUSERDATA is -910. Offset 2 is skipped, so the codes are -910, -911 and -913 to -916, each
     * with a text in returnToString.
     */
    public final static int E_DUSERDATA_TOKEN_NULL = E_DUSERDATA - 0;

    public final static int E_DUSERDATA_TOKEN_EMPTY = E_DUSERDATA - 1;

    public final static int E_DUSERDATA_INVALID_IPADDR = E_DUSERDATA - 3;

    public final static int E_DUSERDATA_REQUEST_FAILED = E_DUSERDATA - 4;

    public final static int E_DUSERDATA_RESULT_NOT_FOUND = E_DUSERDATA - 5;

    public final static int E_DUSERDATA_RESULT_INVALID = E_DUSERDATA - 6;

    // ENGINE ERROR - GUSERDATA
    public final static int E_GUSERDATA = E_DUSERDATA - 10;

    /**
     * E_GUSERDATA is -920 with seven codes, -920 to -926, all with texts in returnToString.
     */
    public final static int E_GUSERDATA_TOKEN_NULL = E_GUSERDATA - 0;

    public final static int E_GUSERDATA_TOKEN_EMPTY = E_GUSERDATA - 1;

    public final static int E_GUSERDATA_INVALID_IPADDR = E_GUSERDATA - 2;

    public final static int E_GUSERDATA_REQUEST_FAILED = E_GUSERDATA - 3;

    public final static int E_GUSERDATA_RESULT_NOT_FOUND = E_GUSERDATA - 4;

    public final static int E_GUSERDATA_RESULTMSG_NOT_FOUND = E_GUSERDATA - 5;

    public final static int E_GUSERDATA_RESULT_INVALID = E_GUSERDATA - 6;

    // ENGINE ERROR - UUSERDATA
    public final static int E_UUSERDATA = E_GUSERDATA - 10;

    /**
     * E_UUSERDATA is -930, and its twelve codes reach -941. They split into a get phase (offsets 4
     * to 7) and an add phase (offsets 8 to 10). returnToString names getUserData() or
     * createUserData() in the text for each, so the message tells which step failed.
     */
    public final static int E_UUSERDATA_TOKEN_NULL = E_UUSERDATA - 0;

    public final static int E_UUSERDATA_TOKEN_EMPTY = E_UUSERDATA - 1;

    public final static int E_UUSERDATA_USERDATA_NULL = E_UUSERDATA - 2;

    public final static int E_UUSERDATA_INVALID_IPADDR = E_UUSERDATA - 3;

    public final static int E_UUSERDATA_GET_REQUEST_FAILED = E_UUSERDATA - 4;

    public final static int E_UUSERDATA_GET_RESULT_NOT_FOUND = E_UUSERDATA - 5;

    public final static int E_UUSERDATA_GET_RESULTMSG_NOT_FOUND = E_UUSERDATA - 6;

    public final static int E_UUSERDATA_GET_RESULT_INVALID = E_UUSERDATA - 7;

    public final static int E_UUSERDATA_ADD_REQUEST_FAILED = E_UUSERDATA - 8;

    public final static int E_UUSERDATA_ADD_RESULT_NOT_FOUND = E_UUSERDATA - 9;

    public final static int E_UUSERDATA_ADD_RESULT_INVALID = E_UUSERDATA - 10;

    public final static int E_UUSERDATA_USERDATA_ALREADY_EXIST = E_UUSERDATA - 11;

    // ENGINE ERROR - USERDATATAG
    public final static int E_USERDATATAG = E_UUSERDATA - 20;

    /**
     * E_USERDATATAG is 20 below E_UUSERDATA, at -950, clear of the -941 end of that block. Get and
     * delete each have a missing-tag code and an invalid-name code, numbered -950 to -953.
     */
    public final static int E_USERDATATAG_GET_NO_TAG = E_USERDATATAG - 0;

    public final static int E_USERDATATAG_GET_INVALID_TAGNAME = E_USERDATATAG - 1;

    public final static int E_USERDATATAG_DEL_NO_TAG = E_USERDATATAG - 2;

    public final static int E_USERDATATAG_DEL_INVALID_TAGNAME = E_USERDATATAG - 3;

    /***************************************************************************
     * authinfo
     **************************************************************************/
    private final static int E_AUTHINFO = -10000;

    /**
     * The account-information area jumps to -10000. E_GETSRVTREE equals that base, and its codes
     * run -10000 to -10007.
     */
    public final static int E_GETSRVTREE = E_AUTHINFO - 0;

    public final static int E_GETSRVTREE_TOKEN_NULL = E_GETSRVTREE - 0;

    public final static int E_GETSRVTREE_TOKEN_EMPTY = E_GETSRVTREE - 1;

    public final static int E_GETSRVTREE_SSID_NULL = E_GETSRVTREE - 2;

    public final static int E_GETSRVTREE_INVALID_IPADDR = E_GETSRVTREE - 3;

    public final static int E_GETSRVTREE_REQUEST_FAILED = E_GETSRVTREE - 4;

    public final static int E_GETSRVTREE_RESULT_NOT_FOUND = E_GETSRVTREE - 5;

    public final static int E_GETSRVTREE_RESULTMSG_NOT_FOUND = E_GETSRVTREE - 6;

    public final static int E_GETSRVTREE_RESULT_INVALID = E_GETSRVTREE - 7;

    /**
     * E_GETSRV is the next value after the GETSRVTREE codes, -10008. E_GETAPROFILE is taken 2
     * below it, at -10010, and the account-profile codes then run -10010 to -10018.
     */
    public final static int E_GETSRV = E_GETSRVTREE - 8;

    public final static int E_GETAPROFILE = E_GETSRV - 2;

    public final static int E_GETAPROFILE_TOKEN_NULL = E_GETAPROFILE - 0;

    public final static int E_GETAPROFILE_TOKEN_EMPTY = E_GETAPROFILE - 1;

    public final static int E_GETAPROFILE_SID_NULL = E_GETAPROFILE - 2;

    public final static int E_GETAPROFILE_SID_EMPTY = E_GETAPROFILE - 3;

    public final static int E_GETAPROFILE_INVALID_IPADDR = E_GETAPROFILE - 4;

    public final static int E_GETAPROFILE_REQUEST_FAILED = E_GETAPROFILE - 5;

    public final static int E_GETAPROFILE_RESULT_NOT_FOUND = E_GETAPROFILE - 6;

    public final static int E_GETAPROFILE_RESULTMSG_NOT_FOUND = E_GETAPROFILE - 7;

    public final static int E_GETAPROFILE_RESULT_INVALID = E_GETAPROFILE - 8;

    /**
     * E_MODACCOUNTPWD is -10020, and its codes reach -10032. The context and uid checks sit at the
     * end, at offsets 10 to 12, after the result codes.
     */
    public final static int E_MODACCOUNTPWD = E_GETAPROFILE - 10;

    public final static int E_MODACCOUNTPWD_TOKEN_NULL = E_MODACCOUNTPWD - 0;

    public final static int E_MODACCOUNTPWD_TOKEN_EMPTY = E_MODACCOUNTPWD - 1;

    public final static int E_MODACCOUNTPWD_SID_NULL = E_MODACCOUNTPWD - 2;

    public final static int E_MODACCOUNTPWD_SID_EMPTY = E_MODACCOUNTPWD - 3;

    public final static int E_MODACCOUNTPWD_PWD_NULL = E_MODACCOUNTPWD - 4;

    public final static int E_MODACCOUNTPWD_NPWD_NULL = E_MODACCOUNTPWD - 5;

    public final static int E_MODACCOUNTPWD_INVALID_IPADDR = E_MODACCOUNTPWD - 6;

    public final static int E_MODACCOUNTPWD_REQUEST_FAILED = E_MODACCOUNTPWD - 7;

    public final static int E_MODACCOUNTPWD_RESULT_NOT_FOUND = E_MODACCOUNTPWD - 8;

    public final static int E_MODACCOUNTPWD_RESULT_INVALID = E_MODACCOUNTPWD - 9;

    public final static int E_MODACCOUNTPWD_CONTEXT_NULL = E_MODACCOUNTPWD - 10;

    public final static int E_MODACCOUNTPWD_UID_NULL = E_MODACCOUNTPWD - 11;

    public final static int E_MODACCOUNTPWD_UID_EMPTY = E_MODACCOUNTPWD - 12;

    /**
     * E_MODACCOUNTID is 20 further down at -10040, clear of the -10032 end of the block above. Its
     * codes run -10040 to -10051.
     */
    public final static int E_MODACCOUNTID = E_MODACCOUNTPWD - 20;

    public final static int E_MODACCOUNTID_TOKEN_NULL = E_MODACCOUNTID - 0;

    public final static int E_MODACCOUNTID_TOKEN_EMPTY = E_MODACCOUNTID - 1;

    public final static int E_MODACCOUNTID_SID_NULL = E_MODACCOUNTID - 2;

    public final static int E_MODACCOUNTID_SID_EMPTY = E_MODACCOUNTID - 3;

    public final static int E_MODACCOUNTID_UID_NULL = E_MODACCOUNTID - 4;

    public final static int E_MODACCOUNTID_UID_EMPTY = E_MODACCOUNTID - 5;

    public final static int E_MODACCOUNTID_PWD_NULL = E_MODACCOUNTID - 6;

    public final static int E_MODACCOUNTID_INVALID_IPADDR = E_MODACCOUNTID - 7;

    public final static int E_MODACCOUNTID_REQUEST_FAILED = E_MODACCOUNTID - 8;

    public final static int E_MODACCOUNTID_RESULT_NOT_FOUND = E_MODACCOUNTID - 9;

    public final static int E_MODACCOUNTID_RESULT_INVALID = E_MODACCOUNTID - 10;

    public final static int E_MODACCOUNTID_CONTEXT_NULL = E_MODACCOUNTID - 11;

    /**
     * E_ADDACCOUNTPROFILE is -10060 with codes -10060 to -10071. It uses the same offsets as
     * MODACCOUNTID: token, sid, uid and password checks first, then IP, request, result and
     * context at offset 11.
     */
    public final static int E_ADDACCOUNTPROFILE = E_MODACCOUNTID - 20;

    public final static int E_ADDACCOUNTPROFILE_TOKEN_NULL = E_ADDACCOUNTPROFILE - 0;

    public final static int E_ADDACCOUNTPROFILE_TOKEN_EMPTY = E_ADDACCOUNTPROFILE - 1;

    public final static int E_ADDACCOUNTPROFILE_SID_NULL = E_ADDACCOUNTPROFILE - 2;

    public final static int E_ADDACCOUNTPROFILE_SID_EMPTY = E_ADDACCOUNTPROFILE - 3;

    public final static int E_ADDACCOUNTPROFILE_UID_NULL = E_ADDACCOUNTPROFILE - 4;

    public final static int E_ADDACCOUNTPROFILE_UID_EMPTY = E_ADDACCOUNTPROFILE - 5;

    public final static int E_ADDACCOUNTPROFILE_PWD_NULL = E_ADDACCOUNTPROFILE - 6;

    public final static int E_ADDACCOUNTPROFILE_INVALID_IPADDR = E_ADDACCOUNTPROFILE - 7;

    public final static int E_ADDACCOUNTPROFILE_REQUEST_FAILED = E_ADDACCOUNTPROFILE - 8;

    public final static int E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND = E_ADDACCOUNTPROFILE - 9;

    public final static int E_ADDACCOUNTPROFILE_RESULT_INVALID = E_ADDACCOUNTPROFILE - 10;

    public final static int E_ADDACCOUNTPROFILE_CONTEXT_NULL = E_ADDACCOUNTPROFILE - 11;

    /**
     * E_DELACCOUNTPROFILE is -10080. It has no uid codes, so its codes run -10080 to -10089, and
     * the context code is offset 9.
     */
    public final static int E_DELACCOUNTPROFILE = E_ADDACCOUNTPROFILE - 20;

    public final static int E_DELACCOUNTPROFILE_TOKEN_NULL = E_DELACCOUNTPROFILE - 0;

    public final static int E_DELACCOUNTPROFILE_TOKEN_EMPTY = E_DELACCOUNTPROFILE - 1;

    public final static int E_DELACCOUNTPROFILE_SID_NULL = E_DELACCOUNTPROFILE - 2;

    public final static int E_DELACCOUNTPROFILE_SID_EMPTY = E_DELACCOUNTPROFILE - 3;

    public final static int E_DELACCOUNTPROFILE_PWD_NULL = E_DELACCOUNTPROFILE - 4;

    public final static int E_DELACCOUNTPROFILE_INVALID_IPADDR = E_DELACCOUNTPROFILE - 5;

    public final static int E_DELACCOUNTPROFILE_REQUEST_FAILED = E_DELACCOUNTPROFILE - 6;

    public final static int E_DELACCOUNTPROFILE_RESULT_NOT_FOUND = E_DELACCOUNTPROFILE - 7;

    public final static int E_DELACCOUNTPROFILE_RESULT_INVALID = E_DELACCOUNTPROFILE - 8;

    public final static int E_DELACCOUNTPROFILE_CONTEXT_NULL = E_DELACCOUNTPROFILE - 9;

    public final static int E_GETGROUPBYUSERID = -10100;

    /*****************************************************
     * SSO driver
     *****************************************************/

    private static final int E_ROLE = -10100;

    /**
     * The role codes start from E_ROLE at -10100. Offset 4 is skipped, giving -10100 to -10103 and
     * -10105 to -10108. Their names are generic, such as E_REQUEST_FAILED and E_RESULT_INVALID,
     * and do not carry an operation name.
     */
    public final static int E_PARAM_TOKEN_INVALID = E_ROLE - 0;

    public final static int E_PARAM_TOKEN_TOO_LONG = E_ROLE - 1;

    public final static int E_PARAM_TOKEN_EMPTY = E_ROLE - 2;

    public final static int E_PARAM_INVALID_IPADDR = E_ROLE - 3;

    public final static int E_REQUEST_FAILED = E_ROLE - 5;

    public final static int E_RESULT_NOT_FOUND = E_ROLE - 6;

    public final static int E_RESULT_INVALID = E_ROLE - 7;

    public final static int E_PARAM_ROLE_ID_EMPTY = E_ROLE - 8;

    // ENGINE ENGINE ERROR - WORKFLOW
    private final static int E_WORKFLOW = -10200;

    /**
     * E_WORKFLOW is -10200. The workflow codes step down from it one at a time, through offset 9
     * at -10209.
     */
    public final static int E_WORKFLOW_TOKEN_NULL = E_WORKFLOW - 0;

    public final static int E_WORKFLOW_TOKEN_EMPTY = E_WORKFLOW - 1;

    public final static int E_WORKFLOW_TOKEN_TOO_LONG = E_WORKFLOW - 2;

    public final static int E_WORKFLOW_NO_APIKEY = E_WORKFLOW - 3;

    public final static int E_WORKFLOW_NO_APPROVEINFO = E_WORKFLOW - 4;

    public final static int E_WORKFLOW_NO_APPROVEINFO_UID = E_WORKFLOW - 5;

    public final static int E_WORKFLOW_NO_UACLINFO = E_WORKFLOW - 6;

    public final static int E_WORKFLOW_RESULT_NOT_FOUND = E_WORKFLOW - 7;

    public final static int E_WORKFLOW_RESULT_INVALID = E_WORKFLOW - 8;

    public final static int E_WORKFLOW_WORKINFO_NULL = E_WORKFLOW - 9;

    public final static int E_WORKFLOW_REQUEST_FAILED = E_WORKFLOW - 0;

    /****************************************************************************
     * Common Error Code
     ****************************************************************************/
    private final static int E_COMMON = -20000;

    /**
     * The common codes are the lowest, -20000 to -20005, and none of them has a case in
     * returnToString. Any value this low takes the range branch there, so
     * returnToString(E_INVALID_ARG) returns the repository-server text.
     */
    public final static int E_INVALID_ARG = E_COMMON - 0;

    public final static int E_FAILED_REQUEST = E_COMMON - 1;

    public final static int E_NOT_EXIST_RESULT = E_COMMON - 2;

    public final static int E_INVALID_RESULT = E_COMMON - 3;

    public final static int E_INVALID_RESPONSE = E_COMMON - 4;

    public final static int E_FAILED_ALLOC_MEM = E_COMMON - 5;

    /*****************************************************************
     * API BUFFER SIZE
     *****************************************************************/

    // FIXED VALUE
    public final static int MAX_TARGETID = 30;

    /**
     * The buffer limits are bare literals, not derived from each other or from any error code.
     * Nothing in this class checks a length against them, so their use lies entirely with callers.
     */
    public final static int MAX_USERID = 63;

    public final static int MAX_IP = 15;

    public final static int MAX_TOKEN = 4096;

    public final static int MAX_LOGID = 16;

    public final static int MAX_LOGMSG = 80;

    public final static int MAX_USERDATA = 2048;

    public final static int MAX_TAGNAME = 256;

    public final static int MAX_TAGVALUE = 256;

    /*****************************************************************
     * API Time out
     *****************************************************************/
    public final static int SOCK_TIMEOUT = 3000;

    /*****************************************************************
     * Encrypt/Decrypt Type
     *****************************************************************/
    public final static int ENCODE_TYPE = 100;

    /**
     * Each selector family follows one layout: a base value naming the family (100 here), members
     * numbered from base + 1, and a MAX equal to one past the last member. A range test such as
     * value > ENCODE_TYPE && value < ENC_MAX therefore accepts exactly 101 and 102.
     */
    public final static int ENC_BASE64 = 101;

    public final static int ENC_HEXA = 102;

    /**
     * ENC_DEFAULT is an alias, not a new member: it holds 101, the same value as ENC_BASE64.
     */
    public final static int ENC_DEFAULT = ENC_BASE64;

    /**
     * A new member would take 103, and ENC_MAX would move to 104. Otherwise a range test against
     * ENC_MAX would reject the new member.
     */
    public final static int ENC_MAX = 103;

    /*****************************************************************
     * API SPECIFIC DEFINITION
     *****************************************************************/
    // Encryption algorithm type
    public final static int ALGORITHM_ENC_TYPE = 110;

    /**
     * Encryption algorithms follow the same layout from base 110: members 111 to 113, with
     * ALGO_ENC_MAX at 114.
     */
    public final static int ALGO_SEED = 111;

    public final static int ALGO_3DES = 112;

    public final static int ALGO_RC4_128 = 113;

    /**
     * ALGO_DEFAULT repeats ALGO_SEED's value, 111, so comparing against either constant gives the
     * same result.
     */
    public final static int ALGO_DEFAULT = ALGO_SEED;

    public final static int ALGO_ENC_MAX = 114;

    // Hasing algorithm type
    public final static int ALGORITHM_HASH_TYPE = 120;

    /**
     * Hash algorithms use base 120, members 121 to 123 and ALGO_HASH_MAX at 124. Unlike the
     * encoding and encryption families, this family has no default alias.
     */
    public final static int ALGO_SHA1 = 121;

    public final static int ALGO_MD2 = 122;

    public final static int ALGO_MD5 = 123;

    public final static int ALGO_HASH_MAX = 124;

    // Random type
    public final static int RAND_TYPE = 130;

    /**
     * Random types use base 130, members 131 and 132, and RAND_MAX 133, one past the last.
     */
    public final static int RAND_INTEGER = 131;

    public final static int RAND_BYTEARRAY = 132;

    public final static int RAND_MAX = 133;

    /*****************************************************************
     * API STRING CONST
     *****************************************************************/
    public final static String STERM = "*";

    public final static String SOPER = "-";

    public final static String SREPL = "%";

    /**
     * TAGAID is one of eleven short tags that isTokenReservedTag returns true for. The others are
     * TAGCTIME, TAGED, TAGFROM, TAGKEY, TAGMAC, TAGPERIOD, TAGSGN, TAGSS, TAGTO and TAGVER.
     */
    public final static String TAGAID = "A";

    /**
     * TAGCIP, TAGUID and TAGSS make up the whole set that isUserdataReservedTag checks.
     */
    public final static String TAGCIP = "CIP";

    public final static String TAGCTIME = "C";

    public final static String TAGED = "E";

    public final static String TAGFROM = "F";

    public final static String TAGKEY = "K";

    public final static String TAGMAC = "M";

    public final static String TAGPERIOD = "P";

    public final static String TAGSGN = "S";

    /**
     * TAGSS is the one name in both reserved sets: isTokenReservedTag("SS") and
     * isUserdataReservedTag("SS") both return true.
     */
    public final static String TAGSS = "SS";

    public final static String TAGTO = "T";

    public final static String TAGUID = "UID";

    public final static String TAGSCHID = "SCHID";

    public final static String TAGVER = "V";

    public final static String TAGALG = "ALG";

    public final static String TAGAPIKEY = "APIKEY";

    public final static String TAGATTR = "ATTR";

    public final static String TAGCLT = "CLT";

    public final static String TAGCMD = "CMD";

    public final static String TAGCREATOR = "CREATOR";

    public final static String TAGCREATETIME = "CREATETIME";

    public final static String TAGDATA = "DATA";

    public final static String TAGDIFFDAY = "DIFFDAY";

    /**
     * TAGDN holds "CERTDN", so the text that appears in a message differs from the constant's
     * name.
     */
    public final static String TAGDN = "CERTDN";

    public final static String TAGEMAIL = "EMAIL";

    public final static String TAGGIDLIST = "GIDLIST";

    public final static String TAGGROUPINFOLIST = "GROUPINFOLIST";

    public final static String TAGID = "ID";

    public final static String TAGINFO = "INFO";

    public final static String TAGLLT = "LLT";

    public final static String TAGLOGID = "LOGID";

    public final static String TAGLOGMSG = "LOGMSG";

    public final static String TAGMODIFIER = "MODIFIER";

    public final static String TAGMODIFYTIME = "MODIFYTIME";

    public final static String TAGNAME = "NAME";

    public final static String TAGNPWD = "NPWD";

    public final static String TAGNUM = "NUM";

    public final static String TAGOUS = "OUS";

    public final static String TAGOVERWRITE = "OVERWRITE";

    public final static String TAGREGISESSION = "REGISESSION";

    public final static String TAGPARENTID = "PARENTID";

    public final static String TAGPATHID = "PATHID";

    public final static String TAGPERM = "PERMISSION";

    public final static String TAGPRIDN = "PRIVATEDN";

    public final static String TAGPROFILE = "PROFILE";

    public final static String TAGPUBDN = "PUBLICDN";

    public final static String TAGPWD = "PWD";

    public final static String TAGREASON = "REASON";

    public final static String TAGRESULT = "RESULT";

    public final static String TAGRESULTMSG = "RESULTMSG";

    public final static String TAGRRN = "RRN";

    public final static String TAGRTYPE = "RTYPE";

    public final static String TAGSBASE = "SBASE";

    public final static String TAGSCOPE = "SCOPE";

    public final static String TAGISSRVDN = "ISSRVDN";

    /**
     * TAGSENDTO holds "TO", not the "T" of TAGTO. Only "T" is in the token reserved set, so
     * isTokenReservedTag("TO") returns false.
     */
    public final static String TAGSENDTO = "TO";

    public final static String TAGSERVICELIST = "SERVICELIST";

    public final static String TAGSESSIONTOKEN = "SESSIONTOKEN";

    public final static String TAGSID = "SID";

    public final static String TAGSIZE = "SIZE";

    public final static String TAGSRDN = "SRDN";

    public final static String TAGSRDNKOR = "SRDN_KOR";

    public final static String TAGSSID = "SSID";

    public final static String TAGTOKEN = "TOK";

    public final static String TAGTOKENDATA = "TOKENDATA";

    public final static String TAGTYPE = "TYPE";

    /**
     * TAGUSERID is "USER_ID", distinct from TAGUID's "UID". Only "UID" is checked by
     * isUserdataReservedTag.
     */
    public final static String TAGUSERID = "USER_ID";

    public final static String TAGUSERNAME = "USER_NAME";

    public final static String TAGUSERDATA = "USER_DATA";

    /**
     * TAGVALUE and TAGCONDVALUE both hold "VALUE", so String.equals and a switch on strings treat
     * them as one key.
     */
    public final static String TAGVALUE = "VALUE";

    public final static String TAGVERSION = "VER";

    public final static String TAGROLELIST = "ROLELIST";

    public final static String TAGPWDRETRYCOUNT = "PWDRETRYCOUNT";

    public final static String TAGUSERCNT = "USERCNT";

    public final static String TAGOPTION = "OPTION";

    public final static String TAGRUID = "RUID";

    public final static String TAGPWDMCF = "PWDMCF";

    /**
     * From here the strings are command names, written as upper-case words joined by underscores,
     * such as "TOK_CREATE". They are separate from the tag strings above; TAGTOKEN's "TOK" does
     * not equal either token command.
     */
    public final static String MAKETOKEN = "TOK_CREATE";

    public final static String VERIFYTOKEN = "TOK_VERIFY";

    public final static String LOG = "LOG";

    public final static String ENC = "CS_ENC";

    public final static String DEC = "CS_DEC";

    public final static String HASH = "CS_HASH";

    public final static String RAND = "CS_RAND";

    public final static String MAC = "CS_MAC";

    public final static String REGUS = "REG_US";

    public final static String UNREGUS = "UNREG_US";

    public final static String GETUS = "GET_US";

    public final static String AUTHOUT = "AUTH_OUT";

    public final static String REGMANDATORUS = "REG_MANDATOR_US";

    // userManagement command

    public final static String USERADD = "USER_ADD";

    public final static String USERDEL = "USER_DEL";

    public final static String USERVIEW = "USER_VIEW";

    public final static String USERMODIFY = "USER_MDF";

    public final static String USERMODIFYPWD = "USER_MDFPWD";

    public final static String USERCHKPWD = "USER_CHK_PWD";

    public final static String USERDISABLE = "USER_DISABLE";

    public final static String USERSEARCH = "USER_SCH";

    // Authorization
    public final static String AUTHID = "AUTH_ID";

    public final static String AUTHDN = "AUTH_DN";

    public final static String AUTHPERMISSION = "AUTH_PERMISSION";

    public final static String AUTHDYNAMICPERMISSION = "AUTH_DYNAMIC_PERMISSION";

    public final static String AUTHSERVICELIST = "AUTH_SERVICE_LIST";

    public final static String AUTHSERVICELISTOPTION = "AUTH_SERVICE_LIST_OPTION";

    public final static String AUTHGROUPLIST = "AUTH_GROUP_LIST";

    // User Data
    public final static String USERDATAADD = "ADD_USER_DATA";

    public final static String USERDATADELETE = "DELETE_USER_DATA";

    public final static String USERDATAGET = "GET_USER_DATA";

    // SERVICELIST TREE
    public final static String GETSRVTREE = "SERVICE_TREE";

    public final static String GETSERVICEINFO = "GET_SERVICE_INFO";

    public final static String GETGROUPINFOLIST = "GET_GROUP_INFO_LIST";

    public final static String GETAPROFILE = "ACCOUNT_PROFILE";

    public final static String MODACCOUNTID = "MDF_ACC_ID";

    public final static String MODACCOUNTPWD = "MDF_ACC_PWD";

    /**
     * MODACCOUNTPWD_INIT is MODACCOUNTPWD's text with "_INIT" appended. A startsWith test on
     * "MDF_ACC_PWD" would match both, so telling them apart needs whole-string equals.
     */
    public final static String MODACCOUNTPWD_INIT = "MDF_ACC_PWD_INIT";

    public final static String ADDACCOUNTPROFILE = "ADD_ACC_PROFILE";

    public final static String DELACCOUNTPROFILE = "DEL_ACC_PROFILE";

    public final static String GETSCHEMA = "GET_SCHEMA";

    public final static String USERPWDINIT = "USER_PWD_INIT";

    /***************************************************
     * SSO Driver
     ***************************************************/

    public final static String TAGRID = "RID";

    /**
     * AUTHROLEPERMISSION is a prefix of AUTHROLEPERMISSIONUSESCOPE's text, just as AUTHROLELIST is
     * not. Only equals on the whole string separates the permission command from its scoped
     * variant.
     */
    public final static String DSDGETROLELIST = "DSD_GET_ROLE_LIST";

    public final static String DSDSETACTIVEROLE = "DSD_SET_ACTIVE_ROLE";

    public final static String AUTHROLEPERMISSION = "AUTH_ROLE_PERMISSION";

    public final static String AUTHROLESERVICELIST = "AUTH_ROLE_SERVICE_LIST";

    public final static String GETUSERLISTFORSERVICE = "GET_USERLIST_FOR_SERVICE";

    public final static String AUTHROLELIST = "AUTH_ROLE_LIST";

    public final static String AUTHROLEPERMISSIONUSESCOPE = "AUTH_ROLE_PERMISSION_USE_SCOPE";

    // GetWorkFlow param
    public final static String TAGAPPCNT = "APPCNT";

    public final static String TAGAD = "AD";

    public final static String TAGAPPUID = "APPUID";

    public final static String TAGUACLCNT = "UACLCNT";

    public final static String TAGUACLTARGETCNT = "UACLTARGETCNT";

    public final static String TAGGRPCNT = "GRPCNT";

    public final static String TAGGRPTARGETCNT = "GRPTARGETCNT";

    public final static String TAGTTYPE = "TTYPE";

    public final static String TAGTNAME = "TNAME";

    public final static String TAGTORGNAME = "TORGNAME";

    public final static String TAGTUSERPROFILE = "TUSERPROFILE";

    public final static String TAGTID = "TID";

    public final static String TAGTPERM = "TPERM";

    public final static String TAGVALIDFROM = "VALIDFROM";

    public final static String TAGVALIDTO = "VALIDTO";

    public final static String TAGREQINFO = "REQINFO";

    public final static String TAGKIND = "KIND";

    public final static String TAGWFCS = "WFCS";

    public final static String TAGSTATE = "STATE";

    public final static String TAGSEQ = "SEQ";

    public final static String TAGMODDATE = "MODDATE";

    public final static String TAGREQDATE = "REQDATE";

    public final static String TAGWFCNT = "WFCNT";

    public final static String TAGWORKFLOWINFO = "WORKFLOWINFO";

    public final static String TAGAPPLV = "APPLV";

    public final static String TAGAPPUSER_ID = "APPUSER_ID";

    public final static String TAGAPPSTATE = "APPSTATE";

    public final static String TAGAPPDATE = "APPDATE";

    public final static String TAGAPPREASON = "APPREASON";

    public final static String TAGAPPNAME = "APPNAME";

    /**
     * ADDWORKFLOW's text is a prefix of ADDWORKFLOWDELEGATE's, and GETWORKFLOW's is a prefix of
     * GETWORKFLOWINFO's. Matching these commands therefore needs whole-string comparison, not a
     * prefix test.
     */
    public final static String ADDWORKFLOW = "ADD_WORKFLOW";

    public final static String ADDWORKFLOWDELEGATE = "ADD_WORKFLOW_DELEGATE";

    public final static String GETWORKFLOW = "GET_WORKFLOW";

    public final static String GETWORKFLOWINFO = "GET_WORKFLOWINFO";

    public final static String CONFIRMWORKFLOW = "CONFIRM_WORKFLOW";

    // Common Param

    public final static String TAGCOND = "COND";

    /**
     * TAGCONDFIELD and TAGORDERFIELD both hold "FIELD", and TAGCONDVALUE repeats TAGVALUE's
     * "VALUE". The constant names tell the two uses apart; the strings themselves do not.
     */
    public final static String TAGCONDFIELD = "FIELD";

    public final static String TAGCONDOPCODE = "OPCODE";

    public final static String TAGCONDVALUE = "VALUE";

    public final static String TAGGRPID = "GRPID";

    public final static String TAGGRPKRPATHNAME = "GRPKRPATHNAME";

    public final static String TAGGRPINFO = "GRPINFO";

    public final static String TAGORDER = "ORDER";

    public final static String TAGORDERFIELD = "FIELD";

    public final static String TAGORDERWAY = "WAY";

    public final static String TAGORGID = "ORGID";

    public final static String TAGORGNAME = "ORGNAME";

    public final static String TAGPAGENUM = "PAGENUM";

    public final static String TAGRECORDCNT = "RECORDCNT";

    public final static String TAGTOTALRECORD = "TOTALRECORD";

    /****************************************************
     * SERVICE LIST OPTION
     ****************************************************/
    public static final int SRV_NAME = 0x00000001;

    /**
     * The SRV_ values are single bits, so options combine with | and are tested with &. For
     * example, SRV_NAME | SRV_PMS is 0x05, and 0x05 & SRV_ID is 0, so SRV_ID is not set.
     */
    public static final int SRV_ID = 0x00000002;

    public static final int SRV_PMS = 0x00000004;

    public static final int SRV_PROFILE = 0x00000008;

    public static final int SRV_SNAME = 0x00000010;

    public static final int SRV_SID = 0x00000020;

    public static final int SRV_SPMS = 0x00000040;

    public static final int SRV_SPROFILE = 0x00000080;

    /**
     * SRV_SERVICE, 0x0f, equals SRV_NAME | SRV_ID | SRV_PMS | SRV_PROFILE (1 + 2 + 4 + 8), the low
     * four bits.
     */
    public static final int SRV_SERVICE = 0x0000000f;

    /**
     * SRV_STRUCT, 0xf0, is the four S-prefixed flags together (0x10 + 0x20 + 0x40 + 0x80), the
     * next four bits.
     */
    public static final int SRV_STRUCT = 0x000000f0;

    /**
     * SRV_OPTIONS, 0xff, equals SRV_SERVICE | SRV_STRUCT, every flag at once. Masking with it
     * clears any bit above the eighth; for example, 0x1ff & SRV_OPTIONS is 0xff.
     */
    public static final int SRV_OPTIONS = 0x000000ff;

    /****************************************************
     * Static Functions
     ****************************************************/

    public static String returnToString(int retVal) {
        // Starts as null, but every branch below, including the switch default, assigns a message.
        // So the method never returns null.
        String message = null;
        // Values at or below -1000 are classified by range alone and never reach the switch. The
        // tests run from the lowest threshold up: -3500 gives the repository text, -2500 the
        // policy text and -1500 the engine text. Testing -1000 first would give the engine text to
        // all three.
        if (retVal <= -3000) {
            message = "Repository Server Error";
        } else if (retVal <= -2000) {
            message = "Policy Server Error";
        } else if (retVal <= -1000) {
            // The boundary is inclusive. -1000 itself gets this text, while -999 goes on to the
            // switch and, having no case, to the default.
            message = "SSO Engine Error";
        } else
            switch (retVal) {
                // API 정보
                case E_SUCCESS:
                    // Case labels must be distinct compile-time constants, so two constants that
                    // resolve to the same number cannot both appear below. A switch matches by
                    // value, so the order of the cases does not change which one is chosen.
                    message = "Success";
                    break;
                case E_TRACE:
                    message = "Trace";
                    break;
                case E_INFO:
                    message = "Info";
                    break;
                // 암호화 함수
                case E_ENC_DATA_NULL:
                    // The encryption, decryption and hash groups share the same texts, so the
                    // message alone does not tell which operation produced the code. The number
                    // does: -300 here, against -310 and -320.
                    message = "Data is null";
                    break;
                case E_ENC_PASSWORD_NULL:
                    message = "Password is null";
                    break;
                case E_ENC_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_ENC_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_ENC_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_ENC_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 복호화 함수
                case E_DEC_DATA_NULL:
                    message = "Data is null";
                    break;
                case E_DEC_PASSWORD_NULL:
                    message = "Password is null";
                    break;
                case E_DEC_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_DEC_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_DEC_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG is not found";
                    break;
                case E_DEC_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 해쉬 함수
                case E_HASH_DATA_NULL:
                    message = "Data is null";
                    break;
                case E_HASH_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_HASH_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_HASH_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_HASH_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 랜덤 값 생성 함수
                case E_RAND_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_RAND_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_RAND_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_RAND_RESULTMSG_INVALID_VALUE:
                    message = "Invalid RESULTMSG value";
                    break;
                case E_RAND_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 확장 랜덤 값 생성 함수
                case E_RANDEX_SIZE_OUTOFBOUND:
                    message = "Size is out of bound";
                    break;
                case E_RANDEX_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_RANDEX_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_RANDEX_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_RANDEX_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // MAC 함수
                case E_MAC_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                // 간단한 토큰 생성 함수
                case E_MSTOKEN_USERID_NULL:
                    // The MAKESIMPLETOKEN context code (-400) has no case, so it reaches the
                    // default text. So does every *_MALLOC_FAILED and *_QUERY_ADD_FAILED code in
                    // this class.
                    message = "User ID is null";
                    break;
                case E_MSTOKEN_TARGET_NULL:
                    message = "Target ID is null";
                    break;
                case E_MSTOKEN_VER_INVALID:
                    message = "Invalid version value";
                    break;
                case E_MSTOKEN_TARGET_TOO_LONG:
                    message = "Target ID is too long";
                    break;
                case E_MSTOKEN_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_MSTOKEN_TOKEN_ALREADY_EXIST:
                    message = "Token already exist";
                    break;
                case E_MSTOKEN_NO_APIKEY:
                    message = "No API key exist";
                    break;
                case E_MSTOKEN_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_MSTOKEN_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_MSTOKEN_RESULT_TOKEN_NOT_FOUND:
                    message = "Return token is not found";
                    break;
                case E_MSTOKEN_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 보안토큰 생성 함수
                case E_MTOKEN_SESSIONTOKEN_NULL:
                    message = "Session Token is null";
                    break;
                case E_MTOKEN_TARGET_NULL:
                    message = "Target ID is null";
                    break;
                case E_MTOKEN_VER_INVALID:
                    message = "Invalid version value";
                    break;
                case E_MTOKEN_TARGET_TOO_LONG:
                    message = "Taget ID is too long";
                    break;
                case E_MTOKEN_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_MTOKEN_TOKEN_ALREADY_EXIST:
                    message = "Token already exist";
                    break;
                case E_MTOKEN_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_MTOKEN_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_MTOKEN_RESULT_TOKEN_NOT_FOUND:
                    message = "Return token is not found";
                    break;
                case E_MTOKEN_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 토큰 확인 함수
                case E_VTOKEN_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_VTOKEN_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_VTOKEN_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_VTOKEN_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_VTOKEN_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_VTOKEN_RESULT_USERDATA_NULL:
                    message = "TOKENDATA value insertion failed";
                    break;
                case E_VTOKEN_RESULT_CLT_NULL:
                    message = "CLT value insertion failed";
                    break;
                case E_VTOKEN_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 사용자 Security 등록 함수
                case E_REGUS_USERID_NULL:
                    message = "User ID is null";
                    break;
                case E_REGUS_USERID_TOO_LONG:
                    message = "User ID is too long";
                    break;
                case E_REGUS_IPADDR_TOO_LONG:
                    message = "IP address is too long";
                    break;
                case E_REGUS_NO_APIKEY:
                    message = "No API key exist";
                    break;
                case E_REGUS_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_REGUS_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_REGUS_RESULT_TOKEN_NOT_FOUND:
                    message = "Return token is not found";
                    break;
                case E_REGUS_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 사용자 Security 해제 함수
                case E_UNREGUS_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_UNREGUS_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_UNREGUS_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_UNREGUS_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_UNREGUS_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_UNREGUS_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // 사용자 인증 정보 삭제 함수
                case E_AUTHOUT_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_AUTHOUT_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_AUTHOUT_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_AUTHOUT_TOKEN_EMPTY:
                    message = "Token is empty";
                    break;
                // 사용자 자격 증명 확인 함수
                case E_USERCHKPWD_CONTEXT_NULL:
                    // Among codes above -1000, this is the only context-null code with a case. For
                    // example, E_USERADD_CONTEXT_NULL (-600) returns the default text.
                    message = "Context is null";
                    break;
                case E_USERCHKPWD_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERCHKPWD_TOKEN_INVALID:
                    message = "Invalid token";
                    break;
                case E_USERCHKPWD_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_USERCHKPWD_PWD_NULL:
                    message = "Pwd is null";
                    break;
                case E_USERCHKPWD_PWD_EMPTY:
                    message = "Pwd is empty";
                    break;
                case E_USERCHKPWD_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_USERCHKPWD_RESULT_NOT_FOUND:
                    message = "Result is not exist";
                    break;
                case E_USERCHKPWD_RESULT_INVALID:
                    message = "Invalid result";
                    break;
                case E_USERCHKPWD_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERCHKPWD_INVALID_PARAM:
                    message = "Invalid param";
                    break;
                // 사용자 관리 함수
                case E_USERADD_USERID_NULL:
                    message = "User ID is null";
                    break;
                case E_USERADD_NAME_NULL:
                    message = "Name is null";
                    break;
                case E_USERADD_OUS_NULL:
                    message = "Ous is null";
                    break;
                case E_USERADD_USERID_TOO_LONG:
                    message = "User ID is too long";
                    break;
                case E_USERADD_NO_APIKEY:
                    // USERADD's API-key code reads "Invalid API key", while the matching codes of
                    // MAKESIMPLETOKEN, REGUS, AUTHID and AUTHDN read "No API key exist".
                    message = "Invalid API key";
                    break;
                case E_USERADD_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERADD_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERADD_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERVIEW_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERVIEW_TOKEN_INVLAID:
                    message = "Invalid token value";
                    break;
                case E_USERVIEW_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_USERVIEW_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_USERVIEW_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERVIEW_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERVIEW_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERMODIFY_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERMODIFY_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_USERMODIFY_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_USERMODIFY_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERMODIFY_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERMODIFY_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERMPWD_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERMPWD_TOKEN_INVALID:
                    message = "Invalid token value";
                    break;
                case E_USERMPWD_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_USERMPWD_CURRENT_PWD_NULL:
                    message = "Current Password is null";
                    break;
                case E_USERMPWD_NEW_PWD_NULL:
                    message = "New Password is null";
                    break;
                case E_USERMPWD_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_USERMPWD_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERMPWD_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERMPWD_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERDISABLE_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERDISABLE_PASSWORD_NULL:
                    message = "Password is null";
                    break;
                case E_USERDISABLE_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_USERDISABLE_IPADDR_TOO_LONG:
                    message = "IP address is too long";
                    break;
                case E_USERDISABLE_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERDISABLE_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERDISABLE_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_USERSEARCH_USERID_NULL:
                    message = "User ID is null";
                    break;
                case E_USERSEARCH_USERID_TOO_LONG:
                    message = "User ID is too long";
                    break;
                case E_USERSEARCH_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_USERSEARCH_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERSEARCH_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // The USERPWDINIT codes, -690 to -695, all have texts here. This group uses
                // "Request is failed" where most groups above say "Request failed", so callers
                // that compare message text see two spellings.
                case E_USERPWDINIT_UID_NULL:
                    message = "UID is null";
                    break;
                case E_USERPWDINIT_NEWPW_NULL:
                    message = "NewPWD is null";
                    break;
                case E_USERPWDINIT_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_USERPWDINIT_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_USERPWDINIT_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_USERPWDINIT_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_AUTHID_USERID_NULL:
                    message = "User ID is null";
                    break;
                case E_AUTHID_USERID_INVALID:
                    message = "Invalid User ID value";
                    break;
                case E_AUTHID_USERID_TOO_LONG:
                    message = "User ID is too long";
                    break;
                case E_AUTHID_IPADDR_INVALID:
                    message = "Invalid IP address value";
                    break;
                case E_AUTHID_NO_APIKEY:
                    message = "No API key exist";
                    break;
                case E_AUTHID_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_AUTHID_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_AUTHID_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_AUTHDN_DN_NULL:
                    message = "DN is null";
                    break;
                case E_AUTHDN_DN_INVALID:
                    message = "Invalid DN value";
                    break;
                case E_AUTHDN_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_AUTHDN_NO_APIKEY:
                    message = "No API key exist";
                    break;
                case E_AUTHDN_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_AUTHDN_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_AUTHDN_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_GETPERM_SRDN_NULL:
                    message = "SRDN is null";
                    break;
                case E_GETPERM_SRDN_INVALID:
                    message = "Invalid SRDN value";
                    break;
                case E_GETPERM_TOKEN_INVALID:
                    message = "Invalid token value";
                    break;
                case E_GETPERM_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_GETPERM_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GETPERM_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GETPERM_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_GETPERM_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_GETPERM_ORGID_NULL:
                    message = "Organization ID is null";
                    break;
                case E_GETPERM_ORGID_INVALID:
                    message = "Invalid Organization ID value";
                    break;
                case E_GETPERM_RID_INVALID:
                    message = "Invalid Role ID value";
                    break;
                case E_GETPERM_SID_NULL:
                    message = "sid is null";
                    break;
                case E_GETPERM_SID_INVALID:
                    message = "Invalid sid value";
                    break;
                case E_GETSCHEMA_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_GETSCHEMA_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_GETSCHEMA_ATTR_NULL:
                    message = "Attribute name is null";
                    break;
                case E_GETSCHEMA_ATTR_EMPTY:
                    message = "Attribute name is empty string";
                    break;
                case E_GETSCHEMA_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GETSCHEMA_REQUEST_FAILED:
                    message = "request failed";
                    break;
                case E_GETSCHEMA_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GETSCHEMA_RESULTMSG_NOT_FOUND:
                    message = "VALUE tag is not found";
                    break;
                case E_GETSCHEMA_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_GRPLIST_TOKEN_INVALID:
                    message = "Invalid token value";
                    break;
                case E_GRPLIST_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_GRPLIST_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GRPLIST_IPADDR_TOO_LONG:
                    message = "IP address is too long";
                    break;
                case E_GRPLIST_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GRPLIST_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_GRPLIST_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_SRVLIST_SBASE_NULL:
                    message = "SBase is null";
                    break;
                case E_SRVLIST_SBASE_INVALID:
                    message = "Invalid SBase value";
                    break;
                case E_SRVLIST_SCOPE_NULL:
                    message = "Scope is null";
                    break;
                case E_SRVLIST_SCOPE_EMPTY:
                    message = "Scope is empty string";
                    break;
                case E_SRVLIST_SCOPE_INVALID:
                    message = "Invalid scope";
                    break;
                case E_SRVLIST_TOKEN_INVALID:
                    message = "Invalid token value";
                    break;
                case E_SRVLIST_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                case E_SRVLIST_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_SRVLIST_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_SRVLIST_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_SRVLIST_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // The six NOT_IMPLEMENTED cases are -800, -810, -820, -830, -840 and -850. Each
                // admin operation has this single code, and all six share one text.
                case E_ADMUADD_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_ADMUSEARCH_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_ADMUDELETE_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_ADMUSTATUS_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_ADMUMODIFY_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_ADMUMODIFYPWD_NOT_IMPLEMENTED:
                    message = "It is not implemented";
                    break;
                case E_CUSERDATA_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_CUSERDATA_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_CUSERDATA_USERDATA_NULL:
                    message = "User data is null";
                    break;
                case E_CUSERDATA_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_CUSERDATA_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_CUSERDATA_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_CUSERDATA_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_DUSERDATA_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_DUSERDATA_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_DUSERDATA_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_DUSERDATA_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_DUSERDATA_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_DUSERDATA_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_GUSERDATA_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_GUSERDATA_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_GUSERDATA_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GUSERDATA_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                case E_GUSERDATA_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GUSERDATA_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_GUSERDATA_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_UUSERDATA_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_UUSERDATA_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_UUSERDATA_USERDATA_NULL:
                    message = "User data is null";
                    break;
                case E_UUSERDATA_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_UUSERDATA_GET_REQUEST_FAILED:
                    message = "Request in getUserData() is failed";
                    break;
                case E_UUSERDATA_GET_RESULT_NOT_FOUND:
                    message = "RESULT tag in getUserData() is not found";
                    break;
                case E_UUSERDATA_GET_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag in getUserData() is not found";
                    break;
                case E_UUSERDATA_GET_RESULT_INVALID:
                    message = "Invalid RESULT value in getUserData()";
                    break;
                case E_UUSERDATA_ADD_REQUEST_FAILED:
                    message = "Request in createUserData() is failed";
                    break;
                case E_UUSERDATA_ADD_RESULT_NOT_FOUND:
                    message = "RESULT tag in createUserData() is not found";
                    break;
                case E_UUSERDATA_ADD_RESULT_INVALID:
                    message = "Invalid RESULT value in createUserData()";
                    break;
                case E_UUSERDATA_USERDATA_ALREADY_EXIST:
                    message = "User data is already exist in Policy Server";
                    break;
                // The get and delete tag codes share texts pairwise: -950 and -952 read alike, as
                // do -951 and -953.
                case E_USERDATATAG_GET_NO_TAG:
                    message = "Tag value is not exist";
                    break;
                case E_USERDATATAG_GET_INVALID_TAGNAME:
                    message = "Tag name is null or empty string";
                    break;
                case E_USERDATATAG_DEL_NO_TAG:
                    message = "Tag value is not exist";
                    break;
                case E_USERDATATAG_DEL_INVALID_TAGNAME:
                    message = "Tag name is null or empty string";
                    break;
                case E_GETSRVTREE_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_GETSRVTREE_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_GETSRVTREE_SSID_NULL:
                    message = "SSID is null";
                    break;
                case E_GETSRVTREE_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GETSRVTREE_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_GETSRVTREE_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GETSRVTREE_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_GETSRVTREE_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_GETAPROFILE_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_GETAPROFILE_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_GETAPROFILE_SID_NULL:
                    message = "SID is null";
                    break;
                case E_GETAPROFILE_SID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_GETAPROFILE_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_GETAPROFILE_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_GETAPROFILE_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_GETAPROFILE_RESULTMSG_NOT_FOUND:
                    message = "RESULTMSG tag is not found";
                    break;
                case E_GETAPROFILE_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_MODACCOUNTPWD_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_MODACCOUNTPWD_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_MODACCOUNTPWD_SID_NULL:
                    message = "SID is null";
                    break;
                case E_MODACCOUNTPWD_SID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_MODACCOUNTPWD_PWD_NULL:
                    message = "PWD is null";
                    break;
                case E_MODACCOUNTPWD_NPWD_NULL:
                    message = "NPWD is null";
                    break;
                case E_MODACCOUNTPWD_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_MODACCOUNTPWD_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_MODACCOUNTPWD_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_MODACCOUNTPWD_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_MODACCOUNTPWD_CONTEXT_NULL:
                    message = "Context is null";
                    break;
                case E_MODACCOUNTPWD_UID_NULL:
                    message = "'";
                    break;
                case E_MODACCOUNTID_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_MODACCOUNTID_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_MODACCOUNTID_SID_NULL:
                    message = "SID is null";
                    break;
                case E_MODACCOUNTID_SID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_MODACCOUNTID_UID_NULL:
                    message = "SID is null";
                    break;
                case E_MODACCOUNTID_UID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_MODACCOUNTID_PWD_NULL:
                    message = "PWD is null";
                    break;
                case E_MODACCOUNTID_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_MODACCOUNTID_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_MODACCOUNTID_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_MODACCOUNTID_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_MODACCOUNTID_CONTEXT_NULL:
                    message = "Context is null";
                    break;
                case E_ADDACCOUNTPROFILE_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_ADDACCOUNTPROFILE_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_ADDACCOUNTPROFILE_SID_NULL:
                    message = "SID is null";
                    break;
                case E_ADDACCOUNTPROFILE_SID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_ADDACCOUNTPROFILE_UID_NULL:
                    message = "SID is null";
                    break;
                case E_ADDACCOUNTPROFILE_UID_EMPTY:
                    message = "SID is empty";
                    break;
                case E_ADDACCOUNTPROFILE_PWD_NULL:
                    message = "PWD is null";
                    break;
                case E_ADDACCOUNTPROFILE_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_ADDACCOUNTPROFILE_REQUEST_FAILED:
                    message = "Request is failed";
                    break;
                case E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_ADDACCOUNTPROFILE_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_ADDACCOUNTPROFILE_CONTEXT_NULL:
                    message = "Context is null";
                    break;
                case E_DELACCOUNTPROFILE_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_DELACCOUNTPROFILE_TOKEN_EMPTY:
                    message = "Token is empty string";
                    break;
                case E_DELACCOUNTPROFILE_SID_NULL:
                    message = "ServiceId is null";
                    break;
                case E_DELACCOUNTPROFILE_SID_EMPTY:
                    message = "ServiceId is empty";
                    break;
                case E_DELACCOUNTPROFILE_PWD_NULL:
                    message = "Pwd is null";
                    break;
                case E_DELACCOUNTPROFILE_INVALID_IPADDR:
                    message = "Invalid ip address";
                    break;
                case E_PARAM_TOKEN_INVALID:
                    message = "token param is invalid";
                    break;
                case E_PARAM_TOKEN_TOO_LONG:
                    message = "token param is invalid size";
                    break;
                case E_PARAM_TOKEN_EMPTY:
                    message = "token param is empty";
                    break;
                case E_PARAM_INVALID_IPADDR:
                    message = "ipaddr param is invalid";
                    break;
                case E_PARAM_ROLE_ID_EMPTY:
                    message = "role id param is empty";
                    break;
                case E_REQUEST_FAILED:
                    message = "request is failed";
                    break;
                case E_RESULT_INVALID:
                    message = "result is invalid";
                    break;
                case E_RESULT_NOT_FOUND:
                    message = "result is not found";
                    break;
                case E_WORKFLOW_TOKEN_NULL:
                    message = "Token is null";
                    break;
                case E_WORKFLOW_TOKEN_EMPTY:
                    message = "Token is empty";
                    break;
                case E_WORKFLOW_TOKEN_TOO_LONG:
                    message = "Token is too long";
                    break;
                // ENGINE ERROR - SOCKET
                case E_SOCK_HOSTNAME_NULL:
                    // The socket cases come after the higher-level groups, but a switch matches by
                    // value, not by position, so -100 still selects this case.
                    message = "Host name is null";
                    break;
                case E_SOCK_SENDSTRING_NULL:
                    message = "Send string is null";
                    break;
                case E_SOCK_PORTNUM_OUTOFBOUND:
                    message = "Port number is out of bound";
                    break;
                case E_SOCK_INIT_FAILED:
                    message = "Socket init failed";
                    break;
                case E_SOCK_RESPONSE_INVALID:
                    message = "Invalid socket response";
                    break;
                case E_SOCK_READ_TIMEOUT:
                    message = "Socket read time out";
                    break;
                case E_SOCK_CLOSE_FAILED:
                    message = "Socket close failed";
                    break;
                case E_SOCK_UNKNOWN_HOST:
                    message = "Socket UnknownHostException";
                    break;
                case E_SOCK_IOEXCEPTION:
                    message = "Socket IOException";
                    break;
                case E_SOCK_EXCEPTION:
                    message = "Socket Exception";
                    break;
                case E_SOCK_HANDSHAKE_FAILED:
                    message = "Engine handshake failed";
                    break;
                // ENGINE ERROR - LOG
                case E_LOG_LOGID_NULL:
                    message = "Log ID is null";
                    break;
                case E_LOG_LOGID_INVALID:
                    message = "Invalid log ID";
                    break;
                case E_LOG_LOGMSG_NULL:
                    message = "Log Message is null";
                    break;
                case E_LOG_LOGMSG_INVALID:
                    message = "Invalid log message";
                    break;
                case E_LOG_RESULT_NOT_FOUND:
                    message = "RESULT tag is not found";
                    break;
                case E_LOG_RESULT_INVALID:
                    message = "Invalid RESULT value";
                    break;
                case E_LOG_REQUEST_FAILED:
                    message = "Request failed";
                    break;
                // ENGINE ERROR - PUTVALUE
                case E_PUTVALUE_TAGNAME_NULL:
                    // Null and empty are separate codes with separate texts for both tag name and
                    // tag value, so a caller can tell an absent string from "".
                    message = "Tag name is null";
                    break;
                case E_PUTVALUE_TAGNAME_EMPTY:
                    message = "Tag name is empty string";
                    break;
                case E_PUTVALUE_TAGNAME_TOO_LONG:
                    message = "Tag name is too long";
                    break;
                case E_PUTVALUE_TAGNAME_RESERVED:
                    message = "Reserved tag name";
                    break;
                case E_PUTVALUE_TAGVALUE_NULL:
                    message = "Tag value is null";
                    break;
                case E_PUTVALUE_TAGVALUE_EMPTY:
                    message = "Tag value is empty string";
                    break;
                case E_PUTVALUE_TAGVALUE_TOO_LONG:
                    message = "Tag value is too long";
                    break;
                case E_PUTVALUE_INSERT_FAILED:
                    message = "Insertion failed";
                    break;
                // E_PUTVALUE_BUFFER_OVERFLOW (-239) is the last PUTVALUE code with a text. The
                // context (-230), MALLOC (-240) and QUERY_ADD (-241) codes fall to the default.
                case E_PUTVALUE_BUFFER_OVERFLOW:
                    message = "Buffer overflow";
                    break;
                // ENGINE ERROR - GETVALUE
                case E_GETVALUE_TAGNAME_NULL:
                    message = "Tag name is null";
                    break;
                case E_GETVALUE_TAGNAME_EMPTY:
                    message = "Tag name is empty string";
                    break;
                case E_GETVALUE_TAGNAME_NOT_FOUND:
                    message = "Tag name is not found";
                    break;
                case E_GETVALUE_INDEX_OUTOFBOUND:
                    message = "Index is out of bound";
                    break;
                case E_GETVALUE_TARGET_NULL:
                    message = "Target string is null";
                    break;
                // Reached by any value above -1000 that matches no case. Examples are an
                // unassigned number such as -50, a defined code without a case such as -306, or a
                // positive value other than 6 and 9.
                default:
                    message = "SSO Internal Error or Unknown Error";
            }
        return message;
    }


    /**
     * Returns true when tagName exactly equals one of the eleven token tag strings, and false
     * otherwise. The test is case-sensitive String.equals called on tagName, so "v" or " V" gives
     * false. A null tagName throws NullPointerException rather than returning false.
     */
    public static boolean isTokenReservedTag(String tagName) {
        // The || chain stops at the first match, so the order of the terms affects only how many
        // comparisons run, not the result. Reserving another token tag means adding one more
        // equals term here.
        if (tagName.equals(TAGVER) || tagName.equals(TAGFROM) || tagName.equals(TAGTO) || tagName.equals(TAGSS)
                || tagName.equals(TAGAID) || tagName.equals(TAGED) || tagName.equals(TAGKEY) || tagName.equals(TAGSGN)
                || tagName.equals(TAGCTIME) || tagName.equals(TAGPERIOD) || tagName.equals(TAGMAC))
            return true;
        else
            return false;
    }

    /**
     * Same pattern for user data, with three names: "CIP", "UID" and "SS".
     * isUserdataReservedTag("UID") is true and isUserdataReservedTag("USER_ID") is false. A null
     * tagName throws NullPointerException.
     */
    public static boolean isUserdataReservedTag(String tagName) {
        if (tagName.equals(TAGCIP) || tagName.equals(TAGUID) || tagName.equals(TAGSS))
            return true;
        else
            return false;
    }

    /**
     * The only instance method. It needs an object, which the default constructor provides, but it
     * reads the static version field, so every instance returns "1.0.0"; SsoConst.version gives
     * the same value without an object.
     */
    public String getVersion() {
        return version;
    }
}
