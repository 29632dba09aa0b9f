/*
 * A WebView subclass that sends key events and back-button releases to an optional HypeInterface
 * and changes the input connection it gives the soft keyboard. With the single-argument
 * constructor the interface stays null, so the key hooks only pass events on to WebView, though
 * input connections still get the no-suggestions flag. Each override catches any exception, hands
 * it to CommonExceptionHandler, and then still calls the superclass method.
 */
package com.bralenor.hypelibrary.android;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;

public class CustomNativeWebView extends WebView {

    /**
     * Null when built through the single-argument constructor, so every use checks it first.
     */
    HypeInterface mHypeInterface = null;

    public CustomNativeWebView(Context context, HypeInterface hypeInterface) {
        super(context);
        mHypeInterface = hypeInterface;

    }

    public CustomNativeWebView(Context context) {
        super(context);

    }



    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        try {
            if (mHypeInterface != null && mHypeInterface.isScreenKeyboardOpen) {
                // While the interface reports the screen keyboard open, a BaseInputConnection with
                // fullEditor false is returned instead of WebView's own, so committed text reaches
                // this view as key events.
                return new BaseInputConnection(this, false);

            } else {

                InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
                // OR-ed in after super has filled outAttrs, so the other input-type bits it set
                // are kept and the keyboard is asked not to offer suggestions.
                outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                return inputConnection;

            }

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
        // Reached only after an exception and falls back to the plain superclass connection.
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        try {
            // Seen here before the IME handles it, and the event still goes on to super below.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                if (mHypeInterface != null) {
                    mHypeInterface.onKeyboardVisibilityChanged(false);
                }
            }
        } catch (Exception exception) {
            CommonExceptionHandler.handleException(exception);
        }
        return super.onKeyPreIme(keyCode, event);

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            if (mHypeInterface != null) {

                // Sent for every key event, both down and up, with the code converted by the
                // interface; super then still dispatches it to WebView.
                mHypeInterface.onKeyInput(mHypeInterface.getAsciiCode(keyEvent), keyEvent.getAction());
            }
        } catch (Exception exception) {
            CommonExceptionHandler.handleException(exception);
        }
        return super.dispatchKeyEvent(keyEvent);

    }

}
