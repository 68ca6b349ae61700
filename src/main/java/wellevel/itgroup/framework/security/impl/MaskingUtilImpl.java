package wellevel.itgroup.framework.security.impl;

import java.util.ArrayList;
import java.util.List;

import wellevel.itgroup.framework.security.MaskingUtil;

public class MaskingUtilImpl implements MaskingUtil {

	private static MaskingUtil MASKING_UTIL = new MaskingUtilImpl();

	public static MaskingUtil getInstance() {
		return MASKING_UTIL;
	}

	/**
	 * These are the characters treated as separators, both in patterns and in original values.
	 * Pattern '-' and '@' are copied to the output, and '~' runs stop at them.
	 */
	private static final List<String> SPECIAL_STR_LIST;

	static {

		SPECIAL_STR_LIST = new ArrayList<String>();
		SPECIAL_STR_LIST.add(STR_HYPHEN);
		SPECIAL_STR_LIST.add(STR_AT);

		// SSN : 8206231234567 => 820623-1******

		DEFAULT_PATTERN_MAP.put("PERSON_NM", PERSON_NM);
		DEFAULT_PATTERN_MAP.put("SSN_NO", SSN_NO);
		DEFAULT_PATTERN_MAP.put("PHONE_NUM", PHONE_NUM);
		DEFAULT_PATTERN_MAP.put("MOBILE_NUM", MOBILE_NUM);
		DEFAULT_PATTERN_MAP.put("EMAIL", EMAIL);
		DEFAULT_PATTERN_MAP.put("CREDIT_CARD", CREDIT_CARD);
		DEFAULT_PATTERN_MAP.put("ACCOUNT_NO", ACCOUNT_NO);
	}

	/**
	 * 기본제공하는 pattern 인지 여부
	 * 
	 * @param patternName
	 * @return
	 */
	public boolean isDefaultPattern(String patternName) {
		return DEFAULT_PATTERN_MAP.containsKey(patternName);
	}

	/**
	 * 하이픈이 포함된 문자열인지 여부
	 * 
	 * @param oriStr
	 * @return
	 */
	private boolean hasHyphen(String oriStr) {
		return oriStr.contains(STR_HYPHEN);
	}

	/**
	 * 특수문자인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isSpecialChar(char pattern) {
		return SPECIAL_STR_LIST.contains(String.valueOf(pattern));
	}

	/**
	 * 원본을 보여줄 항목인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isKeepChar(char pattern) {
		if (pattern == CHAR_KEEP) {
			return true;
		}

		return false;
	}

	/**
	 * 보여줄 항목으로써 optional한 character (즉, 있으면 보여주고, 없으면 skip)인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isKeepOption(char pattern) {
		if (pattern == CHAR_OPTION_KEEP) {
			return true;
		}

		return false;
	}

	/**
	 * 마스킹할 항목으로써 optional한 character (즉, 있으면 마스킹하고, 없으면 skip)인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isReplaceOption(char pattern) {
		if (pattern == CHAR_OPTION_REPLACE) {
			return true;
		}

		return false;
	}

	/**
	 * 마스킹항목인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isReplaceChar(char pattern) {
		if (pattern == CHAR_REPLACE) {
			return true;
		}

		return false;
	}

	/**
	 * 이전 패턴 문자($ 또는 *)를 특수문자 또는 끝까지 반복 적용한다는 의미의 character 인지 여부
	 * 
	 * @param pattern
	 * @return
	 */
	private boolean isAllChar(char pattern) {
		if (pattern == CHAR_ALL) {
			return true;
		}

		return false;
	}

	@Override
	public String applyDefaultMasking(String oriStr, String patternName) {
		return applyMasking(oriStr, DEFAULT_PATTERN_MAP.get(patternName));
	}

