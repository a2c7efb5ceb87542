/*
 * Stand-in for ksoap2's SoapObject: an element (namespace, name) with ordered child properties.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	private final String namespace;
	private final String name;
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public int getPropertyCount() {
		return values.size();
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}
}
