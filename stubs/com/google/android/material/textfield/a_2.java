// Stand-in for a Material Components internal (a text field's end-icon helper), which the served material 1.6.0 lacks under this name: nothing in the app creates it.
package com.google.android.material.textfield;

public class a_2 {
    /** The text field whose end icon the helper shows. */
    public TextInputLayout a;
}
