/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: only the members util.WebServiceClient uses.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}
}
