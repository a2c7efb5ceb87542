/*
 * One static server URL shared process-wide, null until assigned.
 */
package com.dorlalia.webconfig;

public final class GlobalConfig {
	public static String serverUrl;
}
