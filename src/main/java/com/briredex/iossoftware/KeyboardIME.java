/*
 * Types into the focused field through the current InputConnection. onCreateInputView inflates the
 * keyboard, builds the 26 letter keys from LETTER_ROWS and sends every key's clicks to onClick and
 * its touches to onTouch. onClick picks a branch by view id, and every path that changes text ends
 * in afterEdit. afterEdit resets shift from caps lock and the field's caps mode, then starts a new
 * suggestion task for the word before the cursor, whose result comes back in onSuggestionReceived.
 * Setting and theme lists are built by tasks and handed to showSettings, and showPanel makes one
 * of letters, emojis or list visible.
 */
package com.briredex.iossoftware;

import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.db.ThemeUtils;
import com.briredex.iossoftware.keyboardutils.IOSIME;
import com.briredex.iossoftware.listener.TapListener;
import com.briredex.iossoftware.listners.SettingsListner;
import com.briredex.iossoftware.model.EmojiModel;
import com.briredex.iossoftware.model.SettingModel;
import com.briredex.iossoftware.task.BackPressTaskListner;
import com.briredex.iossoftware.task.EngSuggestionTaskListner;
import com.briredex.iossoftware.task.GenerateSettingsTaskListner;
import com.briredex.iossoftware.task.GenerateThemeSettingsListner;
import com.briredex.iossoftware.ui.activities.MyKeyboardView;
import com.briredex.iossoftware.ui.adapter.MyEmojiPagerAdapter;
import com.briredex.iossoftware.ui.adapter.SettingsAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import br.com.instachat.emojilibrary.model.Emoji;

/**
 * The keyboard. Its view shows either the letter keys, the emoji pages or the settings and theme
 * lists below a top row with the settings key, three suggestions and the themes key. Colours come
 * from the theme's values folder, chosen by ThemeUtils.setTheme before the view is inflated.
 */
