/*
 * Drives the app's start screen: it turns the Android lifecycle and key callbacks into named
 * events raised through a process-wide BA (activity_create, activity_resume, activity_pause,
 * activity_keypress) and handles them in the static underscore methods. onCreate builds the
 * full-screen layout and polls with WaitForLayout until it has a size. afterFirstLayout then
 * creates the per-instance BA, runs the process-wide and per-instance initializers and raises
 * create and resume. _activity_create opens the settings database, sizes and places the panels,
 * buttons and name fields from the screen dimensions, loads the saved settings row into static
 * fields and picks the one- or two-player layout. Static fields persist across activity
 * recreations; the view wrappers are instance fields reached through mostCurrent.
 */
package galtador.euclidpyramidfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.locale.AHDateTime;
import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTranslator;

import flm.b4a.cache.Cache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Fields declared static last for the whole process. The view wrappers further down are instance
 * fields, created again for each instance by _globals.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event methods reach every
	 * view through it, so they must run only while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * width, so afterFirstLayout runs at most once per layout wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run every module's _process_globals only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once, on the first onCreate, and kept across recreations. Every event in this class
	 * is raised through it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs for this instance. onResume checks it to know whether the
     * first create has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance so that only one stays alive, and the weak reference keeps a dead instance
     * from being held in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists: null means not looked up yet. It is checked only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the very first create in the process builds processBA. Later creates reuse it and
        // instead close any older instance that is still around.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "galtador.euclidpyramidfree",
                    "galtador.euclidpyramidfree.main");
            processBA.loadHtSubs(getClass());
            // The display density is recorded once per process, on the same first-create path.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The shared reference to the old activity BA is cleared, so nothing uses the previous
        // instance's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        // setContentView has to come after requestFeature, which Android rejects once content has
        // been set.
        setContentView(layout);
        afterFirstLayout = false;
        // Views have no size until the first layout pass. WaitForLayout polls every 5 ms and calls
        // afterFirstLayout once the width is non-zero.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // The posted poll can run after another instance has become current, so only the current
        // instance builds its BA and raises events.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "galtador.euclidpyramidfree", "galtador.euclidpyramidfree.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids start again from zero for each new activity BA.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, SHELL (first time only) and CREATE hand the process and activity
            // objects to the shell before normal initialization continues.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "galtador.euclidpyramidfree.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters. Process globals create the static wrappers (for example _imagecache
            // and _sql_epdb), and globals create this instance's view wrappers. _activity_create,
            // raised next, calls Initialize on both kinds and would fail on null wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so later recreations receive false as their
            // first-time flag.
            isFirst = false;
            // Checked again so that activity_resume is raised only if this instance is still
            // current once activity_create returns.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later, the menu is rebuilt through reflection so that items added
                // during create appear. A failure there is only printed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // setShowAsAction is called through reflection on API 11 and later,
                            // only for items marked for the action bar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler exists, so a missing handler costs
        // nothing.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns false only when the handler returned false for a key other than
            // Back. With Back it finishes the activity itself.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result from the keyup handler counts as handled, just like true.
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared no matter which instance it points to.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities started through BA are passed to processBA, which delivers them
        // to the waiting caller.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Raises the globals event, which here is handled by _globals, creating fresh view
        // wrappers for the current instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static boolean isAnyActivityVisible() {
        // The four mostCurrent checks are ORed, so the result is true when any of the four
        // activities is current, that is, created or resumed and not yet paused.
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (gameboard.mostCurrent != null);
vis = vis | (options.mostCurrent != null);
vis = vis | (classification.mostCurrent != null);
        return vis;}
    public static void initializeProcessGlobals() {
		 // The flag is set before the calls and never reset. If one module throws, the error is
		 // rethrown unchecked, and the remaining modules are not initialized on a later call.
		 if (processGlobalsRun == false) {
			 processGlobalsRun = true;
				try {
                    		httputils2service._process_globals();
main._process_globals();
dbutils._process_globals();
statemanager._process_globals();
gameboard._process_globals();
options._process_globals();
classification._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
		}
	}public Common __c = null;
/**
 * File name of the settings database. It is opened with _dbpath as its directory.
 */
public static String _dbname = "";
public static String _epdb_empty = "";
/**
 * Directory of the settings database. It is set in _process_globals and replaced on the first
 * create by dbutils._getdatabasepath.
 */
public static String _dbpath = "";
/**
 * A single SQLite connection shared by the whole process. It is opened once and reused by later
 * creates.
 */
public static SQL _sql_epdb = null;
public static LayoutValues _layoutvalues = null;
public static int _boardfontsize = 0;
public static int _titleheight = 0;
/**
 * Read from the last_rows column of Settings.
 */
public static int _lastrows = 0;
public static int _playbuttonsize = 0;
public static int _buttonsize = 0;
public static int _labelsheight = 0;
/**
 * Read from the last_seconds column. It is stored as text and truncated to an int.
 */
public static int _defaultseconds = 0;
public static TypefaceWrapper _typeface = null;
public static float _largefontsize = 0f;
public static float _standardfontsize = 0f;
public static int _transparentcolor = 0;
public static int _goldcolor = 0;
public static int _darkslatecolor = 0;
/**
 * Longest allowed player name. _edtplayer_textchanged cuts anything longer.
 */
public static int _maxnamelength = 0;
/**
 * "1" after switching to the layout against the computer and "2" after switching to the two-name
 * layout. It is set by the two mode click handlers.
 */
public static String _gametype = "";
public static int _tablerowlimit = 0;
public static int _defaultplayercount = 0;
/**
 * Maps image keys to display names. It is refilled by _loadimagenames at the end of each create.
 */
public static Map _imagenames = null;
public static String _language = "";
public static String _player1name = "";
public static String _password1 = "";
public static String _image1 = "";
public static String _color1 = "";
public static String _player2name = "";
public static String _image2 = "";
public static String _color2 = "";
/**
 * The tag of the play, easy or hard button pressed last, copied by _play_click.
 */
public static String _lastlevel = "";
public static String _timegame = "";
public static String _elements = "";
public static String _elementsdescription = "";
public static String _background = "";
public static String _scoreboard = "";
public static String _special = "";
public static AHLocale _locale = null;
public static AHTranslator _translator = null;
public static AHDateTime _datetime = null;
public static Phone _phone = null;
public static Phone.PhoneIntents _phoneintents = null;
public static Cache _imagecache = null;
public static Timer _splashtimer = null;
/**
 * Holds the characters allowed in player names. It is passed to the IME filter when a name field
 * gains focus.
 */
public static StringBuilderWrapper _alphanumericbuilder = null;
public static String _encodedtag = "";
/**
 * _process_globals leaves it true, so the limited-version branches of the help and mode handlers
 * are taken.
 */
public static boolean _isfreeversion = false;
/**
 * Width of each name field and label, computed from the screen width in _activity_create.
 */
public static int _boardside = 0;
public PanelWrapper _splashpanel = null;
public PanelWrapper _mainpanel = null;
public PanelWrapper _framepanel = null;
public BitmapDrawable _splashdrawable = null;
public ButtonWrapper _playbutton = null;
public ButtonWrapper _easybutton = null;
public ButtonWrapper _hardbutton2 = null;
public ButtonWrapper _hardbutton = null;
public ButtonWrapper _oneplayerbutton = null;
public ButtonWrapper _twoplayersbutton = null;
public ButtonWrapper _androidbutton = null;
public ButtonWrapper _optionsbutton = null;
public ButtonWrapper _awardbutton = null;
public ButtonWrapper _helpbutton = null;
public ButtonWrapper _infobutton = null;
public LabelWrapper _player1label = null;
public LabelWrapper _player2label = null;
public LabelWrapper _player1namebox = null;
public LabelWrapper _computerlabel = null;
public EditTextWrapper _player1edit = null;
public EditTextWrapper _player2edit = null;
public IME _ime = null;
public httputils2service _httputils2service = null;
public galtador.euclidpyramidfree.dbutils _dbutils = null;
public galtador.euclidpyramidfree.statemanager _statemanager = null;
public galtador.euclidpyramidfree.gameboard _gameboard = null;
public galtador.euclidpyramidfree.options _options = null;
public galtador.euclidpyramidfree.classification _classification = null;
/**
 * Builds the whole start screen. It opens storage, sets up the locale and the name filter, adds
 * the panels and optional splash, derives every size from the screen, loads the saved settings,
 * places the controls for the current orientation, picks the game mode and loads the image names.
 * Later steps read fields set by earlier ones, so the order of steps must be kept.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cursor1 = null;
// The image cache is initialized on every create, including recreations, before anything else uses
// it.
_imagecache.Initialize(processBA,(byte) 50,2097152L,"");
// Only on the first create of the process is the computed database path used to delete a file and
// then recomputed.
if (_firsttime) { 
_dbpath = dbutils._getdatabasepath(mostCurrent.activityBA,_dbname);
File.Delete(_dbpath,_epdb_empty);
_dbpath = dbutils._getdatabasepath(mostCurrent.activityBA,_epdb_empty);
 };
// The connection opened by an earlier create stays open, so a recreation does not reopen it.
if (!_sql_epdb.IsInitialized()) { 
_sql_epdb.Initialize(_dbpath,_dbname,true);};
DateTime.setTimeFormat("");
DateTime.setDateFormat("yyyy-MM-dd");
_locale.Initialize();
_language = _locale.getLanguage();
if ((_language).equals("") == false && (_language).equals("") == false && (_language).equals("") == false) { 
_language = "";};
// Initialize starts the builder empty, so each create builds the same 62 characters: 10 digits, 26
// upper-case and 26 lower-case letters.
_alphanumericbuilder.Initialize();
// digits, upper case and lower case letters
for (int _i = 48; _i <= 57; _i++) {
_alphanumericbuilder.Append(BA.ObjectToString(Common.Chr(_i)));
 }
for (int _i = 65; _i <= 90; _i++) {
_alphanumericbuilder.Append(BA.ObjectToString(Common.Chr(_i)));
 }
for (int _i = 97; _i <= 122; _i++) {
_alphanumericbuilder.Append(BA.ObjectToString(Common.Chr(_i)));
 }
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._framepanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._splashpanel.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._mainpanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"abstract-background.jpg").getObject());
mostCurrent._framepanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"main-frame_"+_language+".png").getObject());
mostCurrent._splashdrawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"splashscreen.jpg").getObject());
 }else {
mostCurrent._mainpanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"abstract-background.jpg").getObject());
mostCurrent._framepanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"main-frame_"+_language+".png").getObject());
mostCurrent._splashdrawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"splashscreen.jpg").getObject());
 };
// The main panel fills the activity and the frame panel fills the main panel. The buttons and
// fields below are added to the frame.
mostCurrent._activity.AddView(mostCurrent._mainpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._mainpanel.AddView(mostCurrent._framepanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// show the splash screen unless a saved state could be restored
if (!statemanager._initstate(mostCurrent.activityBA,mostCurrent._activity,"Main",60)) { 
mostCurrent._splashdrawable.setGravity(Gravity.FILL);
mostCurrent._splashpanel.setBackground(mostCurrent._splashdrawable.getObject());
mostCurrent._mainpanel.setVisible(false);
mostCurrent._activity.AddView(mostCurrent._splashpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._splashpanel.setVisible(true);
mostCurrent._splashpanel.BringToFront();
// The timer fires after 5000 ms. Its tick handler removes the splash, disables the timer so it
// fires once, and shows the main panel, which is hidden until then.
_splashtimer.Initialize(processBA,"TimerSplash",5000L);
_splashtimer.setEnabled(true);
 };
_layoutvalues = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
if (mostCurrent._activity.getWidth()+mostCurrent._activity.getHeight()>Common.DipToCurrent(1600)) { 
switch (BA.switchObjectToInt(_layoutvalues.Scale,0.75F,1.0F,1.5F)) {
case 0: {
_boardfontsize = 19;
 break; }
case 1: {
_boardfontsize = 18;
 break; }
case 2: {
_boardfontsize = 16;
 break; }
default: {
_boardfontsize = 16;
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(_layoutvalues.Scale,0.75F,1.0F,1.5F)) {
case 0: {
_boardfontsize = 16;
 break; }
case 1: {
_boardfontsize = 15;
 break; }
case 2: {
_boardfontsize = 14;
 break; }
default: {
_boardfontsize = 14;
 break; }
}
;
 };
_cursor1 = new SQL.CursorWrapper();
// Only row 0 of Settings is read. The cursor stays open until the last_gametype read near the end
// of this method.
_cursor1.setObject(_sql_epdb.ExecQuery("SELECT player1, password1, image1, player2, image2, elements, elements_description, background, color1, color2, last_rows, last_gametype, last_level, time_game, last_seconds, scoreboard, special FROM Settings"));
_cursor1.setPosition(0);
_player1name = _cursor1.GetString("player1");
_password1 = _cursor1.GetString("password1");
_image1 = _cursor1.GetString("image1");
_player2name = _cursor1.GetString("player2");
_image2 = _cursor1.GetString("image2");
_elements = _cursor1.GetString("elements");
_elementsdescription = _cursor1.GetString("elements_description");
_background = _cursor1.GetString("background");
_color1 = _cursor1.GetString("color1");
_color2 = _cursor1.GetString("color2");
// last_rows and last_seconds are stored as text and go through a double before truncation, so
// "7.0" becomes 7.
_lastrows = (int) (Double.parseDouble(_cursor1.GetString("last_rows")));
_lastlevel = _cursor1.GetString("last_level");
_timegame = _cursor1.GetString("time_game");
_defaultseconds = (int) (Double.parseDouble(_cursor1.GetString("last_seconds")));
_scoreboard = _cursor1.GetString("scoreboard");
_special = _cursor1.GetString("special");
Common.Log("Player1 : "+_player1name);
Common.Log("Image1 : "+_image1);
Common.Log("Player2 : "+_player2name);
Common.Log("Image2 : "+_image2);
Common.Log("Elements : "+_elements);
Common.Log("Elements Description : "+_elementsdescription);
Common.Log("Color1 : "+_color1);
Common.Log("Color2 : "+_color2);
Common.Log("Background : "+_background);
Common.Log("DefaultSeconds : "+BA.NumberToString(_defaultseconds));
Common.Log("Scoreboard : "+_scoreboard);
Common.Log("Special : "+_special);
// The play-button side is one eighth of width plus height, and the small-button side is the
// shorter edge divided by 6.25. On 720 by 1280 that gives 2000 / 8 = 250 and 720 / 6.25 = 115.2,
// truncated to 115.
_playbuttonsize = (int) ((mostCurrent._activity.getWidth()+mostCurrent._activity.getHeight())/8.0);
_buttonsize = (int) (Common.Min(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight())/6.25);
Common.Log("btnPlaySize : "+BA.NumberToString(_playbuttonsize));
Common.Log("btnSize : "+BA.NumberToString(_buttonsize));
// Play, hard and easy all raise the Play event. Their tags are what _play_click stores as the
// level.
mostCurrent._playbutton.Initialize(mostCurrent.activityBA,"Play");
mostCurrent._playbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"pyramid-play.png",_playbuttonsize,_playbuttonsize).getObject());
mostCurrent._playbutton.setTag("-");
mostCurrent._hardbutton.Initialize(mostCurrent.activityBA,"Play");
mostCurrent._hardbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"pyramid-hard.png",_playbuttonsize,_playbuttonsize).getObject());
mostCurrent._hardbutton.setTag("");
mostCurrent._easybutton.Initialize(mostCurrent.activityBA,"Play");
mostCurrent._easybutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"pyramid-easy.png",_playbuttonsize,_playbuttonsize).getObject());
mostCurrent._easybutton.setTag("");
mostCurrent._oneplayerbutton.Initialize(mostCurrent.activityBA,"btn1Player");
// The two mode buttons are half as tall as they are wide.
mostCurrent._oneplayerbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"button-1player.png",_playbuttonsize,(int) (_playbuttonsize/2.0)).getObject());
mostCurrent._twoplayersbutton.Initialize(mostCurrent.activityBA,"btn2Players");
mostCurrent._twoplayersbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"",_playbuttonsize,(int) (_playbuttonsize/2.0)).getObject());
mostCurrent._awardbutton.Initialize(mostCurrent.activityBA,"Classification");
mostCurrent._awardbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"award.png",_buttonsize,_buttonsize).getObject());
mostCurrent._optionsbutton.Initialize(mostCurrent.activityBA,"Options");
mostCurrent._optionsbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"options.png",_buttonsize,_buttonsize).getObject());
mostCurrent._helpbutton.Initialize(mostCurrent.activityBA,"Help");
mostCurrent._helpbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"help.png",_buttonsize,_buttonsize).getObject());
mostCurrent._infobutton.Initialize(mostCurrent.activityBA,"Info");
mostCurrent._infobutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"info.png",_buttonsize,_buttonsize).getObject());
// The four bottom buttons sit at centre −2.75, −1.25, +0.25 and +1.75 button sides, each one side
// wide, which leaves half-side gaps between them, and their top is 1.6 sides above the bottom.
// With a side of 115 and a width of 720, the left edges fall at 43, 216, 388 and 561.
mostCurrent._framepanel.AddView(mostCurrent._optionsbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_buttonsize*2.75),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_buttonsize*1.6),_buttonsize,_buttonsize);
mostCurrent._framepanel.AddView(mostCurrent._awardbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_buttonsize*1.25),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_buttonsize*1.6),_buttonsize,_buttonsize);
mostCurrent._framepanel.AddView(mostCurrent._helpbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_buttonsize*0.25),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_buttonsize*1.6),_buttonsize,_buttonsize);
mostCurrent._framepanel.AddView(mostCurrent._infobutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_buttonsize*1.75),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_buttonsize*1.6),_buttonsize,_buttonsize);
// This test compares width plus height with 1600 pixels, while the board-font test above compares
// it with 1600 dip.
if (mostCurrent._activity.getWidth()+mostCurrent._activity.getHeight()<1600) { 
_standardfontsize = (float) (3.9*_layoutvalues.getApproximateScreenSize());
 }else {
_standardfontsize = (float) (3.5*_layoutvalues.getApproximateScreenSize());
 };
// The large font is always three times the standard font.
_largefontsize = _standardfontsize*3.0F;
mostCurrent._player1label.Initialize(mostCurrent.activityBA,"");
mostCurrent._player1label.setTextSize(_standardfontsize);
mostCurrent._player1label.setTextColor(_goldcolor);
mostCurrent._player1label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._player1label.setGravity(Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL);
// Both name fields raise edtPlayer events and are told apart by their tags, 1 and 2.
mostCurrent._player1edit.Initialize(mostCurrent.activityBA,"edtPlayer");
mostCurrent._player1edit.setTag(1);
mostCurrent._player1edit.setTextSize(_standardfontsize);
mostCurrent._player1edit.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._player1edit.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._player1edit.setTextColor(_darkslatecolor);
mostCurrent._player1edit.setSingleLine(true);
// The background is looked up by drawable resource name through _setbackgrounddrawable. The red
// and green boxes match player 1 and player 2.
_setbackgrounddrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._player1edit.getObject()),"custom_redboxborded");
mostCurrent._player2label.Initialize(mostCurrent.activityBA,"");
mostCurrent._player2label.setTextSize(_standardfontsize);
mostCurrent._player2label.setTextColor(_goldcolor);
mostCurrent._player2label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._player2label.setGravity(Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL);
mostCurrent._player2edit.Initialize(mostCurrent.activityBA,"edtPlayer");
mostCurrent._player2edit.setTag(2);
mostCurrent._player2edit.setTextSize(_standardfontsize);
mostCurrent._player2edit.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._player2edit.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._player2edit.setTextColor(_darkslatecolor);
mostCurrent._player2edit.setSingleLine(true);
_setbackgrounddrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._player2edit.getObject()),"custom_greenboxborded");
mostCurrent._player1namebox.Initialize(mostCurrent.activityBA,"");
mostCurrent._player1namebox.setTextSize(_standardfontsize);
mostCurrent._player1namebox.setTextColor(_darkslatecolor);
mostCurrent._player1namebox.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._player1namebox.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_setbackgrounddrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._player1namebox.getObject()),"custom_redbox");
mostCurrent._computerlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._computerlabel.setTextSize(_standardfontsize);
mostCurrent._computerlabel.setTextColor(_darkslatecolor);
mostCurrent._computerlabel.setText("Droid");
mostCurrent._computerlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._computerlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_setbackgrounddrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._computerlabel.getObject()),"custom_greenbox");
// The case is the first listed value that equals _language. With no match, both player labels keep
// no text.
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
mostCurrent._player1label.setText("Giocatore 1");
mostCurrent._player2label.setText("Giocatore 2");
 break;
}
case 1: {
mostCurrent._player1label.setText("Jugador 1");
mostCurrent._player2label.setText("Jugador 2");
 break;
}
case 2: {
mostCurrent._player1label.setText("Joueur 1");
mostCurrent._player2label.setText("Joueur 2");
 break;
}
case 3: {
mostCurrent._player1label.setText("Player 1");
mostCurrent._player2label.setText("Player 2");
 break;
}
default: {
 break;
}
}
;
// Heights grow with the approximate screen size in inches. A size of 5 gives 55 dip for the title
// and 70 dip for the labels.
_titleheight = Common.DipToCurrent((int) (11.0*_layoutvalues.getApproximateScreenSize()));
_labelsheight = Common.DipToCurrent((int) (14.0*_layoutvalues.getApproximateScreenSize()));
Common.Log("LayoutVal.ApproximateScreenSize : "+BA.NumberToString(_layoutvalues.getApproximateScreenSize()));
Common.Log("LayoutVal.Scale : "+BA.NumberToString(_layoutvalues.Scale));
Common.Log("StandardFontSize : "+BA.NumberToString(_standardfontsize));
Common.Log("TitleHeight : "+BA.NumberToString(_titleheight));
Common.Log("LabelsHeight : "+BA.NumberToString(_labelsheight));
// Portrait: each name field is 43% of the width and sits 2 dip either side of the centre line,
// with its label half a label height tall above it. The play buttons start at mid-height. Both
// mode buttons share one spot and only one is shown at a time. The name box and computer label sit
// on top of the two edit fields.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_boardside = Common.PerXToCurrent(43.0F,mostCurrent.activityBA);
mostCurrent._framepanel.AddView(mostCurrent._playbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._easybutton.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize,Common.PerYToCurrent(50.0F,mostCurrent.activityBA),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._hardbutton.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._player1label.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_boardside-Common.DipToCurrent(2),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight*1.5),_boardside,(int) (_labelsheight*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player1edit.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_boardside-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight,_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._player2label.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+Common.DipToCurrent(2),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight*1.5),_boardside,(int) (_labelsheight*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player2edit.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight,_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._oneplayerbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*1.5),_playbuttonsize,(int) (_playbuttonsize*0.5));
mostCurrent._framepanel.AddView(mostCurrent._twoplayersbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*1.5),_playbuttonsize,(int) (_playbuttonsize*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player1namebox.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_boardside-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight,_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._computerlabel.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_labelsheight,_boardside,_labelsheight);
 }else {
// Landscape: the fields are narrowed by half a play button, so they fit either side of the play
// button, which is centred vertically. Easy and hard are moved 0.4 label heights lower.
_boardside = (int) (Common.PerXToCurrent(43.0F,mostCurrent.activityBA)-_playbuttonsize/2.0);
mostCurrent._framepanel.AddView(mostCurrent._playbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._easybutton.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize,(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5+_labelsheight*0.4),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._hardbutton.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5+_labelsheight*0.4),_playbuttonsize,_playbuttonsize);
mostCurrent._framepanel.AddView(mostCurrent._player1label.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.PerXToCurrent(43.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight),_boardside,(int) (_labelsheight*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player1edit.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.PerXToCurrent(43.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*0.5),_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._player2label.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_playbuttonsize*0.5+Common.DipToCurrent(2)),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight),_boardside,(int) (_labelsheight*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player2edit.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_playbuttonsize*0.5+Common.DipToCurrent(2)),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*0.5),_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._oneplayerbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize,_playbuttonsize,(int) (_playbuttonsize*0.5));
mostCurrent._framepanel.AddView(mostCurrent._twoplayersbutton.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize,_playbuttonsize,(int) (_playbuttonsize*0.5));
mostCurrent._framepanel.AddView(mostCurrent._player1namebox.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.PerXToCurrent(43.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*0.5),_boardside,_labelsheight);
mostCurrent._framepanel.AddView(mostCurrent._computerlabel.getObject(),(int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_playbuttonsize*0.5+Common.DipToCurrent(2)),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_playbuttonsize*0.5-_labelsheight*0.5),_boardside,_labelsheight);
 };
mostCurrent._androidbutton.Initialize(mostCurrent.activityBA,"");
mostCurrent._androidbutton.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"android-black-small.png",_labelsheight,_labelsheight).getObject());
// android icon in the top right corner of the computer label
mostCurrent._framepanel.AddView(mostCurrent._androidbutton.getObject(),mostCurrent._computerlabel.getLeft()+mostCurrent._computerlabel.getWidth()-_labelsheight,mostCurrent._computerlabel.getTop(),_labelsheight,_labelsheight);
// Hidden here to start with. The mode handler called next decides which of these controls are
// shown.
mostCurrent._computerlabel.setVisible(false);
mostCurrent._androidbutton.setVisible(false);
mostCurrent._oneplayerbutton.setVisible(false);
// The handlers are named after the button that switches away from the current mode. A stored game
// type of "1" calls _btn2players_click, which sets the type back to "1" unless the limited version
// only shows its dialog. Any other value calls _btn1player_click, which sets "2".
if ((_cursor1.GetString("last_gametype")).equals("1")) { 
_btn2players_click();
 }else {
_btn1player_click();
 };
_cursor1.Close();
// Image names are loaded last, after the cursor has been closed.
_loadimagenames();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back is handled. For any other key it returns false, and runDirectly then lets the system
// handle the key. After a confirmation dialog, only the positive button allows the close. An
// unknown language leaves the answer at 0, which matches none of the dialog response constants, so
// Back is consumed and the activity stays.
int _ask = 0;
if (_keycode==KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
// The Msgbox2 arguments are message, title, positive, cancel and negative button text, and an
// icon.
_ask = Common.Msgbox2("Vuoi chiudere il programma?","","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 1: {
_ask = Common.Msgbox2("¿Desea cerrar el programa?","","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 2: {
_ask = Common.Msgbox2("Voulez-vous fermer le logiciel?","","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 3: {
_ask = Common.Msgbox2("Do you really want to quit?","","Yes","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
default: {
_ask = 0;
 break;
}
}
;
// returning false lets the activity close
if (_ask==DialogResponse.POSITIVE) { 
return false;
 }else {
return true;
 }
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// On a user close the state is saved under the key Main. Otherwise the restore call runs. The
// refresh runs in both cases.
if (_userclosed) { 
statemanager._savestate(mostCurrent.activityBA,"Main");
 }else {
statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
statemanager._refreshstate(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
// The locale is rebuilt from _language on every resume. The translator then reads its table from
// the database at _dbpath in that locale's language.
_locale.Initialize2(_language);
Common.Log("Language : "+_locale.getLanguage());
_translator.Initialize2(_dbpath,"euclidpyramid",_locale.getLanguage());
_refreshlocale();
_datetime.Initialize2(_locale);
_datetime.setLenient(false);
// The fields are refilled from the stored names. Text typed but not saved by _saveplayernames is
// replaced on each resume.
mostCurrent._player1namebox.setText(_player1name);
mostCurrent._player1edit.setText(_player1name);
mostCurrent._player2edit.setText(_player2name);
Common.DoEvents();
// DoEvents on both sides lets pending UI work finish around hiding the keyboard.
Phone.HideKeyboard(mostCurrent._activity);
Common.DoEvents();
// Only the in-memory part of the image cache is cleared on resume.
_imagecache.ClearMemoryCache(processBA);
return "";
}
/**
 * Switches to two named players. Both edit fields and the play button are shown, the computer
 * controls and the difficulty buttons are hidden, and the other mode button is offered.
 */
public static String  _btn1player_click() throws Exception{
mostCurrent._oneplayerbutton.setVisible(false);
mostCurrent._twoplayersbutton.setVisible(true);
mostCurrent._player1edit.setVisible(true);
mostCurrent._player2edit.setVisible(true);
mostCurrent._player1namebox.setVisible(false);
mostCurrent._computerlabel.setVisible(false);
mostCurrent._androidbutton.setVisible(false);
mostCurrent._easybutton.setVisible(false);
mostCurrent._hardbutton.setVisible(false);
mostCurrent._playbutton.setVisible(true);
_gametype = "2";
return "";
}
/**
 * In the limited version it only offers, in a dialog, to open the store page. The layout and
 * _gametype stay unchanged, and a dialog with an unknown language leaves the answer at 0, which
 * opens nothing. Otherwise it switches to play against the computer: a fixed name box and computer
 * label replace the edit fields, and easy and hard replace play.
 */
public static String  _btn2players_click() throws Exception{
int _ask = 0;
IntentWrapper _i = null;
if (_isfreeversion) { 
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
_ask = Common.Msgbox2("Questa è la versione gratuita dell'applicazione e non consente di giocare contro il computer, ma solo contro un altro giocatore.\n\nVuoi scaricare la versione completa?\n","SUPPORTA LO SVILUPPATORE","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 1: {
_ask = Common.Msgbox2("Esta es la versión gratuita de la aplicación y no permite que usted juegue contra la computadora, pero sólo contra otro jugador.\n\nQuieres descargar la versión completa?\n","APOYA EL PROGRAMADOR","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 2: {
_ask = Common.Msgbox2("Ce est la version gratuite de l'application et ne vous permet pas de jouer contre l'ordinateur, mais seulement contre un autre joueur.\n\nVoulez-vous télécharger la version complète?\n","SOUTIENT LE DÉVELOPPEUR","","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 3: {
_ask = Common.Msgbox2("This is the free version of the application and does not allow to play against the computer, but only against another player.\n\nDo you want to download the full version?\n","SUPPORT THE DEVELOPER","Yes","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
default: {
 break;
}
}
;
if (_ask==DialogResponse.POSITIVE) { 
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.example.pyramidgame");
Common.StartActivity(mostCurrent.activityBA,_i.getObject());
 };
}else {
mostCurrent._twoplayersbutton.setVisible(false);
mostCurrent._oneplayerbutton.setVisible(true);
mostCurrent._player1edit.setVisible(false);
mostCurrent._player2edit.setVisible(false);
mostCurrent._player1namebox.setVisible(true);
mostCurrent._computerlabel.setVisible(true);
mostCurrent._androidbutton.setVisible(true);
// The icon is brought to the front so that the computer label, which is shown again here, does not
// cover it.
mostCurrent._androidbutton.BringToFront();
mostCurrent._playbutton.setVisible(false);
mostCurrent._easybutton.setVisible(true);
mostCurrent._hardbutton.setVisible(true);
_gametype = "1";
 };
return "";
}
public static String  _classification_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,"Classification");
return "";
}
/**
 * Initialize empties the map first, so each call rebuilds it from scratch. Put on a key that is
 * already present replaces its earlier display name.
 */
public static String  _loadimagenames() throws Exception{
_imagenames.Initialize();
_imagenames.Put((Object)("barrel"),(Object)("Pirate Barrel"));
_imagenames.Put((Object)("baseball"),(Object)("Baseball"));
_imagenames.Put((Object)("beer"),(Object)("Beer Glass"));
_imagenames.Put((Object)("bell"),(Object)("Alert Bell"));
_imagenames.Put((Object)("bigben"),(Object)(""));
_imagenames.Put((Object)("cactus"),(Object)("Cactus"));
_imagenames.Put((Object)("candy"),(Object)("Candy"));
_imagenames.Put((Object)("christmas-candle"),(Object)("Christmas Candle"));
_imagenames.Put((Object)("christmas-sock"),(Object)("Christmas Sock"));
_imagenames.Put((Object)("christmas-tree"),(Object)("Christmas Tree"));
_imagenames.Put((Object)("diamond"),(Object)("Diamond"));
_imagenames.Put((Object)(""),(Object)("Easter Egg"));
_imagenames.Put((Object)("eiffel"),(Object)("Eiffel Tower"));
_imagenames.Put((Object)("guitar"),(Object)("Guitar"));
_imagenames.Put((Object)("hammer"),(Object)("Hammer"));
_imagenames.Put((Object)(""),(Object)("Wizard Hat"));
_imagenames.Put((Object)("icecream"),(Object)("Ice Cream"));
_imagenames.Put((Object)("lamp"),(Object)("Lamp"));
_imagenames.Put((Object)("lemon"),(Object)("Lemon"));
_imagenames.Put((Object)("liberty"),(Object)("Liberty"));
_imagenames.Put((Object)("lighthouse"),(Object)("Lighthouse"));
_imagenames.Put((Object)("lollipop"),(Object)("Lollipop"));
_imagenames.Put((Object)("mushroom"),(Object)("Mushroom"));
_imagenames.Put((Object)("palm"),(Object)("Palm Tree"));
_imagenames.Put((Object)("panda"),(Object)("Panda Bear"));
_imagenames.Put((Object)("perfume"),(Object)("Perfume"));
_imagenames.Put((Object)("pineapple"),(Object)("Pineapple"));
_imagenames.Put((Object)("popcorn"),(Object)("Popcorn"));
_imagenames.Put((Object)("ring"),(Object)("Ring"));
_imagenames.Put((Object)("rocket"),(Object)("Rocket"));
_imagenames.Put((Object)("rose"),(Object)("Rose"));
_imagenames.Put((Object)("seahorse"),(Object)("Seahorse"));
_imagenames.Put((Object)("sunflower"),(Object)("Sunflower"));
_imagenames.Put((Object)("sword"),(Object)("Sword"));
_imagenames.Put((Object)("totem"),(Object)("Totem"));
_imagenames.Put((Object)("wine"),(Object)("Wine Glass"));
return "";
}
public static String  _edtplayer_focuschanged(boolean _hasfocus) throws Exception{
EditTextWrapper _view = null;
// only alphanumeric characters are allowed in player names
if (_hasfocus) { 
_view = new EditTextWrapper();
_view.setObject((EditText)(Common.Sender(mostCurrent.activityBA)));
// The filter is applied to whichever field gained focus, when it gains focus. Input is plain text
// without suggestions, limited to the characters in _alphanumericbuilder.
mostCurrent._ime.SetCustomFilter(_view.getObject(),Bit.Or(InputType.TYPE_CLASS_TEXT,InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),_alphanumericbuilder.ToString());
 };
return "";
}
public static String  _edtplayer_textchanged(String _oldtext,String _newtext) throws Exception{
EditTextWrapper _view = null;
_view = new EditTextWrapper();
_view.setObject((EditText)(Common.Sender(mostCurrent.activityBA)));
// A longer text is cut to the first _maxnamelength characters, and the cursor is moved to the end.
// With 13 characters pasted, 10 remain. The setText call fires this handler again, but the new
// length is within the limit, so it stops there.
if (_view.getText().length()>_maxnamelength) { 
_view.setText((Object)(_newtext.substring(0,_maxnamelength)));
_view.setSelectionStart(_view.getText().length());
 };
return "";
}
/**
 * Creates new, uninitialized wrappers for this instance. _activity_create initializes them, so
 * this must run first. It also resets _boardside.
 */
public static String  _globals() throws Exception{
mostCurrent._splashpanel = new PanelWrapper();
mostCurrent._mainpanel = new PanelWrapper();
mostCurrent._framepanel = new PanelWrapper();
mostCurrent._splashdrawable = new BitmapDrawable();
mostCurrent._playbutton = new ButtonWrapper();
mostCurrent._easybutton = new ButtonWrapper();
mostCurrent._hardbutton2 = new ButtonWrapper();
mostCurrent._hardbutton = new ButtonWrapper();
mostCurrent._oneplayerbutton = new ButtonWrapper();
mostCurrent._twoplayersbutton = new ButtonWrapper();
mostCurrent._androidbutton = new ButtonWrapper();
mostCurrent._optionsbutton = new ButtonWrapper();
mostCurrent._awardbutton = new ButtonWrapper();
mostCurrent._helpbutton = new ButtonWrapper();
mostCurrent._infobutton = new ButtonWrapper();
_boardside = 0;
mostCurrent._player1label = new LabelWrapper();
mostCurrent._player2label = new LabelWrapper();
mostCurrent._player1namebox = new LabelWrapper();
mostCurrent._computerlabel = new LabelWrapper();
mostCurrent._player1edit = new EditTextWrapper();
mostCurrent._player2edit = new EditTextWrapper();
mostCurrent._ime = new IME();
return "";
}
public static String  _help_click() throws Exception{
// The rules are shown in the current language, and the limited version adds the list of its
// limits. With no matching language, no dialog appears.
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
Common.Msgbox(_isfreeversion
        ? new StringBuilder()
        .append("Questo \u00e8 un gioco per due partecipanti.\nPerde il giocatore che elimina l'ultimo elemento.\nAd ogni suo turno, un giocatore ha a disposizione una sola mossa per rimuovere il numero desiderato di elementi di una riga, purch\u00e8 adiacenti.\nLo scopo finale \u00e8 di lasciare l'avversario con l'ultimo elemento da eliminare.\n")
        .append("\n")
        .append("Questa \u00e8 la versione gratuita dell'applicazione e presenta alcune limitazioni funzionali.")
        .append("\n")
        .append("In particolare \u00e8 possibile solo giocare la partita a due giocatori e non contro il computer.")
        .append("\n").append("Sono disabilitate le modalit\u00e0 di gioco a tempo.").append("\n")
        .toString()
        : "Questo \u00e8 un gioco per due partecipanti.\nPerde il giocatore che elimina l'ultimo elemento.\nAd ogni suo turno, un giocatore ha a disposizione una sola mossa per rimuovere il numero desiderato di elementi di una riga, purch\u00e8 adiacenti.\nLo scopo finale \u00e8 di lasciare l'avversario con l'ultimo elemento da eliminare.\n",
        "REGOLE DEL GIOCO",mostCurrent.activityBA);
 break;
}
case 1: {
Common.Msgbox(_isfreeversion
        ? new StringBuilder()
        .append("Este es un juego para dos jugadores.\nPierde el jugador que elimina el \u00faltimo elemento.\nEn cada turno, un jugador tiene un solo movimiento para quitar el n\u00famero deseado de elementos en una fila, siempre y cuando adyacentes.\nEl objetivo final es dejar al oponente con el \u00faltimo elemento que desea eliminar.\n")
        .append("\n")
        .append("Esta es la versi\u00f3n gratuita de la aplicaci\u00f3n y presenta algunas limitaciones funcionales.")
        .append("\n")
        .append("En particular, s\u00f3lo se puede jugar el juego de dos jugadores y no contra el ordenador.")
        .append("\n").append("Los modos de juego a tiempo son desactivado.").append("\n").toString()
        : "Este es un juego para dos jugadores.\nPierde el jugador que elimina el \u00faltimo elemento.\nEn cada turno, un jugador tiene un solo movimiento para quitar el n\u00famero deseado de elementos en una fila, siempre y cuando adyacentes.\nEl objetivo final es dejar al oponente con el \u00faltimo elemento que desea eliminar.\n",
        "REGLAS DEL JUEGO",mostCurrent.activityBA);
 break;
}
case 2: {
Common.Msgbox(_isfreeversion
        ? new StringBuilder()
        .append("Ce est un jeu pour deux joueurs.\nPerd le joueur qui enl\u00e8ve le dernier \u00e9l\u00e9ment.\n\u00c0 chaque tournant, un joueur poss\u00e8de un seul mouvement pour \u00e9liminer le nombre souhait\u00e9 d'\u00e9l\u00e9ments dans une rang\u00e9e, \u00e0 condition adjacente.\nL'objectif final est de laisser l'adversaire avec le dernier \u00e9l\u00e9ment \u00e0 supprimer.\n")
        .append("\n")
        .append("Ce est la version gratuite de l'application et pr\u00e9sente des limitations fonctionnelles.")
        .append("\n")
        .append("En particulier, vous ne pouvez jouer le jeu de deux joueurs et non contre l'ordinateur.")
        .append("\n").append("Les modes de jeu de temps sont d\u00e9sactiv\u00e9s.").append("\n")
        .toString()
        : "Ce est un jeu pour deux joueurs.\nPerd le joueur qui enl\u00e8ve le dernier \u00e9l\u00e9ment.\n\u00c0 chaque tournant, un joueur poss\u00e8de un seul mouvement pour \u00e9liminer le nombre souhait\u00e9 d'\u00e9l\u00e9ments dans une rang\u00e9e, \u00e0 condition adjacente.\nL'objectif final est de laisser l'adversaire avec le dernier \u00e9l\u00e9ment \u00e0 supprimer.\n",
        "",mostCurrent.activityBA);
 break;
}
case 3: {
Common.Msgbox(_isfreeversion
        ? new StringBuilder()
        .append("This is a game for two players.\nLoses the player who removes the last element.\nAt each turn, a player has a single move to remove the desired number of elements in a row, as long as adjacent.\nThe ultimate goal is to leave the opponent with the last item to be deleted.\n")
        .append("\n")
        .append("This is the free version of the application and presents some functional limitations.")
        .append("\n")
        .append("In particular, you can only play the two players game and not against the computer.")
        .append("\n").append("Time Game modes are disabled.").append("\n").toString()
        : "This is a game for two players.\nLoses the player who removes the last element.\nAt each turn, a player has a single move to remove the desired number of elements in a row, as long as adjacent.\nThe ultimate goal is to leave the opponent with the last item to be deleted.\n",
        "GAME RULES",mostCurrent.activityBA);
 break;
}
default: {
 break;
}
}
;
return "";
}
public static String  _info_click() throws Exception{
int _ask = 0;
IntentWrapper _i = null;
String _disclaimer = "";
// The positive button opens a store search, the negative button shows the disclaimer, and cancel
// does nothing. With no matching language, the answer stays 0 and nothing follows.
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
_ask = Common.Msgbox2("Copyright 2016 ExampleSoft, Sampletown\napps@examplesoft.example\n\n","Informazioni","Altre Applicazioni","Chiudi","Disclaimer",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 1: {
_ask = Common.Msgbox2("Copyright 2016 ExampleSoft, Sampletown\napps@examplesoft.example\n\n","Informaci\u00f3n","Otras aplicaciones","Salir","Disclaimer",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 2: {
_ask = Common.Msgbox2("Copyright 2016 ExampleSoft, Sampletown\napps@examplesoft.example\n\n","Information","Autres applications","Sortie","Disclaimer",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
case 3: {
_ask = Common.Msgbox2("Copyright 2016 ExampleSoft, Sampletown\napps@examplesoft.example\n\n","Informations","Other apps","Close","Disclaimer",(Bitmap)(Common.Null),mostCurrent.activityBA);
 break;
}
default: {
_ask = 0;
 break;
}
}
;
if (_ask==DialogResponse.POSITIVE) { 
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://search?q=pub:ExampleSoft");
Common.StartActivity(mostCurrent.activityBA,_i.getObject());
 }else if (_ask==DialogResponse.NEGATIVE) { 
// A language that matched in the first switch matches the same case here, so the disclaimer text
// shown is never left empty.
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
_disclaimer = "Non si assume alcuna responsabilit\u00e0 n\u00e9 si fornisce alcuna garanzia sul contenuto dell'applicazione, che deve essere quindi opportunamente valutato dall'utente.\nLo sviluppatore si riserva comunque il diritto di modificarne in ogni momento e senza preavviso i contenuti.\nIn particolare, non potr\u00e0 essere ritenuto responsabile per difetti di accuratezza, completezza, adeguatezza, tempestivit\u00e0 delle informazioni contenute n\u00e9 per eventuali danni o virus che possano colpire l'attrezzatura informatica o altra propriet\u00e0 dell'utente a seguito del suo utilizzo o dell'accesso e della navigazione su siti collegati. In nessun caso lo sviluppatore sar\u00e0 ritenuto responsabile per qualunque danno di qualsiasi genere.\nLe informazioni presenti potrebbero contenere errori tecnici o tipografici. E' riservato allo sviluppatore il diritto di apportare in ogni momento e senza preavviso modifiche, correzioni e miglioramenti.\n";
 break;
}
case 1: {
_disclaimer = "Todas las decisiones que puedan adoptarse por el usuario sobre la base de la informaci\u00f3n proporcionada, se toman en la completa autonom\u00eda de decisi\u00f3n y a su propio riesgo.\nNo asume ninguna responsabilidad ni ofrece garant\u00eda alguna sobre el contenido de la aplicaci\u00f3n, que debe ser por lo tanto evaluada por el usuario.\nEl programador se reserva el derecho de modificar en cualquier momento y sin previo aviso el contenido.\nEn particular, no se hace responsable de los defectos de exactitud, integridad  suficiencia, oportunidad de la informaci\u00f3n ni de los da\u00f1os o virus que puedan afectar a su equipo inform\u00e1tico u otra propiedad como resultado de su uso o acceso y navegaci\u00f3n de los sitios enlazados. En ning\u00fan caso, el programador ser\u00e1 responsable de ning\u00fan da\u00f1o de ning\u00fan tipo.\nLa informaci\u00f3n puede contener imprecisiones t\u00e9cnicas o errores tipogr\u00e1ficos. El programador se reserva el derecho a realizar cambios, arreglos y mejoras en cualquier momento sin previo aviso.\n";
 break;
}
case 2: {
_disclaimer = "Toutes les d\u00e9cisions qui peuvent \u00eatre prises par l'utilisateur sur la base des informations fournies, sont prises en autonomie dans la prise de d\u00e9cision complet et \u00e0 vos risques.\nN'assume aucune responsabilit\u00e9 ni ne donne aucune garantie sur le contenu de la application, qui doit donc \u00eatre \u00e9valu\u00e9e par l'utilisateur.\nLe d\u00e9veloppeur se r\u00e9serve le droit de modifier \u00e0 tout moment et sans pr\u00e9avis le contenu.\nEn particulier, il ne peut \u00eatre tenu responsable des d\u00e9fauts de pr\u00e9cision, l'exhaustivit\u00e9, la pertinence, l'actualit\u00e9 des informations, ni pour tout dommage ou virus qui pourraient affecter votre \u00e9quipement informatique ou tout autre bien en raison de son utilisation ou de l'acc\u00e8s et navigation des sites li\u00e9s. En aucun cas, le d\u00e9veloppeur \u00eatre tenue responsable des dommages de toute nature.\nLes informations peuvent contenir des erreurs techniques ou typographiques. Est r\u00e9serv\u00e9e au d\u00e9veloppeur le droit d'apporter des modifications, corrections et am\u00e9liorations \u00e0 tout moment et sans pr\u00e9avis.\n";
 break;
}
case 3: {
_disclaimer = "Any decisions that may be taken by the user based on the information provided, are taken in full decision-making autonomy and at his own risk.\nDoes not assume any responsibility or give any guarantee about the content of the application, which must therefore be evaluated by the user.\nThe developer reserves the right to modify its content at any time and without notice.\nIn particular, he can not be held liable for defects of accuracy, completeness, adequacy, timeliness of the information nor for any damages or viruses that may affect your computer equipment or other property as a result of its use or access and navigation of the linked sites. In no event shall the developer be liable for any damages of any kind.\nThe information may contain technical or typographical errors. It's reserved to the developer the right to make changes, fixes and improvements at any time without notice.\n";
 break;
}
default: {
 break;
}
}
;
Common.Msgbox(_disclaimer,"DISCLAIMER",mostCurrent.activityBA);
 };
return "";
}
public static String  _options_click() throws Exception{
// The names are saved first. Options then opens whether or not saving reported an error.
_saveplayernames();
Common.StartActivity(mostCurrent.activityBA,"Options");
return "";
}
public static String  _play_click() throws Exception{
// Play, easy and hard share this handler. The sender's tag becomes _lastlevel, and the game board
// opens only when _saveplayernames returns an empty string.
ButtonWrapper _button = null;
_button = new ButtonWrapper();
_button.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_lastlevel = BA.ObjectToString(_button.getTag());
if ((_saveplayernames()).equals("")) { 
Common.StartActivity(mostCurrent.activityBA,"GameBoard");
 };
return "";
}
public static String  _saveplayernames() throws Exception{
// Returns a non-empty string when a name is blank after trimming. Player 1 is checked first, so
// with both blank only the player 1 error is shown. Otherwise it returns an empty string, even
// when the update fails.
String _result = "";
if (mostCurrent._player1edit.getText().trim().equals("")) { 
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
Common.Msgbox("Il nome del giocatore 1 non \u00e8 corretto.","ERRORE",mostCurrent.activityBA);
 break;
}
case 1: {
Common.Msgbox("El nombre del jugador 1 es incorrecto.","ERROR",mostCurrent.activityBA);
 break;
}
case 2: {
Common.Msgbox("Le nom du joueur 1 est incorrect.","ERREUR",mostCurrent.activityBA);
 break;
}
case 3: {
Common.Msgbox("Player 1 name is incorrect.","ERROR",mostCurrent.activityBA);
 break;
}
default: {
 break;
}
}
;
_result = BA.ObjectToString(true);
 }else if (mostCurrent._player2edit.getText().trim().equals("")) { 
switch (BA.switchObjectToInt(_language,"","","","")) {
case 0: {
Common.Msgbox("Il nome del giocatore 2 non \u00e8 corretto.","ERRORE",mostCurrent.activityBA);
 break;
}
case 1: {
Common.Msgbox("El nombre del jugador 2 es incorrecto.","ERROR",mostCurrent.activityBA);
 break;
}
case 2: {
Common.Msgbox("Le nom du joueur 2 est incorrect.","ERREUR",mostCurrent.activityBA);
 break;
}
case 3: {
Common.Msgbox("Player 2 name is incorrect.","ERROR",mostCurrent.activityBA);
 break;
}
default: {
 break;
}
}
;
_result = BA.ObjectToString(true);
 }else {
// The database is written only when at least one field differs from the stored name. Both UPDATEs
// have no WHERE clause, so they apply to every Settings row.
if (!mostCurrent._player1edit.getText().equals(_player1name) || !mostCurrent._player2edit.getText().equals(_player2name)) { 
_sql_epdb.BeginTransaction();
try {
_sql_epdb.ExecNonQuery2("UPDATE Settings SET player1 = ?",Common.ArrayToList(new Object[]{mostCurrent._player1edit.getText()}));
_sql_epdb.ExecNonQuery2("UPDATE Settings SET player2 = ?",Common.ArrayToList(new Object[]{mostCurrent._player2edit.getText()}));
_sql_epdb.TransactionSuccessful();
// The static names change only after both updates succeed. On an exception, EndTransaction runs
// without TransactionSuccessful, so the SQLite transaction rolls back and the old names stay.
_player1name = mostCurrent._player1edit.getText();
_player2name = mostCurrent._player2edit.getText();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Errore in modifica parametri");
 };
_sql_epdb.EndTransaction();
 };
_result = "";
 };
return _result;
}
/**
 * Sets the process-wide defaults and creates the static wrappers. It runs once, through
 * initializeProcessGlobals, before any create code uses these fields.
 */
