package com.garvolin.android;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): the host signs an account in, writes the price records and the user's
 * record, grants the storage permissions, then opens each launcher entry. Each screen's visible
 * texts are printed and its picture is saved as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1034dp-xxhdpi")
public class StartExample {
	
	@Test
	public void start() throws Exception {
		Shop.signIn();
		Shop.writeRecords("Pune");
		for (ResolveInfo entry : Shop.launcherEntries()) {
			Activity screen = Shop.open(entry);
			System.out.println("== " + entry.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()) + " (" + entry.activityInfo.name + ")");
			View root = screen.getWindow().getDecorView();
			print(root);
			root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3100, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 1080, 3100);
			Bitmap picture = Bitmap.createBitmap(1080, 3100, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/" + screen.getClass().getSimpleName() + ".png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
	
	/** Prints the visible texts, and has every view measured anew for the picture. */
	private static void print(View view) {
		view.forceLayout();
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
