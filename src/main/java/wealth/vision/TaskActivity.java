/*
 * Runs one VIP work task: the user starts a ten-second countdown, and when it ends a claim button
 * appears that credits the plan's daily amount to the signed-in user's record and logs a history
 * entry. The plan number, its daily amount and its remaining-day count arrive as string extras on
 * the launching Intent, under keys built from that number. The balance and total_earning strings
 * come from a child listener on the user node and are read when the claim is made. One Timer
 * drives both a short startup progress dialog and the countdown, and the two share the
 * countdownTask field. onDestroy cancels that timer and detaches the three database listeners, and
 * the back path and the claim dialog both lead to HomeActivity and finish this screen.
 */
package wealth.vision;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer ticks are posted through runOnUiThread, so the countdown and all view changes happen on
 * the main thread, alongside the database callbacks and click handlers that share these fields.
 */
public class TaskActivity extends AppCompatActivity {
	
	/**
	 * One timer thread serves every scheduled task here. After onDestroy cancels it, it accepts no
	 * new tasks, so nothing may be scheduled on it after destruction.
	 */
	private Timer _timer = new Timer();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private LinearLayout linear3;
	private TextView id;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private Button button1;
	private Button button15;
	private TextView textview_task;
	private TextView textview2;
	private TextView textview3;
	private TextView textview_count;
	
	private FirebaseAuth investment_auth;
	/**
	 * This value is captured once, when the activity object is created. Claim date stamps
	 * therefore record that moment, not the moment of the click.
	 */
	private Calendar calendar = Calendar.getInstance();
	private ProgressDialog progress;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Holds whichever task was scheduled last: first the one-shot progress dismissal from
	 * initializeLogic, then each countdown started by button1. Both click handlers cancel through
	 * this field, so it must be assigned before either button is clicked.
	 */
	private TimerTask countdownTask;
	/**
	 * Seconds left in the countdown, kept as a double. It starts at 10 and drops by exactly 1 per
	 * tick, so the equality test against 0 is reached exactly.
	 */
	private double countdown = 0;
	/**
	 * Scratch map for one updateChildren write to the user node. Each claim branch replaces it
	 * with a fresh map before filling it.
	 */
	private HashMap<String, Object> userUpdates = new HashMap<>();
	private String app_id = "";
	/**
	 * Text copies of the user's balance and total_earning, filled by the investment_user listener.
	 * They stay empty until that listener delivers the signed-in user's child, and claims parse
	 * them as numbers.
	 */
	private String balance = "";
	private String total_earning = "";
	private HashMap<String, Object> hj = new HashMap<>();
	/**
	 * Scratch map for one history record, written under a push key.
	 */
	private HashMap<String, Object> historyEntry = new HashMap<>();
	
	/**
	 * Shared builder for the claim confirmation. Each claim sets its title and positive button
	 * before showing it.
	 */
	private AlertDialog.Builder claim;
	/**
	 * Root-level nodes that this screen reads and writes. The listeners attached to them in
	 * initialize are removed in onDestroy.
	 */
	private DatabaseReference startapp = _firebase.getReference("startapp");
	private ChildEventListener _startapp_child_listener;
	private DatabaseReference investment_user = _firebase.getReference("investment_user");
	private ChildEventListener _investment_user_child_listener;
	private DatabaseReference history = _firebase.getReference("history");
	private ChildEventListener _history_child_listener;
	private OnCompleteListener<Void> investment_auth_updateEmailListener;
	private OnCompleteListener<Void> investment_auth_updatePasswordListener;
	private OnCompleteListener<Void> investment_auth_emailVerificationSentListener;
	private OnCompleteListener<Void> investment_auth_deleteUserListener;
	private OnCompleteListener<AuthResult> investment_auth_phoneAuthListener;
	private OnCompleteListener<Void> investment_auth_updateProfileListener;
	private OnCompleteListener<AuthResult> investment_auth_googleSignInListener;
	private OnCompleteListener<AuthResult> _investment_auth_create_user_listener;
	private OnCompleteListener<AuthResult> _investment_auth_sign_in_listener;
	private OnCompleteListener<Void> _investment_auth_reset_password_listener;
	