public class KeyboardIME extends IOSIME implements View.OnClickListener, View.OnTouchListener,
        EngSuggestionTaskListner.SuggestionListener, BackPressTaskListner.IOSBackPressListener,
        MyEmojiPagerAdapter.EmojiListener, SettingsListner {

    /**
     * Each string is one row of letter keys, left to right. addLetterKeys stores a key at index
     * letter minus 'a', so only lower-case a to z may appear here.
     */
    public static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /**
     * Theme codes in the order of GenerateThemeSettingsListner's rows. Row 0 is its header.
     */
    public static final String[] THEME_ROWS = {null, Const.THEME_LIGHT, Const.THEME_DARK, Const.THEME_RED,
            Const.THEME_BLUE, Const.THEME_GREEN, Const.THEME_ORNG, Const.THEME_PINK, Const.THEME_PARROT};

    public MyKeyboardView keyboardView;
    public View lettersPanel, emojiPanel;
    public ViewPager emojiPager;
    public ListView settingsList;
    public SettingsAdapter settingsAdapter;
    public TextView popup;
    /**
     * Letter keys by letter, a to z. They carry no id, which tells them from the other keys.
     */
    public TextView[] letterKeys = new TextView[26];
    public TextView[] suggestionViews = new TextView[3];
    /**
     * shift is the case the letter keys show now. capsLock keeps shift on through afterEdit, which
     * otherwise sets it from auto-capitalisation.
     */
    public boolean shift, capsLock;
    /**
     * The suggestion task for the latest edit. afterEdit cancels it before starting the next, so
     * an older word's task is cancelled once a newer one begins.
     */
    public EngSuggestionTaskListner suggestionTask;
    /**
     * Replaced on each press of delete and told to stop on its release or cancel.
     */
    public BackPressTaskListner backPressTask;

    @Override
    public View onCreateInputView() {
        ThemeUtils.setTheme(this);
        // Inflated without a parent; the input method service attaches the view this method
        // returns.
        keyboardView = (MyKeyboardView) getLayoutInflater().inflate(R.layout.layout_keyboard, null);
        lettersPanel = keyboardView.findViewById(R.id.lettersPanel);
        emojiPanel = keyboardView.findViewById(R.id.emojiPanel);
        emojiPager = keyboardView.findViewById(R.id.emojiPager);
        settingsList = keyboardView.findViewById(R.id.lvSettings);
        popup = keyboardView.findViewById(R.id.tvPopup);
        suggestionViews[0] = keyboardView.findViewById(R.id.tvSuggestion1);
        suggestionViews[1] = keyboardView.findViewById(R.id.tvSuggestion2);
        suggestionViews[2] = keyboardView.findViewById(R.id.tvSuggestion3);

        // Each call inflates one key per letter into its row and records it in letterKeys. All 26
        // slots must be filled before setShift(shift) below walks them.
        addLetterKeys(R.id.rowQ, LETTER_ROWS[0]);
        addLetterKeys(R.id.rowA, LETTER_ROWS[1]);
        addLetterKeys(R.id.rowZ, LETTER_ROWS[2]);
        // Every id here must exist in the layout, as the findViewById result is used with no null
        // check. The suggestion slots are listed so onClick can pass their text to
        // chooseSuggestion.
        int[] keyIds = {R.id.btnSettings, R.id.tvSuggestion1, R.id.tvSuggestion2, R.id.tvSuggestion3, R.id.btnThemes,
                R.id.btnShift, R.id.btnDelete, R.id.btnEmoji, R.id.btnSpace, R.id.btnEnter, R.id.btnAbc};
        for (int id : keyIds) {
            View key = keyboardView.findViewById(id);
            key.setOnClickListener(this);
            key.setOnTouchListener(this);
        }
        // Shift's clicks go to a TapListener instead: a tap capitalises the next letter, a double
        // tap locks capitals until the next tap.
        keyboardView.findViewById(R.id.btnShift).setOnClickListener(new TapListener() {
            @Override
            public void onSingleTap(View v) {
                capsLock = false;
                // A single tap flips the current state. A tap while caps lock is on therefore
                // turns shift off: capsLock and shift are both true, and the tap sets capsLock
                // false and shift to !true.
                setShift(!shift);
            }

            @Override
            public void onDoubleTap(View v) {
                capsLock = true;
                setShift(true);
            }
        });
        // New keys show the case of the shift state kept from the previous view.
        setShift(shift);
        return keyboardView;
    }

    /**
     * Inflates one key per character into the given row and stores it at letter minus 'a'. A
     * character outside a to z would index outside letterKeys and throw.
     */
    public void addLetterKeys(int rowId, String letters) {
        LinearLayout row = keyboardView.findViewById(rowId);
        for (char letter : letters.toCharArray()) {
            // The row is given as parent only so the key gets layout params that fit the row;
            // addView below attaches it.
            TextView key = (TextView) getLayoutInflater().inflate(R.layout.layout_key, row, false);
            key.setText(String.valueOf(letter));
            key.setOnClickListener(this);
            key.setOnTouchListener(this);
            row.addView(key);
            // For example 'q' (113) minus 'a' (97) stores the key at index 16.
            letterKeys[letter - 'a'] = key;
        }
    }

    /**
     * The Themes screen sets pref_101 and pref_102 after a theme change: the view is built again
     * with the new colours and the flags are cleared.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Both flags are cleared before the rebuild, so the next field's start does not rebuild
        // again.
        if (Prefs.getBoolean(Const.THEME_CHANGED, false) || Prefs.getBoolean(Const.SETTING_CHANGED, false)) {
            Prefs.putBoolean(Const.THEME_CHANGED, false);
            Prefs.putBoolean(Const.SETTING_CHANGED, false);
            // onCreateInputView applies the theme again and replaces every view field, so the old
            // view's keys are no longer referenced.
            setInputView(onCreateInputView());
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Sets shift and the suggestions for the new field's cursor as soon as the keyboard shows.
        afterEdit();
    }

    @Override
    public void onClick(View v) {
        // Letter keys have no id (View.NO_ID), so they reach only the last branch. The settings
        // and themes keys are checked against the list's visibility before their own branches,
        // which is why that branch comes first.
        int id = v.getId();
        if (id == R.id.btnSpace) {
            typeSpace();
        } else if (id == R.id.btnEnter) {
            // An editor's action (Done, Next, Search) first; else the newline as text, which the field
            // applies before afterEdit() reads the caps mode (key events would come later).
            if (!sendDefaultEditorAction(true)) getCurrentInputConnection().commitText("\n", 1);
            afterEdit();
        } else if (id == R.id.btnEmoji) {
            showEmojis();
        } else if (id == R.id.btnAbc) {
            showPanel(lettersPanel);
        } else if (settingsList.getVisibility() == View.VISIBLE && (id == R.id.btnSettings || id == R.id.btnThemes)) {
            // While a list shows, either top-row key brings the letters back.
            showPanel(lettersPanel);
        } else if (id == R.id.btnSettings) {
            // The list is built in a background task and shown when it finishes. The service
            // itself is passed as the task's argument.
            new GenerateSettingsTaskListner() {
                @Override
                public void onPostExecute(List<SettingModel> settingModels) {
                    showSettings(settingModels);
                }
            }.execute(this);
        } else if (id == R.id.btnThemes) {
            new GenerateThemeSettingsListner() {
                @Override
                public void onPostExecute(List<SettingModel> settingModels) {
                    showSettings(settingModels);
                }
            }.execute(this);
        } else if (id == R.id.tvSuggestion1 || id == R.id.tvSuggestion2 || id == R.id.tvSuggestion3) {
            // The slot's shown text is the word that is chosen.
            chooseSuggestion(((TextView) v).getText());
        } else if (id == View.NO_ID) {
            // A letter key commits its current label, so the case setShift shows is the case that
            // is typed.
            getCurrentInputConnection().commitText(((TextView) v).getText(), 1);
            afterEdit();
        }
    }

    /**
     * Press feedback for every key, as the settings say: vibration, key sound and, for letters, the
     * popup above the key. Delete also deletes on press and repeats while it is held.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (SharedPref.isVibrateOnKeyPress(this))
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(20);
            if (SharedPref.isSoundOnKeyPress(this))
                ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            // Only id-less views are letter keys, so only they get the popup.
            if (SharedPref.isPopupOnKeyPress(this) && v.getId() == View.NO_ID)
                showPopup((TextView) v);
            if (v.getId() == R.id.btnDelete) {
                onBackPressed();
                backPressTask = new BackPressTaskListner(this);
                // Its own thread: the task runs until release and must not hold up the suggestions.
                backPressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            popup.setVisibility(View.GONE);
            // backPressTask is replaced on every ACTION_DOWN of delete, so the task stopped here
            // is the one started by that press.
            if (v.getId() == R.id.btnDelete)
                backPressTask.setStop(true);
        }
        // Returning false leaves the event to the view, so it still performs its click and onClick
        // runs on release.
        return false;
    }

    /**
     * Places the popup in the keyboard view's coordinates: the key's window position minus the
     * keyboard's, raised by one key height. For example, a key at window (300, 900) in a keyboard
     * at (0, 700) with a height of 120 puts the popup at (300, 80).
     */
    public void showPopup(TextView key) {
        int[] keyPos = new int[2], rootPos = new int[2];
        key.getLocationInWindow(keyPos);
        keyboardView.getLocationInWindow(rootPos);
        popup.setText(key.getText());
        popup.setX(keyPos[0] - rootPos[0]);
        popup.setY(keyPos[1] - rootPos[1] - key.getHeight());
        popup.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes one character; called on press and for each repeat of a held delete key.
     */
    @Override
    public void onBackPressed() {
        // Removes one character before the cursor and none after it. At the start of the field
        // nothing is deleted, but afterEdit still runs.
        getCurrentInputConnection().deleteSurroundingText(1, 0);
        afterEdit();
    }

    /**
     * With double-space full stop on, a space typed after a word and a space turns that space
     * into ". ".
     */
    public void typeSpace() {
        InputConnection ic = getCurrentInputConnection();
        // Fewer than two characters come back at the start of the field, and those fail the length
        // check. Example: with "hi " before the cursor, the last two are 'i' and ' ', so that
        // space is deleted and ". " committed, giving "hi. ".
        String before = textBeforeCursor(2);
        if (SharedPref.isDoubleSpaceFullStop(this) && before.length() == 2
                && Character.isLetterOrDigit(before.charAt(0)) && before.charAt(1) == ' ') {
            ic.deleteSurroundingText(1, 0);
            ic.commitText(". ", 1);
        } else {
            ic.commitText(" ", 1);
        }
        afterEdit();
    }

    /**
     * After every change: shift follows auto-capitalisation (on at the start of a sentence) unless
     * caps lock is on, and the suggestions follow the word being typed.
     */
    public void afterEdit() {
        // && binds tighter than ||. Shift is on when caps lock is on, or when auto-capitalisation
        // is on and the field reports sentence caps at the cursor.
        setShift(capsLock || SharedPref.isAutoCapitalisation(this)
                && getCurrentInputConnection().getCursorCapsMode(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0);
        // cancel(true) may interrupt the older task's background work as well.
        if (suggestionTask != null)
            suggestionTask.cancel(true);
        suggestionTask = new EngSuggestionTaskListner(this);
        // The word is read now, at the moment of the edit, and handed to the task.
        suggestionTask.execute(this, currentWord());
    }

    /**
     * Case lives only in the key labels, which onClick commits as shown. Every letterKeys slot
     * must be filled before this runs.
     */
    public void setShift(boolean on) {
        shift = on;
        for (TextView key : letterKeys) {
            String letter = key.getText().toString();
            key.setText(on ? letter.toUpperCase() : letter.toLowerCase());
        }
    }

    public String textBeforeCursor(int length) {
        // The connection gives null when no text can be read. That becomes "", so callers can
        // check the length without a null test.
        CharSequence text = getCurrentInputConnection().getTextBeforeCursor(length, 0);
        return text == null ? "" : text.toString();
    }

    public String currentWord() {
        String before = textBeforeCursor(50);
        // The word is what follows the last space or newline in the 50 characters before the
        // cursor. With neither, both lastIndexOf calls give -1, and +1 makes 0, the whole text.
        // For example "see you la" gives "la", and text ending in a space gives "".
        return before.substring(Math.max(before.lastIndexOf(' '), before.lastIndexOf('\n')) + 1);
    }

    @Override
    public void onSuggestionReceived(List<String> suggestions) {
        // Fills the three slots in order and blanks the ones beyond the list. With fewer than
        // three suggestions, the empty slots are ignored by chooseSuggestion.
        for (int i = 0; i < suggestionViews.length; i++)
            suggestionViews[i].setText(i < suggestions.size() ? suggestions.get(i) : "");
    }

    /**
     * Replaces the word being typed by the suggestion and a space. An empty slot does nothing.
     */
    public void chooseSuggestion(CharSequence suggestion) {
        if (suggestion.length() == 0)
            return;
        InputConnection ic = getCurrentInputConnection();
        // Deletes as many characters as the current word has. For example, "helo" before the
        // cursor with "hello" chosen deletes 4 and commits "hello ".
        ic.deleteSurroundingText(currentWord().length(), 0);
        ic.commitText(suggestion + " ", 1);
        afterEdit();
    }

    /**
     * A new adapter each time, so the recent page shows the emojis used since the last time.
     */
    public void showEmojis() {
        List<EmojiModel> pages = new ArrayList<>();
        // One page for every int from EmojiModel.RECENTS up to SYMBOLS inclusive, in that order.
        for (int pageType = EmojiModel.RECENTS; pageType <= EmojiModel.SYMBOLS; pageType++)
            pages.add(new EmojiModel(pageType));
        MyEmojiPagerAdapter adapter = new MyEmojiPagerAdapter(this, pages);
        adapter.setListener(this);
        emojiPager.setAdapter(adapter);
        showPanel(emojiPanel);
    }

    @Override
    public void onEmojiClicked(Emoji emoji) {
        getCurrentInputConnection().commitText(emoji.getEmoji(), 1);
        afterEdit();
    }

    public void showSettings(List<SettingModel> settingModels) {
        // A new adapter for each list shown. setParent hands it this service, and onItemClicked
        // later reads rows back from this same adapter.
        settingsAdapter = new SettingsAdapter(this, settingModels);
        settingsAdapter.setParent(this);
        settingsList.setAdapter(settingsAdapter);
        showPanel(settingsList);
    }

    /**
     * Settings rows are saved by the adapter itself and read at each key. A theme row saves its
     * theme, turns the custom colour off as the Themes screen does, and rebuilds the view.
     */
    @Override
    public void onItemClicked(int pos) {
        // Only theme rows act here. pos indexes both the adapter and THEME_ROWS, which line up row
        // for row.
        if (settingsAdapter.getItem(pos).getType() != SettingModel.THEME_SETTING)
            return;
        // For example, pos 2 saves THEME_ROWS[2], Const.THEME_DARK.
        SharedPref.saveData(this, Const.THEME, THEME_ROWS[pos]);
        SharedPref.setCustomBgColorBoolean(this, false);
        // The rebuilt view takes the new colours, and afterEdit sets shift and the suggestions on
        // its new keys.
        setInputView(onCreateInputView());
        afterEdit();
    }

    public void showPanel(View panel) {
        // When panel is one of the three views, exactly that one is visible; any other view hides
        // all three.
        lettersPanel.setVisibility(panel == lettersPanel ? View.VISIBLE : View.GONE);
        emojiPanel.setVisibility(panel == emojiPanel ? View.VISIBLE : View.GONE);
        settingsList.setVisibility(panel == settingsList ? View.VISIBLE : View.GONE);
    }
}
