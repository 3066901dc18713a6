/* Stand-in for Firebase's MutableData: the value of a node inside a transaction, which the handler may change. */
package com.google.firebase.database;

public class MutableData {

	private Object value;

	MutableData(Object value) {
		this.value = value;
	}

	/** The value, null when the node does not exist. */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
