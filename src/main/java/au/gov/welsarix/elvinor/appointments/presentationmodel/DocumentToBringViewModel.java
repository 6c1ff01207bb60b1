/*
 * A RoboBinding item model for one row of a numbered, expandable list of documents. updateData
 * loads a DocumentToBring and its list position before any getter is read. The expanded flag is
 * kept in step with the document's shown flag in both directions, and two visibility properties
 * are derived from it so one view shows when the other hides.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.view.View;

import au.gov.welsarix.elvinor.appointments.model.DocumentToBring;

import java.io.Serializable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

@PresentationModel
public class DocumentToBringViewModel implements ItemPresentationModel<DocumentToBring>, Serializable {

    private DocumentToBring doc;
    private int pos;

    private boolean expanded = false;

    public void updateData(DocumentToBring doc, ItemContext itemContext) {
        // ItemContext positions start at zero, so the first row stores 1 and getPos renders it as
        // "1.".
        this.pos = itemContext.getPosition() + 1;
        this.doc = doc;
        // Reading the flag back from the document lets a reused row show the state that item was
        // last left in.
        expanded = doc.isShown();
    }

    public String getPos() {
        return String.format("%d.", pos);
    }

    public String getShortDescription() {
        return doc.getShortDescription();
    }

    public String getLongDescription() {
        return doc.getLongDescription();
    }

    /**
     * Listed as an event method by the generated binding class, so a layout can bind a handler
     * that has no effect.
     */
    @SuppressWarnings("unused")
    public void doNothing() {

    }

    public void toggleExpanded() {
        setExpanded(!expanded);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Writing through to the document keeps the state after this model is rebound to another
        // position.
        doc.setShown(expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Each visibility is the opposite of the other: expanded gives (VISIBLE, GONE), and collapsed
     * gives (GONE, VISIBLE).
     */
    @DependsOnStateOf("expanded")
    public int getExpandedVisibility() {
        return expanded ? View.VISIBLE : View.GONE;
    }

    @DependsOnStateOf("expanded")
    public int getMinimisedVisibility() {
        return expanded ? View.GONE : View.VISIBLE;
    }
}
