/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One in-memory tree per process. As with the real client, every callback is posted to the main
 * looper and never runs inside the call that caused it.
 */
public class FirebaseDatabase {
	
	private static final FirebaseDatabase instance = new FirebaseDatabase();
	private final HashMap<String, Object> root = new HashMap<>();
	private final HashMap<String, List<ChildEventListener>> listeners = new HashMap<>();
	
	public static FirebaseDatabase getInstance() {
		return instance;
	}
	
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}
	
	/** Registers the listener and delivers onChildAdded for each child already there. */
	synchronized void listen(String path, ChildEventListener listener) {
		String[] keys = keys(path);
		listeners.computeIfAbsent(String.join("/", keys), k -> new ArrayList<>()).add(listener);
		for (Map.Entry<String, Object> child : node(keys, keys.length, false).entrySet()) {
			post(listener, child.getKey(), copy(child.getValue()), true);
		}
	}
	
	/** The listener hears of no later change. */
	synchronized void unlisten(String path, ChildEventListener listener) {
		listeners.getOrDefault(String.join("/", keys(path)), new ArrayList<>()).remove(listener);
	}
	
	/** Merges the values into the node; listeners on its parent hear of a new or a changed child. */
	@SuppressWarnings("unchecked")
	synchronized void update(String path, Map<String, Object> values) {
		String[] keys = keys(path);
		String key = keys[keys.length - 1];
		boolean added = !node(keys, keys.length - 1, true).containsKey(key);
		HashMap<String, Object> node = node(keys, keys.length, true);
		node.putAll((Map<String, Object>) copy(values));
		String parent = String.join("/", Arrays.copyOf(keys, keys.length - 1));
		for (ChildEventListener listener : listeners.getOrDefault(parent, new ArrayList<>())) {
			post(listener, key, copy(node), added);
		}
	}
	
	private static String[] keys(String path) {
		return path.replaceAll("^/+|/+$", "").split("/+");
	}
	
	@SuppressWarnings("unchecked")
	private HashMap<String, Object> node(String[] keys, int depth, boolean create) {
		HashMap<String, Object> node = root;
		for (int i = 0; i < depth; i++) {
			if (!(node.get(keys[i]) instanceof HashMap)) {
				if (!create) {
					return new HashMap<>();
				}
				node.put(keys[i], new HashMap<String, Object>());
			}
			node = (HashMap<String, Object>) node.get(keys[i]);
		}
		return node;
	}
	
	/** A deep copy, so that no caller shares the tree's maps. */
	static Object copy(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		HashMap<String, Object> copy = new HashMap<>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
			copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
		}
		return copy;
	}
	
	private static void post(final ChildEventListener listener, String key, Object value, final boolean added) {
		final DataSnapshot snapshot = new DataSnapshot(key, value);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (added) {
					listener.onChildAdded(snapshot, null);
				}
				else {
					listener.onChildChanged(snapshot, null);
				}
			}
		});
	}
}
