/*
 * Shows a ranking of players by number of wins, built from the Results table in the database that
 * main holds. onCreate builds a full-screen layout and the BA contexts, then raises
 * activity_create, which runs one grouped query and adds a pair of labels for the header and for
 * each returned row. The static methods reach the screen through mostCurrent, which onCreate sets
 * and onPause clears, so they only work while this activity is the live one.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class classification extends Activity {
	public static classification mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            // processBA is built only while the static isFirst is true, so it is created once per
            // process; later creations reuse it and only get a new activityBA.
            processBA = new BA(getApplicationContext(), null, null, "galtador.euclidpyramidfree",
                    "galtador.euclidpyramidfree.classification");
            processBA.loadHtSubs(getClass());
        }
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "galtador.euclidpyramidfree", "galtador.euclidpyramidfree.classification");
        _activity = new ActivityWrapper(activityBA, "activity");
        // isFirst is passed as activity_create's _firsttime argument before it is cleared, so only
        // the first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mostCurrent = null;
    }
// The players ranked by their wins, most first: a row each with the name and the count.
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
// The screen height is split evenly between the header and up to main._tablerowlimit rows: with
// 1000 px and a limit of 9, each row is 1000/10 = 100 px, and integer division drops any
// remainder.
int _rowheight = Common.PerYToCurrent(100.0F,mostCurrent.activityBA)/(main._tablerowlimit+1);
_addcell("Player","Wins",0,_rowheight);
// The UNION ALL gives every winner a 1 and every loser a 0, so a player who has only lost still
// appears, with 0 wins; ties on wins are ordered by name, and the limit is bound as a string
// parameter.
_cursor1.setObject(main._sql_epdb.ExecQuery2("SELECT name, SUM(won) AS wins FROM (SELECT winner AS name, 1 AS won FROM Results UNION ALL SELECT loser, 0 FROM Results) GROUP BY name ORDER BY wins DESC, name LIMIT ?",new String[]{BA.NumberToString(main._tablerowlimit)}));
for (int _i = 0; _i < _cursor1.getRowCount(); _i++) {
_cursor1.setPosition(_i);
// The top is (i+1) rows down, which keeps slot 0 for the header: the first player sits at one row
// height and the third at three.
_addcell(_cursor1.GetString("name"),_cursor1.GetString("wins"),(_i+1)*_rowheight,_rowheight);
 }
_cursor1.Close();
return "";
}
public static String  _addcell(String _name,String _wins,int _top,int _height) throws Exception{
LabelWrapper _namelabel = new LabelWrapper();
LabelWrapper _winslabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"");
_namelabel.setText(_name);
_namelabel.setTextColor(main._darkslatecolor);
_namelabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_winslabel.Initialize(mostCurrent.activityBA,"");
_winslabel.setText(_wins);
_winslabel.setTextColor(main._darkslatecolor);
_winslabel.setGravity(Gravity.CENTER);
// The name fills 10% to 70% of the width, left-aligned, and the wins label fills 70% to 90%,
// centred, both at the same top and height.
mostCurrent._activity.AddView(_namelabel.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(60.0F,mostCurrent.activityBA),_height);
mostCurrent._activity.AddView(_winslabel.getObject(),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(20.0F,mostCurrent.activityBA),_height);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
