package example;

import CytaTo.SSO;

/**
 * Opens a session for a user, verifies its token and prints the user id and token version.
 * Args: [port [api key [user id]]], against the SSO server on 127.0.0.1.
 */
public class Example {
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
		String apiKey = args.length > 1 ? args[1] : "APPKEY01";
		String userId = args.length > 2 ? args[2] : "alice";

		// regUserSession counts only negative codes as failure, while verifyToken below needs
		// exactly 0.
		SSO sso = new SSO(port, apiKey);
		sso.setHostName("127.0.0.1");
		int code = sso.regUserSession(userId, null, true);
		if (code < 0) {
			System.out.println("regUserSession failed: " + code);
			return;
		}
		// A second instance verifies the token, so the check holds apart from the SSO that issued
		// it.
		SSO verifier = new SSO(port, apiKey);
		code = verifier.verifyToken(sso.getToken());
		if (code != 0) {
			System.out.println("verifyToken failed: " + code);
			return;
		}
		System.out.println("user id: " + verifier.getValueUserID());
		System.out.println("token version: " + verifier.getValue("V"));
	}
}
