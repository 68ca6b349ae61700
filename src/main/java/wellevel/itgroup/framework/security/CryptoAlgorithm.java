/*
 * Contract for symmetric string and file encryption. Each operation has one form that uses the
 * implementation's built-in key and one that takes a caller key. In both AES256Algorithm and
 * AESAlgorithm, strings travel as Base64 text and compare checks a plaintext against a ciphertext
 * by re-encrypting it.
 */
package wellevel.itgroup.framework.security;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public interface CryptoAlgorithm {

	static final String DEFAULT_ALGORITHM = "AES";
	static final String ALGORITHM_AES = "AES";
	static final String ALGORITHM_ARIA = "ARIA";

	static final String DEFAULT_CHARSET = "UTF-8";



	public void encryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException;

	public String encrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException;

	public String encrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException;

	public void decryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException;

	public String decrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException;

	public String decrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException;

	/**
	 * True when encrypting oriMsg with the built-in key gives exactly encMsg, which relies on
	 * encryption being deterministic for a given key.
	 */
	public boolean compare(String oriMsg, String encMsg) throws GeneralSecurityException, UnsupportedEncodingException;

	public boolean compare(String oriMsg, String encMsg, String key) throws GeneralSecurityException, UnsupportedEncodingException;

}
