/*
 * Robolectric tests of the design image flow on the order forms. A test picks a PNG through the
 * form's chooser and checks the preview, then orders. It checks that the loader shows until the
 * upload finishes, and that the confirmation's URL points at a copy stored as
 * filesDir/storage/folder/orderId/name. The tests also cover several picked files, a content URI
 * answered by a stub provider, two designs with the same name, and an upload whose source file has
 * vanished.
 */
package com.garvolin.android;

import static com.garvolin.android.Shop.open;
import static com.garvolin.android.Shop.tap;
import static com.garvolin.android.Shop.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
	
	@Rule
	public TemporaryFolder pictures = new TemporaryFolder();
	
	@Before
	public void setUp() {
		Shop.signIn();
		Shop.writeRecords("Pune");
	}
	
	/** A small PNG, as a gallery holds it. */
	private File png(String name, int rgb) throws Exception {
		// One pixel gets the given colour, so files made with different colours have different
		// bytes.
		BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		image.setRGB(3, 4, rgb);
		File file = pictures.newFile(name);
		ImageIO.write(image, "png", file);
		return file;
	}
	
	/** Taps the chooser and answers the picker with the given result. */
	private static void pick(Activity form, Intent result) {
		tap(form, R.id.textview40);
		Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		// Feeds the result straight back as the picker's answer, without starting any gallery.
		shadowOf(form).receiveResult(picker, Activity.RESULT_OK, result);
		assertEquals("Choose an another image", text(form, R.id.textview40));
		ImageView preview = form.findViewById(R.id.imageview16);
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertNotNull(preview.getDrawable());
	}
	
	/** Orders with the loader shown until the upload is done; gives the stored file that URL points at. */
	private static File order(Activity form, String folder, String name) {
		// performClick instead of tap, so that the loader can be seen before the looper runs the
		// upload.
		form.findViewById(R.id.textview35).performClick();
		Dialog loader = ShadowDialog.getLatestDialog();
		assertTrue(loader.isShowing());
		assertNotNull(loader.findViewById(R.id.linear0));
		// Running the looper completes the upload, which closes the loader and starts the
		// confirmation.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(loader.isShowing());
		assertTrue(form.isFinishing());
		Intent confirmation = shadowOf(form).getNextStartedActivity();
		assertEquals(OrderdActivity.class.getName(), confirmation.getComponent().getClassName());
		File stored = new File(Uri.parse(confirmation.getStringExtra("URL")).getPath());
		// The order ID is the first non-blank run after "Order ID : " in the info text.
		String id = confirmation.getStringExtra("INFO").replaceAll("(?s).*Order ID : (\\S+).*", "$1");
		// The stored file lies under a folder named after the order ID, so two orders never share
		// a folder.
		assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/" + folder + "/" + id + "/" + name), stored);
		return stored;
	}
	
	@Test
	public void pickedImageIsPreviewedAndUploadedWithTheOrder() throws Exception {
		File design = png("design.png", 0xFF0000);
		Order5Activity cover = open(Order5Activity.class);
		Shop.type(cover, R.id.edittext2, "Pixel 4");
		pick(cover, new Intent().setData(Uri.fromFile(design)));
		File stored = order(cover, "MOBILE_COVER_IMG", "design.png");
		assertArrayEquals(Files.readAllBytes(design.toPath()), Files.readAllBytes(stored.toPath()));
	}
	
	@Test
	public void onlyTheFirstOfSeveralPickedImagesIsKept() throws Exception {
		File first = png("front.png", 0x00FF00);
		File second = png("back.png", 0x0000FF);
		ClipData picked = ClipData.newRawUri("images", Uri.fromFile(first));
		// The first picked file is front.png, and the second is back.png.
		picked.addItem(new ClipData.Item(Uri.fromFile(second)));
		Intent result = new Intent();
		result.setClipData(picked);
		Order1Activity tShirt = open(Order1Activity.class);
		pick(tShirt, result);
		File stored = order(tShirt, "OrderImageFiles", "front.png");
		assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(stored.toPath()));
		// Only the first file is stored, and the second is neither uploaded next to it nor in its
		// place.
		assertFalse(new File(stored.getParentFile(), "back.png").exists());
	}
	
	@Test
	public void contentPickIsReadFromItsDataColumn() throws Exception {
		// The provider's path is set before it is registered, because it answers every query with
		// that value.
		Gallery.path = png("mug.png", 0xFFFF00).getPath();
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		Order2Activity mug = open(Order2Activity.class);
		pick(mug, new Intent().setData(Uri.parse("content://gallery.test/images/7")));
		File stored = order(mug, "MUG_IMG", "mug.png");
		assertArrayEquals(Files.readAllBytes(new File(Gallery.path).toPath()), Files.readAllBytes(stored.toPath()));
	}
	
	@Test
	public void sameNamedDesignsOfTwoOrdersAreBothKept() throws Exception {
		File first = png("mug.png", 0x00FFFF);
		pictures.newFolder("other");
		File second = png("other/mug.png", 0xFF00FF);
		Order2Activity mug = open(Order2Activity.class);
		pick(mug, new Intent().setData(Uri.fromFile(first)));
		File stored = order(mug, "MUG_IMG", "mug.png");
		Order2Activity again = open(Order2Activity.class);
		pick(again, new Intent().setData(Uri.fromFile(second)));
		order(again, "MUG_IMG", "mug.png");
		// The second order used its own folder, so the first stored file still holds the first
		// design's bytes.
		assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(stored.toPath()));
	}
	
	/** An upload that fails closes the loader, tells why and keeps the form open for another try. */
	@Test
	public void failedUploadKeepsTheFormOpen() throws Exception {
		for (Class<? extends Activity> screen : List.of(Order1Activity.class, Order2Activity.class, Order5Activity.class)) {
			File design = png(screen.getSimpleName() + ".png", 0x808080);
			Activity form = open(screen);
			if (form instanceof Order5Activity) {
				Shop.type(form, R.id.edittext2, "Pixel 4");
			}
			pick(form, new Intent().setData(Uri.fromFile(design)));
			// Deleting the source after the pick makes the upload fail.
			design.delete();
			form.findViewById(R.id.textview35).performClick();
			Dialog loader = ShadowDialog.getLatestDialog();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(loader.isShowing());
			// The toast names the missing file.
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(design.getPath()));
			// The picker's intent is still the next started activity, because the failed order
			// started no confirmation.
			assertEquals("nothing started after the picker", Intent.ACTION_GET_CONTENT, shadowOf(form).getNextStartedActivity().getAction());
			// The form stays open so that the user can try again.
			assertFalse(form.isFinishing());
		}
	}
	
	/** A gallery that reports each image's file in its "_data" column. */
	public static class Gallery extends ContentProvider {
		
		/**
		 * Static because Robolectric creates the provider itself. The test sets it beforehand.
		 */
		static String path;
		
		@Override
		public boolean onCreate() {
			return true;
		}
		
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
			cursor.addRow(new Object[]{uri.getLastPathSegment(), path});
			return cursor;
		}
		
		@Override
		public String getType(Uri uri) {
			// Every URI is reported as a PNG image.
			return "image/png";
		}
		
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Read-only: inserts, deletes and updates change nothing.
			return null;
		}
		
		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}
		
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
