package app.core.base.features.dls;

/**
 * Binding ids of the document-lodgement presentation model, numbered as the dls module's
 * DataBinderMapperImpl lists them; doneEnabled and selectionColor are not listed there and take
 * the numbers after its last (105).
 */
public class BR {
    public static final int _all = 0;
    public static final int backgroundDrawable = 3;
    public static final int error = 25;
    public static final int freeCategoryCode = 28;
    public static final int levelOne = 50;
    public static final int loading = 51;
    public static final int selectedLvlOneTypePos = 79;
    public static final int selectedLvlTwoTypePos = 80;
    public static final int doneEnabled = 106;
    public static final int selectionColor = 107;
}
