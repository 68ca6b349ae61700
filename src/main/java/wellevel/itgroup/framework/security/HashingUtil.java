/*
 * Contract for seeded SHA hashing, hash comparison and a password composition check whose result
 * is one of the PWD_COMPLEXITY codes below.
 */
package wellevel.itgroup.framework.security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public interface HashingUtil {

	static final int PWD_COMPLEXITY_OK = 0;
	static final int PWD_COMPLEXITY_ONE = 1;
	static final int PWD_COMPLEXITY_LENGTH8 = 2;
	static final int PWD_COMPLEXITY_LENGTH10 = 3;

	public String getSHA256Hash(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	public String getSHA512Hash(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	public boolean compareSHA256Hash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	public boolean compareSHA512Hash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	/**
	 * hashByte is the digest size in bits, such as 256 or 512; oriStr is the plain text and
	 * inputStr the stored Base64 hash it is checked against.
	 */
	public boolean compareHash(int hashByte, String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	public boolean compareHash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException;

	public int checkPwdRule(String input);

}
