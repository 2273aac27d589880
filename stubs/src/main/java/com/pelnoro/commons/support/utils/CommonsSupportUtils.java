// Stand-in for the maker's commons-support library: id helpers.
package com.pelnoro.commons.support.utils;

import java.security.SecureRandom;

public final class CommonsSupportUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	private CommonsSupportUtils() {
	}

	public static String createUniqueIdWithNanoTime(int length) {
		String nanoTime = Long.toHexString(System.nanoTime());
		StringBuilder id = new StringBuilder();
		while (id.length() + nanoTime.length() < length) {
			id.append(Integer.toHexString(RANDOM.nextInt(16)));
		}
		id.append(nanoTime);
		return id.substring(id.length() - length);
	}
}
