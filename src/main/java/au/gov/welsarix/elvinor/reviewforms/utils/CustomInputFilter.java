/*
 * Provides an InputFilter that strips every character outside letters, digits, whitespace and a
 * fixed set of punctuation and symbols from typed or pasted text, so emoji never reach the field.
 */
package au.gov.welsarix.elvinor.reviewforms.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class CustomInputFilter {

  public static InputFilter getEditTextFilterEmoji() {
    return new InputFilter() {
      private String replaceEmoji(CharSequence source) {
        String emoRemoved = source.toString().replaceAll(
            "[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]",
            "");

        return emoRemoved;
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end,
          Spanned dest, int dstart, int dend) {

        CharSequence input = replaceEmoji(source);
        int filteredLength = input.toString().length();
        // When nothing allowed is left, the filter returns an empty replacement and the change is
        // rejected; for example, an inserted lone emoji becomes "".
        if (filteredLength == 0) {
          return "";
        }
        if (!source.toString().equals(input.toString())) {
          char[] v = new char[filteredLength - start];
          TextUtils.getChars(input, start, filteredLength, v, 0);
          String sss = new String(v);
          if (input instanceof Spanned) {
            SpannableString sp = new SpannableString(sss);
            TextUtils.copySpansFrom((Spanned) input,
                start, filteredLength, null, sp, 0);
            return sp;
          } else {
            return sss;
          }
        } else {
          // Null tells Android to accept the source unchanged, which happens when no character was
          // removed.
          return null;
        }
      }
    };
  }
}
