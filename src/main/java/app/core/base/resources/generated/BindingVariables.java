package app.core.base.resources.generated;

/** Binding variable ids of the A label/text rows ({@code au.gov.welsarix.widget.ui.LabelTextListView}). */
public final class BindingVariables {
    public static final int item = 307;
    private BindingVariables() {
    }
}
