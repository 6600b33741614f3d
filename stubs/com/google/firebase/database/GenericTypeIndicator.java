/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
