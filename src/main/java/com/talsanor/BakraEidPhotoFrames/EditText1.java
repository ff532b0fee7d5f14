/*
 * An EditText subclass offering the one-argument constructor and the AttributeSet constructor.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the text dialog: a plain EditText that layouts can inflate.
 */
public class EditText1 extends EditText {

    public EditText1(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls.
     */
    public EditText1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
