/*
 * Event handed to page change commands. It carries only the new page index and is built with a
 * null view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import org.robobinding.widget.view.AbstractViewEvent;

public class PageChangeEvent extends AbstractViewEvent {

    public int page;

    public PageChangeEvent(int page) {
        super(null);
        this.page = page;
    }

    public int getPage() {
        return page;
    }

}
