/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: a small working database
 * held in memory, one tree that every reference shares. Its starting content is read from the JSON
 * file (Firebase's export form) that the system property firebase.database names; none set, it
 * starts empty. Writes replace the changed nodes (the old tree stays as it was), and each listener
 * then gets its events on the main thread, after the call that caused them has returned.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every write compares the children of each listened path before and after the whole call, so one
 * updateChildren call gives each listener one net event per changed child.
 */
public class FirebaseDatabase {

	private static FirebaseDatabase instance;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<Object[]> listeners = new ArrayList<>();
	private Map<String, Object> root = new TreeMap<>();
	private long lastPush = 0;

	private FirebaseDatabase(String file) {
		if (file == null) {
			return;
		}
		try {
			root = (Map<String, Object>) fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
		}
		catch (Exception e) {
			throw new IllegalStateException("firebase.database: cannot read " + file, e);
		}
	}

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase(System.getProperty("firebase.database"));
		}
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}

	synchronized String pushKey() {
		// Keys here are a dash and 15 zero-padded digits of milliseconds, bumped by one on a tie.
		// Firebase's own push IDs are 20 characters with a random part.
		lastPush = Math.max(System.currentTimeMillis(), lastPush + 1);
		return String.format("-%015d", lastPush);
	}

	synchronized void addListener(final String path, final ChildEventListener listener) {
		listeners.add(new Object[] {path, listener});
		final Map<String, Object> children = children(root, path);
		main.post(new Runnable() {
			@Override
			public void run() {
				for (Map.Entry<String, Object> child : children.entrySet()) {
					// The previous sibling's key is always null here. Firebase passes the key of
					// the child before it.
					listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue()), null);
				}
			}
		});
	}

	synchronized void removeListener(ChildEventListener listener) {
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i)[1] == listener) {
				listeners.remove(i);
			}
		}
	}

	synchronized void transact(String path, final Transaction.Handler handler) {
		int cut = path.lastIndexOf('/');
		String parent = cut < 0 ? "" : path.substring(0, cut);
		final String key = path.substring(cut + 1);
		// The handler runs exactly once here, and onComplete always reports no error and committed
		// true. Firebase may call doTransaction more than once.
		final Object after = handler.doTransaction(new MutableData(DataSnapshot.copy(children(root, parent).get(key)))).value;
		update(parent, Collections.singletonMap(key, after));
		main.post(new Runnable() {
			@Override
			public void run() {
				handler.onComplete(null, true, new DataSnapshot(key, after));
			}
		});
	}

	synchronized void update(String path, Map<String, Object> values) {
		final Map<String, Object> before = root;
		for (Map.Entry<String, Object> value : values.entrySet()) {
			root = set(root, split(path + "/" + value.getKey()), 0, toTree(value.getValue()));
		}
		final Map<String, Object> after = root;
		for (Object[] entry : listeners) {
			final String at = (String) entry[0];
			final ChildEventListener listener = (ChildEventListener) entry[1];
			main.post(new Runnable() {
				@Override
				public void run() {
					dispatch(listener, children(before, at), children(after, at));
				}
			});
		}
	}

	private static void dispatch(ChildEventListener listener, Map<String, Object> before, Map<String, Object> after) {
		for (Map.Entry<String, Object> child : after.entrySet()) {
			DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
			if (!before.containsKey(child.getKey())) {
				listener.onChildAdded(snapshot, null);
			}
			else if (!before.get(child.getKey()).equals(child.getValue())) {
				listener.onChildChanged(snapshot, null);
			}
		}
		for (Map.Entry<String, Object> child : before.entrySet()) {
			if (!after.containsKey(child.getKey())) {
				listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
			}
		}
	}

	static List<String> split(String path) {
		List<String> keys = new ArrayList<>();
		for (String key : path.split("/")) {
			if (!key.isEmpty()) {
				keys.add(key);
			}
		}
		return keys;
	}

	private static Map<String, Object> children(Map<String, Object> node, String path) {
		Object at = node;
		for (String key : split(path)) {
			at = at instanceof Map ? ((Map<String, Object>) at).get(key) : null;
		}
		return at instanceof Map ? (Map<String, Object>) at : new TreeMap<String, Object>();
	}

	/** A copy of node with value at keys[i..]; null removes it, and a node left empty goes too. */
	private static Map<String, Object> set(Map<String, Object> node, List<String> keys, int i, Object value) {
		Map<String, Object> copy = node == null ? new TreeMap<String, Object>() : new TreeMap<>(node);
		String key = keys.get(i);
		if (i < keys.size() - 1) {
			Object child = copy.get(key);
			value = set(child instanceof Map ? (Map<String, Object>) child : null, keys, i + 1, value);
			if (((Map<String, Object>) value).isEmpty()) {
				value = null;
			}
		}
		if (value == null) {
			copy.remove(key);
		}
		else {
			copy.put(key, value);
		}
		return copy;
	}

	private static Object toTree(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> tree = new TreeMap<>();
		for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
			if (child.getValue() != null) {
				tree.put(String.valueOf(child.getKey()), toTree(child.getValue()));
			}
		}
		return tree.isEmpty() ? null : tree;
	}

	private static Object fromJson(Object json) throws Exception {
		if (json instanceof JSONObject) {
			Map<String, Object> tree = new TreeMap<>();
			JSONObject object = (JSONObject) json;
			for (java.util.Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!object.isNull(key)) {
					tree.put(key, fromJson(object.get(key)));
				}
			}
			return tree;
		}
		if (json instanceof JSONArray) {
			Map<String, Object> tree = new TreeMap<>();
			for (int i = 0; i < ((JSONArray) json).length(); i++) {
				tree.put(String.valueOf(i), fromJson(((JSONArray) json).get(i)));
			}
			return tree;
		}
		return json;
	}
}
