package com.briredex.iossoftware.launcher.introfragments;

import androidx.fragment.app.Fragment;

public class SecondIntro extends Fragment {
}
