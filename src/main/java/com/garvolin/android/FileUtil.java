/*
 * Helpers for resolving a picked file's path from its URI and for decoding an image file
 * downscaled by a power-of-two sample size.
 */
package com.garvolin.android;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class FileUtil {
	
	/**
	 * Returns the path of a file URI as is. For a content URI it reads the first row's "_data"
	 * column, and for any other scheme it returns null.
	 */
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		if ("file".equalsIgnoreCase(_uri.getScheme())) {
			return _uri.getPath();
		}
		String _path = null;
		if ("content".equalsIgnoreCase(_uri.getScheme())) {
			// Asks only for the "_data" column, so the provider must report the file path there,
			// as UploadTest's Gallery does.
			Cursor _cursor = _context.getContentResolver().query(_uri, new String[]{"_data"}, null, null, null);
			if (_cursor != null) {
				if (_cursor.moveToFirst()) {
					// getColumnIndexOrThrow throws IllegalArgumentException when the returned
					// cursor has no "_data" column.
					_path = _cursor.getString(_cursor.getColumnIndexOrThrow("_data"));
				}
				_cursor.close();
			}
		}
		// Still null when the scheme is neither file nor content, when the query returns no
		// cursor, or when the cursor has no rows.
		return _path;
	}
	
	public static Bitmap decodeSampleBitmapFromPath(String _path, int _reqWidth, int _reqHeight) {
		final BitmapFactory.Options _options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight and allocates no pixels.
		_options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(_path, _options);
		int _sampleSize = 1;
		// Doubles the sample size while halving again still meets both requested sizes. For a
		// 4000×3000 image and a request of 1000×700: 2000×1500 fits, giving 2, and 1000×750 fits,
		// giving 4. Then 500 is below 1000, so the loop stops at 4.
		while (_options.outWidth / (_sampleSize * 2) >= _reqWidth && _options.outHeight / (_sampleSize * 2) >= _reqHeight) {
			_sampleSize *= 2;
		}
		_options.inSampleSize = _sampleSize;
		// Switched back so that the second decode returns real pixels at the chosen sample size.
		_options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(_path, _options);
	}
}
