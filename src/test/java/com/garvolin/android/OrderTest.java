/*
 * Robolectric tests of placing an order from the T-shirt, mug and cover screens. Each test signs
 * the fixed account in and writes the price and user records, opens a form through Shop, fills it
 * and taps the order text. It then reads the intent the form started or the latest toast. The
 * tests cover the fields the confirmation receives, the refusals for a missing price, a missing
 * location, long instructions or a short phone model, and the delivery date a week ahead.
 */
package com.garvolin.android;

import static com.garvolin.android.Shop.open;
import static com.garvolin.android.Shop.tap;
import static com.garvolin.android.Shop.text;
import static com.garvolin.android.Shop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	
	/**
	 * The three order forms that share the order button, the instruction field and the refusal
	 * rules tested below.
	 */
	private static final List<Class<? extends Activity>> SCREENS = List.of(Order1Activity.class, Order2Activity.class, Order5Activity.class);
	
	@Before
	public void setUp() {
		Shop.signIn();
		Shop.writeRecords("Pune");
	}
	
	@Test
	public void orderOpensTheConfirmationAndClosesTheForm() throws Exception {
		Order2Activity mug = open(Order2Activity.class);
		type(mug, R.id.edittext1, " Print on both sides ");
		tap(mug, R.id.textview35);
		Intent order = shadowOf(mug).getNextStartedActivity();
		assertEquals(OrderdActivity.class.getName(), order.getComponent().getClassName());
		String info = order.getStringExtra("INFO");
		// The name, mobile number and email come from the records and the account Shop sets up.
		// The order ID is 36 hex digits and dashes, and the typed instructions arrive trimmed.
		assertTrue(info, info.matches("(?s)Asha\n\nOrder ID : [-0-9a-f]{36}\n\nTime : .+\n\nMobile number : 9876543210\n\nEmail ID : asha@example.com\n\nOrder Details : Simple white mug • 1N"));
		assertTrue(order.getStringExtra("EXD").startsWith("Expected Delivery Date : On or Before "));
		// PRICE carries the bare amount, and the rupee sign is added only by the confirmation
		// screen.
		assertEquals("150", order.getStringExtra("PRICE"));
		// With no image picked, the URL extra is the literal "Unavailable".
		assertEquals("Unavailable", order.getStringExtra("URL"));
		assertEquals("Print on both sides", order.getStringExtra("INS"));
		assertTrue(mug.isFinishing());
	}
	
	@Test
	public void confirmationShowsWhatItWasHanded() throws Exception {
		Order5Activity cover = open(Order5Activity.class);
		type(cover, R.id.edittext2, "Pixel 4");
		type(cover, R.id.edittext1, "Glossy");
		tap(cover, R.id.textview35);
		Intent order = shadowOf(cover).getNextStartedActivity();
		// The confirmation is built with the very intent the form started, so the test checks how
		// the two screens fit together.
		OrderdActivity confirmation = Robolectric.buildActivity(OrderdActivity.class, order).setup().get();
		assertEquals(order.getStringExtra("INFO"), text(confirmation, R.id.textview2));
		assertTrue(text(confirmation, R.id.textview2).endsWith("Order Details : Pixel 4 • Simple and Default Cover ( Poly-Carbonate ) • 1N"));
		assertEquals(order.getStringExtra("EXD"), text(confirmation, R.id.textview3));
		assertEquals("₹199", text(confirmation, R.id.textview4));
		assertEquals("Unavailable", text(confirmation, R.id.textview5));
		assertEquals("Glossy", text(confirmation, R.id.textview6));
	}
	
	/** An order placed before the price record arrived is refused, and the form closes. */
	@Test
	public void orderWithoutAPriceIsRefused() throws Exception {
		for (Class<? extends Activity> screen : SCREENS) {
			// The form is driven only up to resume and the main looper never runs, so the price
			// records are never delivered before the click.
			Activity form = Shop.launch(Shop.entry(screen)).create().start().resume().get();
			fill(form, "");
			// performClick is used instead of tap so that the looper stays idle and no record
			// slips in.
			form.findViewById(R.id.textview35).performClick();
			assertEquals("Sorry technical error occurred when billing!", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(form).getNextStartedActivity());
			assertTrue(form.isFinishing());
		}
	}
	
	/** Records that arrive while the permission dialog is open are kept once it is answered. */
	@Test
	public void recordsThatArriveBeforeThePermissionAnswerAreKept() throws Exception {
		List<String> prices = List.of("300", "150", "199");
		for (int i = 0; i < SCREENS.size(); i++) {
			// Built without Shop.launch, so no storage permission is granted and the form asks for
			// it with request code 1000.
			Activity form = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
			assertEquals(1000, shadowOf(form).getLastRequestedPermission().requestCode);
			// Consumes the start left by the permission request, so the intent read after the tap
			// can only be the order.
			shadowOf(form).getNextStartedActivity();
			// Runs the looper so that the records arrive while the permission request is still
			// unanswered.
			shadowOf(Looper.getMainLooper()).idle();
			form.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
			fill(form, "");
			tap(form, R.id.textview35);
			Intent order = shadowOf(form).getNextStartedActivity();
			// If no order was started, the failure message shows the latest toast text instead of
			// the class name.
			assertEquals(SCREENS.get(i).getName(), OrderdActivity.class.getName(), order == null ? ShadowToast.getTextOfLatestToast() : order.getComponent().getClassName());
			assertEquals(prices.get(i), order.getStringExtra("PRICE"));
		}
	}
	
	/** Sends the user without a location to the profile screen, and keeps the form open. */
	@Test
	public void orderWithoutALocationOpensTheProfile() throws Exception {
		// A location of "naN" counts as no location.
		Shop.writeRecords("naN");
		for (Class<? extends Activity> screen : SCREENS) {
			Activity form = open(screen);
			fill(form, "");
			tap(form, R.id.textview35);
			assertEquals(EditprofileActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
			// The form stays open so that the user can come back to it after editing the profile.
			assertFalse(form.isFinishing());
		}
	}
	
	/** Up to 145 characters of instructions go through; 146 are refused. */
	@Test
	public void longInstructionsAreRefused() throws Exception {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity form = open(screen);
			// 146 characters is one more than the allowed 145, so the order is refused with a
			// toast and nothing is started.
			fill(form, "x".repeat(146));
			tap(form, R.id.textview35);
			assertEquals("145 Characters can be used maximum", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(form).getNextStartedActivity());
			fill(form, "x".repeat(145));
			tap(form, R.id.textview35);
			assertEquals("x".repeat(145), shadowOf(form).getNextStartedActivity().getStringExtra("INS"));
		}
	}
	
	@Test
	public void coverNeedsAPhoneModelOfThreeCharacters() throws Exception {
		Order5Activity cover = open(Order5Activity.class);
		// Four characters with the spaces, yet refused, so only the trimmed text counts toward the
		// minimum of three.
		type(cover, R.id.edittext2, " ab ");
		tap(cover, R.id.textview35);
		assertEquals("Enter your mobile model ( I.e Google Pixel 1 )", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cover).getNextStartedActivity());
		type(cover, R.id.edittext2, "abc");
		tap(cover, R.id.textview35);
		assertEquals(OrderdActivity.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
	}
	
	/**
	 * The delivery date is the date 7 days after the moment of ordering. The clock is read in a zone
	 * where it is now the 28th of a month, so that the date rolls over into the next month.
	 */
	@Test
	public void deliveryDateIsAWeekAfterOrdering() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The 28th at noon UTC of the current month serves as the target local time.
		Calendar the28th = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		the28th.set(Calendar.DAY_OF_MONTH, 28);
		the28th.set(Calendar.HOUR_OF_DAY, 12);
		// If that 28th is more than 14 days ahead, the previous month's 28th is used. For example,
		// on the 5th the offset becomes about minus 8 days. This keeps the offset within a few
		// weeks, which fits the int that SimpleTimeZone takes.
		if (the28th.getTimeInMillis() - System.currentTimeMillis() > 14L * 24 * 3600 * 1000) {
			the28th.add(Calendar.MONTH, -1);
		}
		// A zone whose raw offset equals the gap from now to that moment makes the local clock
		// read the 28th around noon, far from midnight, while the test runs.
		TimeZone.setDefault(new SimpleTimeZone((int) (the28th.getTimeInMillis() - System.currentTimeMillis()), "On the 28th"));
		try {
			for (Class<? extends Activity> screen : SCREENS) {
				Activity form = open(screen);
				fill(form, "");
				Calendar week = Calendar.getInstance();
				// Seven days after the 28th always lands in the next month, for example 28 January
				// becomes 4 February.
				week.add(Calendar.DAY_OF_MONTH, 7);
				tap(form, R.id.textview35);
				assertEquals(screen.getName(), "Expected Delivery Date : On or Before " + new SimpleDateFormat("d MMMM yyyy").format(week.getTime()), shadowOf(form).getNextStartedActivity().getStringExtra("EXD"));
			}
		}
		finally {
			// Restores the zone so that later tests read the real clock.
			TimeZone.setDefault(zone);
		}
	}
	
	/** Fills the instructions, and on the cover screen a phone model. */
	private static void fill(Activity form, String instructions) {
		type(form, R.id.edittext1, instructions);
		// The cover screen also requires a phone model, so the other checks can pass there.
		if (form instanceof Order5Activity) {
			type(form, R.id.edittext2, "Pixel 4");
		}
	}
}
