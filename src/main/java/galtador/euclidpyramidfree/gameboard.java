/*
 * Runs one two-player game in which players take elements from a pyramid of buttons. onCreate
 * raises globals, which creates the label and Done button, and then activity_create, which
 * initializes them, places the buttons and sizes _selected to the same ragged shape as
 * _elementbuttons. Element taps toggle a cell in _selected. Done checks the selection, hides the
 * chosen buttons and lowers _remaining, then either passes the turn or stores the result in
 * Results and closes the screen. All game state lives in fields of mostCurrent, so the handlers
 * depend on it being set, as onResume and onPause keep it.
 */
package galtador.euclidpyramidfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class gameboard extends Activity {
	public static gameboard mostCurrent;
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
                    "galtador.euclidpyramidfree.gameboard");
            processBA.loadHtSubs(getClass());
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "galtador.euclidpyramidfree", "galtador.euclidpyramidfree.gameboard");
        _activity = new ActivityWrapper(activityBA, "activity");
        // globals has to run first: it creates _turnlabel and _donebutton, which activity_create
        // then initializes, and they would still be null otherwise.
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
public LabelWrapper _turnlabel = null;
public ButtonWrapper _donebutton = null;
public ButtonWrapper[][] _elementbuttons = null;
public boolean[][] _selected = null;
public android.graphics.Bitmap _elementimage = null;
public int _remaining = 0;
public int _turn = 0;
// The pyramid: row k (from 1) holds 2k-1 elements; a tapped element is selected, a second tap unselects it.
public static String  _activity_create(boolean _firsttime) throws Exception{
int _rows = main._lastrows;
// The square element size is the smaller of the width divided by the widest row and 70% of the
// height divided by the number of rows. For 4 rows on a 1080×1920 screen that is min(1080/7 = 154,
// 1344/4 = 336) = 154 px.
int _size = (int) Common.Min(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(2*_rows-1),Common.PerYToCurrent(70.0F,mostCurrent.activityBA)/_rows);
int _top = Common.PerYToCurrent(15.0F,mostCurrent.activityBA);
mostCurrent._turnlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._turnlabel.setTextSize(main._standardfontsize);
mostCurrent._turnlabel.setTextColor(main._darkslatecolor);
mostCurrent._turnlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._turnlabel.setGravity(Gravity.CENTER);
mostCurrent._activity.AddView(mostCurrent._turnlabel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_top);
mostCurrent._elementimage = Common.LoadBitmapSample(File.getDirAssets(),main._elements+".png",_size,_size).getObject();
mostCurrent._elementbuttons = new ButtonWrapper[_rows][];
mostCurrent._selected = new boolean[_rows][];
for (int _r = 0; _r < _rows; _r++) {
// Row r, counted from 0, holds 2r+1 buttons, so the pyramid narrows to a single button at the top.
mostCurrent._elementbuttons[_r] = new ButtonWrapper[2*_r+1];
mostCurrent._selected[_r] = new boolean[2*_r+1];
for (int _i = 0; _i < 2*_r+1; _i++) {
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"Element");
_b.SetBackgroundImage(mostCurrent._elementimage);
// The tag packs the position as r*100+i; for example, row 2, index 3 gives 203, and element_click
// splits it again with /100 and %100. This stays unambiguous while a row has fewer than 100
// elements.
_b.setTag(_r*100+_i);
// Each row is centred: the x position is the screen's middle, minus half the row's width, plus i
// sizes. With a size of 154 px, row 1 starts at 540 − 3*154/2 = 309, followed by 463 and 617.
mostCurrent._activity.AddView(_b.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-(2*_r+1)*_size/2+_i*_size,_top+_r*_size,_size,_size);
mostCurrent._elementbuttons[_r][_i] = _b;
 }
 }
// 1+3+5+…+(2n−1) = n², so 4 rows give 16 elements, and the game ends when this count reaches 0.
mostCurrent._remaining = _rows*_rows;
mostCurrent._donebutton.Initialize(mostCurrent.activityBA,"Done");
mostCurrent._donebutton.setText("Done");
mostCurrent._activity.AddView(mostCurrent._donebutton.getObject(),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(88.0F,mostCurrent.activityBA),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
// Turn 1 is player 1 and turn 2 is player 2; _showturn and _done_click map the number to a name in
// the same way.
mostCurrent._turn = 1;
_showturn();
return "";
}
public static String  _showturn() throws Exception{
mostCurrent._turnlabel.setText((mostCurrent._turn==1 ? main._player1name : main._player2name)+"'s turn");
return "";
}
public static String  _element_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
int _tag = (int) BA.ObjectToNumber(_b.getTag());
// Each tap flips the cell, so a second tap on the same element unselects it.
boolean _now = !mostCurrent._selected[_tag/100][_tag%100];
mostCurrent._selected[_tag/100][_tag%100] = _now;
if (_now) { 
// The gold colour replaces the bitmap background, which is why unselecting has to set the image
// again rather than just clear a colour.
_b.setColor(main._goldcolor);
 }else {
_b.SetBackgroundImage(mostCurrent._elementimage);
 };
return "";
}
// Removes the selection if it is one or more adjacent elements of one row; whoever removes the last one loses.
public static String  _done_click() throws Exception{
// A value of -1 means no selected cell has been seen yet; the first one found fixes the row that
// every later cell must share.
int _row = -1;
int _count = 0;
boolean _valid = true;
for (int _r = 0; _r < mostCurrent._selected.length; _r++) {
for (int _i = 0; _i < mostCurrent._selected[_r].length; _i++) {
if (mostCurrent._selected[_r][_i]) { 
if (_row == -1) { 
_row = _r;
 }else if (_r != _row || !mostCurrent._selected[_r][_i-1]) { 
_valid = false;};
_count = _count+1;
 };
 }
 }
// On an empty or broken selection the marks are kept, so the player can adjust them and press Done
// again.
if (_row == -1 || !_valid) { 
Common.Msgbox("Select one or more adjacent elements of one row.","INVALID MOVE",mostCurrent.activityBA);
return "";
 };
// Only the fixed row can hold selected cells here, so scanning that one row clears them all;
// hidden buttons no longer receive taps, so removed elements cannot be chosen again.
for (int _i = 0; _i < mostCurrent._selected[_row].length; _i++) {
if (mostCurrent._selected[_row][_i]) { 
mostCurrent._selected[_row][_i] = false;
mostCurrent._elementbuttons[_row][_i].setVisible(false);
 };
 }
mostCurrent._remaining = mostCurrent._remaining-_count;
// The player whose turn it is took the last element, so they are recorded as the loser and the
// other player as the winner.
if (mostCurrent._remaining == 0) { 
String _loser = mostCurrent._turn==1 ? main._player1name : main._player2name;
String _winner = mostCurrent._turn==1 ? main._player2name : main._player1name;
// This row is what the classification screen counts: the winner gets a 1 and the loser a 0.
main._sql_epdb.ExecNonQuery2("INSERT INTO Results (winner, loser) VALUES (?, ?)",Common.ArrayToList(new Object[]{_winner,_loser}));
Common.Msgbox(_winner+" wins!","GAME OVER",mostCurrent.activityBA);
// The screen closes after the message box, so the next game gets a new activity and a new board.
mostCurrent._activity.Finish();
return "";
 };
// 3 − turn swaps 1 and 2.
mostCurrent._turn = 3-mostCurrent._turn;
_showturn();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._turnlabel = new LabelWrapper();
mostCurrent._donebutton = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
