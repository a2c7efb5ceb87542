/*
 * Logs an XMPP connection in on a worker thread and wires up its incoming packet handling. When
 * the manager is not yet logged in, it logs in with the manager's username, password and a fixed
 * resource string. It then attaches the manager's connection listener and two packet listeners,
 * and reports the outcome through the manager's onLoginSuccess, onAuthFailed or onLoginFailed
 * callbacks. When the manager is already logged in, it goes straight to onLoginSuccess.
 */
package com.dorlalia.pn.client;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;

final class LoginTask
  implements Runnable
{
  /**
   * Both fields hold the same manager, set together by the private constructor.
   */
  final XmppManager connection;
  final XmppManager loginConnection;

  private LoginTask(XmppManager paramXmppManager)
  {
    this.connection = paramXmppManager;
    this.loginConnection = paramXmppManager;
  }

  /**
   * The byte argument is ignored; this constructor only delegates.
   */
  LoginTask(XmppManager paramXmppManager, byte paramByte)
  {
    this(paramXmppManager);
  }

  public final void run()
  {
    String str1 = XmppManager.LOG_TAG;
    if (!this.loginConnection.isLoggedIn())
    {
      String str2 = "username=" + this.connection.username;
      String str3 = "password=" + this.connection.password;
      try
      {
        // If this throws, no listeners below are attached, because they are registered only after
        // login returns normally.
        this.loginConnection.getConnection().login(this.loginConnection
          .getUsername(), this.loginConnection
          .getPassword(), "EXAMPLESOFT PALM CAMPUS");
        String str4 = XmppManager.LOG_TAG;
        // The connection listener is optional; when the manager has none, this step is skipped
        // rather than passing null.
        if (this.loginConnection.getConnectionListener() != null)
          this.loginConnection.getConnection().addConnectionListener(this.loginConnection.getConnectionListener());
        // NotificationIQ packets go to the listener the manager builds, and plain Message packets
        // go to a separate chat listener below.
        PacketTypeFilter localPacketTypeFilter = new PacketTypeFilter(NotificationIQ.class);
        PacketListener localPacketListener = this.loginConnection.createPacketListener();
        this.connection.xmppConnection.addPacketListener(localPacketListener, localPacketTypeFilter);
        localPacketTypeFilter = new PacketTypeFilter(Message.class);
        NotificationChatPacketListener localNotificationChatPacketListener = new NotificationChatPacketListener(this.loginConnection);
        this.connection.xmppConnection.addPacketListener(localNotificationChatPacketListener, localPacketTypeFilter);
        this.loginConnection.onLoginSuccess();
      }
      catch (XMPPException localXMPPException)
      {
        // A null exception message cannot contain "401", so it is treated as a general login
        // failure.
        String str5 = "Failed to login to xmpp server. Caused by: " + localXMPPException.getMessage();
        String str6 = localXMPPException.getMessage();
        // A 401 in the message means the server rejected the credentials
        if ((str6 != null) && (str6.contains("401")))
          this.loginConnection.onAuthFailed();
        else
          this.loginConnection.onLoginFailed();
      }
      catch (Exception localException)
      {
        // Any other exception raised in the try block, including a runtime one, is reported as a
        // general login failure, so run does not throw it.
        String str7 = "Failed to login to xmpp server. Caused by: " + localException.getMessage();
        this.loginConnection.onLoginFailed();
      }
    }
    else
    {
      String str8 = XmppManager.LOG_TAG;
      // Reports success without logging in again, so callers see the same callback either way.
      this.loginConnection.onLoginSuccess();
    }
  }
}
