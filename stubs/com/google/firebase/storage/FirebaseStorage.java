/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.storage;

/** Files are stored under the app's files dir, in storage/ and the reference's path. */
public class FirebaseStorage {
	
	private static final FirebaseStorage instance = new FirebaseStorage();
	
	public static FirebaseStorage getInstance() {
		return instance;
	}
	
	public StorageReference getReference(String path) {
		return new StorageReference(path);
	}
}
