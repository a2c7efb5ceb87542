/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is served by no registry here): only the members
 * that util.WebServiceClient uses. Holds the outgoing and the parsed incoming SOAP 1.1 body.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public Object bodyIn;
	public Object bodyOut;

	public SoapEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
