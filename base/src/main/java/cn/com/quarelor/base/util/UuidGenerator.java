/*
 * Returns random UUIDs as standard 36-character hyphenated strings.
 */
package cn.com.quarelor.base.util;

import java.util.UUID;

public class UuidGenerator {

	public static String generate36UUID() {
		return UUID.randomUUID().toString();
	}
}
