package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells its listener when the back key closes the keyboard while it has focus.
 */
public class BackAwareEditText extends AppCompatEditText {

    public interface KeyboardListener {
        void onKeyboardBackPressed(BackAwareEditText editText);
    }

    private KeyboardListener keyboardListener;

    public BackAwareEditText(Context context) {
        super(context);
    }

    public BackAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyboardListener != null) {
            keyboardListener.onKeyboardBackPressed(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
