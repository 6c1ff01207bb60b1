package lib.app.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Attribute set of the options list. */
public final class ParallaxStyleables {
    public static final int[] OptionsListView = R.styleable.OptionsListView;
    public static final int OptionsListView_itemHeight = R.styleable.OptionsListView_itemHeight;
    public static final int OptionsListView_itemPadding = R.styleable.OptionsListView_itemPadding;
    public static final int OptionsListView_itemTextColor = R.styleable.OptionsListView_itemTextColor;
    public static final int OptionsListView_emptyText = R.styleable.OptionsListView_emptyText;
    public static final int OptionsListView_selectedTextColor = R.styleable.OptionsListView_selectedTextColor;
    public static final int OptionsListView_dividerColor = R.styleable.OptionsListView_dividerColor;
    public static final int OptionsListView_itemBackgroundColor = R.styleable.OptionsListView_itemBackgroundColor;
    public static final int OptionsListView_selectedBackgroundColor = R.styleable.OptionsListView_selectedBackgroundColor;
    public static final int OptionsListView_itemInset = R.styleable.OptionsListView_itemInset;
    public static final int OptionsListView_itemInsetStart = R.styleable.OptionsListView_itemInsetStart;
    public static final int OptionsListView_itemInsetEnd = R.styleable.OptionsListView_itemInsetEnd;
    public static final int OptionsListView_itemMargin = R.styleable.OptionsListView_itemMargin;
    public static final int OptionsListView_multiple = R.styleable.OptionsListView_multiple;
    public static final int OptionsListView_allowDeselect = R.styleable.OptionsListView_allowDeselect;
    public static final int OptionsListView_selectable = R.styleable.OptionsListView_selectable;
    public static final int OptionsListView_checkable = R.styleable.OptionsListView_checkable;
    public static final int OptionsListView_values = R.styleable.OptionsListView_values;
    public static final int OptionsListView_selectedValues = R.styleable.OptionsListView_selectedValues;
    private ParallaxStyleables() {
    }
}
