/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.storage;

/** Named by the screens' unused download listeners: only the snapshot type. */
public class FileDownloadTask {
	
	public interface TaskSnapshot {
		
		long getBytesTransferred();
		
		long getTotalByteCount();
	}
}