	@Override
	public String applyMasking(String oriStr, String pattern) {

		// Null oriStr or pattern throws NullPointerException. An unknown patternName in
		// applyDefaultMasking gives a null pattern here.
		char[] oriChars = oriStr.toCharArray();
		int oriStrLen = oriChars.length;
		char[] patternChars;
		int patternLen;

		StringBuilder maskingBuilder = new StringBuilder(oriStrLen + 5);

		// "ACCOUNT_NO" is a keyword rather than a pattern. Every character but the last three
		// becomes '*', hyphens included: "12-34567-89-098-76" gives "***************-76".
		if (pattern.equals(ACCOUNT_NO)) {

			int idx = 0;
			for (char oriChar : oriChars) {
				if (idx >= oriStrLen - 3)
					maskingBuilder.append(oriChar);
				else
					maskingBuilder.append('*');
				idx++;
			}

		} else {

			patternChars = pattern.toCharArray();
			patternLen = patternChars.length;
			boolean hasHyphen = hasHyphen(oriStr);
			int targetIdx = 0;

			// Each pattern character consumes zero or more characters of oriStr through targetIdx.
			// When the pattern runs out, the rest of oriStr is dropped. If oriStr is shorter than
			// the pattern needs, '$', '?' and '!' index past the end and throw
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < patternLen; i++) {

				// A '$' or '*' slot that meets a separator which the rest of the pattern still has
				// (e.g. the '@' of a short e-mail name) is skipped, so that the separator slot takes it.
				if ((isKeepChar(patternChars[i]) || isReplaceChar(patternChars[i])) && targetIdx < oriStrLen
						&& isSpecialChar(oriChars[targetIdx]) && pattern.indexOf(oriChars[targetIdx], i) != -1) {
					continue;
				}

				if (isKeepChar(patternChars[i])) {

					// target 문자열 앞에서부터 keep
					maskingBuilder.append(oriChars[targetIdx++]);

				} else if (isReplaceChar(patternChars[i])) {

					// target 문자열 앞에서부터 mask
					maskingBuilder.append("*");
					targetIdx++;

				} else if (isSpecialChar(patternChars[i])) {

					/*
					 * pattern 에서 hyphen이 있는데, 원본에는 hyphen이 빠져있는 경우 패턴에는 hyphen을 넣어야
					 * 함.(ex, pattern : ??!-**$**** , ori value : 010????? => keep/형식에
					 * 맞춰 적용 + hyphen 은 삽입 (target index는 증가시키지 않음) ex, 010-****-****
					 */
					if (hasHyphen || patternChars[i] != CHAR_HYPHEN) {

						maskingBuilder.append(patternChars[i]);
						targetIdx++;
					} else {
						maskingBuilder.append(STR_HYPHEN);
						// 원본에 하이픈이 없을경우는 targetIdx 증가 안시킨다.
					}

				} else if (isAllChar(patternChars[i])) {

					// A '~' at the start of the pattern has no previous character and throws
					// ArrayIndexOutOfBoundsException before the pattern check runs.
					char prevChar = patternChars[i - 1];

					/*
					 * * 만약 이전문자가 $또는* 가 아닐경우 예외처리
					 */
					if (isKeepChar(prevChar) || isReplaceChar(prevChar)) {
					} else {
						throw new RuntimeException(
								"잘못된 패턴입니다. ~ 앞에는 $ 또는 * 만 올 수 있습니다.");
					}

					/*
					 * while back-reference pattern .. 이전 패턴에 target 을 적용하는데, target
					 * 마지막 index 를 넘어가거나 또는 special character가 발견되면 break.
					 */

					for (int j = targetIdx; j < oriStrLen
							&& !isSpecialChar(oriChars[j]); j++) {

						if (isKeepChar(prevChar)) {
							maskingBuilder.append(oriChars[j]);

						} else if (isReplaceChar(prevChar)) {
							maskingBuilder.append("*");
						}
						targetIdx++;
					}

				} else if (isKeepOption(patternChars[i])) {

					// 원본이 special character가 아닐 경우에만 keep
					if (!isSpecialChar(oriChars[targetIdx])) {

						// This branch applies only to the PHONE_NUM pattern with no hyphens and
						// fewer digits than the pattern's 11 non-hyphen characters. A 10-digit
						// number starting with "02" skips this slot, so the area code stays two
						// digits. Any other short number keeps its third character. Inputs of 11
						// or more characters fall through to the plain keep below.
						if (pattern.equals(PHONE_NUM)
								&& !hasHyphen
								&& (oriStrLen < pattern.replace(STR_HYPHEN, "")
										.length())) {
							/*
							 * (일반전화, 하이픈 없음) 02로 시작하는 번호는 이 자리를 건너뛰고, 그 외에는 keep.
							 */
							if (!oriStr.startsWith(SEOUL_AREA_NO)) {
								maskingBuilder.append(oriChars[targetIdx++]);
							}

						} else if (pattern.equals(MOBILE_NUM)
								&& !hasHyphen
								&& (oriStrLen < pattern.replace(STR_HYPHEN, "")
										.length())) {
							// do nothing
							// 모바일전화(하이픈 없는 짧은 번호)는 이 자리를 건너뜀.
						} else {
							maskingBuilder.append(oriChars[targetIdx++]);
						}

					}

				} else if (isReplaceOption(patternChars[i])) {

					if (!isSpecialChar(oriChars[targetIdx])) {

						// masking 대상
						if (pattern.equals(PHONE_NUM)
								&& !hasHyphen
								&& (oriStrLen < pattern.replace(STR_HYPHEN, "")
										.length())) {

							/*
							 * (일반전화, 하이픈 없음) 02로 시작하는 10자리 번호 또는 11자리 번호일 때만 마스킹.
							 */
							if (oriStr.startsWith(SEOUL_AREA_NO) && oriStrLen == 10) {
								maskingBuilder.append("*");
								targetIdx++;
							} else if (oriStrLen == 11) {
								maskingBuilder.append("*");
								targetIdx++;
							} else {
								// do nothing
							}

						} else if (pattern.equals(MOBILE_NUM)
								&& !hasHyphen
								&& (oriStrLen < pattern.replace(STR_HYPHEN, "")
										.length())) {

							// do nothing

						} else {
							// 그 외에는 마스킹
							maskingBuilder.append("*");
							targetIdx++;
						}
					}
				}
			}
		}

