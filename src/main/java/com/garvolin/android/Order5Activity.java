/*
 * Runs a phone-cover order form. The user types a phone model, picks one of three cover kinds and
 * a quantity from 1 to 100, may attach an image and a note, and sees a billing price that updates
 * with every change. Cover prices and the bulk-discount rule come from the OI5 child of
 * MOBILE_COV_PRI. The customer's name, mobile number and location come from the USERS child keyed
 * by the signed-in uid. Both database listeners write into string fields that the spinner handlers
 * and the submit handler read, and each recompute stores a truncated whole-number bill in BP.
 * Submitting checks the form, gives the order a random UUID, optionally uploads the image, then
 * opens OrderdActivity with the order summary as extras and closes.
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

public class Order5Activity extends AppCompatActivity {
	
	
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
	private TextView textview44;
	private EditText edittext2;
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
	 * Set up in initialize to accept any image MIME type with multiple selection allowed. It is
	 * launched with REQ_CD_FO and its result is read in onActivityResult.
	 */
	private Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
	
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Children of USERS are keyed by uid. The listener keeps only the child whose key equals the
	 * current user's uid.
	 */
	private DatabaseReference User = _firebase.getReference("USERS");
	private ChildEventListener _User_child_listener;
	/**
	 * Only the child named OI5 under this reference is read; it supplies P1 to P3, OffMoreThan and
	 * OffPer.
	 */
	private DatabaseReference DB = _firebase.getReference("MOBILE_COV_PRI");
	private ChildEventListener _DB_child_listener;
	private FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();
	
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	
	/**
	 * Built on the first _Custom_Loading(true) call and reused by later calls, so its window setup
	 * runs once.
	 */
	private ProgressDialog coreprog;
	/**
	 * The picked image is stored here under the order id and its own file name, so each order keeps
	 * its own object.
	 */
	private StorageReference imageStorageRef = _firebase_storage.getReference("MOBILE_COVER_IMG");
	private OnProgressListener _FM_upload_progress_listener;
	private OnProgressListener _FM_download_progress_listener;
	private OnCompleteListener<Uri> _FM_upload_success_listener;
	private OnSuccessListener<FileDownloadTask.TaskSnapshot> _FM_download_success_listener;
	private OnSuccessListener _FM_delete_success_listener;
	private OnFailureListener _FM_failure_listener; 
	
	private String fontName= "";
	private String typeace = "";
	
	/**
	 * Request code passed with pickImageIntent and matched in onActivityResult to tell the
	 * image-picker result apart.
	 */
	public final int REQ_CD_FO = 101;
	
	/**
	 * Number of covers ordered, always spinner1 position + 1, so 1 to 100. Spinner handlers
	 * multiply it by the chosen cover price.
	 */
	private double quantity = 0;
	/**
	 * 0 until an image is picked in onActivityResult, then 1. At submit, 1 routes the order
	 * through the storage upload before OrderdActivity opens.
	 */
	private double img = 0;
	/**
	 * Prices of cover options 0, 1 and 2, in optionNames order, kept as text. Every recompute
	 * parses them with Double.parseDouble, so they must hold numeric text; initializeLogic starts
	 * them at "1".
	 */
	private String P1 = "";
	private String P2 = "";
	private String P3 = "";
	/**
	 * OMI is the quantity threshold: the discount applies only when quantity is strictly greater
	 * than it. OP is the discount percent taken off the whole bill.
	 */
	private String OMI = "";
	private String OP = "";
	/**
	 * Billing price as a whole-number string, sent as the PRICE extra. It stays at its
	 * initializeLogic value "1" until a recompute runs, and submit refuses that value.
	 */
	private String BP = "";
	/**
	 * Order summary built at submit as "model • cover name • quantityN". It is placed at the end
	 * of the INFO extra.
	 */
	private String ORDERDET = "";
	/**
	 * Location is "naN" until the user record holds a real location. Submit sends the user to
	 * EditprofileActivity while it is still "naN".
	 */
	private String Location = "";
	private String Mobile = "";
	private String Customer = "";
	/**
	 * File path of the first picked image and its last path segment; both are set in
	 * onActivityResult and used to build the upload.
	 */
	private String ImgPath = "";
	private String ImgName = "";
	/**
	 * Regenerated on each submit that passes validation. It is both the order id shown in INFO and
	 * the storage folder for the image.
	 */
	private String uuidS = "";
	
	/**
	 * Running count used only to fill quantityItems with "1" to "100".
	 */
	private double counter = 0;
	/**
	 * Labels for spinner2. Their positions 0, 1 and 2 line up with P1, P2, P3 and with the
	 * description texts the handlers show.
	 */
	private ArrayList<String> optionNames = new ArrayList<>();
	private ArrayList<String> quantityItems = new ArrayList<>();
	/**
	 * One Intent object serves both the profile redirect and the OrderdActivity launch; setClass
	 * retargets it each time.
	 */
	private Intent orderIntent = new Intent();
	/**
	 * Replaced with a fresh instance at each submit, so the order time and the delivery date
	 * reflect the moment of submission.
	 */
	private Calendar Cal = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.order5);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic sets the defaults and spinner lists before the storage permission is
		// asked for, so that records arriving while the dialog is open are not reset.
		initializeLogic();
		// Both storage permissions are requested together if either one is denied, with request
		// code 1000. The picked image is read later through a plain file path.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the addChildEventListener calls in initialize, so database callbacks stop
		// updating this screen's views once it is destroyed.
		User.removeEventListener(_User_child_listener);
		DB.removeEventListener(_DB_child_listener);
	}
	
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
		textview44 = findViewById(R.id.textview44);
		edittext2 = findViewById(R.id.edittext2);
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
		pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		// The top image acts as a back button and closes the form without placing an order.
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Recomputes the description, unit price and bill when the cover kind changes. It uses the
		// current quantity field, which the spinner1 handler and the OI5 listener keep in step
		// with spinner1.
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _itemView, int _position, long _itemId) {
				// Discount test: with OMI "3", quantity 4 gives 4 > 3 and takes this branch, while
				// quantity 3 falls to the else branch and pays full price.
				if (spinner1.getSelectedItemPosition() +1 > Double.parseDouble(OMI)) {
					if (_position == 0) {
						textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
						textview43.setText("₹".concat(P1).trim());
						// Trace: P1 "200", quantity 5, OP "10" gives 200*5 = 1000, minus
						// 1000*10/100 = 100, bill 900. The long cast truncates: P1 "199", quantity
						// 4, OP "15" gives 796 - 119.4 = 676.6, shown as 676.
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100));
						
					}
					if (_position == 1) {
						textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100));
						
					}
					if (_position == 2) {
						textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100));
						
					}
				}
				else {
					// Without the discount the bill is just price times quantity, for example P1
					// "250" and quantity 2 give 500.
					if (_position == 0) {
						textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * quantity));
						
					}
					if (_position == 1) {
						textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * quantity));
						
					}
					if (_position == 2) {
						textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * quantity));
						
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Tapping the image prompt opens the picker; the chosen file comes back through
		// onActivityResult.
		textview40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(pickImageIntent, REQ_CD_FO);
			}
		});
		
		// Submit runs its checks in a fixed order: model length, bill ready, location present,
		// note length. The first check that fails shows a message or redirects, and stops there.
		textview35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The trimmed model text must be at least 3 characters long; anything shorter only
				// shows the hint and sends nothing.
				if (!(edittext2.getText().toString().trim().length() > 2)) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter your mobile model ( I.e Google Pixel 1 )");
					
				}
				else {
					// BP equal to "1" is read as the price record not having been applied yet.
					// That case shows an error and closes the form.
					if (!BP.equals("1")) {
						// With no stored location the user goes to EditprofileActivity. This
						// activity is not finished, so the user comes back to the filled form.
						if (Location.equals("naN")) {
							orderIntent.setClass(getApplicationContext(), EditprofileActivity.class);
							startActivity(orderIntent);
							
						}
						else {
							// The note may be at most 145 characters after trimming; 146 or more
							// is rejected.
							if (!(edittext1.getText().toString().trim().length() < 146)) {
								SketchwareUtil.showMessage(getApplicationContext(), "145 Characters can be used maximum");
								
							}
							else {
								uuidS = UUID.randomUUID().toString();
								// Example: model "Google Pixel 1", cover position 1 and quantity
								// position 2 give "Google Pixel 1 • Super Plastic Cover • 3N".
								if (spinner2.getSelectedItemPosition() == 0) {
									ORDERDET = edittext2.getText().toString().trim().concat(" • ".concat(optionNames.get(spinner2.getSelectedItemPosition()).concat(" • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N")))));
								}
								if (spinner2.getSelectedItemPosition() == 1) {
									ORDERDET = edittext2.getText().toString().trim().concat(" • ".concat(optionNames.get(spinner2.getSelectedItemPosition()).concat(" • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N")))));
								}
								if (spinner2.getSelectedItemPosition() == 2) {
									ORDERDET = edittext2.getText().toString().trim().concat(" • ".concat(optionNames.get(spinner2.getSelectedItemPosition()).concat(" • ".concat(String.valueOf(spinner1.getSelectedItemPosition() + 1).concat("N")))));
								}
								// With an image picked, the order is sent only from
								// _FM_upload_success_listener, once the file is uploaded under
								// the order id and its download URL has been fetched from the
								// same storage path.
								if (img == 1) {
									// The continuation rethrows the upload's exception, so a
									// failed putFile fails the URL task too and reaches
									// _FM_upload_success_listener as an unsuccessful task. The URL
									// is read from the same uuidS/ImgName child that was just
									// written.
									imageStorageRef.child(uuidS.concat("/").concat(ImgName)).putFile(Uri.fromFile(new File(ImgPath))).addOnFailureListener(_FM_failure_listener).addOnProgressListener(_FM_upload_progress_listener).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>(){@Override public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception{if (!task.isSuccessful()) {throw task.getException();} return imageStorageRef.child(uuidS.concat("/").concat(ImgName)).getDownloadUrl();}}).addOnCompleteListener(_FM_upload_success_listener);
									// The loader cannot be cancelled by back or an outside touch,
									// which blocks a second submit while the upload runs.
									// _FM_upload_success_listener hides it on both success and
									// failure.
									_Custom_Loading(true);
								}
								else {
									// No image was picked, so the order opens OrderdActivity at
									// once without touching storage.
									Cal = Calendar.getInstance();
									orderIntent.setClass(getApplicationContext(), OrderdActivity.class);
									// INFO lists the customer name, order id, time, mobile number,
									// account email and order details, each separated by a blank
									// line. The time uses day/month/year plus a 12-hour clock with
									// an AM/PM marker.
									orderIntent.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
									// delivery is one week after the order, rolling over into the next month
									Calendar deliveryCal = (Calendar) Cal.clone();
									deliveryCal.add(Calendar.DAY_OF_MONTH, 7);
									orderIntent.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(deliveryCal.getTime())));
									orderIntent.putExtra("PRICE", BP);
									// This literal tells OrderdActivity that no image came with
									// the order; the upload path puts a download URL here instead.
									orderIntent.putExtra("URL", "Unavailable");
									orderIntent.putExtra("INS", edittext1.getText().toString().trim());
									startActivity(orderIntent);
									// The form is finished so that going back from OrderdActivity
									// does not land on an already submitted order.
									finish();
								}
							}
						}
					}
					else {
						// Reached only while BP still holds the "1" default.
						SketchwareUtil.showMessage(getApplicationContext(), "Sorry technical error occurred when billing!");
						finish();
					}
				}
			}
		});
		
		// Stores the new quantity first, because every bill formula below and in the spinner2
		// handler reads the quantity field.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _itemView, int _position, long _itemId) {
				quantity = _position + 1;
				// The same threshold rule as the spinner2 handler: with OMI "3", picking position
				// 3 (quantity 4) switches to the discounted formula.
				if (spinner1.getSelectedItemPosition() +1 > Double.parseDouble(OMI)) {
					if (spinner2.getSelectedItemPosition() == 0) {
						textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100));
						
					}
					if (spinner2.getSelectedItemPosition() == 1) {
						textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100));
						
					}
					if (spinner2.getSelectedItemPosition() == 2) {
						textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100));
						
					}
				}
				else {
					if (spinner2.getSelectedItemPosition() == 0) {
						textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
						textview43.setText("₹".concat(P1).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P1) * quantity));
						
					}
					if (spinner2.getSelectedItemPosition() == 1) {
						textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
						textview43.setText("₹".concat(P2).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P2) * quantity));
						
					}
					if (spinner2.getSelectedItemPosition() == 2) {
						textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!  ");
						textview43.setText("₹".concat(P3).trim());
						textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity))));
						BP = String.valueOf((long)(Double.parseDouble(P3) * quantity));
						
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Percentage done: 512 of 2048 bytes transferred gives 100*512/2048 = 25.0.
		_FM_upload_progress_listener = new OnProgressListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onProgress(UploadTask.TaskSnapshot _snapshot) {
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount();
				
			}
		};
		
		_FM_download_progress_listener = new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onProgress(FileDownloadTask.TaskSnapshot _snapshot) {
				double _progressValue = (100.0 * _snapshot.getBytesTransferred()) / _snapshot.getTotalByteCount();
				
			}
		};
		
		// Receives the result of the download-URL task chained after the upload, not the raw
		// upload result.
		_FM_upload_success_listener = new OnCompleteListener<Uri>() {
			@Override
			public void onComplete(Task<Uri> task) {
				// A failed upload or URL fetch closes the loader and keeps the form open.
				if (!task.isSuccessful()) {
					_Custom_Loading(false);
					SketchwareUtil.showMessage(getApplicationContext(), task.getException().getMessage());
					return;
				}
				// The URL is turned into text and passed as the URL extra so OrderdActivity can
				// reach the uploaded image.
				final String _downloadUrl = task.getResult().toString();
				Cal = Calendar.getInstance();
				orderIntent.setClass(getApplicationContext(), OrderdActivity.class);
				orderIntent.putExtra("INFO", Customer.concat("\n\n".concat("Order ID : ".concat(uuidS.concat("\n\n".concat("Time : ".concat(new SimpleDateFormat("dd/MM/y h:mm:ss a").format(Cal.getTime()).concat("\n\n".concat("Mobile number : ".concat(Mobile.concat("\n\n".concat("Email ID : ".concat(FirebaseAuth.getInstance().getCurrentUser().getEmail().concat("\n\n".concat("Order Details : ".concat(ORDERDET))))))))))))))));
				// delivery is one week after the order, rolling over into the next month
				Calendar deliveryCal = (Calendar) Cal.clone();
				deliveryCal.add(Calendar.DAY_OF_MONTH, 7);
				orderIntent.putExtra("EXD", "Expected Delivery Date : On or Before ".concat(new SimpleDateFormat("d MMMM yyyy").format(deliveryCal.getTime())));
				orderIntent.putExtra("PRICE", BP);
				orderIntent.putExtra("URL", _downloadUrl);
				orderIntent.putExtra("INS", edittext1.getText().toString().trim());
				startActivity(orderIntent);
				// The loader is dismissed only after OrderdActivity has been started, so the form
				// stays covered until it closes.
				_Custom_Loading(false);
				finish();
			}
		};
		
		_FM_download_success_listener = new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(FileDownloadTask.TaskSnapshot _snapshot) {
				double _fileLength = _snapshot.getTotalByteCount();
				
			}
		};
		
		_FM_delete_success_listener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object _result) {
				
			}
		};
		
		_FM_failure_listener = new OnFailureListener() {
			@Override
			public void onFailure(Exception _exception) {
				final String _message = _exception.getMessage();
				
			}
		};
		
		// Fires once for each existing USERS child when attached, and again for children added
		// later. Only the signed-in user's own record changes the fields.
		_User_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Compares against the current user's uid, so this screen expects a signed-in user
				// by the time records arrive.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					// A stored "naN" leaves Location at its default, so submit keeps redirecting
					// to the profile editor until a real location is saved.
					if (!_childValue.get("Location").toString().equals("naN")) {
						Location = _childValue.get("Location").toString();
					}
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
		
		// Fires for each MOBILE_COV_PRI child once on attach and again for later additions; only
		// OI5 is acted on.
		_DB_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childKey.equals("OI5")) {
					P1 = _childValue.get("P1").toString();
					P2 = _childValue.get("P2").toString();
					P3 = _childValue.get("P3").toString();
					textview43.setText("₹".concat(_childValue.get("P1").toString()).trim());
					OMI = _childValue.get("OffMoreThan").toString();
					OP = _childValue.get("OffPer").toString();
					// Example: OffPer "10" and OffMoreThan "3" produce "10% off on billing amount
					// ( Applicable for more than 3 items )".
					textview37.setText(_childValue.get("OffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("OffMoreThan").toString().concat(" items )"))).trim());
					imageview10.setImageResource(R.drawable.img_1);
					imageview14.setImageResource(R.drawable.img_2);
					imageview15.setImageResource(R.drawable.img_3);
					imageview13.setImageResource(R.drawable.img_4);
					// Quantity is re-read from spinner1 here, because the price record may arrive
					// before or after the user has touched the spinners.
					quantity = spinner1.getSelectedItemPosition() + 1;
					// Applies the same formula as the spinner handlers, so the bill shown right
					// after the prices load matches what a selection would compute.
					if (spinner1.getSelectedItemPosition() +1 > Double.parseDouble(OMI)) {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100));
							
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100));
							
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100));
							
						}
					}
					else {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * quantity));
							
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * quantity));
							
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * quantity));
							
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Repeats the onChildAdded work, so price or discount edits made in the database
				// while the form is open update the bill at once.
				if (_childKey.equals("OI5")) {
					P1 = _childValue.get("P1").toString();
					P2 = _childValue.get("P2").toString();
					P3 = _childValue.get("P3").toString();
					textview43.setText("₹".concat(_childValue.get("P1").toString()).trim());
					OMI = _childValue.get("OffMoreThan").toString();
					OP = _childValue.get("OffPer").toString();
					textview37.setText(_childValue.get("OffPer").toString().concat("% off on billing amount ( Applicable for more than ".concat(_childValue.get("OffMoreThan").toString().concat(" items )"))).trim());
					imageview10.setImageResource(R.drawable.img_1);
					imageview14.setImageResource(R.drawable.img_2);
					imageview15.setImageResource(R.drawable.img_3);
					imageview13.setImageResource(R.drawable.img_4);
					quantity = spinner1.getSelectedItemPosition() + 1;
					if (spinner1.getSelectedItemPosition() +1 > Double.parseDouble(OMI)) {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * quantity - Double.parseDouble(P1) * quantity * Double.parseDouble(OP) / 100));
							
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * quantity - Double.parseDouble(P2) * quantity * Double.parseDouble(OP) / 100));
							
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * quantity - Double.parseDouble(P3) * quantity * Double.parseDouble(OP) / 100));
							
						}
					}
					else {
						if (spinner2.getSelectedItemPosition() == 0) {
							textview33.setText("Default and simple ( Made with hard poly-carbonate with matte finish • All time available in stock.");
							textview43.setText("₹".concat(P1).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P1) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P1) * quantity));
							
						}
						if (spinner2.getSelectedItemPosition() == 1) {
							textview33.setText("This cover is made from original and hard plastic. Lifetime printing warranty with backside shiny polishing!");
							textview43.setText("₹".concat(P2).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P2) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P2) * quantity));
							
						}
						if (spinner2.getSelectedItemPosition() == 2) {
							textview33.setText("Golden metallic and stylish back temper protector! It looks always expensive and it shines in sunlight or from any light  source! Most of iPhone generally used this cover as default cover!");
							textview43.setText("₹".concat(P3).trim());
							textview36.setText("Billing Price ₹".concat(String.valueOf((long)(Double.parseDouble(P3) * quantity))));
							BP = String.valueOf((long)(Double.parseDouble(P3) * quantity));
							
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
		DB.addChildEventListener(_DB_child_listener);
		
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
	 * Fills both spinners, styles the window and fields, and sets the numeric defaults. Every
	 * recompute parses P1 to P3, OMI and OP, so these defaults must be in place before the first
	 * selection or price callback.
	 */
	private void initializeLogic() {
		optionNames.add("Simple and Default Cover ( Poly-Carbonate )");
		optionNames.add("Super Plastic Cover");
		optionNames.add("Royal golden heavy Cover");
		// Adapter positions 0, 1 and 2 map to P1, P2 and P3 in every pricing branch.
		spinner2.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, optionNames));
		((ArrayAdapter)spinner2.getAdapter()).notifyDataSetChanged();
		// Dark status-bar icons are requested so they stay visible on the white status bar set
		// next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.WHITE);
		linear1.setElevation(15);
		counter = 0;
		// Leaves spinner1 with the items "1" to "100". Position p therefore means quantity p + 1,
		// which every handler assumes.
		for(int _repeat = 0; _repeat < 100; _repeat++) {
			counter++;
			quantityItems.add(String.valueOf((long)(counter)));
			spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, quantityItems));
			((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		hscroll1.setHorizontalScrollBarEnabled(false);
		imageview16.setVisibility(View.GONE);
		// The anonymous subclass lets the drawable be set up in one expression: corner radius 15,
		// a 3-pixel teal stroke and a white fill.
		edittext2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(15, 3, 0xFF007575, 0xFFFFFFFF));
		// Applies fonts/avenir_next_medium.ttf to every text widget already inflated in this
		// activity.
		_changeActivityFont("avenir_next_medium");
		img = 0;
		quantity = 1;
		// Numeric placeholders so Double.parseDouble succeeds before the OI5 record arrives; BP
		// "1" doubles as the bill-not-ready mark that submit checks.
		P1 = "1";
		P2 = "1";
		P3 = "1";
		OMI = "1";
		OP = "1";
		BP = "1";
		// "naN" marks no order details yet and no known location; only Location is tested for it
		// elsewhere.
		ORDERDET = "naN";
		Location = "naN";
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_FO:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// With multiple selection allowed, several picks arrive as ClipData; a single
					// pick may come only through getData, so both forms are read.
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
				// Only the first path is kept; any further images picked together are ignored for
				// the upload.
				ImgPath = _filePath.get(0);
				// The last path segment (the file name) becomes the storage object name, under the
				// order id, at upload.
				ImgName = Uri.parse(_filePath.get(0)).getLastPathSegment();
				textview40.setText("Choose an another image");
				// The preview is decoded down-sampled to about 1024 by 1024 pixels, so a large
				// photo does not load at full size.
				imageview16.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get(0), 1024, 1024));
				imageview16.setVisibility(View.VISIBLE);
				// From now on submit takes the upload path, and a later pick replaces ImgPath and
				// ImgName.
				img = 1;
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Shows or hides the full-screen loader. true builds the dialog if needed, shows it and puts
	 * the process_view layout in it; false dismisses it if it exists.
	 */
	public void _Custom_Loading (final boolean _show) {
		if (_show) {
			if (coreprog == null) {
				coreprog = new ProgressDialog(this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				// Window features have to be requested before any content is added, which is why
				// this runs once at creation before the first show.
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			coreprog.setMessage(null);
			coreprog.show();
			// A fresh process_view is inflated on each show and given a transparent, rounded
			// background, so the dialog shows only that layout.
			View _view = getLayoutInflater().inflate(R.layout.process_view,null);
			LinearLayout _linear0 = _view.findViewById(R.id.linear0);
			GradientDrawable _gd = new GradientDrawable();
			_gd.setColor(Color.TRANSPARENT);
			_gd.setCornerRadius(175);
			_linear0.setBackground(_gd);
			// The content is set after show, so the layout replaces the dialog's own progress
			// content, which is installed when it is first shown.
			coreprog.setContentView(_view);
		}
		else {
			if (coreprog != null) {
				coreprog.dismiss();
			}
		}
	}
	
	
	/**
	 * Builds an asset path from the bare name, for example "avenir_next_medium" becomes
	 * "fonts/avenir_next_medium.ttf", then walks the whole view tree from the decor view.
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this,getWindow().getDecorView());
	}
	/**
	 * Walks the tree depth-first, descending into each ViewGroup and setting the typeface on leaf
	 * text widgets. If the asset cannot be loaded, the exception is caught and the views keep
	 * their fonts.
	 */
	private void overrideFonts(final Context _context, final View _v) {
		try {
			// The typeface is created anew at each level of the recursion from the fontName field
			// that _changeActivityFont sets.
			Typeface typeface = Typeface.createFromAsset(getAssets(), fontName);
			if (_v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup)_v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(_context, child);
				}
			} else {
				// Each widget keeps its current style, such as bold or italic, through getStyle;
				// only the font family changes.
				if (_v instanceof TextView ) {
					((TextView) _v).setTypeface(typeface, ((TextView) _v).getTypeface().getStyle());
				} else if (_v instanceof EditText) {
					((EditText) _v).setTypeface(typeface, ((EditText) _v).getTypeface().getStyle());
				} else if (_v instanceof RadioButton) {
					((RadioButton) _v).setTypeface(typeface, ((RadioButton) _v).getTypeface().getStyle());
				} else if (_v instanceof CheckBox) {
					((CheckBox) _v).setTypeface(typeface, ((CheckBox) _v).getTypeface().getStyle());
				} else if (_v instanceof Switch) {
					((Switch) _v).setTypeface(typeface, ((Switch) _v).getTypeface().getStyle());
				} else if (_v instanceof Button) {
					((Button) _v).setTypeface(typeface, ((Button) _v).getTypeface().getStyle());
				} 
			}
		} catch (Exception e) {} 
	}
	
	/**
	 * Adapter over a list of maps that the caller passes in and this class holds without copying.
	 * Each row is the _drawer_main layout, and the item id equals the position.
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
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused as-is; a new one is inflated only when none is passed
			// in.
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
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position is measured in window coordinates, not on screen; index 0 is x and index 1 is
		// y.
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only keys whose value is true are kept, so positions that were checked and then
		// unchecked are skipped; each position is returned as a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to real pixels, for example 16 at a display density
		// of 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels of the current display metrics; it changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
