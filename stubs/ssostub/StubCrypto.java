// Stand-in for the SSO server, not the real one: see stubs/ and the README.
package ssostub;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Stand-in for the SSO server's crypto (CS_ENC, CS_DEC, CS_HASH, CS_RAND); not the real server.
 * A ciphertext is: algorithm byte, 16-byte salt, cipher text, 16-byte HMAC, so CS_DEC needs no
 * ALG, and a wrong password fails the HMAC check.
 */
class StubCrypto {
	static final String CHARSET = "EUC-KR";
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String[] ALGS = { "SEED", "TDES", "RC4" };

	static String encrypt(String data, String pwd, String alg, String rtype) throws Exception {
		int a = Arrays.asList(ALGS).indexOf(alg);
		if (a < 0) {
			a = 0;
		}
		byte[] salt = new byte[16];
		RANDOM.nextBytes(salt);
		byte[] key = digest("SHA-256", concat(salt, pwd.getBytes(CHARSET)));
		byte[] head = concat(new byte[] { (byte) a }, salt);
		byte[] body = concat(head, cipher(true, a, key, salt, data.getBytes(CHARSET)));
		return encode(concat(body, mac(key, body)), rtype);
	}

	/** Returns null when the data is not a ciphertext of this password. */
	static String decrypt(String data, String pwd) throws Exception {
		byte[][] forms = { decodeHex(data), decodeBase64(data) };
		for (int i = 0; i < forms.length; i++) {
			byte[] blob = forms[i];
			if (blob == null || blob.length < 33 || (blob[0] & 0xff) >= ALGS.length) {
				continue;
			}
			byte[] salt = Arrays.copyOfRange(blob, 1, 17);
			byte[] key = digest("SHA-256", concat(salt, pwd.getBytes(CHARSET)));
			byte[] body = Arrays.copyOf(blob, blob.length - 16);
			if (MessageDigest.isEqual(mac(key, body), Arrays.copyOfRange(blob, blob.length - 16, blob.length))) {
				return new String(cipher(false, blob[0], key, salt, Arrays.copyOfRange(body, 17, body.length)), CHARSET);
			}
		}
		return null;
	}

	static String hash(String data, String alg, String rtype) throws Exception {
		String name = "MD2".equals(alg) ? "MD2" : "MD5".equals(alg) ? "MD5" : "SHA-1";
		return encode(digest(name, data.getBytes(CHARSET)), rtype);
	}

	static int randomInt() {
		return RANDOM.nextInt(Integer.MAX_VALUE);
	}

	static String randomBytes(int size, String rtype) {
		byte[] b = new byte[size];
		RANDOM.nextBytes(b);
		return encode(b, rtype);
	}

	static byte[] hmac(byte[] key, byte[] data) throws Exception {
		Mac m = Mac.getInstance("HmacSHA256");
		m.init(new SecretKeySpec(key, "HmacSHA256"));
		return m.doFinal(data);
	}

	static String encode(byte[] b, String rtype) {
		if ("ENCODE_HEXA".equals(rtype)) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				sb.append(String.format("%02X", b[i] & 0xff));
			}
			return sb.toString();
		}
		return Base64.getEncoder().encodeToString(b);
	}

	private static byte[] cipher(boolean enc, int alg, byte[] key, byte[] salt, byte[] in) throws Exception {
		if (alg == 0) {
			PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SEEDEngine()));
			c.init(enc, new ParametersWithIV(new KeyParameter(Arrays.copyOf(key, 16)), salt));
			byte[] out = new byte[c.getOutputSize(in.length)];
			int n = c.processBytes(in, 0, in.length, out, 0);
			n += c.doFinal(out, n);
			return Arrays.copyOf(out, n);
		}
		int mode = enc ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
		if (alg == 1) {
			Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			c.init(mode, new SecretKeySpec(Arrays.copyOf(key, 24), "DESede"), new IvParameterSpec(Arrays.copyOf(salt, 8)));
			return c.doFinal(in);
		}
		Cipher c = Cipher.getInstance("ARCFOUR");
		c.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "ARCFOUR"));
		return c.doFinal(in);
	}

	private static byte[] mac(byte[] key, byte[] body) throws Exception {
		return Arrays.copyOf(hmac(key, body), 16);
	}

	private static byte[] digest(String name, byte[] data) throws Exception {
		return MessageDigest.getInstance(name).digest(data);
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static byte[] decodeHex(String s) {
		if (s.length() % 2 != 0 || !s.matches("[0-9A-Fa-f]*")) {
			return null;
		}
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	private static byte[] decodeBase64(String s) {
		try {
			return Base64.getDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
