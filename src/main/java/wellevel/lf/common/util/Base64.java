package wellevel.lf.common.util;

/**
 * Thin static wrapper, so callers need not import Commons Codec directly.
 */
public class Base64 {

	// standard Base64 text of the given bytes
	public static String encode(byte[] data) {
		return org.apache.commons.codec.binary.Base64.encodeBase64String(data);
	}

}
