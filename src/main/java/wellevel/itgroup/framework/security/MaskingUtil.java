/*
 * Declares masking operations driven by pattern strings, along with the symbol characters those
 * patterns are built from and a set of ready-made default patterns. Each symbol is declared both
 * as a char and as a one-character String, and the default patterns are concatenations of the
 * String forms.
 */
package wellevel.itgroup.framework.security;

import java.util.HashMap;
import java.util.Map;

public interface MaskingUtil {

	static final char CHAR_KEEP = '$';
	static final String STR_KEEP = "$";

	static final char CHAR_OPTION_KEEP = '?';
	static final String STR_OPTION_KEEP = "?";

	static final char CHAR_REPLACE = '*';
	static final String STR_REPLACE = "*";

	static final char CHAR_OPTION_REPLACE = '!';
	static final String STR_OPTION_REPLACE = "!";

	static final char CHAR_HYPHEN = '-';
	static final String STR_HYPHEN = "-";

	static final char CHAR_AT = '@';
	static final String STR_AT = "@";

	static final char CHAR_ALL = '~';
	static final String STR_ALL = "~";

// 	Default Patterns
	static final String PERSON_NM 	= STR_KEEP+STR_KEEP+STR_REPLACE+STR_ALL;
	/**
	 * Concatenates to "$$$$$$-$******", fourteen characters with the hyphen in seventh place.
	 */
	static final String SSN_NO 		= STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP+STR_HYPHEN+STR_KEEP+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_REPLACE;
	static final String PHONE_NUM 	= STR_KEEP+STR_KEEP+STR_OPTION_KEEP+STR_HYPHEN+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_OPTION_REPLACE+STR_HYPHEN+STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP;
	static final String MOBILE_NUM 	= STR_KEEP+STR_KEEP+STR_KEEP+STR_HYPHEN+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_OPTION_REPLACE+STR_HYPHEN+STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP;
	static final String EMAIL 		= STR_KEEP+STR_KEEP+STR_KEEP+STR_REPLACE+STR_ALL+STR_AT+STR_KEEP+STR_ALL;
	static final String CREDIT_CARD = STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP+STR_HYPHEN+STR_KEEP+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_HYPHEN+STR_KEEP+STR_REPLACE+STR_REPLACE+STR_REPLACE+STR_HYPHEN+STR_KEEP+STR_KEEP+STR_KEEP+STR_KEEP;
	/**
	 * Unlike the others this is a plain name, not built from the symbol characters.
	 */
	static final String ACCOUNT_NO 	= "ACCOUNT_NO";

	static final String SEOUL_AREA_NO = "02";

	/**
	 * Interface fields are implicitly static and final, so the map reference is fixed but this one
	 * shared HashMap can still be changed.
	 */
	static Map<String, String> DEFAULT_PATTERN_MAP = new HashMap<String, String>();


	public boolean isDefaultPattern(String pattern);

	public String applyDefaultMasking(String origin, String pattern);

	public String applyMasking(String origin, String pattern);

}
