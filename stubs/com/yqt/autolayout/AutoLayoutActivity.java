// Stand-in for the AutoLayout fork com.yqt.autolayout (not served): an Activity with a typed findViewById.
package com.yqt.autolayout;

import android.app.Activity;
import android.view.View;

public class AutoLayoutActivity extends Activity {

    @SuppressWarnings("unchecked")
    public <T extends View> T findBaseViewById(int id) {
        return (T) findViewById(id);
    }
}
