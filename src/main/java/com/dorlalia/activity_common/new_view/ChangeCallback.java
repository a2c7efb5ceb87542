/*
 * Callback that takes a boolean flag and returns a boolean answer.
 */
package com.dorlalia.activity_common.new_view;

/**
 * 布尔值回调接口  check(boolean)
 */
public interface ChangeCallback {
    public abstract boolean check(boolean flag);
}
