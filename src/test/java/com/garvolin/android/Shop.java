package com.garvolin.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;

/** What the host does before a user opens a screen: the signed-in account, the records, the granted permissions. */
final class Shop {
	
	static final String UID = "u1";
	
	static void signIn() {
		System.setProperty("firebase.auth.uid", UID);
		System.setProperty("firebase.auth.email", "asha@example.com");
	}
	
	static void write(String path, String... keysAndValues) {
		HashMap<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		FirebaseDatabase.getInstance().getReference(path).updateChildren(map);
	}
	
	/** The price records of the three screens and the signed-in user's record. */
	static void writeRecords(String location) {
		write("T-SHI_PRI/OI1", "APrice", "300", "AOffPer", "10", "AOffMinItem", "2", "BPrice", "400", "BOffPer", "20", "BOffMinItem", "3", "Info1", "Soft combed cotton", "Info2", "Matte colours");
		write("MUG_PRI/OI2", "P1", "150", "P2", "200", "P3", "250", "P4", "300", "OffMoreThan", "5", "OffPer", "10");
		write("MOBILE_COV_PRI/OI5", "P1", "199", "P2", "249", "P3", "399", "OffMoreThan", "2", "OffPer", "10");
		write("USERS/" + UID, "Customer name", "Asha", "Mobile number", "9876543210", "Location", location);
	}
	
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
	
	/** Sets a field's text, as typing does. */
	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}
	
	/** Taps a view and lets the main looper run. */
	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Picks a spinner item and lets the main looper run, so that the screen hears of it. */
	static void select(Activity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** The app's launcher entries, as the package manager lists them. */
	static List<ResolveInfo> launcherEntries() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
	}
	
	static ResolveInfo entry(Class<? extends Activity> screen) {
		for (ResolveInfo entry : launcherEntries()) {
			if (entry.activityInfo.name.equals(screen.getName())) {
				return entry;
			}
		}
		throw new AssertionError(screen.getName() + " has no launcher entry");
	}
	
	/** Starts a launcher entry as a user does, after the storage permissions were granted. */
	static ActivityController<? extends Activity> launch(ResolveInfo entry) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, entry.activityInfo.name);
		return Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent);
	}
	
	/** Opens a launcher entry and lets the main looper run. */
	static Activity open(ResolveInfo entry) throws ClassNotFoundException {
		Activity activity = launch(entry).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
	
	static <T extends Activity> T open(Class<T> screen) throws ClassNotFoundException {
		return screen.cast(open(entry(screen)));
	}
}
