/*
 * Keeps named snapshots of a view tree in memory and persists them to one file in internal
 * storage. _savestate records each view's visibility and any EditText text in depth-first order.
 * _refreshstate writes the whole map to the file. _initstate reloads the map and, if the named
 * snapshot is young enough, _restorestate walks the tree in the same order and applies it. Views
 * are matched only by position, so the layout must have the same views in the same order as when
 * the snapshot was taken.
 */
package galtador.euclidpyramidfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class statemanager {
// name -> {time saved, the views' states in layout order: {visibility, EditText text or null}}
public static HashMap<String,Object[]> _states = null;
public static String _statefile = "";
public static String  _process_globals() throws Exception{
// _states starts as null, so this has to run before any other method here uses the map.
_states = new HashMap<>();
_statefile = "statemanager.dat";
return "";
}
public static String  _savestate(BA _ba,String _name) throws Exception{
ArrayList<Object[]> _views = new ArrayList<>();
_collectviews(_ba.vg,_views);
// A save under an existing name replaces that name's snapshot, and the stored time is what
// _initstate later compares against.
_states.put(_name,new Object[]{DateTime.getNow(),_views});
return "";
}
private static void _collectviews(ViewGroup _parent,ArrayList<Object[]> _views) {
for (int _i = 0; _i < _parent.getChildCount(); _i++) {
View _v = _parent.getChildAt(_i);
// Non-text views store null, which _applyviews treats as leaving the text alone.
_views.add(new Object[]{_v.getVisibility(),_v instanceof EditText ? ((EditText) _v).getText().toString() : null});
// Recursing right after adding the parent gives pre-order: a container comes first, then its
// children, then its next sibling.
if (_v instanceof ViewGroup) { 
_collectviews((ViewGroup) _v,_views);};
 }
}
public static String  _refreshstate(BA _ba) throws Exception{
// Writes the whole map over the file. _savestate only changes memory, so a snapshot is only
// persisted if this runs afterwards. All the stored types (HashMap, ArrayList, Object[], Long,
// Integer, String) are Serializable.
try (ObjectOutputStream _out = new ObjectOutputStream(new FileOutputStream(new java.io.File(File.getDirInternal(),_statefile)))) {
_out.writeObject(_states);
 }
return "";
}
// Reads the saved states and restores the named one if it was saved less than _validminutes ago.
@SuppressWarnings("unchecked")
public static boolean  _initstate(BA _ba,ActivityWrapper _activity,String _name,int _validminutes) throws Exception{
if (File.Exists(File.getDirInternal(),_statefile)) { 
try (ObjectInputStream _in = new ObjectInputStream(new FileInputStream(new java.io.File(File.getDirInternal(),_statefile)))) {
_states = (HashMap<String,Object[]>) _in.readObject();
 }
 };
Object[] _state = _states.get(_name);
// A snapshot expires after _validminutes: with 10, one taken 600,000 ms or more ago is refused,
// and with 0 every snapshot is refused.
if (_state == null || DateTime.getNow()-(Long) _state[0] >= _validminutes*DateTime.TicksPerMinute) { 
return false;};
_restorestate(_ba,_activity,_name);
return true;
}
@SuppressWarnings("unchecked")
public static String  _restorestate(BA _ba,ActivityWrapper _activity,String _name) throws Exception{
if (_states.containsKey(_name)) { 
// A one-element array serves as a shared cursor, so each recursion level carries on from where its
// children stopped in the flat list.
_applyviews(_activity.getObject(),(ArrayList<Object[]>) _states.get(_name)[1],new int[]{0});};
return "";
}
private static void _applyviews(ViewGroup _parent,ArrayList<Object[]> _views,int[] _index) {
// The walk stops when the snapshot runs out; any views beyond it keep their current state.
for (int _i = 0; _i < _parent.getChildCount() && _index[0] < _views.size(); _i++) {
View _v = _parent.getChildAt(_i);
Object[] _saved = _views.get(_index[0]++);
_v.setVisibility((Integer) _saved[0]);
if (_v instanceof EditText && _saved[1] != null) { 
((EditText) _v).setText((String) _saved[1]);};
if (_v instanceof ViewGroup) { 
_applyviews((ViewGroup) _v,_views,_index);};
 }
}
}
