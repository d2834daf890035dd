/*
 * Robolectric tests of the main screen. Each test launches the main activity through the App
 * helpers and drives it with taps, key events and lifecycle calls. It then checks the module's
 * static fields, which views are shown, the dialogs that appeared, the Intent that was started and
 * the rows saved in the SQLite Settings table. A dialog is answered by passing the wanted button
 * to answer before the tap that opens it, and the list answer returns is read after that tap.
 * started() gives null when the tap opened no screen.
 */
package galtador.euclidpyramidfree;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static galtador.euclidpyramidfree.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void firstStartReadsSettingsThenTheSplashGivesWayAfterFiveSeconds() throws Exception {
		// A new process gives a first start with the default settings: Player1, 4 rows and 60
		// seconds. The splash panel shows and the main panel stays hidden until the splash goes.
		open(newProcess(), null);
		assertEquals("Player1", main._player1name);
		assertEquals(4, main._lastrows);
		assertEquals(60, main._defaultseconds);
		assertTrue(main.mostCurrent._splashpanel.getObject().isShown());
		assertFalse(main.mostCurrent._mainpanel.getObject().isShown());
		idle(4);
		// After idle(4) the splash panel is taken out of its parent, not only hidden, so getParent
		// is null and the Play button can show.
		assertNull(main.mostCurrent._splashpanel.getObject().getParent());
		assertTrue(main.mostCurrent._playbutton.getObject().isShown());
	}

	@Test
	public void reopenedWithinTheHourAfterTheUserClosedItHasNoSplash() throws Exception {
		ActivityController<main> first = launch();
		// The activity is finished by the user before it is paused, stopped and destroyed, so the
		// close is recorded and a reopen within the hour skips the splash.
		first.get().finish();
		first.pause().stop().destroy();
		open(main.class, null);
		assertNull(main.mostCurrent._splashpanel.getObject().getParent());
		assertTrue(main.mostCurrent._playbutton.getObject().isShown());

		// finish comes before onPause, so the pause sees an activity that is finishing, as in the
		// first part of this test.
		main.mostCurrent.finish();
		main.mostCurrent.onPause();
		// Entry 0 of the Main state holds a time. Moving it back 61 minutes, one past the hour,
		// and refreshing the state makes the next open count as a fresh start, so the splash shows
		// again.
		statemanager._states.get("Main")[0] = System.currentTimeMillis() - 61 * 60000L;
		statemanager._refreshstate(null);
		open(main.class, null);
		assertTrue(main.mostCurrent._splashpanel.getObject().isShown());
	}

	@Test
	public void nameFieldsTakeOnlyLettersAndDigitsAndAtMostTenOfThem() throws Exception {
		launch();
		EditText name = main.mostCurrent._player1edit.getObject();
		name.setText("");
		name.requestFocus();
		// Each key is sent as a down and an up event. Of A, minus, 7 and space, only the letter
		// and the digit pass the filter, which leaves "A7".
		for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_SPACE}) {
			name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertEquals("A7", name.getText().toString());
		// The filter also applies to text set from code: twelve characters are cut to the first
		// ten.
		name.setText("Abcdefghijkl");
		assertEquals("Abcdefghij", name.getText().toString());
	}

	@Test
	public void onePlayerButtonShowsTwoPlayersAndTwoPlayersButtonOnlyAsksForSupport() throws Exception {
		launch();
		main m = main.mostCurrent;
		tap(m._oneplayerbutton.getObject());
		// The one-player button makes both name fields and Play visible, and the game type becomes
		// "2".
		assertTrue(m._player1edit.getObject().isShown() && m._player2edit.getObject().isShown());
		assertTrue(m._playbutton.getObject().isShown());
		assertEquals("2", main._gametype);
		List<AlertDialog> seen = answer(0);
		// Answer 0 matches none of the dialog buttons. The support dialog shows no positive
		// button, starts no screen, keeps the computer label hidden and leaves the game type at
		// "2".
		tap(m._twoplayersbutton.getObject());
		assertEquals("SUPPORTA LO SVILUPPATORE", title(seen.get(0)));
		assertNotEquals(View.VISIBLE, seen.get(0).getButton(BUTTON_POSITIVE).getVisibility());
		assertNull(started());
		assertFalse(m._computerlabel.getObject().isShown());
		assertEquals("2", main._gametype);
	}

	@Test
	public void playNeedsBothNamesThenSavesThemAndOpensTheBoard() throws Exception {
		launch();
		main m = main.mostCurrent;
		// A name of a single space counts as incorrect. The error message names player 2 and no
		// screen starts.
		m._player2edit.getObject().setText(" ");
		List<AlertDialog> error = answer(BUTTON_POSITIVE);
		tap(m._playbutton.getObject());
		assertEquals("Il nome del giocatore 2 non \u00e8 corretto.", message(error.get(0)));
		assertNull(started());

		m._player1edit.getObject().setText("Ann");
		m._player2edit.getObject().setText("Bob");
		tap(m._playbutton.getObject());
		// With two good names, _lastlevel is reset to "-" and the gameboard opens. Both names are
		// written to the Settings table and copied to the static fields.
		assertEquals("-", main._lastlevel);
		assertEquals(gameboard.class.getName(), screenOf(started()));
		Cursor c = main._sql_epdb.ExecQuery("SELECT player1, player2 FROM Settings");
		c.moveToFirst();
		assertEquals("Ann Bob", c.getString(0) + " " + c.getString(1));
		assertEquals("Bob", main._player2name);
	}

	@Test
	public void optionsSavesTheNamesAndAwardOpensTheClassification() throws Exception {
		launch();
		main m = main.mostCurrent;
		m._player1edit.getObject().setText("Cy");
		// The options tap saves the typed name first, so _player1name is already "Cy" when the
		// options screen starts.
		tap(m._optionsbutton.getObject());
		assertEquals(options.class.getName(), screenOf(started()));
		assertEquals("Cy", main._player1name);
		tap(m._awardbutton.getObject());
		assertEquals(classification.class.getName(), screenOf(started()));
	}

	@Test
	public void helpShowsTheRulesWithTheFreeVersionNote() throws Exception {
		launch();
		List<AlertDialog> seen = answer(BUTTON_POSITIVE);
		// The rules dialog has the losing rule and the note about the free version.
		tap(main.mostCurrent._helpbutton.getObject());
		assertEquals("REGOLE DEL GIOCO", title(seen.get(0)));
		assertTrue(message(seen.get(0)).contains("Perde il giocatore che elimina l'ultimo elemento."));
		assertTrue(message(seen.get(0)).contains("versione gratuita"));
	}

	@Test
	public void infoOpensTheMarketSearchOrTheDisclaimer() throws Exception {
		launch();
		// The first info dialog, answered with the positive button, starts an ACTION_VIEW Intent
		// for a market search.
		answer(BUTTON_POSITIVE);
		tap(main.mostCurrent._infobutton.getObject());
		Intent market = started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:ExampleSoft", market.getDataString());

		// The second time, the first dialog is answered with the negative button, so the next
		// dialog is the disclaimer. Its positive answer starts nothing.
		List<AlertDialog> seen = answer(BUTTON_NEGATIVE, BUTTON_POSITIVE);
		tap(main.mostCurrent._infobutton.getObject());
		assertEquals("DISCLAIMER", title(seen.get(1)));
		assertNull(started());
	}

	@Test
	public void backAsksToQuitAndCancellingStays() throws Exception {
		main activity = launch().get();
		List<AlertDialog> seen = answer(0);
		guarded(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Vuoi chiudere il programma?", message(seen.get(0)));
		// With answer 0 the quit dialog shows no positive button, and the activity is not
		// finishing, so cancelling keeps the app open.
		assertNotEquals(View.VISIBLE, seen.get(0).getButton(BUTTON_POSITIVE).getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resumeShowsTheSavedNamesAndHidesTheKeyboard() throws Exception {
		ActivityController<main> c = launch();
		EditText name = main.mostCurrent._player1edit.getObject();
		name.setText("Zed");
		InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(name, 0);
		// The pause and resume reload the saved name, so the unsaved "Zed" is replaced by
		// "Player1" and the keyboard shown before is hidden.
		c.pause().resume();
		idle(0);
		assertEquals("Player1", name.getText().toString());
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
