/*
 * Builds, on a background thread, the ordered rows of the keyboard settings screen. There is a
 * General title, five toggle rows whose checked state comes from SharedPref, an Info title, and
 * About and More rows with their checkbox hidden. All text comes from string resources of the
 * single Context parameter. onPostExecute only calls the base method, so the list is not handed
 * anywhere here.
 */
package com.briredex.iossoftware.task;

import android.content.Context;
import android.os.AsyncTask;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

public class GenerateSettingsTaskListner extends AsyncTask<Context, String, List<SettingModel>> {
    @Override
    public List<SettingModel> doInBackground(Context... contexts) {
        // execute must be given at least one Context; any extra Context is ignored.
        Context ctx = contexts[0];
        List<SettingModel> settings = new ArrayList<>();


        //General Settings
        SettingModel generalSettings = new SettingModel();
        // Title rows set only type and title, so message stays null and enabled stays false.
        generalSettings.setType(SettingModel.SETTINGS_TITLE);
        generalSettings.setTitle(ctx.getResources().getString(R.string.general_settings));
        settings.add(generalSettings);


        //Auto Capitalization
        SettingModel autoCapitalisationSettings = new SettingModel();
        autoCapitalisationSettings.setType(SettingModel.SUB_SETTING);
        autoCapitalisationSettings.setTitle(ctx.getResources().getString(R.string.auto_capitalization));
        autoCapitalisationSettings.setMessage(ctx.getResources().getString(R.string.auto_capitalization_text));
        // enabled copies the stored flag when the list is built, so the rows are a snapshot and do
        // not follow later changes to the flag.
        autoCapitalisationSettings.setEnabled(SharedPref.isAutoCapitalisation(ctx));
        settings.add(autoCapitalisationSettings);



        //Double Space for Full Stop Settings
        SettingModel doubleSpaceFStopSettings = new SettingModel();
        doubleSpaceFStopSettings.setType(SettingModel.SUB_SETTING);
        doubleSpaceFStopSettings.setTitle(ctx.getResources().getString(R.string.double_space_full_stop));
        doubleSpaceFStopSettings.setMessage(ctx.getResources().getString(R.string.double_space_full_stop_text));
        doubleSpaceFStopSettings.setEnabled(SharedPref.isDoubleSpaceFullStop(ctx));
        settings.add(doubleSpaceFStopSettings);



        //Vibrate On Key Press
        SettingModel vibrateOnKeyPress = new SettingModel();
        vibrateOnKeyPress.setType(SettingModel.SUB_SETTING);
        vibrateOnKeyPress.setTitle(ctx.getResources().getString(R.string.vibrate_on_key_press));
        vibrateOnKeyPress.setMessage(ctx.getResources().getString(R.string.vibrate_on_key_press_text));
        vibrateOnKeyPress.setEnabled(SharedPref.isVibrateOnKeyPress(ctx));
        settings.add(vibrateOnKeyPress);



        //Sound on Key Press
        SettingModel soundOnKeyPress = new SettingModel();
        soundOnKeyPress.setType(SettingModel.SUB_SETTING);
        soundOnKeyPress.setTitle(ctx.getResources().getString(R.string.sound_on_key_press));
        soundOnKeyPress.setMessage(ctx.getResources().getString(R.string.sound_on_key_press_text));
        soundOnKeyPress.setEnabled(SharedPref.isSoundOnKeyPress(ctx));
        settings.add(soundOnKeyPress);




        //Popup on Key Press
        SettingModel popupOnKeyPress = new SettingModel();
        popupOnKeyPress.setType(SettingModel.SUB_SETTING);
        popupOnKeyPress.setTitle(ctx.getResources().getString(R.string.popup_on_key_press));
        popupOnKeyPress.setMessage(ctx.getResources().getString(R.string.popup_on_key_press_text));
        // The last row of each group sets hideLine; this one closes the General group.
        popupOnKeyPress.setHideLine(true);
        popupOnKeyPress.setEnabled(SharedPref.isPopupOnKeyPress(ctx));
        settings.add(popupOnKeyPress);






        //Info Settings
        SettingModel moreSettings = new SettingModel();
        moreSettings.setType(SettingModel.SETTINGS_TITLE);
        moreSettings.setTitle(ctx.getResources().getString(R.string.info_settings));
        settings.add(moreSettings);

        //About
        SettingModel about = new SettingModel();
        about.setType(SettingModel.SUB_SETTING);
        about.setTitle(ctx.getResources().getString(R.string.about));
        about.setMessage(ctx.getResources().getString(R.string.about_text));
        // About gets no enabled value; its checkbox is hidden and its line stays shown, since
        // false is also the default.
        about.setHideLine(false);
        about.setHideCheckBox(true);
        settings.add(about);




        //More
        SettingModel more = new SettingModel();
        more.setType(SettingModel.SUB_SETTING);
        more.setTitle(ctx.getResources().getString(R.string.more));
        more.setMessage(ctx.getResources().getString(R.string.more_text));
        // More is the last row of the Info group, so it hides its line like Popup does in the
        // General group.
        more.setHideLine(true);
        more.setHideCheckBox(true);
        settings.add(more);


        // Nine rows in the order they were added: index 0 and 6 are titles, 1 to 5 are the
        // toggles, 7 is About and 8 is More.
        return settings;
    }

    @Override
    public void onPostExecute(List<SettingModel> settingModels) {
        // The base AsyncTask method does nothing with the list.
        super.onPostExecute(settingModels);
    }
}
