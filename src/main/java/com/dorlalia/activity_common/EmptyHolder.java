/*
 * Public final class with only a no-argument constructor and no state or behavior.
 */
package com.dorlalia.activity_common;

public final class EmptyHolder {
	public EmptyHolder() {
	}
}
