/*
 * Checks both AES instances from the factory: fixed ciphertexts for known strings, a file round
 * trip, and the failure each instance signals. The expected strings match only while the shipped
 * default keys and IVs stay unchanged.
 */
package wellevel.itgroup.framework.security;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptoAlgorithmTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private CryptoAlgorithm aes256 = CryptUtilFactory.getAESAlgorithmInstance();
	private CryptoAlgorithm oldAes = CryptUtilFactory.getOldAESAlgorithmInstance();

	// expected ciphertexts made with openssl enc (key and IV from the shipped keys)
	@Test
	public void aes256String() throws Exception {
		// Encryption with the default key is deterministic, so this plaintext must yield exactly
		// this Base64 text.
		assertEquals("IQTWhgwZRBTzOK2bXNv2qQ==", aes256.encrypt("IN2SAP"));
		assertEquals("IN2SAP", aes256.decrypt("IQTWhgwZRBTzOK2bXNv2qQ=="));
		assertTrue(aes256.compare("IN2SAP", "IQTWhgwZRBTzOK2bXNv2qQ=="));
		assertFalse(aes256.compare("IN2SAQ", "IQTWhgwZRBTzOK2bXNv2qQ=="));
	}

	@Test
	public void aes256File() throws Exception {
		// The content is longer than 16 bytes, so the round trip covers more than one cipher
		// block.
		byte[] data = "file content, longer than one AES block".getBytes("UTF-8");
		File src = tmp.newFile(), enc = tmp.newFile(), dec = tmp.newFile();
		Files.write(src.toPath(), data);
		aes256.encryptFile(src, enc);
		aes256.decryptFile(enc, dec);
		assertFalse(java.util.Arrays.equals(data, Files.readAllBytes(enc.toPath())));
		assertArrayEquals(data, Files.readAllBytes(dec.toPath()));
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void aes256ShortKeyFails() throws Exception {
		// A nine-character key makes encrypt fail with this index exception rather than with a
		// crypto error.
		aes256.encrypt("IN2SAP", "short_key");
	}

	@Test
	public void oldAesKeys() throws Exception {
		assertEquals("0KdIIy+uH5MapLv3pR1Ekw==", oldAes.encrypt("in2sap5678"));
		assertEquals("in2sap5678", oldAes.decrypt("0KdIIy+uH5MapLv3pR1Ekw=="));
		// Unlike aes256, the older instance accepts a three-character key, and that key gives a
		// different ciphertext from the default key.
		assertEquals("xZVmgaBihCnGCX/KRNEtaA==", oldAes.encrypt("in2sap5678", "abc"));
		assertEquals("in2sap5678", oldAes.decrypt("xZVmgaBihCnGCX/KRNEtaA==", "abc"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void oldAesFileUnsupported() throws Exception {
		oldAes.encryptFile(tmp.newFile(), tmp.newFile());
	}
}
