/*
 * Confirmation screen that shows the order handed to it in its start intent: the details, the
 * delivery line, the price, the image URL and the instructions. Each comes from a string extra and
 * is set on its own text view once the layout is bound, and the back image just finishes the
 * screen.
 */
package com.garvolin.android;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OrderdActivity extends AppCompatActivity {
	
	private ImageView imageview9;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview5;
	private TextView textview6;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.orderd);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		imageview9 = findViewById(R.id.imageview9);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// INFO, EXD, URL and INS are shown verbatim, as OrderTest checks against the extras the
		// order form sends.
		textview2.setText(getIntent().getStringExtra("INFO"));
		textview3.setText(getIntent().getStringExtra("EXD"));
		// The extra is passed to concat on the rupee string, so a missing PRICE extra throws a
		// NullPointerException. A PRICE of "199" shows as "₹199".
		textview4.setText("₹".concat(getIntent().getStringExtra("PRICE")));
		textview5.setText(getIntent().getStringExtra("URL"));
		textview6.setText(getIntent().getStringExtra("INS"));
	}
}
