// stand-in
package com.melnelor.bdf.util.base;

public class StringUtil {

	public static boolean isNotBlank(String str) {
		return str != null && !str.trim().isEmpty();
	}

	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
