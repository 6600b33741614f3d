/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static FirebaseApp instance;
	private final Context context;
	
	private FirebaseApp(Context context) {
		this.context = context;
	}
	
	public static FirebaseApp initializeApp(Context context) {
		instance = new FirebaseApp(context.getApplicationContext());
		return instance;
	}
	
	public static FirebaseApp getInstance() {
		return instance;
	}
	
	public Context getApplicationContext() {
		return context;
	}
}
