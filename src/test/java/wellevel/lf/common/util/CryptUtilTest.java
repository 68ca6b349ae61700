/*
 * Verifies CryptUtil's static hash, compare and password-rule methods against independently
 * computed values.
 */
package wellevel.lf.common.util;

import static org.junit.Assert.*;

import java.security.MessageDigest;

import org.junit.Test;

public class CryptUtilTest {

	@Test
	public void hashAndCompare() throws Exception {
		// Uses a different prefix from HashingUtil's, and java.util.Base64, whose standard output
		// must match CryptUtil's encoding.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest("SEED_PLACEHOLDERin2sap1234".getBytes("UTF-8"));
		String expected = java.util.Base64.getEncoder().encodeToString(digest);
		assertEquals(expected, CryptUtil.getSHA256Hash("in2sap1234"));
		assertTrue(CryptUtil.compareHash("in2sap1234", expected));
		assertFalse(CryptUtil.compareHash("in2sap1235", expected));
	}

	@Test
	public void checkPwdRule() {
		// Rule results here are plain ints: nine characters give 3 and four characters give 2.
		assertEquals(0, CryptUtil.checkPwdRule("abc12!@#de"));
		assertEquals(1, CryptUtil.checkPwdRule("abcdefgh"));
		assertEquals(3, CryptUtil.checkPwdRule("abc123456"));
		assertEquals(2, CryptUtil.checkPwdRule("ab1!"));
	}
}
