/*
 * AES-256 in CBC mode with PKCS5 padding over strings and whole files, keyed by a string whose
 * first 32 characters become the key and first 16 the IV. String methods turn UTF-8 text into
 * Base64 ciphertext and back, and file methods stream through a CipherOutputStream. Because the IV
 * comes from the key, equal plaintexts under one key give equal ciphertexts, which the compare
 * methods depend on.
 */
package wellevel.itgroup.framework.security.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import wellevel.itgroup.framework.security.CryptUtilFactory;
import wellevel.itgroup.framework.security.CryptoAlgorithm;

import org.apache.commons.codec.binary.Base64;

public class AES256Algorithm implements CryptoAlgorithm {

	public static CryptoAlgorithm AES256_ALGORITHM = new AES256Algorithm();
	
	public static CryptoAlgorithm getInstance() {
		return AES256_ALGORITHM;
	}
	
	// must be at least 32 characters: first 32 form the key, first 16 the IV
	private static final String KEY = "CHANGE_ME_AES256_KEY_32_CHARS_XX"; 
	
	
	private void cryptFile(int cryptMode, String key, File srcFile, File desFile)
			throws GeneralSecurityException, UnsupportedEncodingException, IOException {
		// Both arrays must come out at 32 and 16 bytes. A key under 32 characters throws
		// StringIndexOutOfBoundsException, and non-ASCII characters produce more bytes than AES
		// accepts, so init fails.
		byte[] key256Data = key.substring(0, 32).getBytes("UTF-8");
		byte[] key128Data = key.substring(0, 16).getBytes("UTF-8");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(cryptMode, new SecretKeySpec(key256Data, "AES"), new IvParameterSpec(key128Data));
		
		
		// Resources close in reverse order, so the cipher stream closes first and writes the final
		// padded block into fileOut before that stream is closed.
		try (FileInputStream in = new FileInputStream(srcFile);
				FileOutputStream fileOut = new FileOutputStream(desFile);
				CipherOutputStream out = new CipherOutputStream(fileOut, cipher)) {
		
			// The file is processed in 1024-byte chunks, so its size is not bounded by memory.
			byte[] buffer = new byte[1024];
			int length=-1;
			while((length = in.read(buffer)) != -1) {
			    out.write(buffer,0,length);
			}
		}
	}

	public void encryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException {
		cryptFile(Cipher.ENCRYPT_MODE, KEY, srcFile, desFile);
	}

	public void decryptFile(File srcFile, File desFile) throws GeneralSecurityException, UnsupportedEncodingException, IOException {
		cryptFile(Cipher.DECRYPT_MODE, KEY, srcFile, desFile);
	}

	public String encrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException {
		return encrypt(msg, KEY);
	}

	/**
	 * Example: a 6-byte UTF-8 message pads to one 16-byte block, which Base64 turns into 24
	 * characters.
	 */
	public String encrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		byte[] key256Data = key.substring(0, 32).getBytes("UTF-8");
		byte[] key128Data = key.substring(0, 16).getBytes("UTF-8");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key256Data, "AES"), new IvParameterSpec(key128Data));

		byte[] encrypted = cipher.doFinal(msg.getBytes("UTF-8"));

		byte[] base64Encoded =  Base64.encodeBase64(encrypted);
		
		return new String(base64Encoded, "UTF-8");
	}

	public String decrypt(String msg) throws GeneralSecurityException, UnsupportedEncodingException {
		return decrypt(msg, KEY);
	}

	public String decrypt(String msg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		byte[] key256Data = key.substring(0, 32).getBytes("UTF-8");
		byte[] key128Data = key.substring(0, 16).getBytes("UTF-8");
		
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key256Data, "AES"), new IvParameterSpec(key128Data));

		
		// Ciphertext from a wrong key or a damaged string can make doFinal throw
		// BadPaddingException.
		byte[] base64Decoded =  Base64.decodeBase64(msg.getBytes("UTF-8"));

		byte[] decrypted = cipher.doFinal(base64Decoded);
		return new String(decrypted, "UTF-8");
	}

	public boolean compare(String oriMsg, String encMsg) throws GeneralSecurityException, UnsupportedEncodingException {
		return encrypt(oriMsg).equals(encMsg);
	}

	/**
	 * Re-encrypts oriMsg under key and compares the Base64 text exactly, so whitespace or line
	 * breaks in encMsg make it false.
	 */
	public boolean compare(String oriMsg, String encMsg, String key) throws GeneralSecurityException, UnsupportedEncodingException {
		return encrypt(oriMsg, key).equals(encMsg);
	}

	/**
	 * Round-trips a sample string through encrypt, decrypt and compare, then encrypts a file and
	 * decrypts the result into a third file.
	 */
	public static void main(String args[]) throws GeneralSecurityException, IOException {
		String target = "IN2SAP";
		System.out.println("plain : " + target);	
		
		String enc = AES256_ALGORITHM.encrypt(target);
		System.out.println("AES256 encrypted : " + enc);
		
		String dec = AES256_ALGORITHM.decrypt(enc);
		System.out.println("AES256 decrypted : " + dec);

		System.out.println("compare : " + AES256_ALGORITHM.compare(target, enc));

		System.out.println("final : " + CryptUtilFactory.getAESAlgorithmInstance().encrypt(target));

		AES256_ALGORITHM.encryptFile(new File("c:/ng2/read_test.xlsx"), new File("c:/ng2/read_test_tmp.xlsx"));
		AES256_ALGORITHM.decryptFile(new File("c:/ng2/read_test_tmp.xlsx"), new File("c:/ng2/read_test_tmp2.xlsx"));
	}
}
