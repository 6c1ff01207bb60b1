/*
 * Checks that form fields hold a value when they are marked required, and puts a "required" error
 * on the view when they don't. Each factory method returns a FieldValidator that captures a view
 * and the required flag. Some also capture a fixed value. The ones ending in FromView or
 * FromQuestion read the view's current content instead, each time validate runs. All of them hand
 * the work to one shared instance of the matching nested validator. A nested validator returns
 * true whenever required is false. When a value is present it returns true without touching the
 * view's error.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.text.Editable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public abstract class FieldValidator {
  /**
   * Returns true when the field is acceptable; returns false only after an error message has been
   * set on the field's view.
   */
  public abstract boolean validate();

  /**
   * Single shared instances created here; every factory below calls into these through the
   * getters, and the validators hold no state of their own.
   */
  public static final DateValidator DATE_VALIDATOR =
      new DateValidator();
  public static final OptionsValidator OPTIONS_VALIDATOR =
      new OptionsValidator();
  public static final OptionsStringValidator OPTIONS_STRING_VALIDATOR =
      new OptionsStringValidator();
  public static final TextValidator TEXT_VALIDATOR =
      new TextValidator();
  public static final YesNoValidator YES_NO_VALIDATOR =
      new YesNoValidator();

  public static DateValidator getDateValidator() {
    return DATE_VALIDATOR;
  }

  public static OptionsStringValidator getOptionsStringValidator() {
    return OPTIONS_STRING_VALIDATOR;
  }

  public static OptionsValidator getOptionsValidator() {
    return OPTIONS_VALIDATOR;
  }

  public static TextValidator getTextValidator() {
    return TEXT_VALIDATOR;
  }

  public static YesNoValidator getYesNoValidator() {
    return YES_NO_VALIDATOR;
  }

  /**
   * The value is fixed when this is created, so later edits to the question are not seen by
   * validate.
   */
  public static FieldValidator dateValidator(final DateQuestion question, final String value,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getDateValidator().validate(question, value, required);
      }
    };
  }

  /**
   * Reads question.getText() at validate time, so the check always sees what the question holds at
   * that moment.
   */
  public static FieldValidator dateValidatorFromQuestion(final DateQuestion question,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getDateValidator().validate(question, question.getText(), required);
      }
    };
  }

  public static FieldValidator textValidator(final FloatingHintEditText editText,
      final String text, final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getTextValidator().validate(editText, text, required);
      }
    };
  }

  /**
   * A null Editable becomes a null string, which TextUtils.isEmpty treats as empty, so a required
   * field with no text fails.
   */
  public static FieldValidator textValidatorFromView(final FloatingHintEditText editText,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        Editable text = editText.getText();
        String string = text != null ? text.toString() : null;
        return getTextValidator().validate(editText, string, required);
      }
    };
  }

  /**
   * Only a null Object counts as missing here; any non-null selection passes.
   */
  public static FieldValidator optionsValidator(final OptionsQuestion question, final Object s,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getOptionsValidator().validate(question, s, required);
      }
    };
  }

  public static FieldValidator optionsStringValidator(final OptionsQuestion question,
      final String s, final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getOptionsStringValidator().validate(question, s, required);
      }
    };
  }

  public static FieldValidator optionsStringValidatorFromView(final OptionsQuestion question,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getOptionsStringValidator().validate(question, question.getText(), required);
      }
    };
  }

  public static FieldValidator yesNoValidator(final YesNoQuestion question, final Boolean value,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getYesNoValidator().validate(question, value, required);
      }
    };
  }

  public static FieldValidator yesNoValidatorFromView(final YesNoQuestion question,
      final boolean required) {
    return new FieldValidator() {
      @Override
      public boolean validate() {
        return getYesNoValidator().validate(question, question.getValue(), required);
      }
    };
  }

  public static class DateValidator {
    private DateValidator() {
    }

    /**
     * A value shorter than two characters counts as missing: null, "" and "1" all fail when
     * required, while "12" passes. No date parsing is done.
     */
    public boolean validate(DateQuestion question, String value, boolean required) {
      if (required && (value == null || value.length() < 2)) {
        question.setError(question.getResources().getString(R.string.update_studies_required));
        return false;
      }
      return true;
    }
  }

  public static class OptionsStringValidator {
    private OptionsStringValidator() {
    }

    public boolean validate(OptionsQuestion question, String value, boolean required) {
      // TextUtils.isEmpty is true for both null and "", so either one fails a required question.
      if (required && TextUtils.isEmpty(value)) {
        question.setError(question.getResources().getString(R.string.update_studies_required));
        return false;
      }
      return true;
    }
  }

  public static class OptionsValidator {
    private OptionsValidator() {
    }

    public boolean validate(OptionsQuestion question, Object value, boolean required) {
      // Unlike the string variant, an empty string is a non-null value and passes.
      if (required && value == null) {
        question.setError(question.getResources().getString(R.string.update_studies_required));
        return false;
      }
      return true;
    }
  }

  public static class TextValidator {
    private TextValidator() {
    }

    public boolean validate(FloatingHintEditText editText, String text, boolean required) {
      if (required && TextUtils.isEmpty(text)) {
        editText.setError(editText.getResources().getString(R.string.update_studies_required));
        return false;
      }
      return true;
    }
  }

  public static class YesNoValidator {
    private YesNoValidator() {
    }

    public boolean validate(YesNoQuestion question, Boolean value, boolean required) {
      // A null Boolean means no answer was given; Boolean.FALSE is a real answer and passes.
      if (required && value == null) {
        question.setError(question.getResources().getString(R.string.update_studies_required));
        return false;
      }
      return true;
    }
  }
}
