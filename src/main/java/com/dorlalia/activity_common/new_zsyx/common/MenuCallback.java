package com.dorlalia.activity_common.new_zsyx.common;

/**
 * 菜单页面回调
 * 
 */
public interface MenuCallback {
}
