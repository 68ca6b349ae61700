/*
 * AES with a 16-byte key in CBC mode and PKCS5 padding, for strings only. The public methods
 * encode text as UTF-8, hand the bytes to the private encrypt and decrypt, and carry ciphertext as
 * Base64. Every call uses the same fixed IV, so output is deterministic per key and compare works
 * by re-encrypting. The file methods throw at once.
 */
package wellevel.itgroup.framework.security.impl;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import wellevel.itgroup.framework.security.CryptoAlgorithm;

import org.apache.commons.codec.binary.Base64;

/**
 * <PRE>
 * 	AES 암호화 유틸리티이다.
 * </PRE>
 */
public class AESAlgorithm implements CryptoAlgorithm {

	public static CryptoAlgorithm AES_ALGORITHM = new AESAlgorithm();
	
	public static CryptoAlgorithm getInstance() {
		return AES_ALGORITHM;
	}
	
	// must be 16 bytes (AES block size)
	private static final byte[] IV_SPEC_KEY = "CHANGE_ME_IV_16B".getBytes();
	private static final String AES_KEY = "CHANGE_ME_AES_KEY";
	private static final String AES_SPEC = "AES/CBC/PKCS5Padding";
	
	// key is truncated or zero-padded to 16 bytes
	private SecretKeySpec getKeySpec(byte[] key) throws NoSuchAlgorithmException {
		// Example: a 10-byte key fills bytes 0 to 9 and leaves bytes 10 to 15 zero, while a
		// 20-byte key keeps only its first 16 bytes.
		int len = key.length;
		byte[] keyBytes = new byte[16];
		if (len > keyBytes.length) len = keyBytes.length;
		System.arraycopy(key, 0, keyBytes, 0, len);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, CryptoAlgorithm.ALGORITHM_AES);
		
		return keySpec;
	}

	private byte[] encrypt(byte[] msg, byte[] key) throws GeneralSecurityException {
		// A new Cipher on each call means no Cipher state is shared between calls on the singleton
		// instance.
		Cipher cipher = Cipher.getInstance(AES_SPEC);
		cipher.init(Cipher.ENCRYPT_MODE, getKeySpec(key), new IvParameterSpec(IV_SPEC_KEY));

		return cipher.doFinal(msg);
	}
	
	private byte[] decrypt(byte[] msg, byte[] key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(AES_SPEC);
		cipher.init(Cipher.DECRYPT_MODE, getKeySpec(key), new IvParameterSpec(IV_SPEC_KEY));
		return cipher.doFinal(msg);
	}

	public String encrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException {
		return encrypt(msg, AES_KEY);
	}
	
	public String encrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		// Caller key text is reduced to 16 bytes by getKeySpec, so two keys with the same first 16
		// UTF-8 bytes encrypt identically.
		return new String(Base64.encodeBase64(encrypt(msg.getBytes("UTF-8"), key.getBytes("UTF-8"))), "UTF-8");
	}

	public String decrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException {
		return decrypt(msg, AES_KEY);
	}
	
	public String decrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		// Reverses encrypt: Base64 text becomes bytes, is AES-decrypted, then becomes UTF-8 text;
		// a wrong key can surface as BadPaddingException.
		return new String(decrypt(Base64.decodeBase64(msg.getBytes("UTF-8")), key.getBytes("UTF-8")), "UTF-8");
	}
	
	public boolean compare(String oriMsg, String encMsg) throws GeneralSecurityException, UnsupportedEncodingException {
		return compare(oriMsg, encMsg, AES_KEY);
	}

	public boolean compare(String oriMsg, String encMsg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		return encrypt(oriMsg, key).equals(encMsg);
	}

	/**
	 * UnsupportedOperationException is unchecked, so it reaches callers even though none of the
	 * declared exceptions covers it.
	 */
	public void encryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException {
		throw new UnsupportedOperationException("In this version, this method is not supported.");
	}

	public void decryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException {
		throw new UnsupportedOperationException("In this version, this method is not supported.");
	}

	/**
	 * Prints a round trip and a compare for a sample string, then decrypts a fixed Base64
	 * ciphertext with the built-in key.
	 */
	public static void main(String[] args) throws UnsupportedEncodingException, GeneralSecurityException {
		String oriStr = "in2sap1234";
		System.out.println("oriStr : " + oriStr);
		System.out.println("encrypt : " + getInstance().encrypt(oriStr));
		System.out.println("decrypt : " + getInstance().decrypt(getInstance().encrypt(oriStr)));
		System.out.println("compare : " + getInstance().compare(oriStr, getInstance().encrypt(oriStr)));
		System.out.println("decrypt2 : " + getInstance().decrypt("0KdIIy+uH5MapLv3pR1Ekw=="));
		
	}
}
