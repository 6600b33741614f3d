/*
 * Opens each order screen from its launcher entry after the shared records are written. It then
 * checks that the screen shows its default price and discount text, taken from the record
 * Shop.writeRecords stores for it.
 */
package com.garvolin.android;

import static com.garvolin.android.Shop.text;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	
	@Before
	public void setUp() {
		Shop.signIn();
		Shop.writeRecords("Pune");
	}
	
	@Test
	public void tShirtShowsItsPriceRecord() throws Exception {
		Order1Activity screen = Shop.open(Order1Activity.class);
		// The T-shirt's A fields give price 300, a 10 percent discount and a minimum of 2 items.
		assertEquals("₹300", text(screen, R.id.textview43));
		assertEquals("10% off on billing amount ( Applicable for more than 2 items )", text(screen, R.id.textview37));
	}
	
	@Test
	public void mugShowsItsPriceRecord() throws Exception {
		Order2Activity screen = Shop.open(Order2Activity.class);
		// The mug record's P1 of 150 is the first option's price, and its OffMoreThan of 5 appears
		// in the discount line.
		assertEquals("₹150", text(screen, R.id.textview43));
		assertEquals("10% off on billing amount ( Applicable for more than 5 items )", text(screen, R.id.textview37));
	}
	
	@Test
	public void coverShowsItsPriceRecord() throws Exception {
		Order5Activity screen = Shop.open(Order5Activity.class);
		// The cover record's P1 is 199, and its OffMoreThan is 2.
		assertEquals("₹199", text(screen, R.id.textview43));
		assertEquals("10% off on billing amount ( Applicable for more than 2 items )", text(screen, R.id.textview37));
	}
}
