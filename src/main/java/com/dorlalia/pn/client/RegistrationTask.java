/*
 * Sends an in-band XMPP registration for the current session user and hands the server's reply to
 * a RegistrationListener. The listener is matched to the reply by the packet's ID and IQ type. If
 * the manager is already registered, no packet is sent and onLoginSuccess is called directly.
 */
package com.dorlalia.pn.client;

import com.dorlalia.model.UserSession;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Registration;

final class RegistrationTask
  implements Runnable
{
  final XmppManager connection;
  final XmppManager registrationConnection;

  private RegistrationTask(XmppManager paramXmppManager)
  {
    this.connection = paramXmppManager;
    this.registrationConnection = paramXmppManager;
  }

  /**
   * The byte argument is ignored; this constructor only delegates.
   */
  RegistrationTask(XmppManager paramXmppManager, byte paramByte)
  {
    this(paramXmppManager);
  }

  public final void run()
  {
    String str1 = XmppManager.LOG_TAG;
    if (!this.registrationConnection.isRegistered())
    {
      String str2 = UserSession.getUserId();
      String str3 = UserSession.getPassword();
      Registration localRegistration = new Registration();
      // The filter accepts only IQ packets whose ID equals this registration's ID, so replies to
      // other requests on the same connection do not reach the listener.
      PacketFilter localPacketFilter = new AndFilter(new PacketIDFilter(localRegistration.getPacketID()), new PacketTypeFilter(IQ.class));
      RegistrationListener localRegistrationListener = new RegistrationListener(this, str2, str3);
      // The listener is added before the packet is sent, so a reply that arrives immediately is
      // not missed.
      this.connection.xmppConnection.addPacketListener(localRegistrationListener, localPacketFilter);
      // The SET type together with the username and password attributes makes this a request to
      // create the account, using the session's user ID and password.
      localRegistration.setType(IQ.Type.SET);
      java.util.HashMap<String, String> attributes = new java.util.HashMap<String, String>();
      attributes.put("username", str2);
      attributes.put("password", str3);
      localRegistration.setAttributes(attributes);
      this.connection.xmppConnection.sendPacket(localRegistration);
    }
    else
    {
      String str4 = XmppManager.LOG_TAG;
      this.registrationConnection.onLoginSuccess();
    }
  }
}
