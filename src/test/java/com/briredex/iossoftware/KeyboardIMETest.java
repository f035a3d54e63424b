/*
 * Drives the keyboard input method service end to end in Robolectric. setUp creates the service,
 * binds an EditText's input connection as an editor would, and builds and starts the input view;
 * the tests then press the service's own key views and read the EditText's text. Work that the
 * keyboard hands to AsyncTasks is awaited with waitFor, which polls while draining the main
 * looper. Settings and themes are changed through SharedPref or the keyboard's own lists, and a
 * rebuilt view or a restarted input picks them up.
 */
package com.briredex.iossoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.task.EngSuggestionTaskListner;
import com.briredex.iossoftware.task.KeyboardSuggestionTaskListner;
import com.briredex.iossoftware.ui.adapter.RecentEmojisManager;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import br.com.instachat.emojilibrary.model.Emoji;
import br.com.instachat.emojilibrary.model.People;

@RunWith(RobolectricTestRunner.class)
public class KeyboardIMETest {
    Context app;
    KeyboardIME ime;
    InputMethod inputMethod;
    EditText editText;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create() runs onCreate; the returned service is then driven by direct calls, with no
        // system binding.
        ime = Robolectric.buildService(KeyboardIME.class).create().get();
        editText = new EditText(app);
        // startInput below goes through this interface, so it must exist before any text can reach
        // the EditText.
        inputMethod = (InputMethod) ime.onCreateInputMethodInterface();
        startInput();
        // What showing the keyboard's window does; Robolectric can't show that window.
        ime.setInputView(ime.onCreateInputView());
        // Runs the per-session start on the view just set; the settings test calls it again so
        // that changed settings are read.
        ime.onStartInputView(new EditorInfo(), false);
    }

    /**
     * The editor's part: the framework starts input with the EditText's own connection.
     */
    void startInput() {
        EditorInfo info = new EditorInfo();
        inputMethod.startInput(editText.onCreateInputConnection(info), info);
    }

    /**
     * Takes only lowercase a to z and spaces: each letter indexes letterKeys by its offset from
     * 'a', so 'c' presses letterKeys[2].
     */
    void type(String keys) {
        for (char c : keys.toCharArray()) {
            if (c == ' ')
                key(R.id.btnSpace).performClick();
            else
                ime.letterKeys[c - 'a'].performClick();
        }
    }

    View key(int id) {
        return ime.keyboardView.findViewById(id);
    }

    String text() {
        return editText.getText().toString();
    }

    /**
     * Suggestions, lists and the delete repeat come back from AsyncTask threads.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so that
        // results posted from background threads run before the check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the point (1, 1) lies inside the view, so the
        // view sees the action at once; a later call with ACTION_UP releases the press.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    GridView emojiPage(String title) {
        // Idling first lets the pager lay out its pages before they are searched by title.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ime.emojiPager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) ime.emojiPager.getChildAt(i);
            // Only pages the pager holds as children are found; a title not among them ends the
            // test with an AssertionError naming it.
            if (((TextView) page.findViewById(R.id.tvTitle)).getText().equals(title))
                return page.findViewById(R.id.gridView);
        }
        throw new AssertionError(title);
    }

    @Test
    public void typesLettersWithShiftCapsLockAutoCapitalisationAndDoubleSpaceFullStop() throws Exception {
        // Two spaces after a word become a full stop and a space, and auto-capitalisation raises
        // the field's first letter and the first letter of the next sentence.
        type("hi  so");
        assertEquals("Hi. So", text());

        type(" ");
        key(R.id.btnShift).performClick();
        // One shift tap capitalises only the next letter, so 'ab' gives 'Ab'.
        type("ab");
        // TapListener takes two taps within 300 ms as a double tap.
        Thread.sleep(310);
        // Two taps inside 300 ms lock caps, so 'cd' gives 'CD'. The wait before them keeps the
        // first of these taps from pairing with the earlier one.
        key(R.id.btnShift).performClick();
        key(R.id.btnShift).performClick();
        type("cd");
        Thread.sleep(310);
        // After another wait, a single tap releases the lock, so 'e' stays lowercase.
        key(R.id.btnShift).performClick();
        type("e");
        // Return starts a new line, where auto-capitalisation applies again.
        key(R.id.btnEnter).performClick();
        type("y");
        assertEquals("Hi. So AbCDe\nY", text());
    }

    @Test
    public void keyPressFeedbackFollowsTheSettings() {
        // Shadow of the service's vibrator, used to see whether a key press started a vibration.
        ShadowVibrator vibrator = shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE));
        View q = ime.letterKeys['q' - 'a'];
        // With default settings, pressing q shows the popup with Q and does not vibrate, and
        // releasing it hides the popup.
        touch(q, MotionEvent.ACTION_DOWN);
        assertEquals("Q", ime.popup.getText().toString());
        assertEquals(View.VISIBLE, ime.popup.getVisibility());
        assertFalse(vibrator.isVibrating());
        touch(q, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, ime.popup.getVisibility());

        // The preferences are read on each press: the next touch vibrates and shows no popup
        // without the view being rebuilt.
        SharedPref.setVibrateOnKeyPress(app, true);
        SharedPref.setPopupOnKeyPress(app, false);
        touch(q, MotionEvent.ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        assertEquals(View.GONE, ime.popup.getVisibility());
    }

    @Test
    public void settingsListTurnsDoubleSpaceFullStopAndAutoCapitalisationOff() throws Exception {
        key(R.id.btnSettings).performClick();
        waitFor(() -> ime.settingsList.getVisibility() == View.VISIBLE);
        // Rows 1 and 2 of GenerateSettingsTaskListner: auto capitalisation, double-space full stop.
        ime.settingsAdapter.getView(1, null, ime.settingsList).performClick();
        ime.settingsAdapter.getView(2, null, ime.settingsList).performClick();
        assertFalse(SharedPref.isAutoCapitalisation(app));
        assertFalse(SharedPref.isDoubleSpaceFullStop(app));

        // The settings key toggles the list off and brings the letters back.
        key(R.id.btnSettings).performClick();
        assertEquals(View.VISIBLE, ime.lettersPanel.getVisibility());
        // A new input session reads the settings again, so two spaces stay two spaces and nothing
        // is capitalised.
        ime.onStartInputView(new EditorInfo(), false);
        type("hi  so");
        assertEquals("hi  so", text());
    }

    @Test
    public void deleteRemovesOneAndRepeatsUntilRelease() throws Exception {
        type("abcdefghijklmnopqrst");
        View delete = key(R.id.btnDelete);
        // The press deletes one character at once: 20 letters become 19.
        touch(delete, MotionEvent.ACTION_DOWN);
        assertEquals("Abcdefghijklmnopqrs", text());
        // Fewer than 19 characters shows the repeat has started deleting on its own.
        waitFor(() -> text().length() < 19);

        touch(delete, MotionEvent.ACTION_UP);
        // After the release the repeat task must finish. The text is then read, and 400 ms later
        // it must be unchanged, which shows no deletion outlived the release.
        waitFor(() -> ime.backPressTask.getStatus() == AsyncTask.Status.FINISHED);
        shadowOf(Looper.getMainLooper()).idle();
        String left = text();
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, text());
        // More than five characters left shows the repeat stopped well before the field was
        // cleared.
        assertTrue(left.length() > 5);
    }

    @Test
    public void suggestionTapReplacesTheWord() throws Exception {
        type("so yo");
        TextView first = (TextView) key(R.id.tvSuggestion1);
        // "you" is the word list's first line.
        waitFor(() -> first.getText().toString().equals("You"));
        // The tap swaps the partial word 'yo' for the suggestion and adds a space, while 'So'
        // keeps its auto-capital.
        first.performClick();
        assertEquals("So You ", text());
    }

    @Test
    public void emojiTapCommitsItAndListsItUnderRecents() throws Exception {
        // Robolectric can't show the input method's own window (it needs a display area), and
        // ViewPager makes its pages only in a window: the keyboard's view goes in an activity's.
        View keyboard = ime.keyboardView;
        ((ViewGroup) keyboard.getParent()).removeView(keyboard);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(keyboard);

        key(R.id.btnEmoji).performClick();
        assertEquals(View.GONE, ime.lettersPanel.getVisibility());
        GridView people = emojiPage("SMILEYS AND PEOPLE");
        // Item 1 of the smileys page is People.DATA[1]; clicking it commits that emoji and saves
        // it as recent.
        people.performItemClick(people.getChildAt(1), 1, 1);
        String emoji = People.DATA[1].getEmoji();
        assertEquals(emoji, text());

        // Going to the letters and back rebuilds the pages, so the recents page reflects the saved
        // list.
        key(R.id.btnAbc).performClick();
        key(R.id.btnEmoji).performClick();
        Emoji recent = (Emoji) emojiPage("RECENTS").getAdapter().getItem(0);
        assertEquals(emoji, recent.getEmoji());
        // Exactly one saved entry, because Robolectric starts each test with empty preferences.
        assertEquals(1, RecentEmojisManager.getInstance().getSavedRecentEmojis().size());
    }

    @Test
    public void themeRowChangesTheColoursThroughTheLocale() throws Exception {
        // The default background before any theme is stored.
        assertEquals(0xFFD1D4DA, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
        key(R.id.btnThemes).performClick();
        waitFor(() -> ime.settingsList.getVisibility() == View.VISIBLE);
        // Row 2 of GenerateThemeSettingsListner is dark.
        ime.settingsAdapter.getView(2, null, ime.settingsList).performClick();

        // The dark row stores the dark theme code and also sets it as the resources' locale
        // language, under which the view is rebuilt.
        assertEquals(Const.THEME_DARK, SharedPref.getData(app, Const.THEME));
        assertEquals("da", ime.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(0xFF2B2B2B, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
        // Picking a theme returns to the letters panel.
        assertEquals(View.VISIBLE, ime.lettersPanel.getVisibility());
        // The new view's bar shows the starters for the empty field.
        waitFor(() -> bar().equals("Thanks I We"));
    }

    @Test
    @Config(qualifiers = "ru")
    public void lightThemeIsLightOnADeviceInRussian() {
        // The device locale is not taken as a theme: with no theme stored, the light background
        // still shows under the ru qualifier.
        assertEquals(0xFFD1D4DA, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
    }

    @Test
    public void storedCustomColourIsTheBackgroundAfterThemeChangedFlag() {
        SharedPref.saveCustomBgColor(app, 0xFF123456);
        SharedPref.setCustomBgColorBoolean(app, true);
        // THEME_CHANGED asks the next input start to rebuild the view.
        Prefs.putBoolean(Const.THEME_CHANGED, true);
        View before = ime.keyboardView;
        // Starting input again is what checks the flag.
        startInput();

        // A different view instance shows the view was rebuilt, not just recoloured.
        assertTrue(before != ime.keyboardView);
        assertEquals(0xFF123456, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
        // The read defaults to true, so false can only come from the flag having been written back
        // as false.
        assertFalse(Prefs.getBoolean(Const.THEME_CHANGED, true));
    }

    String bar() {
        // The three suggestion texts joined by single spaces, for example 'Thanks I We'.
        return ime.suggestionViews[0].getText() + " " + ime.suggestionViews[1].getText() + " "
                + ime.suggestionViews[2].getText();
    }

    /**
     * A list row built as the keyboard's ListView builds it.
     */
    View row(int position) {
        // A null convertView builds a fresh row on each call, so no state from an earlier row
        // carries over.
        return ime.settingsAdapter.getView(position, null, ime.settingsList);
    }

    void openList(int keyId) throws InterruptedException {
        key(keyId).performClick();
        waitFor(() -> ime.settingsList.getVisibility() == View.VISIBLE);
    }

    static int resId(Drawable d) {
        // 0 stands for no drawable; otherwise this is the resource the drawable was loaded from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void suggestionsStartWithStartersThenPrefixMatchesInListOrderAndANoMatchKeepsThem() throws Exception {
        // An empty field shows the three starters.
        waitFor(() -> bar().equals("Thanks I We"));
        type("he");
        // Prefix matches come in word-list order and capitalised: 'he' itself, then 'here', then
        // 'her'.
        waitFor(() -> bar().equals("He Here Her"));
        type("q");
        // 'heq' matches nothing, and once its task finishes the bar still shows the last matches.
        waitFor(() -> ime.suggestionTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("He Here Her", bar());
        // The bar shows three whatever it gets: the task itself stops at three.
        assertEquals(Arrays.asList("He", "Here", "Her"),
                new EngSuggestionTaskListner(null).doInBackground(app, "HE "));
    }

    @Test
    public void spellCheckTaskGivesTheStartersForEmptyText() throws Exception {
        List<String> got = new ArrayList<>();
        // The listener gets each word with its slot. Recording position plus word, for example
        // '0Thanks', checks both.
        new KeyboardSuggestionTaskListner((position, word) -> got.add(position + word)).execute(app, " ");
        waitFor(() -> got.size() == 3);
        assertEquals(Arrays.asList("0Thanks", "1I", "2We"), got);
    }

    @Test
    public void settingsRowsGetTheirHeaderIconCheckboxAndLine() throws Exception {
        openList(R.id.btnSettings);
        // Rows: 0 general header, 1-5 toggles (5 popup, no line), 6 info header, 7 About, 8 More.
        assertEquals(R.drawable.img_more_setting, resId(((ImageView) row(0).findViewById(R.id.iv_title)).getDrawable()));
        assertEquals(R.drawable.img_info, resId(((ImageView) row(6).findViewById(R.id.iv_title)).getDrawable()));
        // Row 6 is the info header, which has no checkbox or line to check.
        for (int i = 1; i <= 8; i++) {
            if (i == 6)
                continue;
            // Rows 7 and 8 have no checkbox, and rows 5 and 8, the last rows of their sections,
            // have no divider.
            assertEquals("row " + i, i >= 7 ? View.GONE : View.VISIBLE, row(i).findViewById(R.id.chkbox).getVisibility());
            assertEquals("row " + i, i == 5 || i == 8 ? View.GONE : View.VISIBLE,
                    row(i).findViewById(R.id.line_layout).getVisibility());
        }
    }

    @Test
    public void themeRowsCheckLightWhenNoneIsStoredAndEachShowsItsOwnPreview() throws Exception {
        openList(R.id.btnThemes);
        // Row 0 is the header and has no icon.
        assertEquals(0, resId(((ImageView) row(0).findViewById(R.id.iv_title)).getDrawable()));
        // Index 0 is a placeholder so that previews[i] lines up with row i.
        int[] previews = {0, R.drawable.preview_setting_light, R.drawable.preview_setting_dark,
                R.drawable.preview_setting_red, R.drawable.preview_setting_blu, R.drawable.preview_setting_grn,
                R.drawable.preview_setting_orng, R.drawable.preview_setting_pink, R.drawable.preview_setting_purple};
        for (int i = 1; i < previews.length; i++) {
            // With nothing stored, only row 1, the light theme, is checked.
            assertEquals("row " + i, i == 1, ((RadioButton) row(i).findViewById(R.id.radioButton)).isChecked());
            assertEquals("row " + i, previews[i], resId(row(i).findViewById(R.id.ivPreview).getBackground()));
        }
    }

    @Test
    public void eachThemeCodeReachesTheLocaleAndLightAndCustomColourGetTheDefault() {
        // Entries 1 to 8 of THEME_ROWS, skipping entry 0, plus the custom-colour code.
        List<String> codes = new ArrayList<>(Arrays.asList(KeyboardIME.THEME_ROWS).subList(1, 9));
        codes.add(Const.THEME_CUSTOMCOLOR);
        for (String code : codes) {
            SharedPref.saveData(app, Const.THEME, code);
            // Building the view is what applies the stored theme to the configuration.
            ime.onCreateInputView();
            boolean own = !code.equals(Const.THEME_LIGHT) && !code.equals(Const.THEME_CUSTOMCOLOR);
            // Each theme code with its own colours becomes the locale language. Light and custom
            // colour leave the language empty.
            assertEquals(code, own ? code : "", ime.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void emojiUsedAgainMovesToTheFrontOnceAndOutlivesItsManager() {
        RecentEmojisManager.initContext(app);
        // Clearing the singleton makes getInstance build a fresh manager, which still needs the
        // context set above.
        RecentEmojisManager.instance = null;
        Emoji a = People.DATA[0], b = People.DATA[1];
        RecentEmojisManager.getInstance().saveRecentEmoji(a);
        RecentEmojisManager.getInstance().saveRecentEmoji(b);
        // Saving a again removes its older entry: the list goes from a, to b a, to a b.
        RecentEmojisManager.getInstance().saveRecentEmoji(a);
        // As after the process is restarted.
        RecentEmojisManager.instance = null;
        List<Emoji> recents = RecentEmojisManager.getInstance().getSavedRecentEmojis();
        assertEquals(2, recents.size());
        assertEquals(a.getEmoji(), recents.get(0).getEmoji());
        assertEquals(b.getEmoji(), recents.get(1).getEmoji());
    }
}
