/*
 * Input method service subclass that only forwards onStartInput to the base InputMethodService and
 * adds no behaviour of its own.
 */
package com.briredex.iossoftware.keyboardutils;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;

public class IOSIME extends InputMethodService {

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
    }
}
