/*
 * Drives the signed-in user's home dashboard. It binds the views of R.layout.home, then attaches
 * Firebase Realtime Database child listeners to the user records, seven plan nodes, home banner
 * data, support link, announcements, KYC status and history. Those listeners fill shared fields
 * such as balance, total_deposit, each plan's cost, daily amount, earning time, subscribed flag,
 * remaining count and date. The buy and claim click handlers read those fields: buying writes
 * updated values back to the user's node, pushes a history entry and may credit a referrer through
 * a transaction, while claiming opens TaskActivity with the plan's values. The call order is
 * onCreate, initialize, initializeLogic; onStart checks the automatic-time setting and onDestroy
 * cancels the shared timer and detaches every listener.
 */
package wealth.vision;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {

	/**
	 * One Timer runs both the 3-second slider task and the one-shot automatic-time check from
	 * onStart. Cancelling it in onDestroy stops both, and a cancelled Timer cannot accept new
	 * tasks.
	 */
	private Timer _timer = new Timer();

	/**
	 * Every DatabaseReference field below is built from this instance at field-initialisation
	 * time, which happens before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	/**
	 * View references are assigned in initialize by id from R.layout.home. They stay null until
	 * then, so nothing may touch them before setContentView and initialize have run.
	 */
	private LinearLayout linearmain;
	private LinearLayout linear2;
	private ScrollView vscroll1;
	private ImageView imageview1;
	private TextView textview1;
	private LinearLayout linear7;
	private LinearLayout linear250;
	private TextView textview161;
	private ViewPager viewpager1;
	private TextView textview155;
	private LinearLayout linear3;
	private HorizontalScrollView hscroll1;
	/**
	 * The seven plan cards. initializeLogic gives each one a white background with 40px rounded
	 * corners.
	 */
	private LinearLayout l_vip;
	private LinearLayout l_vip2;
	private LinearLayout l_vip3;
	private LinearLayout l_vip4;
	private LinearLayout l_vip5;
	private LinearLayout l_vip6;
	private LinearLayout l_vip7;
	private TextView textview163;
	private ImageView imageview17;
	private TextView textview17;
	private LinearLayout linear105;
	private LinearLayout linear125;
	private LinearLayout linear98;
	private LinearLayout linear101;
	private ScrollView vscroll4;
	private ScrollView vscroll2;
	private LinearLayout linear126;
	private LinearLayout linear328;
	private LinearLayout linear128;
	private LinearLayout linear249;
	private ImageView imageview48;
	private TextView textview225;
	private TextView textview70;
	private TextView textview71;
	private ImageView imageview30;
	private TextView textview159;
	private TextView textview160;
	private ImageView imageview39;
	/**
	 * Recharge, withdrawal and check-in action tiles. initializeLogic styles them as white pills,
	 * and their click handlers open other screens.
	 */
	private LinearLayout recharge;
	private LinearLayout withdraws;
	private LinearLayout checkin;
	private ImageView imageview18;
	private TextView textview47;
	private ImageView imageview19;
	private TextView textview48;
	private ImageView imageview20;
	private TextView textview49;
	/**
	 * Profile, referral and dashboard tiles. Each one opens its screen with a transition
	 * animation.
	 */
	private LinearLayout profile;
	private LinearLayout referal;
	private LinearLayout production;
	private ImageView imageview21;
	private TextView textview50;
	private ImageView imageview22;
	private TextView textview51;
	private ImageView imageview23;
	private TextView textview52;
	private LinearLayout linear234;
	private LinearLayout linear235;
	private LinearLayout linear236;
	private LinearLayout linear237;
	private TextView textview144;
	private LinearLayout linear238;
	/**
	 * Plan 1 buy and claim buttons. The user-record listener shows exactly one of the two,
	 * depending on whether the stored subscribed flag equals "false".
	 */
	private LinearLayout buyvip1;
	private LinearLayout claim1;
	private TextView textview145;
	private TextView textview146;
	private ImageView imageview37;
	private LinearLayout linear241;
	private LinearLayout linear242;
	private LinearLayout linear243;
	private LinearLayout linear244;
	private LinearLayout linear245;
	private LinearLayout linear246;
	private TextView textview147;
	private TextView textview148;
	private TextView textview149;
	private TextView textview150;
	private TextView textview151;
	private TextView textview152;
	private LinearLayout linear247;
	private TextView textview153;
	private TextView textview154;
	private LinearLayout linear219;
	private LinearLayout linear220;
	/**
	 * textview148, 150, 152 and 154 show plan 1's daily amount, earning time, total profit and
	 * cost. The vip1 listener fills them.
	 */
	private LinearLayout linear221;
	private LinearLayout linear222;
	private TextView textview133;
	private LinearLayout linear223;
	private LinearLayout buyvip2;
	private LinearLayout claim2;
	private TextView textview134;
	private TextView textview135;
	private ImageView imageview36;
	private LinearLayout linear226;
	private LinearLayout linear227;
	private LinearLayout linear228;
	private LinearLayout linear229;
	private LinearLayout linear230;
	private LinearLayout linear231;
	private TextView textview136;
	private TextView textview137;
	private TextView textview138;
	private TextView textview139;
	private TextView textview140;
	private TextView textview141;
	private LinearLayout linear232;
	private TextView textview142;
	private TextView textview143;
	private LinearLayout linear204;
	private LinearLayout linear205;
	private LinearLayout linear206;
	private LinearLayout linear207;
	/**
	 * Plan 3's card uses textview126, 128, 130 and 132 for daily amount, earning time, profit and
	 * cost.
	 */
	private TextView textview122;
	private LinearLayout linear208;
	private LinearLayout buyvip3;
	private LinearLayout claim3;
	private TextView textview123;
	private TextView textview124;
	private ImageView imageview35;
	private LinearLayout linear211;
	private LinearLayout linear212;
	private LinearLayout linear213;
	private LinearLayout linear214;
	private LinearLayout linear215;
	private LinearLayout linear216;
	private TextView textview125;
	private TextView textview126;
	private TextView textview127;
	private TextView textview128;
	private TextView textview129;
	private TextView textview130;
	private LinearLayout linear217;
	private TextView textview131;
	private TextView textview132;
	private LinearLayout linear189;
	private LinearLayout linear190;
	private LinearLayout linear191;
	private LinearLayout linear192;
	private TextView textview111;
	private LinearLayout linear193;
	private LinearLayout buyvip4;
	private LinearLayout claim4;
	private TextView textview112;
	private TextView textview113;
	private ImageView imageview34;
	private LinearLayout linear196;
	private LinearLayout linear197;
	private LinearLayout linear198;
	private LinearLayout linear199;
	private LinearLayout linear200;
	private LinearLayout linear201;
	private TextView textview114;
	private TextView textview115;
	private TextView textview116;
	private TextView textview117;
	private TextView textview118;
	private TextView textview119;
	private LinearLayout linear202;
	private TextView textview120;
	private TextView textview121;
	private LinearLayout linear174;
	private LinearLayout linear175;
	private LinearLayout linear176;
	private LinearLayout linear177;
	/**
	 * Plan 5's card values go to textview104, 106, 108 and 110. Plan 4 uses textview115 to 121,
	 * and plan 6 uses textview93 to 99.
	 */
	private TextView textview100;
	private LinearLayout linear178;
	private LinearLayout buyvip5;
	private LinearLayout claim5;
	private TextView textview101;
	private TextView textview102;
	private ImageView imageview33;
	private LinearLayout linear181;
	private LinearLayout linear182;
	private LinearLayout linear183;
	private LinearLayout linear184;
	private LinearLayout linear185;
	private LinearLayout linear186;
	private TextView textview103;
	private TextView textview104;
	private TextView textview105;
	private TextView textview106;
	private TextView textview107;
	private TextView textview108;
	private LinearLayout linear187;
	private TextView textview109;
	private TextView textview110;
	private LinearLayout linear159;
	private LinearLayout linear160;
	private LinearLayout linear161;
	private LinearLayout linear162;
	private TextView textview89;
	private LinearLayout linear163;
	private LinearLayout buyvip6;
	private LinearLayout claim6;
	private TextView textview90;
	private TextView textview91;
	private ImageView imageview32;
	private LinearLayout linear166;
	private LinearLayout linear167;
	private LinearLayout linear168;
	private LinearLayout linear169;
	private LinearLayout linear170;
	private LinearLayout linear171;
	private TextView textview92;
	private TextView textview93;
	private TextView textview94;
	private TextView textview95;
	private TextView textview96;
	private TextView textview97;
	private LinearLayout linear172;
	private TextView textview98;
	private TextView textview99;
	private LinearLayout linear83;
	private LinearLayout linear129;
	private LinearLayout linear131;
	private LinearLayout linear135;
	private TextView textview32;
	private LinearLayout linear130;
	private LinearLayout buyvip7;
	private LinearLayout claim7;
	private TextView textview35;
	private TextView textview36;
	private ImageView imageview14;
	private LinearLayout linear132;
	private LinearLayout linear133;
	private LinearLayout linear138;
	private LinearLayout linear140;
	private LinearLayout linear141;
	private LinearLayout linear142;
	/**
	 * Plan 7 displays its values in textview74, textview75, textview76 and textview34, which are
	 * not numbered in sequence like the other plans.
	 */
	private TextView textview33;
	private TextView textview74;
	private TextView textview72;
	private TextView textview75;
	private TextView textview73;
	private TextView textview76;
	private LinearLayout linear137;
	private TextView textview77;
	private TextView textview34;
	private AlertDialog.Builder withdrawal;
	private FirebaseAuth investment_auth;
	private OnCompleteListener<AuthResult> _investment_auth_create_user_listener;
	private OnCompleteListener<AuthResult> _investment_auth_sign_in_listener;
	private OnCompleteListener<Void> _investment_auth_reset_password_listener;
	private OnCompleteListener<Void> investment_auth_updateEmailListener;
	private OnCompleteListener<Void> investment_auth_updatePasswordListener;
	private OnCompleteListener<Void> investment_auth_emailVerificationSentListener;
	private OnCompleteListener<Void> investment_auth_deleteUserListener;
	private OnCompleteListener<AuthResult> investment_auth_phoneAuthListener;
	private OnCompleteListener<AuthResult> investment_auth_googleSignInListener;
	private OnCompleteListener<Void> investment_auth_updateProfileListener;
	/**
	 * claim is used only for the welcome dialog in initializeLogic.
	 */
	private AlertDialog.Builder claim;
	/**
	 * bu is shared by plans 1, 4, 5, 6 and 7. Each click handler resets the title, message and
	 * both buttons before create(), so a dialog always reflects the plan that was clicked last.
	 */
	private AlertDialog.Builder bu;
	private AlertDialog.Builder vip2_buy;
	private AlertDialog.Builder vip3_buy;
	private AlertDialog.Builder tips;
	/**
	 * Preferences file "sp" caches slider image URLs under img1 to img5. The home listener writes
	 * them and Viewpager1Adapter reads them when a page is created.
	 */
	private SharedPreferences sp;
	/**
	 * Preferences file "kyc" stores key "display" as "true" or "false". initializeLogic reads it
	 * to decide whether the KYC banner starts visible.
	 */
	private SharedPreferences display;
	

	private String slide_img1 = "";
	private String slide_img2 = "";
	private String slide_img3 = "";
	private String slide_img4 = "";
	private String slide_img5 = "";
	private double sln = 0;
	/**
	 * Parsed from the user node's "balance". It is shown and passed on truncated to a whole
	 * number, so a balance of 1234.9 appears as "NPR 1234".
	 */
	private double balance = 0;
	/**
	 * Remaining payout counts for each plan, kept as strings from the "vipN_remains" keys. Claim
	 * handlers parse them as doubles and treat 0 as fully credited.
	 */
	private String vip1_remain = "";
	private String vip2_remain = "";
	private String vip3_remain = "";
	private String vip4_remain = "";
	private String vip5_remain = "";
	/**
	 * Purchase dates in yyMMdd form, written at purchase time. Claim handlers compare them
	 * numerically with today's yyMMdd value.
	 */
	private String vip1_date = "";
	private String vip2_date = "";
	private String vip3_date = "";
	private String vip4_date = "";
	private String vip5_date = "";
	/**
	 * Subscribed flags kept as the strings "true" or "false". Plan 1 is read from and written to
	 * key "vip1subscribed" without an underscore, while plans 2 to 7 use "vipN_subscribed".
	 */
	private String vip1_subscribed = "";
	private String vip2_subscribed = "";
	private String vip3_subscribed = "";
	private String vip4_subscribed = "";
	private String vip5_subscribed = "";
	/**
	 * Reused update map for the current user's node. Every buy handler replaces it with a fresh
	 * map before filling it.
	 */
	private HashMap<String, Object> ba = new HashMap<>();
	private HashMap<String, Object> plan = new HashMap<>();
	private String total_earning = "";
	private String vip1_daily = "";
	private String vip2_daily = "";
	/**
	 * Earning times from each plan node's "earning_time". At purchase the value is written,
	 * truncated, as the user's vipN_remains.
	 */
	private double vip1_earning_time = 0;
	private double vip2_earning_time = 0;
	private double vip3_earning_time = 0;
	private double vip4_earning_time = 0;
	private double vip5_earning_time = 0;
	/**
	 * Plan costs from the "cost" key of each plan node. A plan can be bought only when
	 * total_deposit is at least this value.
	 */
	private double vip1_cost = 0;
	private double vip2_cost = 0;
	private double vip1_profit = 0;
	private double vip2_profit = 0;
	private String vip3_daily = "";
	private String vip4_daily = "";
	private String vip5_daily = "";
	private double vip3_profit = 0;
	private double vip3_cost = 0;
	private double vip4_cost = 0;
	private double vip5_cost = 0;
	private double vip4_profit = 0;
	private double vip5_profit = 0;
	/**
	 * Deposit balance that pays for plans. A purchase writes total_deposit minus cost back to the
	 * user's node, so 1500 minus a 1000 cost stores "500".
	 */
	private double total_deposit = 0;
	private String name = "";
	private String support = "";
	private HashMap<String, Object> m = new HashMap<>();
	private boolean MultiButtonD = false;
	/**
	 * KYC state string from the user node. The value "false" redirects the withdraw tile to
	 * KycActivity, and any other value opens the method sheet.
	 */
	private String kyc = "";
	private String vip6_subscribed = "";
	private String vip7_subscribed = "";
	private String vip6_daily = "";
	private String vip7_daily = "";
	private double vip6_cost = 0;
	private double vip7_cost = 0;
	private double vip6_profit = 0;
	private double vip7_profit = 0;
	private double vip6_earning_time = 0;
	private double vip7_earning_time = 0;
	private String vip6_remain = "";
	private String vip7_remain = "";
	private String vip6_date = "";
	private String vip7_date = "";
	/**
	 * eye1 and eye3 record the next tap's effect: "true" means the next tap reveals the amount,
	 * "false" means it masks it. initializeLogic sets both to "true".
	 */
	private String eye1 = "";
	private String eye2 = "";
	private HashMap<String, Object> news = new HashMap<>();
	/**
	 * Referrer's user id from the user node. A non-empty value makes a purchase credit 20% of the
	 * cost to that user's balance through _refer_bonus.
	 */
	private String refer_by = "";
	private double position = 0;
	private double num = 0;
	/**
	 * Receives the referrer's raw balance string whenever the referrer's record is delivered to
	 * the user listener.
	 */
	private String balance2 = "";
	/**
	 * Next slider index, computed by the slider task from the current page.
	 */
	private double count = 0;
	/**
	 * Mirrors total_deposit and is shown by the second eye toggle.
	 */
	private double deposit = 0;
	private String img1 = "";
	private String img2 = "";
	private String img3 = "";
	private String img4 = "";
	private String img5 = "";
	private String eye3 = "";
	private String eye4 = "";
	/**
	 * History entry map, rebuilt for each purchase and pushed under a new key of "history".
	 */
	private HashMap<String, Object> hh = new HashMap<>();
	/**
	 * True when the global automatic-time setting equals 1, read in onStart.
	 */
	private boolean RealTime = false;
	private ArrayList<HashMap<String, Object>> slide = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Five placeholder maps. Viewpager1Adapter uses only their count, giving five slider pages.
	 */
	private ArrayList<HashMap<String, Object>> slides = new ArrayList<>();
	private TimerTask t;
	private TimerTask slt;
	/**
	 * Shared intent for WithdrawalActivity. Each method button overwrites both the "method" and
	 * "balance" extras before starting it.
	 */
	private Intent withdraw = new Intent();
	private Intent depo = new Intent();
	private Intent i = new Intent();
	private ProgressDialog progress;
	private DatabaseReference investment_user = _firebase.getReference("investment_user");
	private ChildEventListener _investment_user_child_listener;
	/**
	 * Captured once when the activity object is created and never refreshed. Every purchase date
	 * and every claim's "today" is therefore the moment this screen was created, not the moment of
	 * the click.
	 */
	private Calendar subscribe = Calendar.getInstance();
	private DatabaseReference vip1 = _firebase.getReference("vip1");
	private ChildEventListener _vip1_child_listener;
	private DatabaseReference vip2 = _firebase.getReference("vip2");
	private ChildEventListener _vip2_child_listener;
	private DatabaseReference vip3 = _firebase.getReference("vip3");
	private ChildEventListener _vip3_child_listener;
	private DatabaseReference vip4 = _firebase.getReference("vip4");
	private ChildEventListener _vip4_child_listener;
	private DatabaseReference vip5 = _firebase.getReference("vip5");
	private ChildEventListener _vip5_child_listener;
	/**
	 * Shared intent for TaskActivity. Each claim handler sets the class, the "vip" number and that
	 * plan's own extras.
	 */
	private Intent vip = new Intent();
	private Intent ex = new Intent();
	private DatabaseReference home = _firebase.getReference("home");
	private ChildEventListener _home_child_listener;
	private TimerTask realtime_check;
	private Intent d = new Intent();
	private DatabaseReference support_link = _firebase.getReference("support_link");
	private ChildEventListener _support_link_child_listener;
	/**
	 * Also fixed at creation time. It supplies the ddMMyyyy date stored in history entries.
	 */
	private Calendar c = Calendar.getInstance();
	/**
	 * Shared intent used by recharge, profile, referral and the announcement link button.
	 */
	private Intent intent = new Intent();
	private DatabaseReference vip6 = _firebase.getReference("vip6");
	private ChildEventListener _vip6_child_listener;
	private DatabaseReference vip7 = _firebase.getReference("vip7");
	private ChildEventListener _vip7_child_listener;
	private DatabaseReference announcement = _firebase.getReference("announcement");
	private ChildEventListener _announcement_child_listener;
	private DatabaseReference kyc_user = _firebase.getReference("kyc_user");
	private ChildEventListener _kyc_user_child_listener;
	private DatabaseReference history = _firebase.getReference("history");
	private ChildEventListener _history_child_listener;

	/**
	 * setContentView must run before initialize so findViewById finds the views. initializeLogic
	 * runs last because it styles those views and creates the progress dialog that the listeners
	 * dismiss.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	/**
	 * Binds the views, builds the dialog builders and preferences, installs every click handler,
	 * and attaches the database listeners. Once attached, the listeners start receiving data.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linearmain = findViewById(R.id.linearmain);
		linear2 = findViewById(R.id.linear2);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		linear7 = findViewById(R.id.linear7);
		linear250 = findViewById(R.id.linear250);
		textview161 = findViewById(R.id.textview161);
		viewpager1 = findViewById(R.id.viewpager1);
		textview155 = findViewById(R.id.textview155);
		linear3 = findViewById(R.id.linear3);
		hscroll1 = findViewById(R.id.hscroll1);
		l_vip = findViewById(R.id.l_vip);
		l_vip2 = findViewById(R.id.l_vip2);
		l_vip3 = findViewById(R.id.l_vip3);
		l_vip4 = findViewById(R.id.l_vip4);
		l_vip5 = findViewById(R.id.l_vip5);
		l_vip6 = findViewById(R.id.l_vip6);
		l_vip7 = findViewById(R.id.l_vip7);
		textview163 = findViewById(R.id.textview163);
		imageview17 = findViewById(R.id.imageview17);
		textview17 = findViewById(R.id.textview17);
		linear105 = findViewById(R.id.linear105);
		linear125 = findViewById(R.id.linear125);
		linear98 = findViewById(R.id.linear98);
		linear101 = findViewById(R.id.linear101);
		vscroll4 = findViewById(R.id.vscroll4);
		vscroll2 = findViewById(R.id.vscroll2);
		linear126 = findViewById(R.id.linear126);
		linear328 = findViewById(R.id.linear328);
		linear128 = findViewById(R.id.linear128);
		linear249 = findViewById(R.id.linear249);
		imageview48 = findViewById(R.id.imageview48);
		textview225 = findViewById(R.id.textview225);
		textview70 = findViewById(R.id.textview70);
		textview71 = findViewById(R.id.textview71);
		imageview30 = findViewById(R.id.imageview30);
		textview159 = findViewById(R.id.textview159);
		textview160 = findViewById(R.id.textview160);
		imageview39 = findViewById(R.id.imageview39);
		recharge = findViewById(R.id.recharge);
		withdraws = findViewById(R.id.withdraws);
		checkin = findViewById(R.id.checkin);
		imageview18 = findViewById(R.id.imageview18);
		textview47 = findViewById(R.id.textview47);
		imageview19 = findViewById(R.id.imageview19);
		textview48 = findViewById(R.id.textview48);
		imageview20 = findViewById(R.id.imageview20);
		textview49 = findViewById(R.id.textview49);
		profile = findViewById(R.id.profile);
		referal = findViewById(R.id.referal);
		production = findViewById(R.id.production);
		imageview21 = findViewById(R.id.imageview21);
		textview50 = findViewById(R.id.textview50);
		imageview22 = findViewById(R.id.imageview22);
		textview51 = findViewById(R.id.textview51);
		imageview23 = findViewById(R.id.imageview23);
		textview52 = findViewById(R.id.textview52);
		linear234 = findViewById(R.id.linear234);
		linear235 = findViewById(R.id.linear235);
		linear236 = findViewById(R.id.linear236);
		linear237 = findViewById(R.id.linear237);
		textview144 = findViewById(R.id.textview144);
		linear238 = findViewById(R.id.linear238);
		buyvip1 = findViewById(R.id.buyvip1);
		claim1 = findViewById(R.id.claim1);
		textview145 = findViewById(R.id.textview145);
		textview146 = findViewById(R.id.textview146);
		imageview37 = findViewById(R.id.imageview37);
		linear241 = findViewById(R.id.linear241);
		linear242 = findViewById(R.id.linear242);
		linear243 = findViewById(R.id.linear243);
		linear244 = findViewById(R.id.linear244);
		linear245 = findViewById(R.id.linear245);
		linear246 = findViewById(R.id.linear246);
		textview147 = findViewById(R.id.textview147);
		textview148 = findViewById(R.id.textview148);
		textview149 = findViewById(R.id.textview149);
		textview150 = findViewById(R.id.textview150);
		textview151 = findViewById(R.id.textview151);
		textview152 = findViewById(R.id.textview152);
		linear247 = findViewById(R.id.linear247);
		textview153 = findViewById(R.id.textview153);
		textview154 = findViewById(R.id.textview154);
		linear219 = findViewById(R.id.linear219);
		linear220 = findViewById(R.id.linear220);
		linear221 = findViewById(R.id.linear221);
		linear222 = findViewById(R.id.linear222);
		textview133 = findViewById(R.id.textview133);
		linear223 = findViewById(R.id.linear223);
		buyvip2 = findViewById(R.id.buyvip2);
		claim2 = findViewById(R.id.claim2);
		textview134 = findViewById(R.id.textview134);
		textview135 = findViewById(R.id.textview135);
		imageview36 = findViewById(R.id.imageview36);
		linear226 = findViewById(R.id.linear226);
		linear227 = findViewById(R.id.linear227);
		linear228 = findViewById(R.id.linear228);
		linear229 = findViewById(R.id.linear229);
		linear230 = findViewById(R.id.linear230);
		linear231 = findViewById(R.id.linear231);
		textview136 = findViewById(R.id.textview136);
		textview137 = findViewById(R.id.textview137);
		textview138 = findViewById(R.id.textview138);
		textview139 = findViewById(R.id.textview139);
		textview140 = findViewById(R.id.textview140);
		textview141 = findViewById(R.id.textview141);
		linear232 = findViewById(R.id.linear232);
		textview142 = findViewById(R.id.textview142);
		textview143 = findViewById(R.id.textview143);
		linear204 = findViewById(R.id.linear204);
		linear205 = findViewById(R.id.linear205);
		linear206 = findViewById(R.id.linear206);
		linear207 = findViewById(R.id.linear207);
		textview122 = findViewById(R.id.textview122);
		linear208 = findViewById(R.id.linear208);
		buyvip3 = findViewById(R.id.buyvip3);
		claim3 = findViewById(R.id.claim3);
		textview123 = findViewById(R.id.textview123);
		textview124 = findViewById(R.id.textview124);
		imageview35 = findViewById(R.id.imageview35);
		linear211 = findViewById(R.id.linear211);
		linear212 = findViewById(R.id.linear212);
		linear213 = findViewById(R.id.linear213);
		linear214 = findViewById(R.id.linear214);
		linear215 = findViewById(R.id.linear215);
		linear216 = findViewById(R.id.linear216);
		textview125 = findViewById(R.id.textview125);
		textview126 = findViewById(R.id.textview126);
		textview127 = findViewById(R.id.textview127);
		textview128 = findViewById(R.id.textview128);
		textview129 = findViewById(R.id.textview129);
		textview130 = findViewById(R.id.textview130);
		linear217 = findViewById(R.id.linear217);
		textview131 = findViewById(R.id.textview131);
		textview132 = findViewById(R.id.textview132);
		linear189 = findViewById(R.id.linear189);
		linear190 = findViewById(R.id.linear190);
		linear191 = findViewById(R.id.linear191);
		linear192 = findViewById(R.id.linear192);
		textview111 = findViewById(R.id.textview111);
		linear193 = findViewById(R.id.linear193);
		buyvip4 = findViewById(R.id.buyvip4);
		claim4 = findViewById(R.id.claim4);
		textview112 = findViewById(R.id.textview112);
		textview113 = findViewById(R.id.textview113);
		imageview34 = findViewById(R.id.imageview34);
		linear196 = findViewById(R.id.linear196);
		linear197 = findViewById(R.id.linear197);
		linear198 = findViewById(R.id.linear198);
		linear199 = findViewById(R.id.linear199);
		linear200 = findViewById(R.id.linear200);
		linear201 = findViewById(R.id.linear201);
		textview114 = findViewById(R.id.textview114);
		textview115 = findViewById(R.id.textview115);
		textview116 = findViewById(R.id.textview116);
		textview117 = findViewById(R.id.textview117);
		textview118 = findViewById(R.id.textview118);
		textview119 = findViewById(R.id.textview119);
		linear202 = findViewById(R.id.linear202);
		textview120 = findViewById(R.id.textview120);
		textview121 = findViewById(R.id.textview121);
		linear174 = findViewById(R.id.linear174);
		linear175 = findViewById(R.id.linear175);
		linear176 = findViewById(R.id.linear176);
		linear177 = findViewById(R.id.linear177);
		textview100 = findViewById(R.id.textview100);
		linear178 = findViewById(R.id.linear178);
		buyvip5 = findViewById(R.id.buyvip5);
		claim5 = findViewById(R.id.claim5);
		textview101 = findViewById(R.id.textview101);
		textview102 = findViewById(R.id.textview102);
		imageview33 = findViewById(R.id.imageview33);
		linear181 = findViewById(R.id.linear181);
		linear182 = findViewById(R.id.linear182);
		linear183 = findViewById(R.id.linear183);
		linear184 = findViewById(R.id.linear184);
		linear185 = findViewById(R.id.linear185);
		linear186 = findViewById(R.id.linear186);
		textview103 = findViewById(R.id.textview103);
		textview104 = findViewById(R.id.textview104);
		textview105 = findViewById(R.id.textview105);
		textview106 = findViewById(R.id.textview106);
		textview107 = findViewById(R.id.textview107);
		textview108 = findViewById(R.id.textview108);
		linear187 = findViewById(R.id.linear187);
		textview109 = findViewById(R.id.textview109);
		textview110 = findViewById(R.id.textview110);
		linear159 = findViewById(R.id.linear159);
		linear160 = findViewById(R.id.linear160);
		linear161 = findViewById(R.id.linear161);
		linear162 = findViewById(R.id.linear162);
		textview89 = findViewById(R.id.textview89);
		linear163 = findViewById(R.id.linear163);
		buyvip6 = findViewById(R.id.buyvip6);
		claim6 = findViewById(R.id.claim6);
		textview90 = findViewById(R.id.textview90);
		textview91 = findViewById(R.id.textview91);
		imageview32 = findViewById(R.id.imageview32);
		linear166 = findViewById(R.id.linear166);
		linear167 = findViewById(R.id.linear167);
		linear168 = findViewById(R.id.linear168);
		linear169 = findViewById(R.id.linear169);
		linear170 = findViewById(R.id.linear170);
		linear171 = findViewById(R.id.linear171);
		textview92 = findViewById(R.id.textview92);
		textview93 = findViewById(R.id.textview93);
		textview94 = findViewById(R.id.textview94);
		textview95 = findViewById(R.id.textview95);
		textview96 = findViewById(R.id.textview96);
		textview97 = findViewById(R.id.textview97);
		linear172 = findViewById(R.id.linear172);
		textview98 = findViewById(R.id.textview98);
		textview99 = findViewById(R.id.textview99);
		linear83 = findViewById(R.id.linear83);
		linear129 = findViewById(R.id.linear129);
		linear131 = findViewById(R.id.linear131);
		linear135 = findViewById(R.id.linear135);
		textview32 = findViewById(R.id.textview32);
		linear130 = findViewById(R.id.linear130);
		buyvip7 = findViewById(R.id.buyvip7);
		claim7 = findViewById(R.id.claim7);
		textview35 = findViewById(R.id.textview35);
		textview36 = findViewById(R.id.textview36);
		imageview14 = findViewById(R.id.imageview14);
		linear132 = findViewById(R.id.linear132);
		linear133 = findViewById(R.id.linear133);
		linear138 = findViewById(R.id.linear138);
		linear140 = findViewById(R.id.linear140);
		linear141 = findViewById(R.id.linear141);
		linear142 = findViewById(R.id.linear142);
		textview33 = findViewById(R.id.textview33);
		textview74 = findViewById(R.id.textview74);
		textview72 = findViewById(R.id.textview72);
		textview75 = findViewById(R.id.textview75);
		textview73 = findViewById(R.id.textview73);
		textview76 = findViewById(R.id.textview76);
		linear137 = findViewById(R.id.linear137);
		textview77 = findViewById(R.id.textview77);
		textview34 = findViewById(R.id.textview34);
		// Dialog builders are created with this activity as context so their dialogs attach to
		// this window.
		withdrawal = new AlertDialog.Builder(this);
		investment_auth = FirebaseAuth.getInstance();
		claim = new AlertDialog.Builder(this);
		bu = new AlertDialog.Builder(this);
		vip2_buy = new AlertDialog.Builder(this);
		vip3_buy = new AlertDialog.Builder(this);
		tips = new AlertDialog.Builder(this);
		// Both preference files are private to the app. "sp" holds slider URLs and "kyc" holds the
		// banner display flag.
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		display = getSharedPreferences("kyc", Activity.MODE_PRIVATE);

		// Setting even an empty listener makes the view clickable, so taps here are consumed
		// without any action.
		linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});

		textview17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});

		// Opens the deposit screen with a windmill transition. This activity stays on the back
		// stack.
		linear328.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(HomeActivity.this, DepoActivity.class));
				Animatoo.animateWindmill(HomeActivity.this);
			}
		});

		// Toggles the balance between a whole-number amount and "***" and swaps the eye icon. With
		// eye1 "true" and balance 250.7, a tap shows "NPR 250" and sets eye1 to "false".
		imageview30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(eye1.equals("true")) {
					textview71.setText("NPR ".concat(String.valueOf((long)(balance))));
					eye1 = "false";
					imageview30.setImageResource(R.drawable.hidden_1);
				}
				else {
					textview71.setText("NPR ".concat("***"));
					eye1 = "true";
					imageview30.setImageResource(R.drawable.hidden_2);
				}
			}
		});

		// Same toggle for the deposit figure, driven by eye3 and the deposit field that mirrors
		// total_deposit.
		imageview39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(eye3.equals("true")) {
					textview160.setText("NPR ".concat(String.valueOf((long)(deposit))));
					eye3 = "false";
					imageview39.setImageResource(R.drawable.hidden_1);
				}
				else {
					textview160.setText("NPR ".concat("***"));
					eye3 = "true";
					imageview39.setImageResource(R.drawable.hidden_2);
				}
			}
		});

		// Opens the deposit method selection screen through the shared intent.
		recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), DepositSelectActivity.class);
				startActivity(intent);
			}
		});

		// Only the exact string "false" sends the user to KYC. That path also finishes this
		// screen, so the KYC screen does not return here by back navigation.
		withdraws.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(kyc.equals("false")) {
					startActivity(new Intent(HomeActivity.this, KycActivity.class));
					Animatoo.animateInAndOut(HomeActivity.this);
					finish();
				}
				else {
					// Builds the withdrawal method sheet from R.layout.withdrawal_mrthod. Its four
					// image buttons each lead to WithdrawalActivity with a different method label.
					BottomSheetDialog dialog = new BottomSheetDialog(HomeActivity.this);
					dialog.setContentView(getLayoutInflater().inflate(R.layout.withdrawal_mrthod, null));
					// Makes the sheet's own container transparent so the inflated layout's
					// background shape is what the user sees.
					dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
					ImageView bkash = dialog.findViewById(R.id.bkash);
					ImageView nagad = dialog.findViewById(R.id.nagad);
					ImageView upay = dialog.findViewById(R.id.upay);
					ImageView rocket = dialog.findViewById(R.id.rocket);
					// The method label and the truncated balance go to WithdrawalActivity. A
					// balance of 980.5 is sent as "980".
					bkash.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							withdraw.setClass(getApplicationContext(), WithdrawalActivity.class);
							withdraw.putExtra("method", "Esewa");
							withdraw.putExtra("balance", String.valueOf((long)(balance)));
							startActivity(withdraw);
							SketchwareUtil.showMessage(getApplicationContext(), "Esewa Selected");
						}
					});
					// Same flow as the first button. Putting the extras in the other order makes
					// no difference, because both keys are overwritten every time.
					nagad.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							withdraw.setClass(getApplicationContext(), WithdrawalActivity.class);
							withdraw.putExtra("balance", String.valueOf((long)(balance)));
							withdraw.putExtra("method", "Khalti");
							startActivity(withdraw);
							SketchwareUtil.showMessage(getApplicationContext(), "Khalti Selected");
						}
					});
					upay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							withdraw.setClass(getApplicationContext(), WithdrawalActivity.class);
							withdraw.putExtra("method", "Imepay");
							withdraw.putExtra("balance", String.valueOf((long)(balance)));
							startActivity(withdraw);
							SketchwareUtil.showMessage(getApplicationContext(), "Imepay Selected");
						}
					});
					rocket.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							withdraw.setClass(getApplicationContext(), WithdrawalActivity.class);
							withdraw.putExtra("balance", String.valueOf((long)(balance)));
							withdraw.putExtra("method", "Ksi Bank");
							startActivity(withdraw);
							SketchwareUtil.showMessage(getApplicationContext(), "Ksi Bank Selected");
						}
					});
					// The sheet is shown before being made cancelable. Tapping outside or pressing
					// back closes it without choosing a method.
					dialog.show();
					dialog.setCancelable(true);
				}
			}
		});

		// Opens the check-in screen with a fade transition.
		checkin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(HomeActivity.this, CheckinActivity.class));
				Animatoo.animateFade(HomeActivity.this);
			}
		});

		// Reuses the shared intent, switching its target class to ProfileActivity before starting
		// it.
		profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), ProfileActivity.class);
				startActivity(intent);
				Animatoo.animateZoom(HomeActivity.this);
			}
		});

		// Opens the referral screen through the same shared intent with a zoom transition.
		referal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), RefferActivity.class);
				startActivity(intent);
				Animatoo.animateZoom(HomeActivity.this);
			}
		});

		// Opens DashboardActivity with a card transition.
		production.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(HomeActivity.this, DashboardActivity.class));
				Animatoo.animateCard(HomeActivity.this);
			}
		});

		imageview23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});

		// Plan 1 purchase. An already-subscribed plan shows a message. Otherwise the deposit
		// balance is compared with the cost, with equality allowed, so a deposit of 500 can buy a
		// 500 plan and leaves 0.
		buyvip1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip1_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip1_cost) {
						bu.setTitle("Do you want to Buy VIP 1 ❓");
						// The message uses whole-number cost and profit plus the raw daily string.
						// Cost 1000, profit 1500 and daily "50" give "Invest NPR 1000. And Earn
						// Total NPR 1500 Daily amount with 50".
						bu.setMessage("Invest NPR ".concat(String.valueOf((long)(vip1_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip1_profit)).concat(" Daily amount with ".concat(vip1_daily))))));
						bu.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan1", "true");
								// Only the listed keys are written through updateChildren, so
								// other fields of the user node keep their values. The user
								// listener's onChildChanged then reloads the fields and swaps buy
								// for claim.
								ba = new HashMap<>();
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip1_cost)));
								// The plan's earning time becomes the remaining payout count.
								// Claims check it against 0.
								ba.put("vip1_remains", String.valueOf((long)(vip1_earning_time)));
								// The purchase date is stored as yyMMdd from the creation-time
								// Calendar. Claims compare against this stored value.
								ba.put("vip1_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip1subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								if (!refer_by.equals("")) {
									// The referrer receives 20% of the cost, so a 1000 plan
									// credits 200. Users with an empty refer_by skip this step.
									_refer_bonus(vip1_cost*0.2);
								}
								// History entry: "-" marks money going out, the amount is the
								// truncated cost, the date uses ddMMyyyy, and uid ties the entry
								// to the buyer.
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 1");
								hh.put("amount", String.valueOf((long)(vip1_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								// push().getKey() produces a new unique, time-ordered key. The
								// entry is then written under that key.
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
							}
						});
						// The neutral button has no action. Pressing it just dismisses the dialog,
						// and nothing is written.
						bu.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						bu.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient funds | Deposit Balance");
					}
				}
			}
		});

		// Plan 1 claim goes through three checks in order: plan bought, payouts remaining, and a
		// later calendar day than the purchase. Only when all three pass is TaskActivity opened
		// with the plan's values.
		claim1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip1_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					// A remaining count that parses to exactly 0 means every payout has been used.
					if(Double.parseDouble(vip1_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						// Both dates are compared as yyMMdd numbers, so a claim needs a strictly
						// later calendar day. A purchase late on one day can be claimed just after
						// midnight, and a same-day claim is refused whatever the hours.
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip1_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							// TaskActivity receives the plan number plus plan-specific keys such
							// as "vip1_remain" and "vip1_daily", along with the whole-number
							// balance and the raw total_earning string.
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "1");
							vip.putExtra("vip1_remain", vip1_remain);
							vip.putExtra("vip1_daily", vip1_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		// Plan 2 purchase follows plan 1's flow but uses its own builder vip2_buy and the
		// "vip2_subscribed" key. It writes the history entry before showing the success message.
		buyvip2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip2_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip2_cost) {
						vip2_buy.setTitle("Do you want to Buy VIP 2 ❓");
						vip2_buy.setMessage("Invest NPR ".concat(String.valueOf((long)(vip2_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip2_profit)).concat(" With Daily amount ".concat(vip2_daily))))));
						vip2_buy.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan2", "true");
								ba = new HashMap<>();
								// Deducts the cost from the deposit balance. For example, 2000
								// minus a 1200 cost stores "800".
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip2_cost)));
								ba.put("vip2_remains", String.valueOf((long)(vip2_earning_time)));
								ba.put("vip2_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip2_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 2");
								hh.put("amount", String.valueOf((long)(vip2_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								// Same history write as plan 1, labelled "Purchased VIP 2".
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								// Referral credit is again 20% of this plan's cost.
								if (!refer_by.equals("")) {
									_refer_bonus(vip2_cost*0.2);
								}
							}
						});
						vip2_buy.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						vip2_buy.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 2 claim runs the same three checks as plan 1 against vip2_remain and vip2_date,
		// passing "vip" "2" to TaskActivity.
		claim2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip2_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip2_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						// Same strict yyMMdd comparison: a purchase date equal to today's value
						// blocks the claim.
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip2_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "2");
							vip.putExtra("vip2_remain", vip2_remain);
							vip.putExtra("vip2_daily", vip2_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		textview135.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});

		// Plan 3 purchase uses its own builder vip3_buy. The user-node writes and the history
		// entry follow the same pattern as plans 1 and 2.
		buyvip3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip3_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip3_cost) {
						vip3_buy.setTitle("Do you want to Buy VIP 3 ❓");
						vip3_buy.setMessage("Invest NPR ".concat(String.valueOf((long)(vip3_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip3_profit)).concat(" With Daily amount ".concat(vip3_daily))))));
						vip3_buy.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan3", "true");
								ba = new HashMap<>();
								// New deposit balance after deducting plan 3's cost, truncated to
								// a whole number.
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip3_cost)));
								ba.put("vip3_remains", String.valueOf((long)(vip3_earning_time)));
								ba.put("vip3_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip3_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 3");
								hh.put("amount", String.valueOf((long)(vip3_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								if (!refer_by.equals("")) {
									// Referral bonus of 20% of plan 3's cost, applied after the
									// user update and history write.
									_refer_bonus(vip3_cost*0.2);
								}
							}
						});
						vip3_buy.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						vip3_buy.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 3 claim checks the subscribed flag, then the remaining count, then the calendar-day
		// rule before opening TaskActivity.
		claim3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip3_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip3_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip3_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "3");
							vip.putExtra("vip3_remain", vip3_remain);
							vip.putExtra("vip3_daily", vip3_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		textview123.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});

		// Plan 4 purchase shares the bu builder with plans 1, 5, 6 and 7. The title, message and
		// buttons are reset here, so earlier contents do not leak into this dialog.
		buyvip4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip4_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip4_cost) {
						bu.setTitle("Do you want to Buy VIP 4 ❓");
						bu.setMessage("Invest NPR ".concat(String.valueOf((long)(vip4_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip4_profit)).concat(" With Daily amount ".concat(vip4_daily))))));
						bu.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan4", "true");
								ba = new HashMap<>();
								// Writes the reduced deposit, the remaining count, the purchase
								// date and the subscribed flag for plan 4.
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip4_cost)));
								ba.put("vip4_remains", String.valueOf((long)(vip4_earning_time)));
								ba.put("vip4_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip4_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 4");
								hh.put("amount", String.valueOf((long)(vip4_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								if (!refer_by.equals("")) {
									_refer_bonus(vip4_cost*0.2);
								}
							}
						});
						bu.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						bu.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 4 claim. Its extras use the keys "vip4_remain" and "vip4_daily".
		claim4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip4_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip4_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip4_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "4");
							vip.putExtra("vip4_remain", vip4_remain);
							vip.putExtra("vip4_daily", vip4_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		// Plan 5 purchase on the shared bu builder, with the same deposit check and writes as the
		// other plans.
		buyvip5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip5_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip5_cost) {
						bu.setTitle("Do you want to Buy VIP 5 ❓");
						bu.setMessage("Invest NPR ".concat(String.valueOf((long)(vip5_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip5_profit)).concat("With Daily amount ".concat(vip5_daily))))));
						bu.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan5", "true");
								ba = new HashMap<>();
								// Deposit balance minus plan 5's cost, stored as a whole-number
								// string.
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip5_cost)));
								ba.put("vip5_remains", String.valueOf((long)(vip5_earning_time)));
								ba.put("vip5_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip5_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 5");
								hh.put("amount", String.valueOf((long)(vip5_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								if (!refer_by.equals("")) {
									_refer_bonus(vip5_cost*0.2);
								}
							}
						});
						bu.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						bu.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 5 claim, same three-step gate as the other plans.
		claim5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip5_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip5_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip5_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "5");
							vip.putExtra("vip5_remain", vip5_remain);
							vip.putExtra("vip5_daily", vip5_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		// Plan 6 purchase on the shared builder. The flow is the same as plan 5.
		buyvip6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip6_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip6_cost) {
						bu.setTitle("Do you want to Buy VIP 6 ❓");
						bu.setMessage("Invest NPR ".concat(String.valueOf((long)(vip6_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip6_profit)).concat("With Daily amount ".concat(vip6_daily))))));
						bu.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan6", "true");
								ba = new HashMap<>();
								// Stores plan 6's reduced deposit, remaining count, date and
								// "true" flag on the current user's node.
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip6_cost)));
								ba.put("vip6_remains", String.valueOf((long)(vip6_earning_time)));
								ba.put("vip6_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip6_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 6");
								hh.put("amount", String.valueOf((long)(vip6_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								if (!refer_by.equals("")) {
									_refer_bonus(vip6_cost*0.2);
								}
							}
						});
						bu.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						bu.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 6 claim, gated by the same flag, remaining-count and calendar-day checks.
		claim6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip6_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip6_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip6_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "6");
							vip.putExtra("vip6_remain", vip6_remain);
							vip.putExtra("vip6_daily", vip6_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		// Plan 7 purchase, the last user of the shared bu builder, with the same writes and
		// referral bonus.
		buyvip7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (vip7_subscribed.equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Allready Brought");
				}
				else {
					if (total_deposit >= vip7_cost) {
						bu.setTitle("Do you want to Buy VIP 7 ❓");
						bu.setMessage("Invest NPR ".concat(String.valueOf((long)(vip7_cost)).concat(". And Earn Total NPR ".concat(String.valueOf((long)(vip7_profit)).concat("With Daily amount ".concat(vip7_daily))))));
						bu.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								i.putExtra("plan7", "true");
								ba = new HashMap<>();
								// Deposit minus plan 7's cost. For example, 5000 minus a 5000 cost
								// writes "0".
								ba.put("total_deposit", String.valueOf((long)(total_deposit-vip7_cost)));
								ba.put("vip7_remains", String.valueOf((long)(vip7_earning_time)));
								ba.put("vip7_date", new SimpleDateFormat("yyMMdd").format(subscribe.getTime()));
								ba.put("vip7_subscribed", "true");
								investment_user.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(ba);
								ba.clear();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully Subscribed ✅");
								hh = new HashMap<>();
								hh.put("sign", "-");
								hh.put("name", "Purchased VIP 7");
								hh.put("amount", String.valueOf((long)(vip7_cost)));
								hh.put("date", new SimpleDateFormat("ddMMyyyy").format(c.getTime()));
								hh.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
								history.child(history.push().getKey()).updateChildren(hh);
								hh.clear();
								if (!refer_by.equals("")) {
									_refer_bonus(vip7_cost*0.2);
								}
							}
						});
						bu.setNeutralButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						bu.create().show();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Deposit Balance");
					}
				}
			}
		});

		// Plan 7 claim with "vip" "7" and plan 7's remaining and daily values.
		claim7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(vip7_subscribed.equals("false")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Buy the Plan First");
				}
				else {
					if(Double.parseDouble(vip7_remain)==0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Subscription Allready Credited");
					}
					else {
						if(!(Double.parseDouble(new SimpleDateFormat("yyMMdd").format(subscribe.getTime()))>Double.parseDouble(vip7_date))) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Wait For 24 Hours");
						}
						else {
							vip.setClass(getApplicationContext(), TaskActivity.class);
							vip.putExtra("vip", "7");
							vip.putExtra("vip7_remain", vip7_remain);
							vip.putExtra("vip7_daily", vip7_daily);
							vip.putExtra("balance", String.valueOf((long)(balance)));
							vip.putExtra("total_earning", total_earning);
							startActivity(vip);
						}
					}
				}
			}
		});

		// Listens to the whole "investment_user" node, so it receives every user's record.
		// onChildAdded fires once for each existing child after attach and again for new ones, and
		// only the current user's record fills fields.
		_investment_user_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Any delivered record dismisses the spinner, including another user's, so the
				// spinner can close before the current user's data has been read.
				progress.dismiss();
				// Requires a signed-in user, because the key comparison calls getUid on the
				// current user.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					kyc = _childValue.get("kyc").toString();
					balance = Double.parseDouble(_childValue.get("balance").toString());
					refer_by = _childValue.get("refer_by").toString();
					name = _childValue.get("name").toString();
					vip1_remain = _childValue.get("vip1_remains").toString();
					vip2_remain = _childValue.get("vip2_remains").toString();
					vip3_remain = _childValue.get("vip3_remains").toString();
					vip4_remain = _childValue.get("vip4_remains").toString();
					vip5_remain = _childValue.get("vip5_remains").toString();
					vip6_remain = _childValue.get("vip6_remains").toString();
					vip7_remain = _childValue.get("vip7_remains").toString();
					// Sets the "oo" marker that the announcement listener checks. Announcements
					// are shown only after the user's own record has been read.
					textview161.setText("oo");
					vip2_subscribed = _childValue.get("vip2_subscribed").toString();
					vip3_subscribed = _childValue.get("vip3_subscribed").toString();
					vip1_subscribed = _childValue.get("vip1subscribed").toString();
					vip4_subscribed = _childValue.get("vip4_subscribed").toString();
					vip5_subscribed = _childValue.get("vip5_subscribed").toString();
					vip6_subscribed = _childValue.get("vip6_subscribed").toString();
					vip7_subscribed = _childValue.get("vip7_subscribed").toString();
					vip1_date = _childValue.get("vip1_date").toString();
					vip2_date = _childValue.get("vip2_date").toString();
					vip3_date = _childValue.get("vip3_date").toString();
					vip4_date = _childValue.get("vip4_date").toString();
					vip5_date = _childValue.get("vip5_date").toString();
					vip6_date = _childValue.get("vip6_date").toString();
					vip7_date = _childValue.get("vip7_date").toString();
					total_earning = _childValue.get("total_earning").toString();
					// total_deposit and deposit both come from "total_deposit". One is used for
					// purchases and the other for the eye toggle display.
					total_deposit = Double.parseDouble(_childValue.get("total_deposit").toString());
					deposit = Double.parseDouble(_childValue.get("total_deposit").toString());
					// Each plan's flag picks its button: the string "false" shows buy and hides
					// claim, and any other value shows claim.
					if (_childValue.get("vip1subscribed").toString().equals("false")) {
						buyvip1.setVisibility(View.VISIBLE);
						claim1.setVisibility(View.GONE);
					}
					else {
						buyvip1.setVisibility(View.GONE);
						claim1.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip2_subscribed").toString().equals("false")) {
						buyvip2.setVisibility(View.VISIBLE);
						claim2.setVisibility(View.GONE);
					}
					else {
						buyvip2.setVisibility(View.GONE);
						claim2.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip3_subscribed").toString().equals("false")) {
						buyvip3.setVisibility(View.VISIBLE);
						claim3.setVisibility(View.GONE);
					}
					else {
						buyvip3.setVisibility(View.GONE);
						claim3.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip4_subscribed").toString().equals("false")) {
						buyvip4.setVisibility(View.VISIBLE);
						claim4.setVisibility(View.GONE);
					}
					else {
						buyvip4.setVisibility(View.GONE);
						claim4.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip5_subscribed").toString().equals("false")) {
						buyvip5.setVisibility(View.VISIBLE);
						claim5.setVisibility(View.GONE);
					}
					else {
						buyvip5.setVisibility(View.GONE);
						claim5.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip6_subscribed").toString().equals("false")) {
						buyvip6.setVisibility(View.VISIBLE);
						claim6.setVisibility(View.GONE);
					}
					else {
						buyvip6.setVisibility(View.GONE);
						claim6.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip7_subscribed").toString().equals("false")) {
						buyvip7.setVisibility(View.VISIBLE);
						claim7.setVisibility(View.GONE);
					}
					else {
						buyvip7.setVisibility(View.GONE);
						claim7.setVisibility(View.VISIBLE);
					}
				}
				// refer_by is set from the user's own record, so the referrer's balance is
				// captured only when the referrer's record arrives after it or changes later.
				if (_childKey.equals(refer_by)) {
					balance2 = _childValue.get("balance").toString();
				}
			}

			// Mirrors onChildAdded for updates, including the changes this screen's own purchase
			// writes cause. It does not reset the announcement marker.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				progress.dismiss();
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					kyc = _childValue.get("kyc").toString();
					balance = Double.parseDouble(_childValue.get("balance").toString());
					refer_by = _childValue.get("refer_by").toString();
					name = _childValue.get("name").toString();
					vip1_remain = _childValue.get("vip1_remains").toString();
					vip2_remain = _childValue.get("vip2_remains").toString();
					vip3_remain = _childValue.get("vip3_remains").toString();
					vip4_remain = _childValue.get("vip4_remains").toString();
					vip5_remain = _childValue.get("vip5_remains").toString();
					vip6_remain = _childValue.get("vip6_remains").toString();
					vip7_remain = _childValue.get("vip7_remains").toString();
					vip2_subscribed = _childValue.get("vip2_subscribed").toString();
					vip3_subscribed = _childValue.get("vip3_subscribed").toString();
					vip1_subscribed = _childValue.get("vip1subscribed").toString();
					vip4_subscribed = _childValue.get("vip4_subscribed").toString();
					vip5_subscribed = _childValue.get("vip5_subscribed").toString();
					vip6_subscribed = _childValue.get("vip6_subscribed").toString();
					vip7_subscribed = _childValue.get("vip7_subscribed").toString();
					vip1_date = _childValue.get("vip1_date").toString();
					vip2_date = _childValue.get("vip2_date").toString();
					vip3_date = _childValue.get("vip3_date").toString();
					vip4_date = _childValue.get("vip4_date").toString();
					vip5_date = _childValue.get("vip5_date").toString();
					vip6_date = _childValue.get("vip6_date").toString();
					vip7_date = _childValue.get("vip7_date").toString();
					total_earning = _childValue.get("total_earning").toString();
					total_deposit = Double.parseDouble(_childValue.get("total_deposit").toString());
					deposit = Double.parseDouble(_childValue.get("total_deposit").toString());
					if (_childValue.get("vip1subscribed").toString().equals("false")) {
						buyvip1.setVisibility(View.VISIBLE);
						claim1.setVisibility(View.GONE);
					}
					else {
						buyvip1.setVisibility(View.GONE);
						claim1.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip2_subscribed").toString().equals("false")) {
						buyvip2.setVisibility(View.VISIBLE);
						claim2.setVisibility(View.GONE);
					}
					else {
						buyvip2.setVisibility(View.GONE);
						claim2.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip3_subscribed").toString().equals("false")) {
						buyvip3.setVisibility(View.VISIBLE);
						claim3.setVisibility(View.GONE);
					}
					else {
						buyvip3.setVisibility(View.GONE);
						claim3.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip4_subscribed").toString().equals("false")) {
						buyvip4.setVisibility(View.VISIBLE);
						claim4.setVisibility(View.GONE);
					}
					else {
						buyvip4.setVisibility(View.GONE);
						claim4.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip5_subscribed").toString().equals("false")) {
						buyvip5.setVisibility(View.VISIBLE);
						claim5.setVisibility(View.GONE);
					}
					else {
						buyvip5.setVisibility(View.GONE);
						claim5.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip6_subscribed").toString().equals("false")) {
						buyvip6.setVisibility(View.VISIBLE);
						claim6.setVisibility(View.GONE);
					}
					else {
						buyvip6.setVisibility(View.GONE);
						claim6.setVisibility(View.VISIBLE);
					}
					if (_childValue.get("vip7_subscribed").toString().equals("false")) {
						buyvip7.setVisibility(View.VISIBLE);
						claim7.setVisibility(View.GONE);
					}
					else {
						buyvip7.setVisibility(View.GONE);
						claim7.setVisibility(View.VISIBLE);
					}
				}
				if (_childKey.equals(refer_by)) {
					balance2 = _childValue.get("balance").toString();
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			// A cancelled listen, such as a permission failure, closes the spinner and shows the
			// database error message.
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				progress.dismiss();
				SketchwareUtil.showMessage(getApplicationContext(), _errorMessage);
			}
		};
		investment_user.addChildEventListener(_investment_user_child_listener);

		// Reads plan 1's terms from the "vip1" node. Only children that hold all four keys are
		// used, and if several do, the last delivered one wins.
		_vip1_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip1_daily")) {
					vip1_daily = _childValue.get("vip1_daily").toString();
					vip1_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip1_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip1_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview148.setText(vip1_daily);
					textview150.setText(_childValue.get("earning_time").toString());
					textview152.setText(_childValue.get("total_profit").toString());
					// Cost is shown with "NPR" directly in front of it, so a cost of "500" appears
					// as "NPR500".
					textview154.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			// Keeps plan 1's fields and labels in step with edits made to the plan node while this
			// screen is open.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip1_daily")) {
					vip1_daily = _childValue.get("vip1_daily").toString();
					vip1_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip1_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip1_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview148.setText(vip1_daily);
					textview150.setText(_childValue.get("earning_time").toString());
					textview152.setText(_childValue.get("total_profit").toString());
					textview154.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip1.addChildEventListener(_vip1_child_listener);

		// Plan 2 terms from the "vip2" node, requiring the "vip2_daily" key in addition to the
		// three shared keys.
		_vip2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip2_daily")) {
					vip2_daily = _childValue.get("vip2_daily").toString();
					vip2_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip2_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip2_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview137.setText(vip2_daily);
					textview139.setText(_childValue.get("earning_time").toString());
					textview141.setText(_childValue.get("total_profit").toString());
					textview143.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			// Refreshes plan 2's cost, profit, earning time and daily amount when the node
			// changes.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip2_daily")) {
					vip2_daily = _childValue.get("vip2_daily").toString();
					vip2_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip2_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip2_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview137.setText(vip2_daily);
					textview139.setText(_childValue.get("earning_time").toString());
					textview141.setText(_childValue.get("total_profit").toString());
					textview143.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip2.addChildEventListener(_vip2_child_listener);

		// Plan 3 terms. The daily label is set from the map value, which is the same string stored
		// in vip3_daily.
		_vip3_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip3_daily")) {
					vip3_daily = _childValue.get("vip3_daily").toString();
					vip3_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip3_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip3_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview126.setText(_childValue.get("vip3_daily").toString());
					textview128.setText(_childValue.get("earning_time").toString());
					textview130.setText(_childValue.get("total_profit").toString());
					textview132.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			// Plan 3 updates go through the same four-key check before overwriting fields and
			// labels.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip3_daily")) {
					vip3_daily = _childValue.get("vip3_daily").toString();
					vip3_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip3_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip3_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview126.setText(vip3_daily);
					textview128.setText(_childValue.get("earning_time").toString());
					textview130.setText(_childValue.get("total_profit").toString());
					textview132.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip3.addChildEventListener(_vip3_child_listener);

		// Plan 4 terms from "vip4", written to textview115 through textview121.
		_vip4_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip4_daily")) {
					vip4_daily = _childValue.get("vip4_daily").toString();
					vip4_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip4_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip4_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview115.setText(_childValue.get("vip4_daily").toString());
					textview117.setText(_childValue.get("earning_time").toString());
					textview119.setText(_childValue.get("total_profit").toString());
					textview121.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip4_daily")) {
					vip4_daily = _childValue.get("vip4_daily").toString();
					vip4_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip4_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip4_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview115.setText(_childValue.get("vip4_daily").toString());
					textview117.setText(_childValue.get("earning_time").toString());
					textview119.setText(_childValue.get("total_profit").toString());
					textview121.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip4.addChildEventListener(_vip4_child_listener);

		// Plan 5 terms from "vip5", written to textview104 through textview110.
		_vip5_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip5_daily")) {
					vip5_daily = _childValue.get("vip5_daily").toString();
					vip5_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip5_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip5_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview104.setText(_childValue.get("vip5_daily").toString());
					textview106.setText(_childValue.get("earning_time").toString());
					textview108.setText(_childValue.get("total_profit").toString());
					textview110.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip5_daily")) {
					vip5_daily = _childValue.get("vip5_daily").toString();
					vip5_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip5_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip5_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview104.setText(_childValue.get("vip5_daily").toString());
					textview106.setText(_childValue.get("earning_time").toString());
					textview108.setText(_childValue.get("total_profit").toString());
					textview110.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip5.addChildEventListener(_vip5_child_listener);

		// Reads banner data from "home". A child is used only if its "key" field equals its own
		// database key; otherwise the message "Nono" is shown.
		_home_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(_childValue.get("key").toString())) {
					if (_childValue.containsKey("N")) {
						// "N" becomes the ticker text, which scrolls because initializeLogic turns
						// textview17 into a marquee.
						textview17.setText(_childValue.get("N").toString());
					}
					if (_childValue.containsKey("img_1")) {
						// Image URLs are committed synchronously to "sp". Slider pages read them
						// only when a page is created, so a page built earlier keeps its old
						// image.
						sp.edit().putString("img1", _childValue.get("img_1").toString()).commit();
					}
					if (_childValue.containsKey("img_2")) {
						sp.edit().putString("img2", _childValue.get("img_2").toString()).commit();
					}
					if (_childValue.containsKey("img_3")) {
						sp.edit().putString("img3", _childValue.get("img_3").toString()).commit();
					}
					if (_childValue.containsKey("img_4")) {
						sp.edit().putString("img4", _childValue.get("img_4").toString()).commit();
					}
					if (_childValue.containsKey("img_5")) {
						sp.edit().putString("img5", _childValue.get("img_5").toString()).commit();
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Nono");
				}
			}

			// Changes to a home child rewrite the ticker and the cached URLs in the same way.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(_childValue.get("key").toString())) {
					if (_childValue.containsKey("N")) {
						textview17.setText(_childValue.get("N").toString());
					}
					if (_childValue.containsKey("img_1")) {
						sp.edit().putString("img1", _childValue.get("img_1").toString()).commit();
					}
					if (_childValue.containsKey("img_2")) {
						sp.edit().putString("img2", _childValue.get("img_2").toString()).commit();
					}
					if (_childValue.containsKey("img_3")) {
						sp.edit().putString("img3", _childValue.get("img_3").toString()).commit();
					}
					if (_childValue.containsKey("img_4")) {
						sp.edit().putString("img4", _childValue.get("img_4").toString()).commit();
					}
					if (_childValue.containsKey("img_5")) {
						sp.edit().putString("img5", _childValue.get("img_5").toString()).commit();
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Nono");
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		home.addChildEventListener(_home_child_listener);

		// Stores the "l" value of any support_link child in support. With several children, the
		// last one delivered wins.
		_support_link_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("l")) {
					support = _childValue.get("l").toString();
				}
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("l")) {
					support = _childValue.get("l").toString();
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		support_link.addChildEventListener(_support_link_child_listener);

		// Plan 6 terms from "vip6", written to textview93 through textview99.
		_vip6_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip6_daily")) {
					vip6_daily = _childValue.get("vip6_daily").toString();
					vip6_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip6_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip6_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview93.setText(_childValue.get("vip6_daily").toString());
					textview95.setText(_childValue.get("earning_time").toString());
					textview97.setText(_childValue.get("total_profit").toString());
					textview99.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip6_daily")) {
					vip6_daily = _childValue.get("vip6_daily").toString();
					vip6_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip6_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip6_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview93.setText(_childValue.get("vip6_daily").toString());
					textview95.setText(_childValue.get("earning_time").toString());
					textview97.setText(_childValue.get("total_profit").toString());
					textview99.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip6.addChildEventListener(_vip6_child_listener);

		// Plan 7 terms from "vip7", written to its non-sequential labels textview74, 75, 76 and
		// 34.
		_vip7_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip7_daily")) {
					vip7_daily = _childValue.get("vip7_daily").toString();
					vip7_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip7_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip7_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview74.setText(_childValue.get("vip7_daily").toString());
					textview75.setText(_childValue.get("earning_time").toString());
					textview76.setText(_childValue.get("total_profit").toString());
					textview34.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("earning_time") && _childValue.containsKey("total_profit") && _childValue.containsKey("cost") && _childValue.containsKey("vip7_daily")) {
					vip7_daily = _childValue.get("vip7_daily").toString();
					vip7_earning_time = Double.parseDouble(_childValue.get("earning_time").toString());
					vip7_cost = Double.parseDouble(_childValue.get("cost").toString());
					vip7_profit = Double.parseDouble(_childValue.get("total_profit").toString());
					textview74.setText(_childValue.get("vip7_daily").toString());
					textview75.setText(_childValue.get("earning_time").toString());
					textview76.setText(_childValue.get("total_profit").toString());
					textview34.setText("NPR".concat(_childValue.get("cost").toString()));
				}
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		vip7.addChildEventListener(_vip7_child_listener);

		// Each announcement child with a "title" opens its own bottom sheet, but only if the user
		// record has already set the "oo" marker. Announcements delivered before that are skipped
		// and not replayed.
		_announcement_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (textview161.getText().toString().equals("oo")) {
					if (_childValue.containsKey("title")) {
						// This local sheet hides the tips builder field inside this block.
						final BottomSheetDialog tips = new BottomSheetDialog(HomeActivity.this);
						View view = getLayoutInflater().inflate(R.layout.new_dialog_custom, null);
						tips.setContentView(view);
						tips.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						final LinearLayout main = view.findViewById(R.id.main);
						final LinearLayout join = view.findViewById(R.id.join);
						final LinearLayout ok = view.findViewById(R.id.ok);
						final TextView msg = view.findViewById(R.id.msg);
						final TextView title = view.findViewById(R.id.title);
						// The ok and main backgrounds are separate cyan-to-blue gradients with
						// 45px corners. join gets a green gradient with 156px corners, which
						// rounds it into a pill.
						int[] ok_colors = {Color.parseColor("#00E1FF"),Color.parseColor("#0000FF"),};
						GradientDrawable ok_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, ok_colors );
						ok_gradient.setCornerRadii(new float[]{45,45,45,45,45,45,45,45});ok_gradient.setStroke(0,Color.parseColor("#000000"));
						ok.setElevation(9);
						ok.setBackground(ok_gradient);
						int[] main_colors = {Color.parseColor("#00E1FF"),Color.parseColor("#0000FF"),};
						GradientDrawable main_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, main_colors );
						main_gradient.setCornerRadii(new float[]{45,45,45,45,45,45,45,45});main_gradient.setStroke(0,Color.parseColor("#000000"));
						main.setElevation(9);
						main.setBackground(main_gradient);
						int[] join_colors = {Color.parseColor("#00FF9D"),Color.parseColor("#00FF00"),};
						GradientDrawable join_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, join_colors );
						join_gradient.setCornerRadii(new float[]{156,156,156,156,156,156,156,156});join_gradient.setStroke(0,Color.parseColor("#000000"));
						join.setElevation(14);
						join.setBackground(join_gradient);
						// The child is expected to hold "msg" and "url" as well as "title"; only
						// "title" is checked first.
						title.setText(_childValue.get("title").toString());
						msg.setText(_childValue.get("msg").toString());
						// Opens the announcement's "url" with ACTION_VIEW on the shared intent.
						join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(_childValue.get("url").toString()));
								startActivity(intent);
							}
						});
						ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								tips.dismiss();
							}
						});
						tips.show();
					}
				}
			}

			// Edits to an existing announcement are not shown. Only newly delivered children open
			// a sheet.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		announcement.addChildEventListener(_announcement_child_listener);

		// Shows the KYC banner for the current user's entry in "kyc_user" according to its
		// "status": approved in green, pending in yellow, rejected in red. Other status values
		// change nothing.
		_kyc_user_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					if (_childValue.get("status").toString().equals("approved")) {
						linear250.setVisibility(View.VISIBLE);
						textview163.setText("✅ Your KYC application has been approved. Enjoy your access!\n(Long press to remove this message.)");
						linear250.setBackgroundColor(0xFF69F0AE);
						textview163.setTextColor(0xFF000000);
						// A long press hides the approved banner and stores "false", which affects
						// the banner's start state on the next launch. On that launch, this
						// listener shows the approved banner again once the entry is delivered.
						textview163.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View _view) {
								linear250.setVisibility(View.GONE);
								display.edit().putString("display", "false").commit();
								return true;
							}
						});
					}
					else {
						// Pending and rejected both store "true", so the banner starts visible on
						// the next launch. Only the pending branch sets black text.
						if (_childValue.get("status").toString().equals("pending")) {
							linear250.setVisibility(View.VISIBLE);
							textview163.setText("Your KYC Application Is in pending...");
							linear250.setBackgroundColor(0xFFFFEB3B);
							display.edit().putString("display", "true").commit();
							textview163.setTextColor(0xFF000000);
						}
						else {
							if (_childValue.get("status").toString().equals("rejected")) {
								linear250.setVisibility(View.VISIBLE);
								textview163.setText("YOUR KYC HAS BEEN REJECTED❌Please make sure you’ve submitted the correct information and valid documents.\nTo retry, please click here");
								linear250.setBackgroundColor(0xFFF44336);
								display.edit().putString("display", "true").commit();
							}
						}
					}
				}
			}

			// Status changes while this screen is open are not applied. The banner updates only
			// when the entry is delivered again through onChildAdded on a later attach.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		kyc_user.addChildEventListener(_kyc_user_child_listener);

		// The history listener parses each entry into locals and nothing more. Purchases write to
		// the same reference.
		_history_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		history.addChildEventListener(_history_child_listener);


		// Each auth completion listener below only reads the task's success flag and error message
		// into local variables.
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

		_investment_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
				
			}
		};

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
	}

	/**
	 * Styles the screen, shows the blocking spinner, shows the optional welcome dialog, sets up
	 * the five-page slider with its timer, and restores the KYC banner's start state.
	 */
	private void initializeLogic() {
		MultiButtonD = false;
		// Marquee scrolling needs single-line, ellipsize and selected state, which _ScrollingText
		// sets up.
		_ScrollingText(textview17);
		_ScrollingText(textview163);
		linear250.setVisibility(View.GONE);
		// One drawable instance is shared by all seven buy buttons, so any later change to it
		// would show on all of them.
		int[] buy_colors = {Color.parseColor("#FFFFFF"),Color.parseColor("#0078FF"),};
		GradientDrawable buy_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, buy_colors );
		buy_gradient.setCornerRadii(new float[]{38,38,38,38,38,38,38,38});buy_gradient.setStroke(0,Color.parseColor("#000000"));
		buyvip1.setElevation(30);
		buyvip1.setBackground(buy_gradient);
		buyvip2.setElevation(30);
		buyvip2.setBackground(buy_gradient);
		buyvip3.setElevation(30);
		buyvip3.setBackground(buy_gradient);
		buyvip4.setElevation(30);
		buyvip4.setBackground(buy_gradient);
		buyvip5.setElevation(30);
		buyvip5.setBackground(buy_gradient);
		buyvip6.setElevation(30);
		buyvip6.setBackground(buy_gradient);
		buyvip7.setElevation(30);
		buyvip7.setBackground(buy_gradient);
		// Claim buttons share one orange-to-white gradient instance with 38px corners.
		int[] claim_colors = {Color.parseColor("#FF7800"),Color.parseColor("#ffffff"),};
		GradientDrawable claim_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, claim_colors );
		claim_gradient.setCornerRadii(new float[]{38,38,38,38,38,38,38,38});claim_gradient.setStroke(0,Color.parseColor("#000000"));
		claim1.setBackground(claim_gradient);
		claim2.setBackground(claim_gradient);
		claim3.setBackground(claim_gradient);
		claim4.setBackground(claim_gradient);
		claim5.setBackground(claim_gradient);
		claim6.setBackground(claim_gradient);
		claim7.setBackground(claim_gradient);
		// The colour is passed without '#', because _round_corner adds it.
		_round_corner(l_vip, 40, "FFFFFF");
		_round_corner(l_vip2, 40, "FFFFFF");
		_round_corner(l_vip3, 40, "FFFFFF");
		_round_corner(l_vip4, 40, "FFFFFF");
		_round_corner(l_vip5, 40, "FFFFFF");
		_round_corner(l_vip6, 40, "FFFFFF");
		_round_corner(l_vip7, 40, "FFFFFF");
		// A placeholder daily amount for plan 1, replaced once the vip1 listener reads the plan
		// node.
		vip1_daily = "10";
		// Because the spinner is not cancelable, the screen stays blocked until an investment_user
		// callback or a cancelled listen dismisses it.
		progress = new ProgressDialog(this);
		progress.setMessage("Please Wait");
		progress.setCancelable(false);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();
		// Checking hasExtra first means getStringExtra is not called for a missing extra. The
		// dialog appears only when "signup_bonus" is exactly "true".
		if (getIntent().hasExtra("signup_bonus") && getIntent().getStringExtra("signup_bonus").equals("true")) {
			claim.setTitle("स्वागत बोनस अनलक भयो!");
			claim.setMessage("- तपाईंले भर्खरै साइनअप पुरस्कारको रूपमा रु. २०० प्राप्त गर्नुभएको छ। अन्वेषण सुरु गर्नुहोस् र आफ्नो बोनसको अधिकतम फाइदा लिनुहोस्।!");
			claim.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				}
			});
			claim.create().show();
		}
		// Both amounts start in reveal-on-next-tap mode.
		eye1 = "true";
		eye3 = "true";
		// buyvip6 gets its own gradient, which looks the same as the shared one, replacing the
		// background assigned above.
		int[] vip6_colors = {Color.parseColor("#FFFFFF"),Color.parseColor("#0078FF"),};
		GradientDrawable vip6_gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, vip6_colors );
		vip6_gradient.setCornerRadii(new float[]{38,38,38,38,38,38,38,38});vip6_gradient.setStroke(0,Color.parseColor("#000000"));
		buyvip6.setElevation(30);
		buyvip6.setBackground(vip6_gradient);
		// White two-stop gradients give solid white pills with 83px corners and elevation shadows.
		int[] linear126_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable linear126_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, linear126_colors );
		linear126_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});linear126_gradient.setStroke(0,Color.parseColor("#000000"));
		linear126.setElevation(30);
		linear126.setBackground(linear126_gradient);
		int[] withdraws_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable withdraws_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, withdraws_colors );
		withdraws_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});withdraws_gradient.setStroke(0,Color.parseColor("#000000"));
		withdraws.setElevation(30);
		withdraws.setBackground(withdraws_gradient);
		int[] recharge_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable recharge_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, recharge_colors );
		recharge_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});recharge_gradient.setStroke(0,Color.parseColor("#000000"));
		recharge.setElevation(30);
		recharge.setBackground(recharge_gradient);
		int[] checkin_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable checkin_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, checkin_colors );
		checkin_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});checkin_gradient.setStroke(0,Color.parseColor("#000000"));
		checkin.setElevation(30);
		checkin.setBackground(checkin_gradient);
		int[] profile_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable profile_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, profile_colors );
		profile_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});profile_gradient.setStroke(0,Color.parseColor("#000000"));
		profile.setElevation(30);
		profile.setBackground(profile_gradient);
		int[] referal_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable referal_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, referal_colors );
		referal_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});referal_gradient.setStroke(0,Color.parseColor("#000000"));
		referal.setElevation(30);
		referal.setBackground(referal_gradient);
		int[] production_colors = {Color.parseColor("#ffffff"),Color.parseColor("#ffffff"),};
		GradientDrawable production_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, production_colors );
		production_gradient.setCornerRadii(new float[]{83,83,83,83,83,83,83,83});production_gradient.setStroke(0,Color.parseColor("#000000"));
		production.setElevation(30);
		production.setBackground(production_gradient);
		// All claim buttons start hidden. The user listener reveals each one once it has read that
		// plan's subscribed flag.
		textview155.setVisibility(View.GONE);
		claim1.setVisibility(View.GONE);
		claim2.setVisibility(View.GONE);
		claim3.setVisibility(View.GONE);
		claim4.setVisibility(View.GONE);
		claim5.setVisibility(View.GONE);
		claim6.setVisibility(View.GONE);
		claim7.setVisibility(View.GONE);
		// The five maps carry no slider data; they only make getCount return 5.
		HashMap<String, Object> _item = new HashMap<>();
		_item.put("a", "b");
		slides.add(_item);
		HashMap<String, Object> _item2 = new HashMap<>();
		_item2.put("c", "d");
		slides.add(_item2);
		HashMap<String, Object> _item3 = new HashMap<>();
		_item3.put("e", "f");
		slides.add(_item3);
		HashMap<String, Object> _item4 = new HashMap<>();
		_item4.put("g", "h");
		slides.add(_item4);
		HashMap<String, Object> _item5 = new HashMap<>();
		_item5.put("i", "j");
		slides.add(_item5);
		viewpager1.setAdapter(new Viewpager1Adapter(slides));
		// Advances the slider on the UI thread, because ViewPager may be changed only from the
		// main thread. From page 4, count becomes 5, which is greater than 4, so it wraps to page
		// 0.
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						count = viewpager1.getCurrentItem()+ 1;
						if(count> 4) {
							count= 0;
							viewpager1.setCurrentItem((int) count);
						}
						else {
							viewpager1.setCurrentItem((int) (count));
						}
					}
				});
			}
		};
		// The first slide change comes 3 s after setup, then one every 3 s at a fixed rate.
		_timer.scheduleAtFixedRate(t, 3000, 3000);
		// Without a stored flag the banner stays hidden, and the KYC listener alone decides
		// whether to show it.
		if (display.contains("display")) {
			if (display.getString("display", "").equals("true")) {
				linear250.setVisibility(View.VISIBLE);
			}
			else {
				if(display.getString("display", "").equals("false")){
					linear250.setVisibility(View.GONE);
				}
			}
		}
		else {
			linear250.setVisibility(View.GONE);
		}
	}

	/**
	 * finishAffinity closes this activity and the ones below it in the task, so back leaves the
	 * app instead of returning to earlier screens.
	 */
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
	/**
	 * Runs on every start, including returns from other screens. If automatic network time is off,
	 * a task scheduled 1 s later shows a message and closes the app, since claim timing relies on
	 * the device date.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The setting value 1 means automatic time is on. The default 0 is used if the setting
		// cannot be read.
		RealTime = Settings.Global.getInt(getApplicationContext().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
		if (!RealTime) {
			realtime_check = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							SketchwareUtil.showMessage(getApplicationContext(), "Open RealTime & Earn Genuinely ");
							finishAffinity();
						}
					});
				}
			};
			_timer.schedule(realtime_check, 1000);
		}
	}

	/**
	 * Cancelling the timer stops the slider and any pending time check. Removing each listener
	 * stops callbacks from reaching this destroyed activity's views and fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
		investment_user.removeEventListener(_investment_user_child_listener);
		vip1.removeEventListener(_vip1_child_listener);
		vip2.removeEventListener(_vip2_child_listener);
		vip3.removeEventListener(_vip3_child_listener);
		vip4.removeEventListener(_vip4_child_listener);
		vip5.removeEventListener(_vip5_child_listener);
		home.removeEventListener(_home_child_listener);
		support_link.removeEventListener(_support_link_child_listener);
		vip6.removeEventListener(_vip6_child_listener);
		vip7.removeEventListener(_vip7_child_listener);
		announcement.removeEventListener(_announcement_child_listener);
		kyc_user.removeEventListener(_kyc_user_child_listener);
		history.removeEventListener(_history_child_listener);
	}

	/**
	 * Solid-colour rounded background. _color is hex without '#', such as "FFFFFF", and _rad is in
	 * pixels.
	 */
	public void _round_corner(final View _view, final double _rad, final String _color) {
		android.graphics.drawable.GradientDrawable z = new android.graphics.drawable.GradientDrawable();
		z.setColor(Color.parseColor("#"+_color));
		z.setCornerRadius((float)_rad);
		_view.setBackground(z);
	}
	
	
	/**
	 * The text scrolls only when all three settings apply: single line, marquee ellipsize and
	 * selected state.
	 */
	public void _ScrollingText(final TextView _text) {
		_text.setSingleLine(true);
		_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_text.setSelected(true);
	}
	
	
	/**
	 * Ripple background over a rounded, stroked shape. _focus and _pressed must include '#', while
	 * _strokeColor works with or without it because any '#' is removed and one is added back.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke,
		Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{
		Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	/**
	 * Returns true only when an active network exists and reports itself connected. No active
	 * network returns false.
	 */
	public boolean _isNetworkAvailableAndConnected() { android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE); android.net.NetworkInfo ni = cm.getActiveNetworkInfo(); if (ni != null) { if (ni.isConnected()) { return true; } else { return false; } } else { return false; } }

	/**
	 * Adds _amount to the referrer's "balance" inside a transaction, so concurrent credits are not
	 * lost. The balance is stored as a whole-number string: "1000" plus 200.0 becomes "1200", and
	 * "1000" plus 33.4 becomes "1033".
	 */
	public void _refer_bonus(final double _amount) {
		investment_user.child(refer_by).child("balance").runTransaction(new Transaction.Handler() {
			@Override
			public Transaction.Result doTransaction(MutableData _data) {
				// The transaction may first run with no locally cached value. Returning success
				// unchanged then lets the database rerun it with the stored balance.
				if (_data.getValue() != null) {
					_data.setValue(String.valueOf((long)(Double.parseDouble(_data.getValue().toString())+_amount)));
				}
				return Transaction.success(_data);
			}

			// The outcome is not inspected, so a failed credit produces no message.
			@Override
			public void onComplete(DatabaseError _error, boolean _committed, DataSnapshot _data) {
			}
		});
	}

	/**
	 * Five-page image slider. Each page inflates R.layout.slider and loads the URL cached in "sp"
	 * for its position.
	 */
	public class Viewpager1Adapter extends PagerAdapter {
		
		Context _context;
		ArrayList<HashMap<String, Object>> _data;
		
		/**
		 * The single-argument constructor uses the application context for inflating pages.
		 */
		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_context = getApplicationContext();
			_data = _arr;
		}
		
		public Viewpager1Adapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
			_context = _ctx;
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		
		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			// instantiateItem returns the page view itself as the key object, so a page matches by
			// identity.
			return _view == _object;
		}
		
		
		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// Removes the page view that instantiateItem added when ViewPager drops a page outside
			// its kept range.
			_container.removeView((View)_object);
		}
		
		
		@Override
		public int getItemPosition(Object _object) {
			// The default result keeps existing pages as they are, so notifyDataSetChanged would
			// not rebuild them with new images.
			return super.getItemPosition(_object);
		}
		
		/**
		 * Titles count from zero, so position 2 is titled "page 2".
		 */
		@Override
		public CharSequence getPageTitle(int _position) {
			// Generate title based on item position
			return "page ".concat(String.valueOf((long)(_position)));
		}
		
		
		@Override
		public Object instantiateItem(ViewGroup _container, final int _position) {
			// Inflated without attaching, because the view is added to the container explicitly
			// before returning.
			View _view = LayoutInflater.from(_context).inflate(R.layout.slider, _container, false);
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			
			// Positions 0 to 4 map to preference keys img1 to img5. A key that has not been cached
			// yet reads back as the default "".
			if (_position == 0) {
				Glide.with(getApplicationContext()).load(Uri.parse(sp.getString("img1", ""))).into(imageview1);
			}
			if (_position == 1) {
				Glide.with(getApplicationContext()).load(Uri.parse(sp.getString("img2", ""))).into(imageview1);
			}
			if (_position == 2) {
				Glide.with(getApplicationContext()).load(Uri.parse(sp.getString("img3", ""))).into(imageview1);
			}
			if (_position == 3) {
				Glide.with(getApplicationContext()).load(Uri.parse(sp.getString("img4", ""))).into(imageview1);
			}
			if (_position == 4) {
				Glide.with(getApplicationContext()).load(Uri.parse(sp.getString("img5", ""))).into(imageview1);
			}
			
			
			
			_container.addView(_view);
			return _view;
		}
	}
}
