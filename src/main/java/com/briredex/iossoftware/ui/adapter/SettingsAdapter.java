/*
 * Builds each settings list row from its SettingModel and chooses icons and preview images by
 * comparing the model's title with string resources. Sub setting rows and theme rows get click
 * listeners built with this adapter and the row position. onSubSettingClicked saves a toggle for
 * positions 1 to 5 and flips the row's checkbox. Both click methods pass the position to the
 * SettingsListner set through setParent.
 */
package com.briredex.iossoftware.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.listners.SettingsListner;
import com.briredex.iossoftware.model.SettingModel;
import com.briredex.iossoftware.ui.adapter.listeners.SubSettingClickListener;
import com.briredex.iossoftware.ui.adapter.listeners.ThemePreviewClickListener;

import java.util.List;

/**
 * List of settings rows. SettingModel.getType picks the row kind: a section title, a sub setting
 * with a checkbox, or a theme with a preview.
 */
public class SettingsAdapter extends ArrayAdapter<SettingModel> {
    public Context context;
    public List<SettingModel> settingModels;

    /**
     * Null until setParent is called; both click methods skip the callback while it is null.
     */
    public SettingsListner listener;

    public SettingsAdapter(Context context, List<SettingModel> settingModels) {
        // The layout passed to super is used only by ArrayAdapter's own getView, which this class
        // falls back to when it cannot build a row from its model.
        super(context, R.layout.layout_setting_title, settingModels);
        this.context = context;
        this.settingModels = settingModels;

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's type so that rows of each kind are told apart. Falls back to
        // ArrayAdapter's type when the list is null or empty or the entry is null.
        if (settingModels != null && !settingModels.isEmpty() && position >= 0 && settingModels.get(position) != null)
            return settingModels.get(position).getType();

        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (settingModels != null && !settingModels.isEmpty() && position >= 0) {
            SettingModel settingModel = settingModels.get(position);
            if (settingModel != null) {
                // The keyboard's service context serves as well as an Activity's. Every branch
                // inflates a fresh row, so convertView is never reused.
                LayoutInflater inflater = LayoutInflater.from(getContext());
                if (settingModel.getType() == SettingModel.SETTINGS_TITLE) {

                    convertView = inflater.inflate(R.layout.layout_setting_title, parent, false);
                    TextView tvGeneralSettingsTitle = convertView.findViewById(R.id.tvGeneralSettingsTitle);
                    tvGeneralSettingsTitle.setText(settingModel.getTitle());
                    // Title icons are chosen by exact text match against string resources. A title
                    // that matches none keeps the layout's default icon, and only the appearance
                    // title shows the premium animation.
                    if (settingModel.getTitle().equals(context.getString(R.string.appearance_settings))) {
                        ImageView imageView = convertView.findViewById(R.id.iv_title);
                        imageView.setImageResource(R.drawable.img_theme);
                        LottieAnimationView lv_premium = convertView.findViewById(R.id.lv_premium);
                        lv_premium.setVisibility(View.VISIBLE);
                    }
                    if (settingModel.getTitle().equals(context.getString(R.string.general_settings))) {
                        ImageView imageView = convertView.findViewById(R.id.iv_title);
                        imageView.setImageResource(R.drawable.img_more_setting);
                    }
                    if (settingModel.getTitle().equals(context.getString(R.string.info_settings))) {
                        ImageView imageView = convertView.findViewById(R.id.iv_title);
                        imageView.setImageResource(R.drawable.img_info);
                    }
                } else if (settingModel.getType() == SettingModel.SUB_SETTING) {
                    convertView = inflater.inflate(R.layout.layout_setting, parent, false);
                    TextView tvSubSettingTitle = convertView.findViewById(R.id.tv_sub_setting_title);
                    tvSubSettingTitle.setText(settingModel.getTitle());

                    TextView tvSubSettingText = convertView.findViewById(R.id.tv_sub_setting_text);
                    tvSubSettingText.setText(settingModel.getMessage());

                    // GONE also removes the divider's space from the row.
                    if (settingModel.isHideLine())
                        convertView.findViewById(R.id.line_layout).setVisibility(View.GONE);

                    CheckBox checkBox = convertView.findViewById(R.id.chkbox);
                    // A hidden checkbox still exists and is still passed to the click listener
                    // below.
                    if (settingModel.isHideCheckBox()) {
                        checkBox.setVisibility(View.GONE);
                    } else {
                        checkBox.setChecked(settingModel.isEnabled());
                    }

                    // The click target is the row background, not the checkbox; the listener
                    // receives the checkbox so the click handler can read and flip it.
                    convertView.findViewById(R.id.setting_title_background).setOnClickListener(new SubSettingClickListener(this, position, checkBox));
                } else if (settingModel.getType() == SettingModel.THEME_SETTING) {
                    convertView = inflater.inflate(R.layout.layout_theme, parent, false);

                    ConstraintLayout constraintLayout = convertView.findViewById(R.id.setting_title_background);

                    ImageView ivPreview = convertView.findViewById(R.id.ivPreview);
                    TextView tvSubSettingTitle = convertView.findViewById(R.id.tv_sub_setting_title);
                    tvSubSettingTitle.setText(settingModel.getTitle());

                    TextView tvSubSettingText = convertView.findViewById(R.id.tv_sub_setting_text);
                    tvSubSettingText.setText(settingModel.getMessage());

                    RadioButton rb = convertView.findViewById(R.id.radioButton);
                    rb.setChecked(settingModel.isEnabled());

                    // The first theme name the title contains wins, so order matters when one name
                    // is a substring of another. A title containing the light theme text gets the
                    // light preview even if it also contains another name. A title that matches
                    // none gets the dark preview.
                    if (settingModel.getTitle().contains(context.getResources().getString(R.string.light_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_light);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.red_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_red);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.blue_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_blu);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.green_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_grn);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.orng_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_orng);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.pink_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_pink);
                    } else if (settingModel.getTitle().contains(context.getResources().getString(R.string.lightgreen_theme))) {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_purple);
                    } else {
                        ivPreview.setBackgroundResource(R.drawable.preview_setting_dark);
                    }

                    // The radio button is set from isEnabled when the row is built, and this
                    // listener passes only the position onward.
                    constraintLayout.setOnClickListener(new ThemePreviewClickListener(this, position));

                }
                // Any other type returns convertView exactly as it was passed in.
                return convertView;
            }
        }
        // Reached when the list is null or empty, the position is negative or the entry is null,
        // so ArrayAdapter builds the row itself.
        return super.getView(position, convertView, parent);
    }

    /**
     * Stores the negation of the checkbox state before flipping it, so the saved value matches
     * what the box shows afterwards. For example, an unchecked box at position 3 saves vibrate as
     * true and then becomes checked. Positions follow the list order: 1 to 5 each map to one
     * preference, while any other position saves nothing but still flips the box and notifies the
     * listener.
     */
    public void onSubSettingClicked(int position, CheckBox checkBox, View view) {
        Log.d("SettingAdapter", "initSubSettingData: " + position);
        switch (position) {
            case 1:
                SharedPref.setAutoCapitalisation(context, !checkBox.isChecked());
                break;
            case 2:
                SharedPref.setDoubleSpaceFullStop(context, !checkBox.isChecked());
                break;
            case 3:
                SharedPref.setVibrateOnKeyPress(context, !checkBox.isChecked());
                break;
            case 4:
                SharedPref.setSoundOnKeyPress(context, !checkBox.isChecked());
                break;
            case 5:
                SharedPref.setPopupOnKeyPress(context, !checkBox.isChecked());
                break;
        }

        // The flip must come after the save above, which reads the old state.
        checkBox.setChecked(!checkBox.isChecked());
        if (listener != null)
            listener.onItemClicked(position);
    }

    /**
     * Changes no state itself; the listener decides what the chosen position means.
     */
    public void onThemeItemClicked(int position, View view) {

        if (listener != null)
            listener.onItemClicked(position);
    }

    /**
     * Passing null turns off both click callbacks.
     */
    public void setParent(SettingsListner listener) {
        this.listener = listener;
    }
}
