/*
 * Lets the user choose how many rows the pyramid has, between 3 and 7, and store that choice.
 * activity_create reads the current value from the single Settings row, then lays out a label
 * between a minus and a plus button, with a Save button below. Both step buttons raise the same
 * Rows event and differ only in the tag they carry, so one handler serves both. Save writes the
 * value both to Settings and to main._lastrows, then closes the screen; closing without Save
 * discards the change, because _rows lives only in this activity.
 */
package galtador.euclidpyramidfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class options extends Activity {
	public static options mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "galtador.euclidpyramidfree",
                    "galtador.euclidpyramidfree.options");
            processBA.loadHtSubs(getClass());
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "galtador.euclidpyramidfree", "galtador.euclidpyramidfree.options");
        _activity = new ActivityWrapper(activityBA, "activity");
        // globals creates the four wrappers that activity_create then initializes, so it has to be
        // raised first.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }
public LabelWrapper _rowslabel = null;
public ButtonWrapper _lessbutton = null;
public ButtonWrapper _morebutton = null;
public ButtonWrapper _savebutton = null;
public int _rows = 0;
// The number of rows of the pyramid, from 3 to 7, as it stands in Settings.
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(main._sql_epdb.ExecQuery("SELECT last_rows FROM Settings"));
// Position 0 relies on Settings holding its single row, as dbutils creates it.
_cursor1.setPosition(0);
// The value is parsed as a double and then truncated, so "4" and "4.0" both give 4. It is not
// clamped here; the 3 to 7 bounds only apply once a step button is pressed.
mostCurrent._rows = (int) (Double.parseDouble(_cursor1.GetString("last_rows")));
_cursor1.Close();
mostCurrent._rowslabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._rowslabel.setTextSize(main._standardfontsize);
mostCurrent._rowslabel.setTextColor(main._darkslatecolor);
mostCurrent._rowslabel.setGravity(Gravity.CENTER);
// The label takes the middle 50% of the width, between the two 20% buttons at 5% and 75%, all on
// the same band from 30% to 40% of the height.
mostCurrent._activity.AddView(mostCurrent._rowslabel.getObject(),Common.PerXToCurrent(25.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._lessbutton.Initialize(mostCurrent.activityBA,"Rows");
mostCurrent._lessbutton.setText("-");
// The tag is the step that _rows_click adds: −1 here and +1 on the plus button.
mostCurrent._lessbutton.setTag(-1);
mostCurrent._activity.AddView(mostCurrent._lessbutton.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._morebutton.Initialize(mostCurrent.activityBA,"Rows");
mostCurrent._morebutton.setText("+");
mostCurrent._morebutton.setTag(1);
mostCurrent._activity.AddView(mostCurrent._morebutton.getObject(),Common.PerXToCurrent(75.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._savebutton.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._savebutton.setText("Save");
mostCurrent._activity.AddView(mostCurrent._savebutton.getObject(),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_showrows();
return "";
}
public static String  _showrows() throws Exception{
mostCurrent._rowslabel.setText("Rows: "+BA.NumberToString(mostCurrent._rows));
return "";
}
public static String  _rows_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// Clamps after stepping: 7 + 1 = 8 becomes 7, and 3 − 1 = 2 becomes 3, so repeated taps stop at
// the bounds. The arithmetic is done in double and then cast back to int.
mostCurrent._rows = (int) Math.max(3,Common.Min(7,mostCurrent._rows+BA.ObjectToNumber(_b.getTag())));
_showrows();
return "";
}
public static String  _save_click() throws Exception{
// The UPDATE has no WHERE clause, so it sets every row, which is the one Settings row. The number
// is stored as a string because the column is TEXT.
main._sql_epdb.ExecNonQuery2("UPDATE Settings SET last_rows = ?",Common.ArrayToList(new Object[]{BA.NumberToString(mostCurrent._rows)}));
// The in-memory copy is updated too, because gameboard reads main._lastrows rather than the
// database.
main._lastrows = mostCurrent._rows;
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._rowslabel = new LabelWrapper();
mostCurrent._lessbutton = new ButtonWrapper();
mostCurrent._morebutton = new ButtonWrapper();
mostCurrent._savebutton = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
