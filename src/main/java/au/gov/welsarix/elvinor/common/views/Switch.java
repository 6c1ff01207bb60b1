package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import shared.app.base.ui.res.NotificationIcons;
import shared.app.base.ui.res.ParallaxStyleables;
import shared.app.base.ui.res.StyleResources;

public class Switch extends CompoundButton {

  /** The colour to use for the unchecked text. */
  public int colorUnchecked;

  /** The drawable for the switch thumb. */
  public Drawable thumbDrawable;

  /** The colour to use for the checked text. */
  public int colorChecked;

  /** The layout of the left text. */
  public Layout leftLayout;

  /** The layout of the right text. */
  public Layout rightLayout;

  /** The height of the switch. */
  public int switchHeight;

  /** The width of the switch. */
  public int switchWidth;

  /** The drawable for the switch track. */
  public Drawable trackDrawable;

  /** The text to appear on the left of the Switch. */
  public CharSequence textLeft;

  /** The text to appear on the right of the Switch. */
  public CharSequence textRight;

  /**
   * Constructor for a Switch.
   *
   * @param context
   *            The context to work in.
   * @param attrs
   *            The attribute set defined in XML.
   */
  public Switch(Context context, AttributeSet attrs) {
    // Defaults to the library switch style when built from XML.
    this(context, attrs, StyleResources.SWITCH_STYLE);
  }

  /**
   * Constructor for a Switch.
   *
   * @param context
   *            The context to work in.
   * @param attrs
   *            The attribute set defined in XML.
   * @param defStyle
   *            The styles.
   */
  public Switch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Makes the text antialiased for a better look on devices
    getPaint().setAntiAlias(true);

    // Parse the incoming attributes
    TypedArray attributes = context.obtainStyledAttributes(
        attrs, ParallaxStyleables.SWITCH, defStyle, 0);
    textLeft = attributes.getText(ParallaxStyleables.SWITCH_TEXT_LEFT);
    textRight = attributes.getText(ParallaxStyleables.SWITCH_TEXT_RIGHT);
    colorUnchecked = attributes.getColor(ParallaxStyleables.SWITCH_COLOR_UNCHECKED, Color.WHITE);
    colorChecked = attributes.getColor(ParallaxStyleables.SWITCH_COLOR_CHECKED, Color.WHITE);
    trackDrawable = context.getResources().getDrawable(NotificationIcons.SWITCH_TRACK);
    thumbDrawable = context.getResources().getDrawable(NotificationIcons.SWITCH_THUMB);

    attributes.recycle();

    // Check both text resources before rendering
    if (textLeft == null || textRight == null) {
      throw new IllegalStateException("textLeft and textRight are mandatory");
    }
  }

  /**
   * Generates a {@link Layout} from the CharSequence provided.
   *
   * @param text
   *            The text to create the Layout from.
   * @return The generated layout.
   */
  public final Layout createLayout(CharSequence text) {
    // The width is the ceiling of the text's desired width, so the text fits on one line without
    // wrapping.
    return new StaticLayout(text, getPaint(),
      (int) Math.ceil(Layout.getDesiredWidth(text, getPaint())),
      Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.View#drawableStateChanged()
   */
  @Override public void drawableStateChanged() {
    super.drawableStateChanged();

    int[] drawableState = getDrawableState();

    if (thumbDrawable != null) {
      // Forwards pressed and checked states so the thumb's selector matches; invalidate redraws
      // it.
      thumbDrawable.setState(drawableState);
    }

    invalidate();
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.TextView#onDraw(android.graphics.Canvas)
   */
  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Draw the track
    trackDrawable.setBounds(0, 0, switchWidth, switchHeight);
    trackDrawable.draw(canvas);

    // Draw the thumb
    if (isChecked()) {
      thumbDrawable.setBounds(0, 0, switchWidth / 2, switchHeight);
    } else {
      thumbDrawable.setBounds(switchWidth / 2, 0, switchWidth, switchHeight);
    }
    thumbDrawable.draw(canvas);

    // Draw the left text
    canvas.save();
    // The layouts draw with the view's own paint, so setting its colour here recolours the text.
    // The colours swap sides with the checked state.
    getPaint().setColor(isChecked() ? colorChecked : colorUnchecked);
    // Centres the text in the left half. With switchWidth 136 and a 40px-wide layout, x = (68 -
    // 40) / 2 = 14.
    canvas.translate(
        (switchWidth / 2 - leftLayout.getWidth()) / 2,
        (switchHeight - leftLayout.getHeight()) / 2);
    leftLayout.draw(canvas);
    canvas.restore();

    // Draw the right text
    canvas.save();
    getPaint().setColor(isChecked() ? colorUnchecked : colorChecked);
    // Same centring, shifted by half the width into the right half.
    canvas.translate(
        (switchWidth / 2 - rightLayout.getWidth()) / 2 + switchWidth / 2,
        (switchHeight - rightLayout.getHeight()) / 2);
    rightLayout.draw(canvas);
    canvas.restore();

  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.TextView#onMeasure(int, int)
   */
  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Create the layouts
    if (leftLayout == null) {
      leftLayout = createLayout(textLeft);
    }

    if (rightLayout == null) {
      rightLayout = createLayout(textRight);
    }

    // Determine the width and height of the layouts
    int textWidth = Math.max(leftLayout.getWidth(), rightLayout.getWidth());
    int textHeight = Math.max(leftLayout.getHeight(), rightLayout.getHeight());

    // Set the dimensions of the switch
    switchWidth = getPaddingLeft() + textWidth * 2 + getPaddingRight();
    switchHeight = getPaddingTop() + textHeight + getPaddingBottom();

    // The measure specs are ignored, so the switch always takes its content size.
    setMeasuredDimension(switchWidth, switchHeight);
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.View#onTouchEvent(android.view.MotionEvent)
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
    // Toggles on touch-down and consumes the event. Other actions fall through to the default
    // handling.
    case MotionEvent.ACTION_DOWN:
      performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
      setChecked(!isChecked());
      invalidate();
      return true;
    }
    return super.onTouchEvent(event);
  }
}
