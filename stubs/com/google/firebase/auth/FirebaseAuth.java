/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.auth;

/** Sign-in is not rebuilt: the signed-in account is the one that the system properties firebase.auth.uid and firebase.auth.email name. */
public class FirebaseAuth {
	
	private static final FirebaseAuth instance = new FirebaseAuth();
	
	public static FirebaseAuth getInstance() {
		return instance;
	}
	
	/** Null while firebase.auth.uid is unset (signed out). */
	public FirebaseUser getCurrentUser() {
		String uid = System.getProperty("firebase.auth.uid");
		return uid == null ? null : new FirebaseUser(uid, System.getProperty("firebase.auth.email"));
	}
}
