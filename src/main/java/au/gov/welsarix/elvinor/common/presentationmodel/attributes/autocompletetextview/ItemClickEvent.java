package au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview;

import android.view.View;

import org.robobinding.widget.view.AbstractViewEvent;

/**
 * A click on a suggestion of a bound auto-complete view: its position and the item shown there.
 */
public class ItemClickEvent extends AbstractViewEvent {
    private final int position;
    private final Object item;

    public ItemClickEvent(View view, int position, Object item) {
        super(view);
        this.position = position;
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    public Object getItem() {
        return item;
    }
}
