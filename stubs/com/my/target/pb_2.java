// Stand-in for com.my.target.pb_2 of the myTarget SDK, which no registry serves: the AdChoices options view; it shows no options.
package com.my.target;

import android.view.View;

public class pb_2 {
    /** The view that is tinted while an option is pressed. */
    public View a;
    /** The close view of the options. */
    public View b;
}
