/*
 * Runs an order screen for two product options, labelled A and B in the database fields. Pricing
 * for both options comes from child "OI1" of the realtime database node "T-SHI_PRI", and the
 * signed-in user's name, mobile number and location come from "USERS". The checkbox, size-label
 * and spinner listeners share the string fields s1_* and s2_*, the quantity m and the billing
 * price BP. Each checkbox or quantity change recomputes BP and the billing text in textview36. The
 * order button can first upload a picked image to storage under a fresh order UUID. It then opens
 * OrderdActivity with a text summary, the expected delivery date, the price, the image URL and the
 * instructions.
 */
package com.garvolin.android;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * The listeners in initialize write these fields and the order button reads them, so a field's
 * meaning depends on which listener last ran.
 */
public class Order1Activity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();
	
	/**
	 * Loop counter used only by initializeLogic to build the spinner's quantity labels "1" to
	 * "100".
	 */
	private double counter = 0;
	private String OffValue = "";
	private String MinItem = "";
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * For A these strings hold, in order of suffix: the price text with a rupee sign, the discount
	 * sentence, the info text, the raw price, the discount percent and the minimum item count. The
	 * s2_* fields hold the same for B. Suffixes 4 to 6 are passed to Double.parseDouble, so they
	 * must always hold numeric text.
	 */
	private String i1 = "";
	private String n1 = "";
	private String O1 = "";
	private String P1 = "";
	private String s1_1 = "";
	private String s1_2 = "";
	private String s1_3 = "";
	private String s1_4 = "";
	private String s1_5 = "";
	private String s1_6 = "";
	private String s2_1 = "";
	private String s2_2 = "";
	private String s2_3 = "";
	private String s2_4 = "";
	private String s2_5 = "";
	private String s2_6 = "";
	/**
	 * Size label chosen by the S to XXL text views and copied into the order details string.
	 */
	private String size = "";
	/**
	 * Quantity, equal to the spinner position plus one, so its range is 1 to 100.
	 */
	private double m = 0;
	/**
	 * img is 1 once onActivityResult has stored a picked image's local path and name; the order
	 * button then uploads that file instead of ordering without an image.
	 */
	private String ImgPath = "";
	private String ImgName = "";
	private double img = 0;
	/**
	 * Filled from the current user's USERS record. Location keeps the "naN" marker while the
	 * profile has no usable location.
	 */
	private String Mobile = "";
	private String Location = "";
	private String Customer = "";
	/**
	 * New random UUID on every order attempt; it is both the order ID shown in the summary and the
	 * storage folder name for the image.
	 */
	private String uuidS = "";
	/**
	 * Product line, size and quantity joined with bullet separators; initialized to "naN".
	 */
	private String ORDERDET = "";
	/**
	 * Billing price as whole-number text, written by every price computation. The value "1" makes
	 * the order button refuse to place the order.
	 */
	private String BP = "";
	private HashMap<String, Object> ordermap = new HashMap<>();
	private String fontName = "";
	private String typeace = "";
	private ArrayList<String> quantityItems = new ArrayList<>();
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private ImageView imageview9;
	private TextView textview1;
	private LinearLayout linear2;
	private HorizontalScrollView hscroll1;
	private TextView textview25;
	private LinearLayout linear4;
	private TextView textview32;
	private TextView textview31;
	private HorizontalScrollView hscroll2;
	private TextView textview33;
	private TextView textview43;
	private TextView textview37;
	private LinearLayout linear6;
	private TextView textview44;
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
	private CheckBox checkbox1;
	private CheckBox checkbox2;
	private LinearLayout linear5;
	private TextView textview26;
	private TextView textview27;
	private TextView textview28;
	private TextView textview29;
	private TextView textview30;
	private TextView textview38;
	private LinearLayout linear7;
	private Spinner spinner1;
	
	/**
	 * Database node holding the pricing child "OI1" read by _DB1_child_listener.
	 */
	private DatabaseReference DB1 = _firebase.getReference("T-SHI_PRI");
	private ChildEventListener _DB1_child_listener;
	/**
	 * Database node of user profiles keyed by auth UID, read by _User_child_listener.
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
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	
	/**
	 * One Intent reused for both the profile redirect and the order screen, so extras put on an
	 * earlier attempt stay on it.
	 */
	private Intent i = new Intent();
	private ProgressDialog coreprog;
	private Calendar Cal = Calendar.getInstance();
	/**
	 * Picker for images that allows multiple selection; onActivityResult keeps only the first
	 * result.
	 */
	private Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
	public final int REQ_CD_FP = 101;
	/**
	 * Storage root for order images; each upload goes to OrderImageFiles/<uuidS>/<ImgName>.
	 */
	private StorageReference FS = _firebase_storage.getReference("OrderImageFiles");
	private OnProgressListener _FS_upload_progress_listener;
	private OnProgressListener _FS_download_progress_listener;
	private OnCompleteListener<Uri> _FS_upload_success_listener;
	private OnSuccessListener<FileDownloadTask.TaskSnapshot> _FS_download_success_listener;
	private OnSuccessListener _FS_delete_success_listener;
	private OnFailureListener _FS_failure_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize finds the views and attaches both database listeners before initializeLogic
		// sets the placeholder prices. Database callbacks are delivered later on the main thread,
		// so the placeholders are in place before the first snapshot arrives.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.order1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
		// Asks for both storage permissions when either is denied, because the upload reads the
		// picked image through a plain file path.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches both child listeners so database events stop updating the views of a destroyed
		// activity.
		DB1.removeEventListener(_DB1_child_listener);
		User.removeEventListener(_User_child_listener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview9 = findViewById(R.id.imageview9);
		textview1 = findViewById(R.id.textview1);
		linear2 = findViewById(R.id.linear2);
		hscroll1 = findViewById(R.id.hscroll1);
		textview25 = findViewById(R.id.textview25);
		linear4 = findViewById(R.id.linear4);
		textview32 = findViewById(R.id.textview32);
		textview31 = findViewById(R.id.textview31);
		hscroll2 = findViewById(R.id.hscroll2);
		textview33 = findViewById(R.id.textview33);
		textview43 = findViewById(R.id.textview43);
		textview37 = findViewById(R.id.textview37);
		linear6 = findViewById(R.id.linear6);
		textview44 = findViewById(R.id.textview44);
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
		checkbox1 = findViewById(R.id.checkbox1);
		checkbox2 = findViewById(R.id.checkbox2);
		linear5 = findViewById(R.id.linear5);
		textview26 = findViewById(R.id.textview26);
		textview27 = findViewById(R.id.textview27);
		textview28 = findViewById(R.id.textview28);
		textview29 = findViewById(R.id.textview29);
		textview30 = findViewById(R.id.textview30);
		textview38 = findViewById(R.id.textview38);
		linear7 = findViewById(R.id.linear7);
		spinner1 = findViewById(R.id.spinner1);
		auth = FirebaseAuth.getInstance();
		// Restricts the picker to image MIME types.
		pickImageIntent.setType("image/*");
		pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Back icon closes the screen without placing an order.
				finish();
			}
		});
		
		textview40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The picked file arrives in onActivityResult under REQ_CD_FP.
				startActivityForResult(pickImageIntent, REQ_CD_FP);
			}
		});
		
		textview35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// BP still equal to "1", its initial placeholder, is treated as a failed price
				// calculation: the user sees an error message and the screen closes.
				if (!BP.equals("1")) {
					// "naN" means no location has been loaded from the profile, so the user is
					// sent to edit the profile and no order is built.
					if (Location.equals("naN")) {
						i.setClass(getApplicationContext(), EditprofileActivity.class);
						startActivity(i);
					}
					else {
						// The trimmed instructions must be shorter than 146 characters, so at most
						// 145 are accepted.
						if (edittext1.getText().toString().trim().length() < 146) {
							uuidS = UUID.randomUUID().toString();
							// If checkbox2 is also checked its text overwrites this one. If
							// neither box is checked, ORDERDET keeps its earlier value. Example:
							// option A, size "L" and spinner position 2 give "100% Cotton fabric •
							// L Size • 3N".
							if (checkbox1.isChecked()) {
								ORDERDET = "100% Cotton fabric" + " \u2022 " + size + " Size" + " \u2022 " + String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N");
							}
							if (checkbox2.isChecked()) {
								ORDERDET = "Collor Matty" + " \u2022 " + size + " Size" + " \u2022 " + String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N");
							}
							if (img == 1) {
								// Uploads the local file, then chains a task that fetches the
								// object's download URL. _FS_upload_success_listener receives
								// either that URL or the failure.
								FS.child(uuidS.concat("/").concat(ImgName)).putFile(Uri.fromFile(new File(ImgPath))).addOnFailureListener(_FS_failure_listener).addOnProgressListener(_FS_upload_progress_listener).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
									@Override
									public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
										if (!task.isSuccessful()) {
											// Rethrowing makes the chained Task fail, so the
											// completion listener sees the upload error instead of
											// asking for the URL of an object that was never
											// stored.
											throw task.getException();
										}
										return FS.child(uuidS.concat("/").concat(ImgName)).getDownloadUrl();
									}}).addOnCompleteListener(_FS_upload_success_listener);
								// The non-cancelable loading dialog blocks input until the
								// completion listener dismisses it.
								_Custom_Loading(true);
							}
							else {
								// Without an image the same summary is built right away, with URL
								// set to "Unavailable".
								Cal = Calendar.getInstance();
								i.setClass(getApplicationContext(), OrderdActivity.class);
								// INFO is the customer name followed by order ID, time, mobile
								// number, email and order details, each block separated by a blank
								// line. getCurrentUser() must return a signed-in user here, or
								// getEmail() is called on null.
								i.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
								// Adds seven days after the time was formatted, so the delivery
								// date is one week after the order time. Calendar rolls into the
								// next month or year as needed.
								Cal.add(Calendar.DAY_OF_MONTH, 7);
								i.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(Cal.getTime())));
								i.putExtra("PRICE", BP);
								i.putExtra("URL", "Unavailable");
								i.putExtra("INS", edittext1.getText().toString().trim());
								startActivity(i);
								// Closing this screen after starting OrderdActivity keeps the
								// order form out of the back stack.
								finish();
							}
						}
						else {
							// Rejects long instructions without starting an upload or creating an
							// order.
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
		
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { public void onCheckedChanged(CompoundButton _button, boolean _isChecked) {
				// Keeps one option selected. Unchecking this box while checkbox2 is clear calls
				// setChecked(true), which runs this listener again with _isChecked true. That
				// inner call redoes the option-A pricing, and the outer call then does nothing
				// because its _isChecked is false.
				if (!_isChecked && !checkbox2.isChecked()) {
					checkbox1.setChecked(true);
				}
				// The discount applies only when the quantity is strictly greater than the minimum
				// item count. Example: price 300, 10 percent off, minimum 2. A quantity of 3 gives
				// 900 - 90 = 810, and a quantity of 2 gives 600 with no discount.
				if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s1_6)) {
					if (_isChecked) {
						// Clearing checkbox2 fires its listener with false. Because checkbox1 is
						// now checked, checkbox2 is not re-checked and its pricing branch is
						// skipped.
						checkbox2.setChecked(false);
						textview43.setText(s1_1);
						textview37.setText(s1_2);
						textview33.setText(s1_3);
						// The (long) cast truncates fractions: price 199, 15 percent off and
						// quantity 3 give 597 - 89.55 = 507.45, which is shown as 507. The shown
						// text and BP use the same expression and must stay identical.
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100));
					}
				}
				else {
					if (_isChecked) {
						checkbox2.setChecked(false);
						textview43.setText(s1_1);
						textview37.setText(s1_2);
						textview33.setText(s1_3);
						// Below or at the threshold the price is the unit price times the
						// quantity, for example 300 × 2 = 600.
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(s1_4) * m));
					}
				}
			}
		});
		
		checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { public void onCheckedChanged(CompoundButton _button, boolean _isChecked) {
				// Mirror of checkbox1's listener for option B, using the s2_* fields; the two
				// listeners together keep the two boxes mutually exclusive.
				if (!_isChecked && !checkbox1.isChecked()) {
					checkbox2.setChecked(true);
				}
				// The threshold comes from BOffMinItem, which can differ from A's threshold, so
				// the same quantity can be discounted for one option and not the other.
				if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s2_6)) {
					if (_isChecked) {
						checkbox1.setChecked(false);
						textview43.setText(s2_1);
						textview37.setText(s2_2);
						textview33.setText(s2_3);
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100));
					}
				}
				else {
					if (_isChecked) {
						checkbox1.setChecked(false);
						textview43.setText(s2_1);
						textview37.setText(s2_2);
						textview33.setText(s2_3);
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(s2_4) * m));
					}
				}
			}
		});
		
		textview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each size label sets size and highlights itself with the blue background and
				// white text. It resets the other four labels to white background with black text,
				// so only one size looks selected.
				size = "S";
				textview26.setBackgroundColor(0xFF304FFE);
				textview27.setBackgroundColor(0xFFFFFFFF);
				textview28.setBackgroundColor(0xFFFFFFFF);
				textview29.setBackgroundColor(0xFFFFFFFF);
				textview30.setBackgroundColor(0xFFFFFFFF);
				textview26.setTextColor(0xFFFFFFFF);
				textview27.setTextColor(0xFF000000);
				textview28.setTextColor(0xFF000000);
				textview29.setTextColor(0xFF000000);
				textview30.setTextColor(0xFF000000);
			}
		});
		
		textview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				size = "M";
				textview26.setBackgroundColor(0xFFFFFFFF);
				textview27.setBackgroundColor(0xFF304FFE);
				textview28.setBackgroundColor(0xFFFFFFFF);
				textview29.setBackgroundColor(0xFFFFFFFF);
				textview30.setBackgroundColor(0xFFFFFFFF);
				textview26.setTextColor(0xFF000000);
				textview27.setTextColor(0xFFFFFFFF);
				textview28.setTextColor(0xFF000000);
				textview29.setTextColor(0xFF000000);
				textview30.setTextColor(0xFF000000);
			}
		});
		
		textview28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				size = "L";
				textview26.setBackgroundColor(0xFFFFFFFF);
				textview27.setBackgroundColor(0xFFFFFFFF);
				textview28.setBackgroundColor(0xFF304FFE);
				textview29.setBackgroundColor(0xFFFFFFFF);
				textview30.setBackgroundColor(0xFFFFFFFF);
				textview26.setTextColor(0xFF000000);
				textview27.setTextColor(0xFF000000);
				textview28.setTextColor(0xFFFFFFFF);
				textview29.setTextColor(0xFF000000);
				textview30.setTextColor(0xFF000000);
			}
		});
		
		textview29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				size = "XL";
				textview26.setBackgroundColor(0xFFFFFFFF);
				textview27.setBackgroundColor(0xFFFFFFFF);
				textview28.setBackgroundColor(0xFFFFFFFF);
				textview29.setBackgroundColor(0xFF304FFE);
				textview30.setBackgroundColor(0xFFFFFFFF);
				textview26.setTextColor(0xFF000000);
				textview27.setTextColor(0xFF000000);
				textview28.setTextColor(0xFF000000);
				textview29.setTextColor(0xFFFFFFFF);
				textview30.setTextColor(0xFF000000);
			}
		});
		
		textview30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				size = "XXL";
				textview26.setBackgroundColor(0xFFFFFFFF);
				textview27.setBackgroundColor(0xFFFFFFFF);
				textview28.setBackgroundColor(0xFFFFFFFF);
				textview29.setBackgroundColor(0xFFFFFFFF);
				textview30.setBackgroundColor(0xFF304FFE);
				textview26.setTextColor(0xFF000000);
				textview27.setTextColor(0xFF000000);
				textview28.setTextColor(0xFF000000);
				textview29.setTextColor(0xFF000000);
				textview30.setTextColor(0xFFFFFFFF);
			}
		});
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _itemView, int _position, long _itemId) {
				// Updates the quantity before pricing so both branches below use the newly
				// selected count.
				m = _position + 1;
				// Both options are evaluated, but each branch only writes when its checkbox is
				// checked. If both boxes are clear, BP and the text keep their previous values.
				if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s1_6)) {
					if (checkbox1.isChecked()) {
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100));
					}
				}
				else {
					if (checkbox1.isChecked()) {
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(s1_4) * m));
					}
				}
				if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s2_6)) {
					if (checkbox2.isChecked()) {
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100));
					}
				}
				else {
					if (checkbox2.isChecked()) {
						textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m))));
						BP = String.valueOf((long)(Double.parseDouble(s2_4) * m));
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		_DB1_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				// The typed indicator lets the snapshot be read as a string-keyed map of arbitrary
				// values.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Only the "OI1" child carries pricing; other children of the node are ignored.
				// Each field is read with toString(), so a missing key makes get return null and
				// the call throw.
				if (_childKey.equals("OI1")) {
					s1_1 = "₹".concat(_childValue.get("APrice").toString()).trim();
					// With AOffPer 10 and AOffMinItem 2 this reads "10% off on billing amount (
					// Applicable for more than 2 items )".
					s1_2 = _childValue.get("AOffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("AOffMinItem").toString().concat(" items )"))).trim();
					s2_1 = "₹".concat(_childValue.get("BPrice").toString()).trim();
					s2_2 = _childValue.get("BOffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("BOffMinItem").toString().concat(" items )"))).trim();
					imageview10.setImageResource(R.drawable.tsh1);
					imageview14.setImageResource(R.drawable.tsh2);
					imageview15.setImageResource(R.drawable.tsh3);
					imageview13.setImageResource(R.drawable.tsh4);
					s1_3 = _childValue.get("Info1").toString();
					s2_3 = _childValue.get("Info2").toString();
					// Raw numeric strings for the price formula; these replace the "1"
					// placeholders from initializeLogic.
					s1_4 = _childValue.get("APrice").toString();
					s1_5 = _childValue.get("AOffPer").toString();
					s1_6 = _childValue.get("AOffMinItem").toString();
					s2_4 = _childValue.get("BPrice").toString();
					s2_5 = _childValue.get("BOffPer").toString();
					s2_6 = _childValue.get("BOffMinItem").toString();
					// On the first load the option-A details are shown whichever box is checked.
					textview43.setText(s1_1);
					textview37.setText(s1_2);
					textview33.setText(s1_3);
					// Re-reads the spinner in case the quantity was set before pricing arrived,
					// then prices the checked option with the real values.
					m = spinner1.getSelectedItemPosition() + 1;
					if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s1_6)) {
						if (checkbox1.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100));
						}
					}
					else {
						if (checkbox1.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(s1_4) * m));
						}
					}
					if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s2_6)) {
						if (checkbox2.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100));
						}
					}
					else {
						if (checkbox2.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(s2_4) * m));
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Repeats the load when prices change on the server, so an open screen shows the
				// new price without a restart.
				if (_childKey.equals("OI1")) {
					s1_1 = "₹".concat(_childValue.get("APrice").toString()).trim();
					s1_2 = _childValue.get("AOffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("AOffMinItem").toString().concat(" items )"))).trim();
					s2_1 = "₹".concat(_childValue.get("BPrice").toString()).trim();
					s2_2 = _childValue.get("BOffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("BOffMinItem").toString().concat(" items )"))).trim();
					imageview10.setImageResource(R.drawable.tsh1);
					imageview14.setImageResource(R.drawable.tsh2);
					imageview15.setImageResource(R.drawable.tsh3);
					imageview13.setImageResource(R.drawable.tsh4);
					s1_3 = _childValue.get("Info1").toString();
					s2_3 = _childValue.get("Info2").toString();
					s1_4 = _childValue.get("APrice").toString();
					s1_5 = _childValue.get("AOffPer").toString();
					s1_6 = _childValue.get("AOffMinItem").toString();
					s2_4 = _childValue.get("BPrice").toString();
					s2_5 = _childValue.get("BOffPer").toString();
					s2_6 = _childValue.get("BOffMinItem").toString();
					// Unlike the first load, the details shown follow the checked box; checkbox1
					// is tested last, so it wins if both are checked.
					if (checkbox2.isChecked()) {
						textview43.setText(s2_1);
						textview37.setText(s2_2);
						textview33.setText(s2_3);
					}
					if (checkbox1.isChecked()) {
						textview43.setText(s1_1);
						textview37.setText(s1_2);
						textview33.setText(s1_3);
					}
					m = spinner1.getSelectedItemPosition() + 1;
					if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s1_6)) {
						if (checkbox1.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(s1_4) * m - Double.parseDouble(s1_4) * m * Double.parseDouble(s1_5) / 100));
						}
					}
					else {
						if (checkbox1.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s1_4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(s1_4) * m));
						}
					}
					if (spinner1.getSelectedItemPosition() + 1 > Double.parseDouble(s2_6)) {
						if (checkbox2.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(s2_4) * m - Double.parseDouble(s2_4) * m * Double.parseDouble(s2_5) / 100));
						}
					}
					else {
						if (checkbox2.isChecked()) {
							textview36.setText("Billing Price ".concat("₹").concat(String.valueOf((long)(Double.parseDouble(s2_4) * m))));
							BP = String.valueOf((long)(Double.parseDouble(s2_4) * m));
						}
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		DB1.addChildEventListener(_DB1_child_listener);
		
		_FS_upload_progress_listener = new OnProgressListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onProgress(UploadTask.TaskSnapshot _snapshot) {
				// Multiplying by 100.0 forces floating-point division: 512 of 2048 bytes gives
				// 25.0.
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount(); 
				
			}
		};
		
		_FS_download_progress_listener = new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onProgress(FileDownloadTask.TaskSnapshot _snapshot) {
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount(); 
				
			}
		};
		
		_FS_upload_success_listener = new OnCompleteListener<Uri>() {
			@Override
			public void onComplete(Task<Uri> task) {
				// On failure the dialog is dismissed and the exception text is shown, leaving the
				// form open so the user can try again with a new UUID.
				if (!task.isSuccessful()) {
					_Custom_Loading(false);
					SketchwareUtil.showMessage(getApplicationContext(), task.getException().getMessage());
					return;
				}
				// The download URL of the stored image is passed on as the "URL" extra.
				final String _downloadUrl = task.getResult().toString();
				// Builds the same extras as the no-image path, so OrderdActivity gets one format
				// in both cases.
				Cal = Calendar.getInstance();
				i.setClass(getApplicationContext(), OrderdActivity.class);
				i.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
				Cal.add(Calendar.DAY_OF_MONTH, 7);
				i.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(Cal.getTime())));
				i.putExtra("PRICE", BP);
				i.putExtra("URL", _downloadUrl);
				i.putExtra("INS", edittext1.getText().toString().trim());
				startActivity(i);
				// The dialog is dismissed after the next activity starts, so the form cannot be
				// touched between upload completion and navigation.
				_Custom_Loading(false);
				finish();
			}
		};
		
		_FS_download_success_listener = new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(FileDownloadTask.TaskSnapshot _snapshot) {
				final long _totalByteCount = _snapshot.getTotalByteCount();
				
			}
		};
		
		_FS_delete_success_listener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object _result) {
				
			}
		};
		
		// Attached to the upload task before the continuation; the continuation also surfaces the
		// same failure to the completion listener.
		_FS_failure_listener = new OnFailureListener() {
			@Override
			public void onFailure(Exception _exception) {
				final String _message = _exception.getMessage();
				
			}
		};
		
		// onChildAdded runs once for each existing user record and once for each later one. The
		// UID check picks out the signed-in user and requires getCurrentUser() to return a user.
		_User_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					// A stored "naN" location leaves Location at its "naN" default, which makes
					// the order button redirect to profile editing.
					if (!_childValue.get("Location").toString().equals("naN")) {
						Location = _childValue.get("Location").toString();
					}
					// Profile changes are read only here, not in onChildChanged, so edits made
					// after this screen loads are not seen until it is reopened.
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
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		User.addChildEventListener(_User_child_listener);
		
		// Each auth completion handler reads only the task's success flag and, except for the
		// password reset handler, its error text.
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
	
	private void initializeLogic() {
		counter = 0;
		// Fills quantityItems with "1" to "100". The adapter set on the last pass, holding all 100
		// entries, is the one that stays on the spinner.
		for(int _repeat = 0; _repeat < 100; _repeat++) {
			counter++;
			quantityItems.add(String.valueOf((long)(counter)));
			spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, quantityItems));
			((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		}
		linear1.setElevation(15);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
		// Default size used in ORDERDET until a size label is tapped.
		size = "M";
		vscroll1.setVerticalScrollBarEnabled(false);
		hscroll1.setHorizontalScrollBarEnabled(false);
		hscroll2.setHorizontalScrollBarEnabled(false);
		// Placeholders keep Double.parseDouble from failing on empty strings before pricing loads.
		// With them, quantity 1 gives BP "1" (1 × 1) for a checked box, which the order button
		// still rejects.
		m = 1;
		s1_4 = "1";
		s2_4 = "1";
		s1_5 = "1";
		s2_5 = "1";
		s1_6 = "1";
		s2_6 = "1";
		// The preview stays hidden and img stays 0 until an image is picked.
		imageview16.setVisibility(View.GONE);
		img = 0;
		ORDERDET = "naN";
		BP = "1";
		// Location starts as "naN" so that orders are blocked until the USERS listener supplies a
		// real location.
		Location = "naN";
		// Applies the font from assets/fonts/avenir_next_medium.ttf to the whole view tree.
		_changeActivityFont("avenir_next_medium");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only results for REQ_CD_FP with RESULT_OK are handled; a cancelled pick keeps any
		// earlier image.
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_FP:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// Multiple selections come back as ClipData, and a single selection comes back
					// as getData(); both are turned into file paths.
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
				// Only the first picked file is used. If _data is null the list stays empty and
				// get(0) throws.
				ImgPath = _filePath.get(0);
				// The last path segment, usually the file name, becomes the object name inside the
				// order's storage folder.
				ImgName = Uri.parse(_filePath.get(0)).getLastPathSegment();
				textview40.setText("Choose an another image");
				imageview16.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get(0), 1024, 1024));
				imageview16.setVisibility(View.VISIBLE);
				// Sets the flag that sends the next order through the upload branch.
				img = 1;
			}
			break;
			default:
			break;
		}
	}
	
	public void _Custom_Loading (final boolean _show) {
		if (_show) {
			// The dialog is created once and reused. It is non-cancelable and ignores touches
			// outside it, so it stays up until _Custom_Loading(false) runs.
			if (coreprog == null) {coreprog = new ProgressDialog(Order1Activity.this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}
			coreprog.setMessage(null);
			coreprog.show();
			// A fresh process_view is inflated on every show and given a transparent rounded
			// background, so it replaces the dialog's default content.
			View _view = getLayoutInflater().inflate(R.layout.process_view, null); LinearLayout _linear0 = _view.findViewById(R.id.linear0); 
			
			GradientDrawable _gd = new GradientDrawable(); _gd.setColor(Color.TRANSPARENT); _gd.setCornerRadius(175); _linear0.setBackground(_gd); 
			coreprog.setContentView(_view);
		}
		else {
			// Hiding before the dialog was ever created does nothing.
			if (coreprog != null) { 
				coreprog.dismiss();
			}
		}
	}
	
	
	public void _changeActivityFont(final String _fontname) {
		// The name is wrapped into an assets path; for example "avenir_next_medium" becomes
		// "fonts/avenir_next_medium.ttf".
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(Order1Activity.this, getWindow().getDecorView());
	} 
	/**
	 * Walks the view tree depth-first: groups are recursed into, and leaf text widgets get the
	 * asset font while keeping their bold, italic or bold-italic style.
	 */
	private void overrideFonts(final Context _context, final View _view) {
		try
		{
			// A missing asset makes createFromAsset throw, which the empty catch absorbs, so the
			// views keep their current fonts.
			Typeface customFont = Typeface.createFromAsset(getAssets(), fontName);
			
			if (_view instanceof ViewGroup)
			{
				ViewGroup vg = (ViewGroup) _view;
				for (int i = 0; i < vg.getChildCount(); i++)
				{
					View child = vg.getChildAt(i);
					overrideFonts(_context, child);
				}
			}
			else
			{
				if (_view instanceof TextView)
				{
					// The current style is mapped to one of four Typeface constants so that bold
					// or italic text stays bold or italic in the new font.
					final int style = ((TextView)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((TextView)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((TextView)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((TextView) _view).setTypeface(customFont, style);
				}
				else if (_view instanceof EditText)
				{
					final int style = ((EditText)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((EditText)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((EditText)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((EditText) _view).setTypeface(customFont, style);
				}
				else if (_view instanceof RadioButton) 
				{
					final int style = ((RadioButton)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((RadioButton)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((RadioButton)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((RadioButton) _view).setTypeface(customFont, style);
				}
				else if (_view instanceof CheckBox)
				{
					final int style = ((CheckBox)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((CheckBox)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((CheckBox)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((CheckBox) _view).setTypeface(customFont, style);
				} 
				else if (_view instanceof Switch)
				{
					final int style = ((Switch)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((Switch)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((Switch)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((Switch) _view).setTypeface(customFont, style);
				}
				else if (_view instanceof Button)
				{
					final int style = ((Button)_view).getTypeface().getStyle() == Typeface.BOLD ? Typeface.BOLD :
					(((Button)_view).getTypeface().getStyle() == Typeface.ITALIC ? Typeface.ITALIC :
					(((Button)_view).getTypeface().getStyle() == Typeface.BOLD_ITALIC ? Typeface.BOLD_ITALIC : Typeface.NORMAL));
					((Button) _view).setTypeface(customFont, style);
				}
			}
		}
		catch (Exception e)
		{
		}
	} 
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast with the given text.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6) + 1, a value from 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Only entries whose value is true are kept, so unchecked positions recorded in the array
		// are skipped.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density: 16 dp at density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Current display width in pixels from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Current display height in pixels from the resources' display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
