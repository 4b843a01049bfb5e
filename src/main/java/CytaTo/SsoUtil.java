package CytaTo;

/**
 * Helpers shared by the SSO calls.
 */
public class SsoUtil {
	/**
	 * True for a dotted IPv4 address: four decimal parts of 0 to 255.
	 */
	public static boolean isIpAddress(String ip) {
		if (ip == null) {
			return false;
		}
		// Limit -1 keeps trailing empty parts, so "1.2.3.4." splits into five and fails.
		String[] parts = ip.split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() == 0 || parts[i].length() > 3) {
				return false;
			}
			// Only digits are allowed, because parseInt accepts "+1". "010" still passes as 10.
			for (int j = 0; j < parts[i].length(); j++) {
				if (parts[i].charAt(j) < '0' || parts[i].charAt(j) > '9') {
					return false;
				}
			}
			if (Integer.parseInt(parts[i]) > 255) {
				return false;
			}
		}
		return true;
	}
}
