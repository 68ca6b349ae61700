/*
 * Seeded SHA hashing: the input is prefixed with a fixed seed, digested as UTF-8 and returned as
 * Base64. Comparisons rehash the plain text and test string equality against a stored hash. The
 * class also grades password composition into the HashingUtil codes, and one eager instance is
 * shared through getInstance.
 */
package wellevel.itgroup.framework.security.impl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import wellevel.itgroup.framework.security.HashingUtil;

import org.apache.commons.codec.binary.Base64;

public class HashingUtilImpl implements HashingUtil {

	private static HashingUtil HASHING_UTIL = new HashingUtilImpl();
	
	public static HashingUtil getInstance() {
		return HASHING_UTIL;
	}

	private HashingUtilImpl() {}

	private static final String HASH_SEED_KEY = "CHANGE_ME_HASH_SEED";
	private static final int DEFAULT_HASH_BYTE = 256;

	public String getSHA256Hash(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return getSHAHash(256, str);
	}

	public String getSHA512Hash(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return getSHAHash(512, str);
	}

	// Base64 of SHA-n over the seed prefixed to the input
	private String getSHAHash(int hashByte, String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// The algorithm name is built from the bit size: 256 gives SHA-256, 512 gives SHA-512, and
		// a size with no matching algorithm throws NoSuchAlgorithmException.
		MessageDigest md = MessageDigest.getInstance("SHA-" + hashByte);

		md.update((HASH_SEED_KEY + str).getBytes("UTF-8"));
		
		// SHA-256 gives 32 bytes, which is 44 Base64 characters; SHA-512 gives 64 bytes, which is
		// 88.
		return new String(Base64.encodeBase64(md.digest()));
	}

	public boolean compareSHA256Hash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return compareHash(256, oriStr, inputStr);
	}

	public boolean compareSHA512Hash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return compareHash(512, oriStr, inputStr);
	}

	public boolean compareHash(String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return compareHash(DEFAULT_HASH_BYTE, oriStr, inputStr);
	}

	/**
	 * inputStr must be the exact Base64 hash text, because the comparison is a case-sensitive
	 * equals.
	 */
	public boolean compareHash(int hashByte, String oriStr, String inputStr) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return (getSHAHash(hashByte, oriStr).equals(inputStr));
	}
	
	public int checkPwdRule(String pwd) {

		// 비밀번호 조합 규칙
		// - 영문, 숫자, 특수문자 중 한 종류만 사용시 패스워드 길이 제한 없음
		// - 영문, 숫자 조합	: 10자리 이상
		// - 특수문자 포함 조합	: 8자리 이상

		String exp = "^[0-9]+$";
		if (pwd.matches(exp)) { return PWD_COMPLEXITY_ONE; } // 숫자만

		exp = "^[a-zA-Z]+$";
		if (pwd.matches(exp)) { return PWD_COMPLEXITY_ONE; } // 영문자만

		// matches requires the whole string to be non-word characters, and underscore counts as a
		// word character, so "___" falls through to the special-character branch and, at 3
		// characters, returns PWD_COMPLEXITY_LENGTH8.
		exp = "\\W+$";
		if (pwd.matches(exp)) { return PWD_COMPLEXITY_ONE; } // 특수문자만

		int pwdLength = pwd.length();
		exp = "^[a-zA-Z0-9]*$";
		// An empty string reaches here because the earlier patterns need at least one character,
		// and it returns PWD_COMPLEXITY_LENGTH10; "abc123" also returns it at length 6, while a
		// null pwd throws NullPointerException at the first matches call.
		if (pwd.matches(exp)) { // 영문, 숫자 조합
			if (pwdLength < 10) {
				return PWD_COMPLEXITY_LENGTH10;
			}
		} else { // 특수문자 포함 조합
			if (pwdLength < 8) {
				return PWD_COMPLEXITY_LENGTH8;
			}
		}

		return PWD_COMPLEXITY_OK;
	}
	
	public static void main(String[] args) throws Exception {
		String oriText = "E:\\default\\lpo\\201708\\35079dca911745f4bd90ad572b6e4cb0.png";
		System.out.println("oriText : " + oriText);
		String hashed256 = getInstance().getSHA256Hash(oriText);
		System.out.println("256 hashedText : " + hashed256);
		// Base64 output can contain +, / and =, so it is URL-encoded for use in a URL.
		String urlEncoded = URLEncoder.encode(getInstance().getSHA256Hash(oriText), "UTF-8");
		System.out.println("256 urlEncoded hashedText : " + urlEncoded);
		
		String hashed512 = getInstance().getSHA512Hash(oriText);
		System.out.println("512 hashedText : " + hashed512);
		
		System.out.println("256 compare : " + getInstance().compareSHA256Hash(oriText, hashed256));
		System.out.println("512 compare : " + getInstance().compareSHA512Hash(oriText, hashed512));
	}
}
