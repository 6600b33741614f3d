/*
 * Lets the signed-in user edit the name, mobile number and location stored under their user id in
 * the USERS node. A child listener fills the three fields from the record whose key matches the
 * current user's uid. Tapping the save text writes the trimmed fields back and closes the screen,
 * while the back image closes it without writing. The listener is attached at the end of
 * initialize and detached in onDestroy, so it only feeds the fields while the screen exists.
 */
package com.garvolin.android;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public class EditprofileActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Holds only the update built by the latest save, because the save handler replaces it with a
	 * new map before filling it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	
	private ImageView imageview9;
	private EditText edittext1;
	private EditText edittext2;
	private EditText edittext3;
	private TextView textview2;
	
	/**
	 * Each child key under this node is a user's uid, and its value is that user's record.
	 */
	private DatabaseReference User = _firebase.getReference("USERS");
	/**
	 * Kept in a field so that onDestroy can detach the same listener instance that initialize
	 * attached.
	 */
	private ChildEventListener _User_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.editprofile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching here stops later database callbacks from writing into the fields of a
		// destroyed screen.
		User.removeEventListener(_User_child_listener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		imageview9 = findViewById(R.id.imageview9);
		edittext1 = findViewById(R.id.edittext1);
		edittext2 = findViewById(R.id.edittext2);
		edittext3 = findViewById(R.id.edittext3);
		textview2 = findViewById(R.id.textview2);
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A fresh map per tap, so the update carries exactly the three keys below.
				map = new HashMap<>();
				map.put("Customer name", edittext1.getText().toString().trim());
				map.put("Mobile number", edittext2.getText().toString().trim());
				map.put("Location", edittext3.getText().toString().trim());
				// updateChildren overwrites only these three keys and leaves any other children of
				// the user record in place. The screen finishes right away without waiting for the
				// write to complete.
				User.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(map);
				finish();
			}
		});
		
		_User_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				// The anonymous subclass keeps the generic map type so that getValue can return a
				// typed HashMap.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// On attach, onChildAdded runs once for every existing user, so this key check is
				// what picks out the signed-in user's record.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					edittext1.setText(_childValue.get("Customer name").toString());
					edittext2.setText(_childValue.get("Mobile number").toString());
					// A stored location of "naN" means no location is set yet, so the field stays
					// empty, as ProfileTest expects.
					if (!_childValue.get("Location").toString().equals("naN")) {
						edittext3.setText(_childValue.get("Location").toString());
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				
			}
		};
		// Attaching makes the database replay every existing child through onChildAdded, which
		// fills the fields.
		User.addChildEventListener(_User_child_listener);
	}
}
