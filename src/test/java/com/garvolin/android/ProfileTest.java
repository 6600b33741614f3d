/*
 * Checks that an order refused for a missing location leads to a profile screen that saves the
 * missing details. A later order from a new mug screen then goes through with the saved name.
 */
package com.garvolin.android;

import static com.garvolin.android.Shop.open;
import static com.garvolin.android.Shop.tap;
import static com.garvolin.android.Shop.text;
import static com.garvolin.android.Shop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	
	@Before
	public void setUp() {
		Shop.signIn();
		// A location of "naN" makes every order be sent to the profile screen first.
		Shop.writeRecords("naN");
	}
	
	@Test
	public void savedProfileLetsALaterOrderThrough() throws Exception {
		Order2Activity mug = open(Order2Activity.class);
		tap(mug, R.id.textview35);
		Intent edit = shadowOf(mug).getNextStartedActivity();
		// The profile screen is built from the intent the refused order started.
		EditprofileActivity profile = Robolectric.buildActivity(EditprofileActivity.class, edit).setup().get();
		assertEquals("Asha", text(profile, R.id.edittext1));
		assertEquals("9876543210", text(profile, R.id.edittext2));
		// The "naN" location is not copied into the field, so it stays empty.
		assertEquals("", text(profile, R.id.edittext3));
		type(profile, R.id.edittext1, "Asha Rao");
		type(profile, R.id.edittext3, "12 MG Road, Pune");
		// Saving writes the three fields to the user record and closes the screen.
		tap(profile, R.id.textview2);
		assertTrue(profile.isFinishing());
		Order2Activity later = open(Order2Activity.class);
		tap(later, R.id.textview35);
		Intent order = shadowOf(later).getNextStartedActivity();
		assertEquals(OrderdActivity.class.getName(), order.getComponent().getClassName());
		// The new name in the order info shows that the form reads the updated user record.
		assertTrue(order.getStringExtra("INFO").startsWith("Asha Rao\n\n"));
	}
}
