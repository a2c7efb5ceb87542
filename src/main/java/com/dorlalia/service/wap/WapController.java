/*
 * Fetches content from the WAP controller page by sending a fixed action name as a GET parameter.
 */
package com.dorlalia.service.wap;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

public final class WapController
{
  private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
  private static String actionPrefix = "cjlj";

  public static String fetchWapData()
    throws IOException
  {
    // The request URL is the base URL followed by "action=cjlj_wbljlb".
    return NetworkClient.requestContent(baseUrl + "action=" + actionPrefix + "_wbljlb");
  }
}
