/*
 * Robolectric tests of the game board, classification and options screens. Each screen is reached
 * by a tap on the main screen and then opened from the Intent that tap started. board() opens a
 * game with the default names. take makes one move, selecting elements of a single row and then
 * pressing Done. The checks read the screens' buttons and labels, the dialogs recorded by answer,
 * and the Results and Settings tables.
 */
package galtador.euclidpyramidfree;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static galtador.euclidpyramidfree.App.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Needs the main screen to be launched first, since it taps Play on main.mostCurrent.
	 */
	private static gameboard board() throws Exception {
		tap(main.mostCurrent._playbutton.getObject());
		return open(gameboard.class, started()).get();
	}

	/**
	 * The first index of _elementbuttons is the row. Row r holds 2r+1 elements, so on the default
	 * 4-row board row 3 has seven (0 to 6) and row 0 has one.
	 */
	private static void take(int row, int... elements) {
		for (int i : elements) {
			tap(gameboard.mostCurrent._elementbuttons[row][i].getObject());
		}
		tap(gameboard.mostCurrent._donebutton.getObject());
	}

	@Test
	public void aWholeGameEndsWithTheLoserTakingTheLastElement() throws Exception {
		launch();
		gameboard board = board();
		assertEquals("Player1's turn", board._turnlabel.getText());
		// Player1 clears all seven elements of row 3. Each taken button becomes GONE and the turn
		// passes to Player2.
		take(3, 0, 1, 2, 3, 4, 5, 6);
		assertEquals(View.GONE, board._elementbuttons[3][6].getObject().getVisibility());
		assertEquals("Player2's turn", board._turnlabel.getText());
		take(2, 0, 1, 2, 3, 4);
		take(1, 0, 1, 2);
		// The moves go Player1, Player2, Player1 and then Player2 on row 0, so Player2 takes the
		// last element and loses. The positive answer closes the end dialog, the board finishes
		// and Results stores Player1 as the winner over Player2.
		List<AlertDialog> end = answer(BUTTON_POSITIVE);
		take(0, 0);
		assertEquals("Player1 wins!", message(end.get(0)));
		assertTrue(board.isFinishing());
		Cursor c = main._sql_epdb.ExecQuery("SELECT winner, loser FROM Results");
		assertTrue(c.moveToFirst());
		assertEquals("Player1 Player2", c.getString(0) + " " + c.getString(1));
	}

	@Test
	public void aSelectionOverTwoRowsOrWithAGapIsRefused() throws Exception {
		launch();
		gameboard board = board();
		List<AlertDialog> refused = answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
		// Each move mixes elements of rows 2 and 3. Both are refused with INVALID MOVE, no element
		// is removed and the turn stays with Player1.
		tap(board._elementbuttons[2][0].getObject());
		take(3, 0);
		tap(board._elementbuttons[3][0].getObject());
		take(2, 2);
		assertEquals("INVALID MOVE", title(refused.get(0)));
		assertEquals("INVALID MOVE", title(refused.get(1)));
		assertEquals(View.VISIBLE, board._elementbuttons[2][0].getObject().getVisibility());
		assertEquals(View.VISIBLE, board._elementbuttons[3][0].getObject().getVisibility());
		assertEquals("Player1's turn", board._turnlabel.getText());
	}

	@Test
	public void classificationRanksThePlayersByTheirWins() throws Exception {
		launch();
		// The inserted results give Bob two wins, Ann one and Cy none. Cy still gets a row, with
		// 0, as a loser only.
		for (String game : new String[] {"Ann,Bob", "Bob,Ann", "Bob,Cy"}) {
			main._sql_epdb.ExecNonQuery2("INSERT INTO Results (winner, loser) VALUES (?, ?)",
					anywheresoftware.b4a.keywords.Common.ArrayToList(game.split(",")));
		}
		tap(main.mostCurrent._awardbutton.getObject());
		classification screen = open(classification.class, started()).get();
		List<String> cells = new ArrayList<>();
		// The grid is read from the layout's children in order: the two header cells, then a name
		// and its win count for each player, most wins first.
		for (int i = 0; i < screen.layout.getChildCount(); i++) {
			cells.add(((TextView) screen.layout.getChildAt(i)).getText().toString());
		}
		assertEquals(List.of("Player", "Wins", "Bob", "2", "Ann", "1", "Cy", "0"), cells);
	}

	@Test
	public void savedRowsChangeTheNextBoard() throws Exception {
		launch();
		tap(main.mostCurrent._optionsbutton.getObject());
		options screen = open(options.class, started()).get();
		assertEquals("Rows: 4", screen._rowslabel.getText());
		// Starting from 4, four taps of More stop at 7, so 7 is the most rows allowed. One tap of
		// Less then gives 6.
		for (int i = 0; i < 4; i++) {
			tap(screen._morebutton.getObject());
		}
		assertEquals("Rows: 7", screen._rowslabel.getText());
		tap(screen._lessbutton.getObject());
		tap(screen._savebutton.getObject());
		assertTrue(screen.isFinishing());
		Cursor c = main._sql_epdb.ExecQuery("SELECT last_rows FROM Settings");
		c.moveToFirst();
		// The row count is saved as the text "6" in last_rows. The next board has 6 rows, and its
		// last row has 2×5+1 = 11 elements.
		assertEquals("6", c.getString(0));
		assertEquals(6, board()._elementbuttons.length);
		assertEquals(11, gameboard.mostCurrent._elementbuttons[5].length);
	}
}
