/*
 * Demonstrates the security helpers end to end: it hashes and verifies one password, checks two
 * passwords against the password rule, round-trips the same string through the current and the
 * older AES instances, masks a mobile number and a name, then repeats hashing with the static
 * CryptUtil. Each step only prints its result, so a run fails only if a helper throws.
 */
import wellevel.itgroup.framework.security.CryptUtilFactory;
import wellevel.itgroup.framework.security.CryptoAlgorithm;
import wellevel.itgroup.framework.security.HashingUtil;
import wellevel.itgroup.framework.security.MaskingUtil;
import wellevel.lf.common.util.CryptUtil;

public class Example {

	public static void main(String[] args) throws Exception {
		HashingUtil hu = CryptUtilFactory.getHashingUtilInstance();
		String hashed = hu.getSHA256Hash("in2sap1234");
		System.out.println("hash : " + hashed);
		System.out.println("hash compare : " + hu.compareHash("in2sap1234", hashed));
		System.out.println("pwd rule (abc12) : " + hu.checkPwdRule("abc12"));
		System.out.println("pwd rule (abc12!@#de) : " + hu.checkPwdRule("abc12!@#de"));

		CryptoAlgorithm aes256 = CryptUtilFactory.getAESAlgorithmInstance();
		String enc = aes256.encrypt("in2sap1234");
		System.out.println("AES256 encrypted : " + enc);
		System.out.println("AES256 decrypted : " + aes256.decrypt(enc));

		CryptoAlgorithm oldAes = CryptUtilFactory.getOldAESAlgorithmInstance();
		enc = oldAes.encrypt("in2sap1234");
		System.out.println("AES encrypted : " + enc);
		System.out.println("AES decrypted : " + oldAes.decrypt(enc));

		MaskingUtil mu = CryptUtilFactory.getMaskingUtilInstance();
		System.out.println("MOBILE_NUM : " + mu.applyDefaultMasking("010-1234-5678", "MOBILE_NUM"));
		System.out.println("$$*~ : " + mu.applyMasking("홍길동", "$$*~"));

		// CryptUtil prefixes its hash input differently from HashingUtil, so this value differs
		// from the first printed hash even for the same input.
		hashed = CryptUtil.getSHA256Hash("in2sap1234");
		System.out.println("CryptUtil hash : " + hashed);
		System.out.println("CryptUtil compare : " + CryptUtil.compareHash("in2sap1234", hashed));
		System.out.println("CryptUtil pwd rule (abc12) : " + CryptUtil.checkPwdRule("abc12"));
	}
}
