/*
 * Stand-in for ksoap2's SoapFault: the fault string of a SOAP 1.1 Fault reply.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
	public SoapFault(String faultString) {
		super(faultString);
	}
}
