package com.briredex.iossoftware;

import com.briredex.iossoftware.keyboardutils.IOSIME;

public class KeyboardIME extends IOSIME {
}
