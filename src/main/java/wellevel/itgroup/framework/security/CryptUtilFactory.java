/*
 * Static accessors that hand out the shared singleton instances of the hashing, masking and two
 * AES implementations, so callers depend only on the interfaces.
 */
package wellevel.itgroup.framework.security;

import wellevel.itgroup.framework.security.impl.AES256Algorithm;
import wellevel.itgroup.framework.security.impl.AESAlgorithm;
import wellevel.itgroup.framework.security.impl.HashingUtilImpl;
import wellevel.itgroup.framework.security.impl.MaskingUtilImpl;

public class CryptUtilFactory {

	public static HashingUtil getHashingUtilInstance() {
		return HashingUtilImpl.getInstance();
	}

	public static CryptoAlgorithm getAESAlgorithmInstance() {
		return AES256Algorithm.getInstance();
	}

	/**
	 * Returns the 128-bit AES variant, whose key and IV differ from the 256-bit one, so ciphertext
	 * from one is not readable with the other.
	 */
	public static CryptoAlgorithm getOldAESAlgorithmInstance() {
		return AESAlgorithm.getInstance();
	}

	public static MaskingUtil getMaskingUtilInstance() {
		return MaskingUtilImpl.getInstance();
	}
}
