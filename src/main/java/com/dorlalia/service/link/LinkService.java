/*
 * Fetches the external link list by returning WapController.fetchWapData's result unchanged.
 */
package com.dorlalia.service.link;

import com.dorlalia.service.wap.WapController;

import java.io.IOException;

/**
 * 超级链接：外部链接列表，json格式为[{mc:'链接名称',dz:'链接地址'},...]
 */
public final class LinkService {

	public static String fetchLinkList() throws IOException {
		return WapController.fetchWapData();
	}
}
