package com.cz.EightKLiveTv.Dailog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * Base fragment for key and focus handling; both defaults report the event as handled.
 */
public class MyFragment extends Fragment {

    // Override this method to handle key events
    public boolean myOnKeyDown(KeyEvent event) {
        return true;
    }

    // Override this method to handle focus events
    public boolean setMyFirstFocus(boolean hasFocus) {
        return true;
    }
}
