/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {
	
	private final FirebaseDatabase database;
	private final String path;
	
	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}
	
	public DatabaseReference child(String key) {
		return new DatabaseReference(database, path + "/" + key);
	}
	
	public void addChildEventListener(ChildEventListener listener) {
		database.listen(path, listener);
	}
	
	public void removeEventListener(ChildEventListener listener) {
		database.unlisten(path, listener);
	}
	
	public void updateChildren(Map<String, Object> values) {
		database.update(path, values);
	}
}
