/*
 * Stand-in for ksoap2's HttpTransportSE: writes the SOAP 1.1 envelope of the outgoing SoapObject,
 * POSTs it to the URL with the SOAPAction header and parses the reply body into a SoapObject
 * (a Fault becomes a SoapFault).
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapObject out = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		xml.append("<n0:").append(out.getName()).append(" xmlns:n0=\"").append(escape(out.getNamespace())).append("\">");
		for (int i = 0; i < out.getPropertyCount(); i++) {
			xml.append('<').append(out.getPropertyName(i)).append('>').append(escape(String.valueOf(out.getProperty(i))))
					.append("</").append(out.getPropertyName(i)).append('>');
		}
		xml.append("</n0:").append(out.getName()).append("></soap:Body></soap:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction);
		OutputStream os = conn.getOutputStream();
		os.write(xml.toString().getBytes("UTF-8"));
		os.close();
		InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; is != null && (n = is.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		envelope.bodyIn = parse(body.toByteArray());
	}

	// 第一个 Body 子元素，其子元素的文本为属性
	private static SoapObject parse(byte[] reply) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(new ByteArrayInputStream(reply), "UTF-8");
		SoapObject result = null;
		String faultString = null;
		int depth = 0;
		for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
			if (e == XmlPullParser.START_TAG) {
				depth++;
				if (depth == 3) {
					result = new SoapObject(p.getNamespace(), p.getName());
				} else if (depth == 4 && result != null) {
					String name = p.getName();
					// This stub keeps each value as its text String, and a nested element makes
					// nextText throw XmlPullParserException; ksoap2 itself gives SoapPrimitive
					// values and nested SoapObjects.
					String text = p.nextText();
					depth--;
					if ("Fault".equals(result.getName()) && "faultstring".equals(name)) {
						faultString = text;
					}
					result.addProperty(name, text);
				}
			} else if (e == XmlPullParser.END_TAG) {
				depth--;
			}
		}
		if (result == null) {
			throw new IOException("no SOAP body in the reply");
		}
		if ("Fault".equals(result.getName())) {
			throw new SoapFault(faultString);
		}
		return result;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
