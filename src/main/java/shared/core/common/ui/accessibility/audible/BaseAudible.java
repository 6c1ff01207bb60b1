package shared.core.common.ui.accessibility.audible;

import android.speech.tts.TextToSpeech;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import java.util.Locale;

/**
 * Reads a description aloud through the platform's text-to-speech engine in the given language.
 */
public class BaseAudible {

    private final Locale locale;
    private TextToSpeech textToSpeech;

    public BaseAudible(Locale locale) {
        this.locale = locale;
        textToSpeech = new TextToSpeech(DHSApplication.getInstance(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(this.locale);
            }
        });
    }

    /**
     * Queues the text (queueMode 0 = TextToSpeech.QUEUE_FLUSH); true when the engine took it.
     */
    public boolean speak(String text, int queueMode) {
        return textToSpeech.speak(text, queueMode, null, null) == TextToSpeech.SUCCESS;
    }

    /**
     * Separates the characters with spaces, so "123" is read "1 2 3" rather than as a number.
     */
    public String spellOut(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Spells out the digits of a number (an account or BSB number), one by one.
     */
    public String spellOutNumber(String number) {
        return spellOut(number);
    }
}
