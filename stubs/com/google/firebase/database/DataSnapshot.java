/* Stand-in for Firebase's DataSnapshot: one child of a node, as it was when the event was raised. */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {

	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/** The value, a node as a HashMap of its own (the caller may change it freely). */
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) copy(value);
	}

	static Object copy(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		HashMap<String, Object> map = new HashMap<>();
		for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
			map.put(child.getKey(), copy(child.getValue()));
		}
		return map;
	}
}
