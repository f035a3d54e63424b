/*
 * Builds in the background the rows of the theme picker: one Theme title row followed by eight
 * THEME_SETTING rows for light, dark, red, blue, green, orange, pink and light green. Each theme
 * row is marked enabled when its ThemeUtils check returns true for the given Context. All titles
 * and descriptions come from string resources.
 */
package com.briredex.iossoftware.task;

import android.content.Context;
import android.os.AsyncTask;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.db.ThemeUtils;
import com.briredex.iossoftware.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

public class GenerateThemeSettingsListner extends AsyncTask<Context, String, List<SettingModel>> {
    @Override
    public List<SettingModel> doInBackground(Context... contexts) {
        // Only the first Context is read, so execute needs at least one.
        Context ctx = contexts[0];
        List<SettingModel> settings = new ArrayList<>();


        //Theme Settings
        SettingModel themeSettings = new SettingModel();
        // The title row sets only type and title, leaving message null and enabled false.
        themeSettings.setType(SettingModel.SETTINGS_TITLE);
        themeSettings.setTitle(ctx.getResources().getString(R.string.theme_settings));
        settings.add(themeSettings);


        //Light Theme
        SettingModel lightTheme = new SettingModel();
        lightTheme.setType(SettingModel.THEME_SETTING);
        lightTheme.setTitle(ctx.getResources().getString(R.string.light_theme));
        lightTheme.setMessage(ctx.getResources().getString(R.string.light_theme_desc));
        // Each enabled flag is read once, at build time. Whether only one theme row ends up
        // enabled depends on the ThemeUtils checks, not on this code.
        lightTheme.setEnabled(ThemeUtils.isLightTheme(ctx));
        settings.add(lightTheme);


        //Dark Theme
        SettingModel darkTheme = new SettingModel();
        darkTheme.setType(SettingModel.THEME_SETTING);
        darkTheme.setTitle(ctx.getResources().getString(R.string.dark_theme));
        darkTheme.setMessage(ctx.getResources().getString(R.string.dark_theme_desc));
        darkTheme.setEnabled(ThemeUtils.isDarkTheme(ctx));
        // From dark on, every theme row sets hideLine, so light is the only theme row that keeps
        // its line.
        darkTheme.setHideLine(true);
        settings.add(darkTheme);

        //Red Theme
        SettingModel redTheme = new SettingModel();
        redTheme.setType(SettingModel.THEME_SETTING);
        redTheme.setTitle(ctx.getResources().getString(R.string.red_theme));
        redTheme.setMessage(ctx.getResources().getString(R.string.red_theme_desc));
        redTheme.setEnabled(ThemeUtils.isRedTheme(ctx));
        redTheme.setHideLine(true);
        settings.add(redTheme);


        //Blue Theme
        SettingModel blueTheme = new SettingModel();
        blueTheme.setType(SettingModel.THEME_SETTING);
        blueTheme.setTitle(ctx.getResources().getString(R.string.blue_theme));
        blueTheme.setMessage(ctx.getResources().getString(R.string.blue_theme_desc));
        blueTheme.setEnabled(ThemeUtils.isBlueTheme(ctx));
        blueTheme.setHideLine(true);
        settings.add(blueTheme);

        //Green Theme
        SettingModel greenTheme = new SettingModel();
        greenTheme.setType(SettingModel.THEME_SETTING);
        greenTheme.setTitle(ctx.getResources().getString(R.string.green_theme));
        greenTheme.setMessage(ctx.getResources().getString(R.string.green_theme_desc));
        greenTheme.setEnabled(ThemeUtils.isGreenTheme(ctx));
        greenTheme.setHideLine(true);
        settings.add(greenTheme);

        //Orange Theme
        SettingModel orangeTheme = new SettingModel();
        orangeTheme.setType(SettingModel.THEME_SETTING);
        orangeTheme.setTitle(ctx.getResources().getString(R.string.orng_theme));
        orangeTheme.setMessage(ctx.getResources().getString(R.string.orng_theme_desc));
        // The orange row reads isOrngTheme and uses the orng string resources.
        orangeTheme.setEnabled(ThemeUtils.isOrngTheme(ctx));
        orangeTheme.setHideLine(true);
        settings.add(orangeTheme);

        //Pink Theme
        SettingModel pinkTheme = new SettingModel();
        pinkTheme.setType(SettingModel.THEME_SETTING);
        pinkTheme.setTitle(ctx.getResources().getString(R.string.pink_theme));
        pinkTheme.setMessage(ctx.getResources().getString(R.string.pink_theme_desc));
        pinkTheme.setEnabled(ThemeUtils.isPinkTheme(ctx));
        pinkTheme.setHideLine(true);
        settings.add(pinkTheme);


        //Light Green Theme
        SettingModel lightGreenTheme = new SettingModel();
        lightGreenTheme.setType(SettingModel.THEME_SETTING);
        lightGreenTheme.setTitle(ctx.getResources().getString(R.string.lightgreen_theme));
        lightGreenTheme.setMessage(ctx.getResources().getString(R.string.lightgreen_theme_desc));
        // The light-green row takes its checked state from isParrotTheme.
        lightGreenTheme.setEnabled(ThemeUtils.isParrotTheme(ctx));
        lightGreenTheme.setHideLine(true);
        settings.add(lightGreenTheme);

        // Nine rows: index 0 is the title, 1 light, 2 dark, 3 red, 4 blue, 5 green, 6 orange, 7
        // pink and 8 light green.
        return settings;
    }

    @Override
    public void onPostExecute(List<SettingModel> settingModels) {
        // Only the base method runs, and it does nothing with the list.
        super.onPostExecute(settingModels);
    }
}
