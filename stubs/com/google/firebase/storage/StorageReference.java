/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
	
	private final String path;
	
	StorageReference(String path) {
		this.path = path;
	}
	
	public StorageReference child(String name) {
		return new StorageReference(path + "/" + name);
	}
	
	public UploadTask putFile(Uri uri) {
		return new UploadTask(new File(uri.getPath()), file());
	}
	
	/** The stored file's file:// URI; fails when nothing is stored here. */
	public Task<Uri> getDownloadUrl() {
		File stored = file();
		return stored.isFile() ? Tasks.forResult(Uri.fromFile(stored)) : Tasks.<Uri>forException(new FileNotFoundException(stored.getPath()));
	}
	
	private File file() {
		return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage/" + path);
	}
}
