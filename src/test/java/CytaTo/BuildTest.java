/*
 * Checks two client-only behaviours with no server: query strings built by SsoParser round-trip,
 * and SSO records an argument error for one read of getLastError.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BuildTest {
	@Test
	public void parserRoundTripKeepsEscapedCharacters() {
		SsoParser out = new SsoParser();
		// The value holds '-', '*' and '%', the characters the query text itself uses as
		// separators and escape marker. The assertions show they come back unchanged, which
		// requires escaping on write; PermissionTest shows '-' written as %2D.
		out.add("NAME", "a-b*c%d");
		// A second add under the same key keeps both values; search with index 1 returns the
		// second.
		out.add("NAME", "second");
		SsoParser in = new SsoParser();
		in.setQuery(out.getQuery());
		assertEquals("a-b*c%d", in.search("NAME"));
		assertEquals("second", in.search("NAME", 1));
	}

	@Test
	public void parserUpdateToNullStoresAnEmptyValue() {
		SsoParser p = new SsoParser();
		p.add("NAME", "a");
		assertEquals(1, p.update("NAME", null));
		// Shows the serialized form: key, '-', value, '*'. A null value is written as nothing
		// between the two.
		assertEquals("NAME-*", p.getQuery());
	}

	@Test
	public void badArgumentIsRecordedAsLastError() {
		SSO sso = new SSO("KEY");
		assertEquals(-231, sso.putValue(null, "x"));
		assertEquals(-231, sso.getLastError());
		// The second read returns 0, so getLastError clears the stored code once it has been read.
		assertEquals(0, sso.getLastError());
	}
}