public static String  _process_globals() throws Exception{
_dbname = "";
_dbname = BA.__b(new byte[]{}, 126566);
_epdb_empty = "";
_epdb_empty = BA.__b(new byte[]{}, 827327);
_dbpath = "";
_dbpath = File.getDirInternal()+BA.__b(new byte[]{}, 762150);
_sql_epdb = new SQL();
_layoutvalues = new LayoutValues();
_boardfontsize = 0;
_titleheight = 0;
_lastrows = 0;
_playbuttonsize = 0;
_buttonsize = 0;
_labelsheight = 0;
_defaultseconds = 0;
_typeface = new TypefaceWrapper();
_largefontsize = 0.0F;
_standardfontsize = 0.0F;
_transparentcolor = 0;
_transparentcolor = Colors.Transparent;
_goldcolor = 0;
_goldcolor = Colors.RGB(253,225,144);
_darkslatecolor = 0;
_darkslatecolor = Colors.RGB(47,79,79);
_maxnamelength = 0;
_maxnamelength = 10;
_gametype = "";
_gametype = BA.__b(new byte[]{}, 885866);
_tablerowlimit = 0;
_tablerowlimit = 28;
_defaultplayercount = 0;
_defaultplayercount = 4;
_imagenames = new Map();
_language = "";
_player1name = "";
_password1 = "";
_image1 = "";
_color1 = "";
_player2name = "";
_image2 = "";
_color2 = "";
_lastlevel = "";
_timegame = "";
_elements = "";
_elementsdescription = "";
_background = "";
_scoreboard = "";
_special = "";
_locale = new AHLocale();
_translator = new AHTranslator();
_datetime = new AHDateTime();
_phone = new Phone();
_phoneintents = new Phone.PhoneIntents();
_imagecache = new Cache();
_splashtimer = new Timer();
_alphanumericbuilder = new StringBuilderWrapper();
_encodedtag = BA.__b(new byte[]{}, 513426);
_isfreeversion = false;
// The second assignment decides the value, so the limited-version flag ends up true.
_isfreeversion = true;
return "";
}
// Sets a drawable resource, looked up by name, as the background of the view
public static String  _setbackgrounddrawable(ConcreteViewWrapper _v,String _drawablename) throws Exception{
Reflection _reflector = null;
int _resid = 0;
_reflector = new Reflection();
// The resource id is read by reflection as the static field named _drawablename on the R$drawable
// class of the package named in BA.packageName.
_resid = (int)(BA.ObjectToNumber(_reflector.GetStaticField(BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename)));
_reflector.Target = _reflector.GetContext(processBA);
// getDrawable is then called with that id on the context's Resources, and the result becomes the
// view's background.
_reflector.Target = _reflector.RunMethod("getResources");
_v.setBackground((Drawable)(_reflector.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
return "";
}
public static String  _timersplash_tick() throws Exception{
// Fires once: it removes the splash, stops the timer and reveals the main panel that
// _activity_create hid.
mostCurrent._splashpanel.RemoveView();
_splashtimer.setEnabled(false);
mostCurrent._mainpanel.setVisible(true);
return "";
}
public static String  _refreshlocale() throws Exception{
return "";
}

    /**
     * Holds only a weak reference, so a queued resume does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Resume is raised only if the instance that posted this is still current when it
            // runs. An instance paused again in the meantime is skipped.
            if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Sends a key press to activity_keypress. Created and queued by onKeyDown for Back, or run at
     * once for other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // True or null from the handler means handled. False with Back finishes the activity
            // and counts as handled. False with any other key returns false, so onKeyDown passes
            // the key to super.
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the item's stored event name plus _click, with the item title as sender, and always
     * reports the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once the layout has been handled or when no instance is current. While
            // the width is still 0, it reposts itself after 5 ms.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The layout is pinned to its measured size before afterFirstLayout runs, so
                    // the create code sees fixed dimensions.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
