/* Stand-in for Firebase's DatabaseReference: a path into the in-memory tree of FirebaseDatabase. */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DatabaseReference {

	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = String.join("/", FirebaseDatabase.split(path));
	}

	public DatabaseReference child(String key) {
		return new DatabaseReference(database, path + "/" + key);
	}

	/** A child with a new unique key that sorts after every key pushed before it; nothing is written. */
	public DatabaseReference push() {
		return child(database.pushKey());
	}

	public String getKey() {
		List<String> keys = FirebaseDatabase.split(path);
		return keys.isEmpty() ? null : keys.get(keys.size() - 1);
	}

	/** Sets each named child of this node to its value (null removes it). */
	public void updateChildren(Map<String, Object> values) {
		database.update(path, values);
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		database.addListener(path, listener);
		return listener;
	}

	public void removeEventListener(ChildEventListener listener) {
		database.removeListener(listener);
	}

	/** Runs the handler on this node's value and writes what it returns, with no other write in between. */
	public void runTransaction(Transaction.Handler handler) {
		database.transact(path, handler);
	}
}