	/**
	 * Order matters here. initialize binds the views and attaches the listeners, and
	 * initializeLogic then hides button15 and assigns countdownTask, which the button handlers
	 * later cancel.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.task);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds the views, wires the toolbar and both buttons, and attaches child listeners to the
	 * three database nodes. The auth completion listeners are only constructed here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The toolbar's up arrow goes through onBackPressed, so it also opens HomeActivity instead
		// of just popping this screen.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		
		linear3 = findViewById(R.id.linear3);
		id = findViewById(R.id.id);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		button1 = findViewById(R.id.button1);
		button15 = findViewById(R.id.button15);
		textview_task = findViewById(R.id.textview_task);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview_count = findViewById(R.id.textview_count);
		claim = new AlertDialog.Builder(this);
		investment_auth = FirebaseAuth.getInstance();
		
		// Starts or restarts the ten-second countdown. For example, after a click at time zero,
		// ticks fire at 1 s, 2 s, up to 10 s and show 9, 8, down to 0, and the tenth tick reveals
		// button15. A second click cancels the running task and starts again from 10.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Cancels whatever countdownTask holds, either the startup dismissal task or an
				// earlier countdown, so two countdowns never tick together. Cancelling a TimerTask
				// that has already finished or been cancelled has no effect.
				countdownTask.cancel();
				countdown = 10;
				countdownTask = new TimerTask() {
					@Override
					public void run() {
						// Ticks arrive on the timer thread. Posting them to the UI thread keeps
						// the countdown and the view changes on one thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The value is decremented before it is displayed, so the first
								// tick shows 9 and the tenth shows 0.
								countdown--;
								SketchwareUtil.showMessage(getApplicationContext(), String.valueOf((long)(countdown)));
								// Reached on the tenth tick. The screen then swaps the start
								// button for the claim button, and the task cancels itself so the
								// timer stops calling it.
								if (countdown == 0) {
									countdown = 0;
									textview_task.setText("1");
									button1.setVisibility(View.GONE);
									button15.setVisibility(View.VISIBLE);
									SketchwareUtil.showMessage(getApplicationContext(), "Cancal Ads");
									countdownTask.cancel();
								}
							}
						});
					}
				};
				// The first tick comes after one second, then one each second at a fixed rate, so
				// a late tick is followed by catch-up ticks that keep the average period.
				_timer.scheduleAtFixedRate(countdownTask, 1000, 1000);
			}
		});
		
		// Credits one day of the plan named by the vip extra. Each branch, for plans 1 to 7,
		// updates the user record, appends a history record and shows the confirmation, using that
		// plan's keys. Any exception, such as a missing extra or a balance that is not yet numeric
		// text, stops the handler at that point and is ignored, so steps already done stay done
		// and later steps are skipped.
		button15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try{
					// By this point the countdown has normally cancelled itself, and cancelling it
					// again changes nothing.
					countdownTask.cancel();
					// A null vip extra throws here, so nothing is written and button15 stays
					// visible.
					if (getIntent().getStringExtra("vip").equals("1")) {
						userUpdates = new HashMap<>();
						// Adds the two values as doubles and truncates the sum to a whole number
						// before storing it as text. For example, balance "120" and vip1_daily
						// "25.9" give 145.9, which is stored as "145".
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip1_daily")))));
						// The remaining count comes from the vip1_remain extra on the launching
						// Intent, not from the database. One less than that value is written under
						// vip1_remains.
						userUpdates.put("vip1_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip1_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip1_daily")))));
						// The yyMMdd pattern gives six digits, two-digit year first, taken from
						// the activity's creation time.
						userUpdates.put("vip1_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 1");
						// When the launching count is 1, this claim uses the last day, so the
						// plan's subscribed flag is written as the text false in the same update.
						if (Double.parseDouble(getIntent().getStringExtra("vip1_remain")) - 1 == 0) {
							userUpdates.put("vip1subscribed", "false");
						}
						// updateChildren changes only the keys in the map and leaves the rest of
						// this user's record as it is. The path is the current user's uid, so a
						// signed-in user is required.
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						// The title shows the credited amount as received in the extra, not the
						// truncated figure that was stored.
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip1_daily").concat(" Added  to Your Account")));
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 1");
						historyEntry.put("amount", getIntent().getStringExtra("vip1_daily"));
						// History dates use the ddMMyyyy pattern, eight digits with the day first,
						// unlike the yyMMdd plan date above.
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						// push() generates a new unique key and the record is written under it, so
						// each claim adds a separate entry instead of overwriting an earlier one.
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						// Confirming opens HomeActivity with a slide-up animation and finishes
						// this screen. If the dialog is dismissed another way, the user stays here
						// with both buttons hidden.
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					// Plans 2 to 7 repeat the plan 1 steps with their own extras; the key names,
					// the history name and the plan_name text differ.
					if (getIntent().getStringExtra("vip").equals("2")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip2_daily")))));
						userUpdates.put("vip2_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip2_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip2_daily")))));
						userUpdates.put("vip2_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 2");
						if (Double.parseDouble(getIntent().getStringExtra("vip2_remain")) - 1 == 0) {
							userUpdates.put("vip2_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 2");
						historyEntry.put("amount", getIntent().getStringExtra("vip2_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip2_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					if (getIntent().getStringExtra("vip").equals("3")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip3_daily")))));
						userUpdates.put("vip3_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip3_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip3_daily")))));
						userUpdates.put("vip3_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 3");
						if (Double.parseDouble(getIntent().getStringExtra("vip3_remain")) - 1 == 0) {
							userUpdates.put("vip3_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 3");
						historyEntry.put("amount", getIntent().getStringExtra("vip3_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip3_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					if (getIntent().getStringExtra("vip").equals("4")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip4_daily")))));
						userUpdates.put("vip4_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip4_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip4_daily")))));
						userUpdates.put("vip4_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 4");
						if (Double.parseDouble(getIntent().getStringExtra("vip4_remain")) - 1 == 0) {
							userUpdates.put("vip4_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 4");
						historyEntry.put("amount", getIntent().getStringExtra("vip4_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip4_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					if (getIntent().getStringExtra("vip").equals("5")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip5_daily")))));
						userUpdates.put("vip5_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip5_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip5_daily")))));
						userUpdates.put("vip5_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 5");
						if (Double.parseDouble(getIntent().getStringExtra("vip5_remain")) - 1 == 0) {
							userUpdates.put("vip5_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 5");
						historyEntry.put("amount", getIntent().getStringExtra("vip5_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip5_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					if (getIntent().getStringExtra("vip").equals("6")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip6_daily")))));
						userUpdates.put("vip6_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip6_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip6_daily")))));
						userUpdates.put("vip6_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 6");
						if (Double.parseDouble(getIntent().getStringExtra("vip6_remain")) - 1 == 0) {
							userUpdates.put("vip6_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 6");
						historyEntry.put("amount", getIntent().getStringExtra("vip6_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip6_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					// This is the highest plan handled. A vip value outside 1 to 7 matches no
					// branch, so only the cancel above and the hiding of button15 take effect.
					if (getIntent().getStringExtra("vip").equals("7")) {
						userUpdates = new HashMap<>();
						userUpdates.put("balance", String.valueOf((long)(Double.parseDouble(balance) + Double.parseDouble(getIntent().getStringExtra("vip7_daily")))));
						userUpdates.put("vip7_remains", String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("vip7_remain")) - 1)));
						userUpdates.put("total_earning", String.valueOf((long)(Double.parseDouble(total_earning) + Double.parseDouble(getIntent().getStringExtra("vip7_daily")))));
						userUpdates.put("vip7_date", new SimpleDateFormat("yyMMdd").format(calendar.getTime()));
						userUpdates.put("plan_name", "VIP 7");
						if (Double.parseDouble(getIntent().getStringExtra("vip7_remain")) - 1 == 0) {
							userUpdates.put("vip7_subscribed", "false");
						}
						investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(userUpdates);
						userUpdates.clear();
						historyEntry = new HashMap<>();
						historyEntry.put("sign", "+");
						historyEntry.put("name", "Claimed VIP 7");
						historyEntry.put("amount", getIntent().getStringExtra("vip7_daily"));
						historyEntry.put("date", new SimpleDateFormat("ddMMyyyy").format(calendar.getTime()));
						historyEntry.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
						history.child(history.push().getKey()).updateChildren(historyEntry);
						historyEntry.clear();
						claim.setTitle("NPR ".concat(getIntent().getStringExtra("vip7_daily").concat(" Added to Your Account")));
						claim.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								startActivity(new Intent(TaskActivity.this, HomeActivity.class));
								Animatoo.animateSlideUp(TaskActivity.this);
								finish();
							}
						});
						claim.create().show();
					}
					// Hides the claim button after a complete pass, so this launch cannot credit
					// again from it.
					_gon();
				}catch(Exception e){
				}
			}
		});
		
		// Copies the id field of any startapp child into app_id as children arrive or change. With
		// several children, the last one delivered wins.
		_startapp_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A child without an id key leaves app_id as it was.
				if (_childValue.containsKey("id")) {
					app_id = _childValue.get("id").toString();
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("id")) {
					app_id = _childValue.get("id").toString();
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			// Removal and move events read the snapshot but change no state.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			// The error is read and dropped. The cached values keep whatever they last held.
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		startapp.addChildEventListener(_startapp_child_listener);
		
		// Listens to the whole investment_user node and keeps only the child whose key is the
		// signed-in uid. A claim made before that child arrives finds balance empty and stops at
		// parsing.
		_investment_user_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A signed-in user is required here. Other users' children are skipped.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					// The child must contain both keys, or get returns null and toString throws.
					// toString turns numbers or strings alike into text for later parsing.
					balance = _childValue.get("balance").toString();
					total_earning = _childValue.get("total_earning").toString();
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Changes, including the write made by a claim, refresh the cached figures through
				// this path.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					balance = _childValue.get("balance").toString();
					total_earning = _childValue.get("total_earning").toString();
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		investment_user.addChildEventListener(_investment_user_child_listener);
		
		// Reads every history event but keeps nothing from it.
		_history_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		history.addChildEventListener(_history_child_listener);
		
		// Each auth completion listener computes a success flag and an error text and then acts on
		// neither.
		investment_auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		investment_auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_investment_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_investment_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		// Unlike the others, this one reads only the success flag.
		_investment_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Sets the title from the vip extra, hides button15 and shows a spinner that a one-shot task
	 * dismisses 500 ms later. A null vip extra makes the title concat throw, and the rest of the
	 * method is skipped, which leaves countdownTask unassigned.
	 */
	private void initializeLogic() {
		try{
			setTitle("Work For VIP ".concat(getIntent().getStringExtra("vip")));
			_gon();
			progress = new ProgressDialog(this);
			progress.setMessage("Please Wait");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The spinner cannot be cancelled, so it blocks the screen until the timer task
			// dismisses it.
			progress.setCancelable(false);
			progress.show();
			// This task is stored in countdownTask, so button1's first click cancels it. That
			// cancel does nothing if the task has already run.
			countdownTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progress.dismiss();
						}
					});
				}
			};
			_timer.schedule(countdownTask, 500);
		}catch(Exception e){
		}
	}
	
	/**
	 * Replaces the default back handling: it opens HomeActivity with a fade and finishes this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, HomeActivity.class));
		Animatoo.animateFade(this);
		finish();
	}
	
	/**
	 * Cancels the timer, which discards any countdown still scheduled. It also detaches all three
	 * child listeners, so no database callback reaches this finished activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
		startapp.removeEventListener(_startapp_child_listener);
		investment_user.removeEventListener(_investment_user_child_listener);
		history.removeEventListener(_history_child_listener);
	}
	/**
	 * Hides the claim button. It is called at startup and after each claim pass.
	 */
	public void _gon() {
		try{
			button15.setVisibility(View.GONE);
		}catch(Exception e){
		}
	}
	
	
	/**
	 * Posts notification id 2 with the given title and text, replacing any earlier one with that
	 * id. Tapping it opens TaskActivity through a task stack and removes the notification, and any
	 * failure is ignored.
	 */
	public void _set_Notification(final String _title, final String _text) {
		try{
			Context ctx = getApplicationContext();
			NotificationManager notifMan = (NotificationManager) ctx.getSystemService(NOTIFICATION_SERVICE);
			Intent intent = new Intent(this, TaskActivity.class);
			// If a TaskActivity already exists in the task, CLEAR_TOP removes the activities above
			// it and SINGLE_TOP delivers this intent to that instance instead of creating a new
			// one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
			// This local id shadows the TextView field id within this method. Because the value is
			// fixed, each call replaces the previous notification instead of adding another.
			int id = 2;
			String channelId = "channel-01";
			// Channels exist only from API 26. Calling again with the same channel id does not
			// create a second channel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				//channel for API26+
				String channelName = "Channel Name";
				int importance = NotificationManager.IMPORTANCE_HIGH;
				NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
				notifMan.createNotificationChannel(notificationChannel);
			}
			// The content intent set here is replaced two lines below by the task-stack
			// PendingIntent, which is the one used on tap.
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, channelId).setSmallIcon(R.drawable.logo).setContentTitle(_title).setContentText(_text).setAutoCancel(true).setOngoing(false).setContentIntent(pendingIntent);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
			stackBuilder.addNextIntent(intent);
			// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent carry this intent's
			// extras.
			notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
			notifMan.notify(id, notificationBuilder.build());
		}
		catch(Exception e){
			
		}
	}
}
