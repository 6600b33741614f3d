/* Stand-in for the Firebase SDK and its servers, which no registry here serves: only what the app calls. */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Copies the file on the main looper, after the call that started it, on a real play-services Task. */
public class UploadTask {
	
	private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
	private final ArrayList<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
	
	UploadTask(final File from, final File to) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				copy(from, to);
			}
		});
	}
	
	private void copy(File from, File to) {
		to.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			long total = from.length();
			long transferred = 0;
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				transferred += n;
				for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
					listener.onProgress(new TaskSnapshot(transferred, total));
				}
			}
			source.setResult(new TaskSnapshot(transferred, total));
		}
		catch (IOException e) {
			// A failed copy fails the task with the raw IOException in this stub, whereas the real
			// SDK fails an upload with a StorageException.
			source.setException(e);
		}
	}
	
	public UploadTask addOnFailureListener(OnFailureListener listener) {
		source.getTask().addOnFailureListener(listener);
		return this;
	}
	
	public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
		progressListeners.add(listener);
		return this;
	}
	
	public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
		return source.getTask().continueWithTask(continuation);
	}
	
	/**
	 * This stub's snapshot holds only the byte counts; the real snapshot also offers the uploaded
	 * file's metadata.
	 */
	public static class TaskSnapshot {
		
		private final long bytesTransferred;
		private final long totalByteCount;
		
		TaskSnapshot(long bytesTransferred, long totalByteCount) {
			this.bytesTransferred = bytesTransferred;
			this.totalByteCount = totalByteCount;
		}
		
		public long getBytesTransferred() {
			return bytesTransferred;
		}
		
		public long getTotalByteCount() {
			return totalByteCount;
		}
	}
}