		return maskingBuilder.toString();
	}

	/**
	 * This is a manual demonstration that prints each sample with its pattern and the masked
	 * result. Nothing is asserted.
	 */
	public static void main(String[] args) {

		String test3;
		String test4;
		String test5;
		String test51;
		String test6;
		String test61;
		String test7;
		String test71;
		String test8;
		String test81;
		String test9;
		String test91;
		String test10;
		String test11;

		MaskingUtil mu = MaskingUtilImpl.getInstance();

		// 기본 방식 테스트

		String test1 = "홍길동";
		System.out.println("이름 : " + test1 + " (" + "$$*~" + ") => "
				+ mu.applyMasking(test1, "$$*~"));

		String test2 = "123456-7890123";
		System.out.println("SSN : " + test2 + " (" + "$$$$$$-$******" + ") => "
				+ mu.applyMasking(test2, "$$$$$$-$******"));

		test3 = "1234567890123";
		System.out.println("SSN(no 하이픈) : " + test3 + " (" + "$$$$$$-$******"
				+ ") => " + mu.applyMasking(test3, "$$$$$$-$******"));

		test4 = "testuser123456@mail.example";
		System.out.println("이메일 : " + test4 + " (" + "$$$*~@$~" + ") => "
				+ mu.applyMasking(test4, "$$$*~@$~"));

		test5 = "010-1234-5678";
		System.out.println("모바일 : " + test5 + " (" + "$$$-***!-$$$$" + ") => "
				+ mu.applyMasking(test5, "$$$-***!-$$$$"));

		test51 = "01012345678";
		System.out.println("모바일(no 하이픈) : " + test51 + " (" + "$$$-***!-$$$$"
				+ ") => " + mu.applyMasking(test51, "$$$-***!-$$$$"));

		// 모바일 (국번 3자리) 테스트
		test6 = "010-123-4567";
		System.out.println("모바일(국번 3자리) : " + test6 + " (" + "$$$-***!-$$$$"
				+ ") => " + mu.applyMasking(test6, "$$$-***!-$$$$"));

		test61 = "0101234567";
		System.out
				.println("모바일(no 하이픈, 국번 3자리) : " + test61 + " ("
						+ "$$$-***!-$$$$" + ") => "
						+ mu.applyMasking(test61, "$$$-***!-$$$$"));

		/*
		 * 일반전화 (지역번호 02) , 국번 3자리 테스트
		 */
		test7 = "02-123-4567";
		System.out
				.println("일반전화(지역번호 2자리, 국번 3자리) : " + test7 + " ("
						+ "$$?-***!-$$$$" + ") => "
						+ mu.applyMasking(test7, "$$?-***!-$$$$"));

		test71 = "021234567";
		System.out.println("일반전화(no 하이픈, 지역번호 2자리, 국번 3자리) : " + test71
				+ " (" + "$$?-***!-$$$$" + ") => "
				+ mu.applyMasking(test71, "$$?-***!-$$$$"));

		/*
		 * 일반전화 (지역번호 02) , 국번 4자리 테스트
		 */
		test8 = "02-1234-5678";
		System.out
				.println("일반전화(지역번호 2자리, 국번 4자리) : " + test8 + " ("
						+ "$$?-***!-$$$$" + ") => "
						+ mu.applyMasking(test8, "$$?-***!-$$$$"));

		test81 = "0212345678";
		System.out.println("일반전화(no 하이픈, 지역번호 2자리, 국번 4자리) : " + test81
				+ " (" + "$$?-***!-$$$$" + ") => "
				+ mu.applyMasking(test81, "$$?-***!-$$$$"));

		/*
		 * 일반전화 (지역번호 3자리) , 국번 3자리 테스트
		 */
		test9 = "032-123-4567";
		System.out
				.println("일반전화(지역번호 3자리, 국번 3자리) : " + test9 + " ("
						+ "$$?-***!-$$$$" + ") => "
						+ mu.applyMasking(test9, "$$?-***!-$$$$"));

		test91 = "0321234567";
		System.out.println("일반전화(no 하이픈, 지역번호 3자리, 국번 3자리) : " + test91
				+ " (" + "$$?-***!-$$$$" + ") => "
				+ mu.applyMasking(test91, "$$?-***!-$$$$"));

		/*
		 * 일반전화 (지역번호 3자리) , 국번 4자리 테스트
		 */
		test10 = "032-1234-5678";
		System.out
				.println("일반전화(지역번호 3자리, 국번 4자리) : " + test10 + " ("
						+ "$$?-***!-$$$$" + ") => "
						+ mu.applyMasking(test10, "$$?-***!-$$$$"));

		test11 = "03212345678";
		System.out.println("일반전화(no 하이픈, 지역번호 3자리, 국번 4자리) : " + test11
				+ " (" + "$$?-$$$!-$$$$" + ") => "
				+ mu.applyMasking(test11, "$$?-$$$!-$$$$"));

		String test12 = "03212345678";
		System.out.println("test12 : " + test12 + " ($*?-**$?-**$$) => "
				+ mu.applyMasking(test12, "$*?-**$?-**$$"));

		String test13 = "공삼이일이삼사오륙칠팔";
		System.out.println("test13 : " + test13 + " ($*?-**$?-**$$) => "
				+ mu.applyMasking(test13, "$*?-**$?-**$$"));

		String test14 = "1234-5678-9876-5432";
		System.out.println("신용카드 : " + test14 + " (" + "$$$$-$***-$***-$$$$"
				+ ") => " + mu.applyMasking(test14, "$$$$-$***-$***-$$$$"));

		String test15 = "12-34567-89-098-76";
		System.out.println("계좌번호 : " + test15 + " (" + "ACCOUNT_NO" + ") => "
				+ mu.applyMasking(test15, "ACCOUNT_NO"));
	}

}
