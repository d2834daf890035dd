/*
 * Creates the app's SQLite file in internal storage the first time it is asked for, and returns
 * that folder so the caller can open the file there. The Settings table gets exactly one row of
 * defaults, which other screens read with position 0 and update without a WHERE clause.
 */
package galtador.euclidpyramidfree;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
// Returns the folder that holds the named database; the first time, creates it there with its schema and one
// row of default settings.
public static String  _getdatabasepath(BA _ba,String _dbname) throws Exception{
String _dir = "";
SQL _sql = null;
_dir = File.getDirInternal();
// Tables are only created when the file is missing, so an existing database is never altered and
// keeps whatever schema it was made with.
if (File.Exists(_dir,_dbname)==false) { 
_sql = new SQL();
_sql.Initialize(_dir,_dbname,true);
_sql.ExecNonQuery("CREATE TABLE Settings (player1 TEXT, password1 TEXT, image1 TEXT, player2 TEXT, image2 TEXT, elements TEXT, elements_description TEXT, background TEXT, color1 TEXT, color2 TEXT, last_rows TEXT, last_gametype TEXT, last_level TEXT, time_game TEXT, last_seconds TEXT, scoreboard TEXT, special TEXT)");
// The 17 values match the 17 columns in order; for example, last_rows starts at "4", last_gametype
// at "2" and last_seconds at "60".
_sql.ExecNonQuery2("INSERT INTO Settings VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{"Player1","","","Player2","","diamond","Diamond","","","","4","2","","","60","",""}));
_sql.ExecNonQuery("CREATE TABLE Results (winner TEXT, loser TEXT)");
_sql.Close();
 };
return _dir;
}
}
