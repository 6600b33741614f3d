/*
 * Lets a signed-in customer price and order a printed mug. The user picks one of four mug types
 * and a quantity from 1 to 100, can attach an image, and taps the order button to hand the order
 * to OrderdActivity. Unit prices and the bulk-discount rule come from child "OI2" of the database
 * node MUG_PRI. The customer's name, mobile and location come from the USERS child keyed by the
 * signed-in uid. Both database listeners write into shared string fields that the spinner handlers
 * and the order button read, and every repricing stores the billing price in BP. With an image
 * chosen, the order waits for the storage upload and its download URL before opening the next
 * screen; without one it opens it at once.
 */
package com.garvolin.android;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

/**
 * All order state lives in fields shared by the anonymous listeners below, so the spinner
 * callbacks, database callbacks and order button read and write the same values instead of passing
 * them as arguments.
 */
public class Order2Activity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();
	
	/**
	 * Running count used only while initializeLogic fills the quantity list; it ends at 100.
	 */
	private double counter = 0;
	/**
	 * Image flag: 0 until onActivityResult records a picked file, then 1, which makes the order
	 * button upload the file before moving on.
	 */
	private double img = 0;
	/**
	 * P1 to P4 are unit prices as decimal strings, matched to spinner2 positions 0 to 3;
	 * initializeLogic seeds them with "1" and the OI2 child replaces them.
	 */
	private String P1 = "";
	private String P2 = "";
	private String P3 = "";
	private String P4 = "";
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Quantity threshold copied from OffMoreThan. The discount applies only when the chosen
	 * quantity is strictly greater, so with "3" a quantity of 3 pays full price and 4 is
	 * discounted.
	 */
	private String OMI = "";
	/**
	 * Discount percentage copied from OffPer, applied to the whole line total rather than per
	 * item.
	 */
	private String OP = "";
	/**
	 * Local path of the first picked image; ImgName below is that path's last segment, used as the
	 * file name inside the order's storage folder.
	 */
	private String ImgPath = "";
	private String ImgName = "";
	/**
	 * Chosen quantity as a number: spinner1 position plus 1.
	 */
	private double m = 0;
	/**
	 * Billing price as a whole-number string; the long cast drops any fraction. It starts as "1"
	 * from initializeLogic, and the order button refuses to go on while it still equals "1".
	 */
	private String BP = "";
	/**
	 * One-line order summary such as "Heavy mug • 5N", built when the order button is tapped.
	 */
	private String ORDERDET = "";
	/**
	 * Random UUID made on each order tap; it serves as the order ID in the summary and as the
	 * storage folder name for the image.
	 */
	private String uuidS = "";
	/**
	 * Mobile, Customer and Location are copied from the USERS entry whose key equals the signed-in
	 * uid. Location keeps the marker "naN" until a stored location other than "naN" arrives.
	 */
	private String Mobile = "";
	private String Customer = "";
	private String Location = "";
	private String fontName = "";
	private String typeace = "";
	
	/**
	 * Labels for spinner2; their order must match P1 to P4 and the position checks in the pricing
	 * and summary code.
	 */
	private ArrayList<String> optionNames = new ArrayList<>();
	/**
	 * Quantity labels "1" to "100"; position p stands for quantity p + 1.
	 */
	private ArrayList<String> quantityItems = new ArrayList<>();
	
	private Calendar Cal = Calendar.getInstance();
	/**
	 * One Intent reused for every navigation: setClass retargets it, and putExtra overwrites
	 * earlier extras with the same key.
	 */
	private Intent i = new Intent();
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private ImageView imageview9;
	private TextView textview1;
	private LinearLayout linear2;
	private HorizontalScrollView hscroll1;
	private TextView textview25;
	private Spinner spinner2;
	private LinearLayout linear9;
	private TextView textview33;
	private TextView textview43;
	private TextView textview32;
	private TextView textview37;
	private LinearLayout linear6;
	private TextView textview14;
	private EditText edittext1;
	private LinearLayout linear8;
	private ImageView imageview16;
	private TextView textview40;
	private TextView textview42;
	private TextView textview36;
	private TextView textview35;
	private LinearLayout linear3;
	private ImageView imageview10;
	private ImageView imageview14;
	private ImageView imageview15;
	private ImageView imageview13;
	private TextView textview38;
	private LinearLayout linear10;
	private Spinner spinner1;
	
	/**
	 * Listens on MUG_PRI; only its child OI2 is read.
	 */
	private DatabaseReference DB1 = _firebase.getReference("MUG_PRI");
	private ChildEventListener _DB1_child_listener;
	private StorageReference FS = _firebase_storage.getReference("MUG_IMG");
	private OnCompleteListener<Uri> _FS_upload_success_listener;
	private OnSuccessListener<FileDownloadTask.TaskSnapshot> _FS_download_success_listener;
	private OnSuccessListener _FS_delete_success_listener;
	private OnProgressListener _FS_upload_progress_listener;
	private OnProgressListener _FS_download_progress_listener;
	private OnFailureListener _FS_failure_listener;
	/**
	 * Listens on every child of USERS; the handler keeps only the one keyed by the current uid.
	 */
	private DatabaseReference User = _firebase.getReference("USERS");
	private ChildEventListener _User_child_listener;
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	/**
	 * Picker intent for content of any image type, set up in initialize.
	 */
	private Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
	/**
	 * Request code that onActivityResult matches to tell the image picker's result apart.
	 */
	public final int REQ_CD_FO = 101;
	
	/**
	 * initialize runs first because initializeLogic uses the views it binds. Afterwards, if either
	 * storage permission is denied, both read and write are requested together with request code
	 * 1000.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.order2);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	/**
	 * Detaches both database listeners so their callbacks stop writing into this finished
	 * activity's fields and views.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		DB1.removeEventListener(_DB1_child_listener);
		User.removeEventListener(_User_child_listener);
	}
	
	/**
	 * Binds views, configures the picker intent, installs the UI handlers and builds the database,
	 * storage and auth listeners. The two database listeners are registered at the end of their
	 * definitions.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview9 = findViewById(R.id.imageview9);
		textview1 = findViewById(R.id.textview1);
		linear2 = findViewById(R.id.linear2);
		hscroll1 = findViewById(R.id.hscroll1);
		textview25 = findViewById(R.id.textview25);
		spinner2 = findViewById(R.id.spinner2);
		linear9 = findViewById(R.id.linear9);
		textview33 = findViewById(R.id.textview33);
		textview43 = findViewById(R.id.textview43);
		textview32 = findViewById(R.id.textview32);
		textview37 = findViewById(R.id.textview37);
		linear6 = findViewById(R.id.linear6);
		textview14 = findViewById(R.id.textview14);
		edittext1 = findViewById(R.id.edittext1);
		linear8 = findViewById(R.id.linear8);
		imageview16 = findViewById(R.id.imageview16);
		textview40 = findViewById(R.id.textview40);
		textview42 = findViewById(R.id.textview42);
		textview36 = findViewById(R.id.textview36);
		textview35 = findViewById(R.id.textview35);
		linear3 = findViewById(R.id.linear3);
		imageview10 = findViewById(R.id.imageview10);
		imageview14 = findViewById(R.id.imageview14);
		imageview15 = findViewById(R.id.imageview15);
		imageview13 = findViewById(R.id.imageview13);
		textview38 = findViewById(R.id.textview38);
		linear10 = findViewById(R.id.linear10);
		spinner1 = findViewById(R.id.spinner1);
		auth = FirebaseAuth.getInstance();
		pickImageIntent.setType("image/*");

		// Multiple selection is allowed, but onActivityResult keeps only the first returned file.
		pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		// The back image closes this screen without placing an order.
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Runs when the mug type changes. _position picks the unit price and description, and
		// together with the current quantity m and the discount rule it yields the billing price.
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _itemView, int _position, long _itemId) {
				// Discount branch: quantity must exceed OMI. With P1 "200", m 5, OMI "3" and OP
				// "10", 5 > 3, so the total is 1000 minus 1000 × 10 / 100 = 100, giving BP "900".
				if ((spinner1.getSelectedItemPosition() + 1) > Double.parseDouble(OMI)) {
					if (_position == 0) {
						textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
						textview43.setText("₹".concat(P1).trim());
						// The label and BP use the same expression, so what is shown is what gets
						// billed. The long cast truncates: 298.5 minus 29.85 is 268.65, which is
						// stored as "268".
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)));
					}
					if (_position == 1) {
						textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)));
					}
					if (_position == 2) {
						textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)));
					}
					if (_position == 3) {
						textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
						textview43.setText("₹".concat(P4).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)));
					}
				}
				else {
					// Full-price branch: unit price times quantity, so P2 "150" with m 2 gives
					// "300".
					if (_position == 0) {
						textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * m));
					}
					if (_position == 1) {
						textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * m));
					}
					if (_position == 2) {
						textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * m));
					}
					if (_position == 3) {
						textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
						textview43.setText("₹".concat(P4).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P4) * m));
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Opens the image picker; the choice comes back through onActivityResult under REQ_CD_FO.
		textview40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(pickImageIntent, REQ_CD_FO);
			}
		});
		
		// Places the order after three checks in this order. First, BP must no longer be "1";
		// otherwise a billing error is shown and the screen closes. Second, Location must not be
		// "naN"; otherwise the profile editor opens. Third, the trimmed instructions must be under
		// 146 characters, that is, at most 145.
		textview35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!BP.equals("1")) {
					if (Location.equals("naN")) {
						i.setClass(getApplicationContext(), EditprofileActivity.class);
						startActivity(i);
					}
					else {
						if (edittext1.getText().toString().trim().length() < 146) {
							// A new UUID on every tap, so each attempt gets its own order ID and
							// storage folder.
							uuidS = UUID.randomUUID().toString();
							if (spinner2.getSelectedItemPosition() == 0) {
								// The suffix is quantity then "N": type 0 at quantity position 2
								// gives "Simple white mug • 3N".
								ORDERDET = "Simple white mug • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N"));
							}
							if (spinner2.getSelectedItemPosition() == 1) {
								ORDERDET = "Heavy mug • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N"));
							}
							if (spinner2.getSelectedItemPosition() == 2) {
								ORDERDET = "Inner colour mug • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N"));
							}
							if (spinner2.getSelectedItemPosition() == 3) {
								ORDERDET = "Magic mug • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N"));
							}
							// Uploads the picked file to FS under uuid/ImgName. continueWithTask
							// rethrows a failed upload's exception so the chain fails; otherwise
							// it requests the download URL. _FS_upload_success_listener receives
							// either outcome.
							if (img == 1) {
								FS.child(uuidS.concat("/").concat(ImgName)).putFile(Uri.fromFile(new File(ImgPath))).addOnFailureListener(_FS_failure_listener).addOnProgressListener(_FS_upload_progress_listener).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
									@Override
									public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
										if (!task.isSuccessful()) {
											throw task.getException();
										}
										return FS.child(uuidS.concat("/").concat(ImgName)).getDownloadUrl();
									}}).addOnCompleteListener(_FS_upload_success_listener);
								// The blocking dialog opens once the upload is started and closes
								// in _FS_upload_success_listener on both success and failure.
								_Custom_Loading(true);
							}
							else {
								// No image: the order goes straight to OrderdActivity with URL
								// "Unavailable".
								Cal = Calendar.getInstance();
								// The delivery date is computed on a clone moved seven days ahead,
								// so Cal keeps the order time used in the INFO text.
								Calendar deliveryCal = (Calendar) Cal.clone();
								deliveryCal.add(Calendar.DAY_OF_MONTH, 7);
								i.setClass(getApplicationContext(), OrderdActivity.class);
								// INFO joins name, order ID, time, mobile, email and summary with
								// blank lines in between. It reads the current user's email, so a
								// signed-in user is required at this point.
								i.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
								i.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(deliveryCal.getTime())));
								i.putExtra("PRICE", BP);
								i.putExtra("URL", "Unavailable");
								i.putExtra("INS", edittext1.getText().toString().trim());
								startActivity(i);
								// finish removes this screen from the back stack, so going back
								// from the confirmation does not return to the order form.
								finish();
							}
						}
						else {
							// Over-length instructions block the order; the user stays on the
							// screen to shorten them.
							SketchwareUtil.showMessage(getApplicationContext(), "145 Characters can be used maximum");
						}
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Sorry technical error occurred when billing!");
					finish();
				}
			}
		});
		
		// Stores the new quantity in m before pricing, because every formula below reads m. The
		// mug type comes from spinner2, since _position here is the quantity position.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _itemView, int _position, long _itemId) {
				m = _position + 1;
				// Same threshold test as the spinner2 handler. The pricing block exists in four
				// places (both spinner handlers and both OI2 database callbacks), and all four
				// must change together for the displayed price to stay consistent.
				if ((spinner1.getSelectedItemPosition() + 1) > Double.parseDouble(OMI)) {
					if (spinner2.getSelectedItemPosition() == 0) {
						textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)));
					}
					if (spinner2.getSelectedItemPosition() == 1) {
						textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)));
					}
					if (spinner2.getSelectedItemPosition() == 2) {
						textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)));
					}
					if (spinner2.getSelectedItemPosition() == 3) {
						textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
						textview43.setText("₹".concat(P4).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)))));
						BP = String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)));
					}
				}
				else {
					if (spinner2.getSelectedItemPosition() == 0) {
						textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * m));
					}
					if (spinner2.getSelectedItemPosition() == 1) {
						textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * m));
					}
					if (spinner2.getSelectedItemPosition() == 2) {
						textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * m));
					}
					if (spinner2.getSelectedItemPosition() == 3) {
						textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
						textview43.setText("₹".concat(P4).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(P4) * m));
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Handles the initial load of MUG_PRI. Only key OI2 is used: four unit prices, OffMoreThan
		// and OffPer, each taken with toString. They may be stored as numbers or strings, but they
		// must parse as numbers in the pricing code.
		_DB1_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childKey.equals("OI2")) {
					P1 = _childValue.get("P1").toString();
					P2 = _childValue.get("P2").toString();
					P3 = _childValue.get("P3").toString();
					P4 = _childValue.get("P4").toString();
					textview43.setText("₹".concat(_childValue.get("P1").toString()).trim());
					OMI = _childValue.get("OffMoreThan").toString();
					OP = _childValue.get("OffPer").toString();
					// With OffPer 10 and OffMoreThan 3, the label reads "10% off on billing amount
					// ( Applicable for more than 3 items )".
					textview37.setText(_childValue.get("OffPer").toString().concat("% off on billing amount ( Applicable for more than ").concat(_childValue.get("OffMoreThan").toString().concat(" items )")).trim());
					// The four product images are set only once prices arrive, so they appear
					// together with real values.
					imageview10.setImageResource(R.drawable.mug1);
					imageview14.setImageResource(R.drawable.mug2);
					imageview15.setImageResource(R.drawable.mug3);
					imageview13.setImageResource(R.drawable.mug4);
					// Re-reads the quantity and reprices with the fresh values, so the screen and
					// BP reflect the database as soon as it arrives, without waiting for a spinner
					// change.
					m = spinner1.getSelectedItemPosition() + 1;
					if ((spinner1.getSelectedItemPosition() + 1) > Double.parseDouble(OMI)) {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 3) {
							textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
							textview43.setText("₹".concat(P4).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)));
						}
					}
					else {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * m));
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * m));
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * m));
						}
						if (spinner2.getSelectedItemPosition() == 3) {
							textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
							textview43.setText("₹".concat(P4).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P4) * m));
						}
					}
				}
			}
			
			// Mirrors onChildAdded, so edits to OI2 in the database reprice this screen while it
			// is open.
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childKey.equals("OI2")) {
					P1 = _childValue.get("P1").toString();
					P2 = _childValue.get("P2").toString();
					P3 = _childValue.get("P3").toString();
					P4 = _childValue.get("P4").toString();
					textview43.setText("₹".concat(_childValue.get("P1").toString()).trim());
					OMI = _childValue.get("OffMoreThan").toString();
					OP = _childValue.get("OffPer").toString();
					textview37.setText(_childValue.get("OffPer").toString().concat("% off on billing amount ( Applicable for more than ").concat(_childValue.get("OffMoreThan").toString().concat(" items )")).trim());
					imageview10.setImageResource(R.drawable.mug1);
					imageview14.setImageResource(R.drawable.mug2);
					imageview15.setImageResource(R.drawable.mug3);
					imageview13.setImageResource(R.drawable.mug4);
					m = spinner1.getSelectedItemPosition() + 1;
					if ((spinner1.getSelectedItemPosition() + 1) > Double.parseDouble(OMI)) {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P1) * m) - ((Double.parseDouble(P1) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P2) * m) - ((Double.parseDouble(P2) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P3) * m) - ((Double.parseDouble(P3) * m) * Double.parseDouble(OP) / 100)));
						}
						if (spinner2.getSelectedItemPosition() == 3) {
							textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
							textview43.setText("₹".concat(P4).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)))));
							BP = String.valueOf((long)((Double.parseDouble(P4) * m) - ((Double.parseDouble(P4) * m) * Double.parseDouble(OP) / 100)));
						}
					}
					else {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default porcelain white mug. Simple and attractive. Perfect gift at low price!");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * m));
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("Light weight, Ultra thick and Default white coloured mug.");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * m));
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Customize your mug with a color you love! Outer side default white and colour only applicable in inner side. Light weight and Unique shape mug.  ");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * m));
						}
						if (spinner2.getSelectedItemPosition() == 3) {
							textview33.setText("A little bit weighty. It comes with a magic! Your print will appear when you fill the mug with hot coffee or tea. Default black coloured and unique shape mug.");
							textview43.setText("₹".concat(P4).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(P4) * m));
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		DB1.addChildEventListener(_DB1_child_listener);
		
		// Computes percent of bytes sent; 512 of 2048 bytes gives 25.0.
		_FS_upload_progress_listener = new OnProgressListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onProgress(UploadTask.TaskSnapshot _snapshot) {
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount();
				
			}
		};
		
		_FS_download_progress_listener = new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onProgress(FileDownloadTask.TaskSnapshot _snapshot) {
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount();
				
			}
		};
		
		// Last step of the image path. On failure it closes the dialog, shows the exception
		// message and returns, leaving the user on this screen to tap again. On success it builds
		// the same extras as the no-image path, with the download URL in place of "Unavailable".
		_FS_upload_success_listener = new OnCompleteListener<Uri>() {
			@Override
			public void onComplete(Task<Uri> task) {
				if (!task.isSuccessful()) {
					_Custom_Loading(false);
					SketchwareUtil.showMessage(getApplicationContext(), task.getException().getMessage());
					return;
				}
				final String _downloadUrl = task.getResult().toString();
				Cal = Calendar.getInstance();
				Calendar deliveryCal = (Calendar) Cal.clone();
				deliveryCal.add(Calendar.DAY_OF_MONTH, 7);
				i.setClass(getApplicationContext(), OrderdActivity.class);
				i.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
				i.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(deliveryCal.getTime())));
				i.putExtra("PRICE", BP);
				i.putExtra("URL", _downloadUrl);
				i.putExtra("INS", edittext1.getText().toString().trim());
				startActivity(i);
				// The dialog belongs to this activity's window, so it is dismissed before finish.
				_Custom_Loading(false);
				finish();
			}
		};
		
		_FS_download_success_listener = new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(FileDownloadTask.TaskSnapshot _snapshot) {
				double _length = _snapshot.getTotalByteCount();
				
			}
		};
		
		_FS_delete_success_listener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object _result) {
				
			}
		};
		
		_FS_failure_listener = new OnFailureListener() {
			@Override
			public void onFailure(Exception _exception) {
				String _message = _exception.getMessage();
				
			}
		};
		
		// Keeps only the USERS child whose key equals the signed-in uid, which requires a current
		// user. A stored Location of "naN" is not copied, so the field keeps its marker and the
		// order button sends the user to the profile editor.
		_User_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					if (!_childValue.get("Location").toString().equals("naN")) {
						Location = _childValue.get("Location").toString();
					}
					// The matching entry must have "Mobile number" and "Customer name" keys; their
					// values feed the INFO text.
					Mobile = _childValue.get("Mobile number").toString();
					Customer = _childValue.get("Customer name").toString();
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		User.addChildEventListener(_User_child_listener);
		
		// The auth completion handlers from here down read whether their task succeeded. Where
		// shown, they also read the error message, which is "" when the task has no exception.
		auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Fills both spinners, styles the window, applies the font and seeds the pricing fields. The
	 * seeded "1" strings let Double.parseDouble in the selection handlers succeed before the
	 * database delivers real prices. The "naN" values act as markers for the order button's
	 * checks.
	 */
	private void initializeLogic() {
		optionNames.add("Simple white mug");
		optionNames.add("Heavy mug");
		optionNames.add("Inner colour mug");
		optionNames.add("Magic mug");
		// Adapter over optionNames, whose order defines the type positions used everywhere else.
		spinner2.setAdapter(new ArrayAdapter<String> (getBaseContext(), android.R.layout.simple_spinner_dropdown_item, optionNames));
		((ArrayAdapter)spinner2.getAdapter()).notifyDataSetChanged();
		// Dark status bar icons on a white status bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
		linear1.setElevation(15);
		counter = 0;
		// Builds labels "1" to "100". Setting the adapter inside the loop replaces it on each
		// pass; the last adapter holds all 100 items, so positions 0 to 99 map to quantities 1 to
		// 100.
		for(int _repeat = 0; _repeat < 100; _repeat++) {
			counter++;
			quantityItems.add(String.valueOf((long)(counter)));
			spinner1.setAdapter(new ArrayAdapter<String> (getBaseContext(), android.R.layout.simple_spinner_dropdown_item, quantityItems));
			((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		hscroll1.setHorizontalScrollBarEnabled(false);
		// Preview stays hidden until an image is picked.
		imageview16.setVisibility(View.GONE);
		// Applied after the views are bound, so the whole layout tree receives the font.
		_changeActivityFont("avenir_next_medium");
		img = 0;
		m = 1;
		P1 = "1";
		P2 = "1";
		P3 = "1";
		P4 = "1";
		OMI = "1";
		OP = "1";
		BP = "1";
		ORDERDET = "naN";
		Location = "naN";
	}
	
	/**
	 * Handles only REQ_CD_FO with RESULT_OK. A multi-select result arrives as ClipData and a
	 * single one through getData. Each Uri is turned into a path through FileUtil, and only the
	 * first path is kept for upload and preview.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_FO:
			if (_resultCode == RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				ImgPath = _filePath.get(0);
				// Uri.parse on a plain path yields its last segment, so "/sdcard/DCIM/cup.jpg"
				// gives "cup.jpg", the name used in storage.
				ImgName = Uri.parse(_filePath.get(0)).getLastPathSegment();
				textview40.setText("Choose an another image");
				// The preview is decoded with 1024 by 1024 bounds passed to FileUtil and then
				// shown. img is set to 1 so the order button takes the upload path.
				imageview16.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get(0), 1024, 1024));
				imageview16.setVisibility(View.VISIBLE);
				img = 1;
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Created on the first show and reused by later shows.
	 */
	private ProgressDialog coreprog;
	/**
	 * Shows or hides a non-cancellable progress dialog with no title and a transparent background.
	 * The content view is set after show, replacing the default look with a freshly inflated
	 * process_view whose root gets a transparent 175 px rounded background. Hiding does nothing if
	 * the dialog was never created.
	 */
	public void _Custom_Loading (final boolean _show) {
		if (_show) {
			if (coreprog == null) {coreprog = new ProgressDialog(Order2Activity.this);
			coreprog.setCancelable(false);
			coreprog.setCanceledOnTouchOutside(false);
			coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}
			coreprog.setMessage(null);
			coreprog.show();
			View _view = getLayoutInflater().inflate(R.layout.process_view, null);
			LinearLayout _linear0 = _view.findViewById(R.id.linear0);
			GradientDrawable _gd = new GradientDrawable();
			_gd.setColor(Color.TRANSPARENT);
			_gd.setCornerRadius(175);
			_linear0.setBackground(_gd);
			
			coreprog.setContentView(_view);
		}
		else {
			if (coreprog != null){
				coreprog.dismiss();
			}
		}
	}
	
	
	/**
	 * Builds the asset path fonts/<name>.ttf, so "avenir_next_medium" gives
	 * "fonts/avenir_next_medium.ttf", then restyles the whole tree from the decor view.
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this, getWindow().getDecorView());
	}
	/**
	 * Walks the view tree depth-first. Groups recurse into each child, and text-bearing leaves get
	 * the asset typeface while keeping their current style, so bold text stays bold. Any
	 * exception, such as a missing font asset, is caught and ignored, so the affected views keep
	 * their fonts.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), fontName);
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView ) {
				((TextView) v).setTypeface(typeface, ((TextView) v).getTypeface().getStyle());
			} else if( v instanceof EditText ) {
				((EditText) v).setTypeface(typeface, ((EditText) v).getTypeface().getStyle());
			} else if( v instanceof RadioButton ) {
				((RadioButton) v).setTypeface(typeface, ((RadioButton) v).getTypeface().getStyle());
			} else if( v instanceof CheckBox ) {
				((CheckBox) v).setTypeface(typeface, ((CheckBox) v).getTypeface().getStyle());
			} else if( v instanceof Switch ) {
				((Switch) v).setTypeface(typeface, ((Switch) v).getTypeface().getStyle());
			} else if (v instanceof Button) {
				((Button) v).setTypeface(typeface, ((Button) v).getTypeface().getStyle());
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Shows _s as a short toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * X position of the view's top-left corner in window coordinates, in pixels; getLocationY
	 * below returns the matching Y.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value in the inclusive range [_min, _max]: with 1 and 6, nextInt(6) gives 0 to 5,
	 * plus 1 gives 1 to 6. If _max is below _min, nextInt receives a bound of 0 or less and throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions whose checked flag is true as doubles; entries stored as false are
	 * skipped, so unchecked items never appear.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the display density; 16 at density 2.0 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Current display width in pixels; getDisplayHeightPixels below returns the height.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Adapter over a list of maps; the list reference is kept, not copied, so later changes to it
	 * show up after a data refresh.
	 */
	public class Spinner2Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Spinner2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		/**
		 * Reuses the recycled row when one is passed in and inflates _drawer_main only when it is
		 * null, then looks up that row's views and returns the row.
		 */
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout._drawer_main, null);
			}
			
			final ScrollView vscroll1 = (ScrollView) _view.findViewById(R.id.vscroll1);
			final TextView textview12 = (TextView) _view.findViewById(R.id.textview12);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear13 = (LinearLayout) _view.findViewById(R.id.linear13);
			final TextView textview8 = (TextView) _view.findViewById(R.id.textview8);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final TextView textview13 = (TextView) _view.findViewById(R.id.textview13);
			final TextView textview14 = (TextView) _view.findViewById(R.id.textview14);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final TextView textview3 = (TextView) _view.findViewById(R.id.textview3);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview4 = (TextView) _view.findViewById(R.id.textview4);
			final ImageView imageview3 = (ImageView) _view.findViewById(R.id.imageview3);
			final TextView textview27 = (TextView) _view.findViewById(R.id.textview27);
			final ImageView imageview5 = (ImageView) _view.findViewById(R.id.imageview5);
			final TextView textview7 = (TextView) _view.findViewById(R.id.textview7);
			
			return _view;
		}
	}
}
