/*
 * Hashes text with SHA-256 after a fixed seed prefix and Base64-encodes the digest, checks plain
 * text against a stored hash by rehashing it, and grades password complexity as an int code that
 * is zero when the rules are met.
 */
package wellevel.lf.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptUtil {
	
	private static final String seed = "SEED_PLACEHOLDER";
	
	private static final int PWD_COMPLEXITY_OK = 0;
	private static final int PWD_COMPLEXITY_ONE = 1;		// 한 종류의 문자만 사용
	private static final int PWD_COMPLEXITY_LENGTH8 = 2;
	private static final int PWD_COMPLEXITY_LENGTH10 = 3;
	
	public static String getSHA256Hash(String plainText)  throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		// Prepending the seed before UTF-8 encoding makes equal inputs give equal hashes, so
		// changing the seed breaks every stored hash.
		byte[] digest = md.digest((seed+plainText).getBytes("UTF-8"));
		return Base64.encode(digest);
	}
	
	public static boolean compareHash(String plainText, String hashedText) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		String plainTextHash = getSHA256Hash(plainText);
		return plainTextHash.equals(hashedText);
	}
	
	//param 로직을 적용 할 비밀번호
	//return 복잡도 코드, 규칙을 지키면 PWD_COMPLEXITY_OK
	public static int checkPwdRule(String pwd ) {
		String regex;
		// 숫자만
		regex = "^[0-9]+$";
		if( pwd.matches(regex) ) {
		    return PWD_COMPLEXITY_ONE;  
		}
		// 영문 대소문자만
		regex = "^[a-zA-Z]+$";
		if( pwd.matches(regex) ) {
			return PWD_COMPLEXITY_ONE; 
		}
		// 특수기호만
		regex = "\\W+$";
		// matches() tests the whole string, so this holds only when every character is a non-word
		// character.
		if( pwd.matches(regex) ) {
			return PWD_COMPLEXITY_ONE; 
		}
		
		int pwdLength = pwd.length();
		// 영문/숫자만이면 10자 이상, 특수문자 포함 시 8자 이상
		regex = "^[a-zA-Z0-9]*$";
		if( pwd.matches(regex) ) {
			// An empty password reaches here and returns PWD_COMPLEXITY_LENGTH10. "abc12345"
			// (eight letters and digits) also returns it, while "abc!1234" passes.
			if(pwdLength < 10) return  PWD_COMPLEXITY_LENGTH10;
		} else {
			if(pwdLength < 8) return  PWD_COMPLEXITY_LENGTH8;
		}
		return PWD_COMPLEXITY_OK;
	}

}
