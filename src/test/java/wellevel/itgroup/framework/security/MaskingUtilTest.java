/*
 * Fixes the output of each named default masking pattern, and checks that one custom pattern is
 * rejected.
 */
package wellevel.itgroup.framework.security;

import static org.junit.Assert.*;

import org.junit.Test;

public class MaskingUtilTest {

	private MaskingUtil mu = CryptUtilFactory.getMaskingUtilInstance();

	@Test
	public void defaultPatterns() {
		assertEquals("홍길*", mu.applyDefaultMasking("홍길동", "PERSON_NM"));
		assertEquals("820623-1******", mu.applyDefaultMasking("8206231234567", "SSN_NO"));
		assertEquals("tes***********@mail.example", mu.applyDefaultMasking("testuser123456@mail.example", "EMAIL"));
		// An address with a two-character local part comes back unchanged.
		assertEquals("ab@x.com", mu.applyDefaultMasking("ab@x.com", "EMAIL"));
		assertEquals("***************-76", mu.applyDefaultMasking("12-34567-89-098-76", "ACCOUNT_NO"));
	}

	@Test
	public void phoneNumbers() {
		assertEquals("02-***-4567", mu.applyDefaultMasking("02-123-4567", "PHONE_NUM"));
		// Digits without dashes are split into groups: a number starting 02 keeps a two-digit
		// prefix and masks four digits, while one starting 032 keeps three digits and masks three.
		assertEquals("02-****-5678", mu.applyDefaultMasking("0212345678", "PHONE_NUM"));
		assertEquals("032-***-4567", mu.applyDefaultMasking("0321234567", "PHONE_NUM"));
		assertEquals("010-***-4567", mu.applyDefaultMasking("0101234567", "MOBILE_NUM"));
	}

	@Test
	public void isDefaultPattern() {
		assertTrue(mu.isDefaultPattern("EMAIL"));
		assertFalse(mu.isDefaultPattern("$$*~"));
	}

	@Test(expected = RuntimeException.class)
	public void allCharAfterOtherCharThrows() {
		mu.applyMasking("ab", "$?~");
	}
}
