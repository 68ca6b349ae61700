/*
 * Pins HashingUtil's outputs: the SHA-256 hash is rebuilt independently, SHA-512 hashes are
 * round-tripped through compare, and sample passwords are mapped to the rule constants.
 */
package wellevel.itgroup.framework.security;

import static org.junit.Assert.*;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class HashingUtilTest {

	private HashingUtil hu = CryptUtilFactory.getHashingUtilInstance();

	@Test
	public void hashIsBase64OfSeededSHA256() throws Exception {
		// The expected value is SHA-256 over a fixed prefix joined before the input, taken as
		// UTF-8 bytes and then Base64-encoded; changing the prefix or the charset breaks this.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest("CHANGE_ME_HASH_SEEDin2sap1234".getBytes("UTF-8"));
		assertEquals(Base64.encodeBase64String(digest), hu.getSHA256Hash("in2sap1234"));
	}

	@Test
	public void compareSHA512Hash() throws Exception {
		String hashed = hu.getSHA512Hash("in2sap1234");
		assertTrue(hu.compareSHA512Hash("in2sap1234", hashed));
		assertFalse(hu.compareSHA512Hash("in2sap1235", hashed));
	}

	@Test
	public void checkPwdRule() {
		assertEquals(HashingUtil.PWD_COMPLEXITY_OK, hu.checkPwdRule("abc12!@#de"));
		assertEquals(HashingUtil.PWD_COMPLEXITY_ONE, hu.checkPwdRule("12345678"));
		assertEquals(HashingUtil.PWD_COMPLEXITY_LENGTH10, hu.checkPwdRule("abc123456"));
		// A four-character password reports LENGTH8, while the nine-character one above reports
		// LENGTH10.
		assertEquals(HashingUtil.PWD_COMPLEXITY_LENGTH8, hu.checkPwdRule("ab1!"));
	}
}
