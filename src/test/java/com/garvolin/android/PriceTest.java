/*
 * Robolectric tests of how the order screens price an order from their database records. They
 * cover the option price shown for a selection, the billing price after quantity and discount, the
 * T-shirt's fabric checkboxes and size highlight, and repricing when a record changes while a
 * screen is open. Each test writes the records first, opens the screen through Shop, and changes a
 * selection or taps a view before reading the text views.
 */
package com.garvolin.android;

import static com.garvolin.android.Shop.open;
import static com.garvolin.android.Shop.select;
import static com.garvolin.android.Shop.tap;
import static com.garvolin.android.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {
	
	@Before
	public void setUp() {
		Shop.signIn();
		Shop.writeRecords("Pune");
	}
	
	@Test
	public void optionAndQuantityGiveTheBillingPrice() throws Exception {
		Order2Activity mug = open(Order2Activity.class);
		// Option position 2 picks the mug record's P3 of 250.
		select(mug, R.id.spinner2, 2);
		// The 750 billing is 3 × 250, so quantity position 2 stands for 3 items.
		select(mug, R.id.spinner1, 2);
		assertEquals("₹250", text(mug, R.id.textview43));
		assertEquals("Billing Price ₹750", text(mug, R.id.textview36));
	}
	
	/** Each screen discounts only a quantity greater than its record's minimum. */
	@Test
	public void discountAppliesOnlyAboveTheMinimum() throws Exception {
		// For the T-shirt, 2 items give 2 × 300 = 600. Three items give 900, less 10 percent,
		// which is 810.
		assertBilling(open(Order1Activity.class), 2, "Billing Price ₹600", "Billing Price ₹810");
		// For the mug, 5 × 150 = 750 gets no discount. Six items give 900, less 10 percent, which
		// is 810.
		assertBilling(open(Order2Activity.class), 5, "Billing Price ₹750", "Billing Price ₹810");
		// For the cover, 2 × 199 = 398. Three items give 597, less 10 percent, which is 537.3 and
		// is shown as 537.
		assertBilling(open(Order5Activity.class), 2, "Billing Price ₹398", "Billing Price ₹537");
	}
	
	private static void assertBilling(Activity screen, int minimum, String atMinimum, String oneMore) {
		// Spinner position p stands for quantity p + 1, so position minimum − 1 orders exactly the
		// minimum.
		select(screen, R.id.spinner1, minimum - 1);
		assertEquals(atMinimum, text(screen, R.id.textview36));
		select(screen, R.id.spinner1, minimum);
		assertEquals(oneMore, text(screen, R.id.textview36));
	}
	
	@Test
	public void fabricCheckboxesExcludeEachOther() throws Exception {
		Order1Activity tShirt = open(Order1Activity.class);
		CheckBox cotton = tShirt.findViewById(R.id.checkbox1);
		CheckBox matty = tShirt.findViewById(R.id.checkbox2);
		// Choosing the matte fabric switches the screen to the record's B fields: price 400, 20
		// percent off above 3 items, and Info2 as its description.
		tap(tShirt, R.id.checkbox2);
		assertFalse(cotton.isChecked());
		assertEquals("₹400", text(tShirt, R.id.textview43));
		assertEquals("20% off on billing amount ( Applicable for more than 3 items )", text(tShirt, R.id.textview37));
		assertEquals("Matte colours", text(tShirt, R.id.textview33));
		// A quantity of 1 gets no discount, so the billing equals the B price of 400.
		assertEquals("Billing Price ₹400", text(tShirt, R.id.textview36));
		tap(tShirt, R.id.checkbox1);
		assertFalse(matty.isChecked());
		assertTrue(cotton.isChecked());
		assertEquals("Billing Price ₹300", text(tShirt, R.id.textview36));
		// Tapping the already checked box again must not leave both boxes unchecked.
		tap(tShirt, R.id.checkbox1);
		assertTrue("a fabric stays chosen", cotton.isChecked());
		tap(tShirt, R.id.textview35);
		// Medium is the size chosen when the user picks none.
		assertTrue(shadowOf(tShirt).getNextStartedActivity().getStringExtra("INFO").endsWith("Order Details : 100% Cotton fabric • M Size • 1N"));
	}
	
	@Test
	public void chosenSizeIsHighlightedAndOrdered() throws Exception {
		Order1Activity tShirt = open(Order1Activity.class);
		tap(tShirt, R.id.textview29);
		TextView xl = tShirt.findViewById(R.id.textview29);
		TextView m = tShirt.findViewById(R.id.textview27);
		// The chosen size gets a solid blue background with white text, and the previous choice,
		// M, goes back to white with black text.
		assertEquals(0xFF304FFE, ((ColorDrawable) xl.getBackground()).getColor());
		assertEquals(0xFFFFFFFF, xl.getCurrentTextColor());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) m.getBackground()).getColor());
		assertEquals(0xFF000000, m.getCurrentTextColor());
		tap(tShirt, R.id.textview35);
		String info = shadowOf(tShirt).getNextStartedActivity().getStringExtra("INFO");
		assertTrue(info, info.endsWith("Order Details : 100% Cotton fabric • XL Size • 1N"));
	}
	
	/** A price record that changes while a screen is open reprices it. */
	@Test
	public void changedPriceRecordReprices() throws Exception {
		Order1Activity tShirt = open(Order1Activity.class);
		Order2Activity mug = open(Order2Activity.class);
		Order5Activity cover = open(Order5Activity.class);
		// Writes only the price fields, and the other fields of each record keep their values.
		Shop.write("T-SHI_PRI/OI1", "APrice", "320");
		Shop.write("MUG_PRI/OI2", "P1", "170");
		Shop.write("MOBILE_COV_PRI/OI5", "P1", "219");
		// Delivers the record changes to the open screens' listeners.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Billing Price ₹320", text(tShirt, R.id.textview36));
		assertEquals("₹170", text(mug, R.id.textview43));
		assertEquals("Billing Price ₹170", text(mug, R.id.textview36));
		assertEquals("Billing Price ₹219", text(cover, R.id.textview36));
	}
}
