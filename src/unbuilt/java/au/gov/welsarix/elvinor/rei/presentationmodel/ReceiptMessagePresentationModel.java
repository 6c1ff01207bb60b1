/*
 * Presentation model for one receipt message held as a Rhino NativeObject. The two-argument
 * constructor reads the message's title and details once, maps a missing title to null and splits
 * details into lines. The getters then serve these stored values to the bindings in
 * ReceiptMessagePresentationModel$$PM. Only the first two detail lines are exposed, and the title
 * shows only when it is non-empty.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import lib.mobile.app.core.ui.base.BasePresentationModel;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ReceiptMessagePresentationModel
    extends BasePresentationModel
    implements Serializable, PresentationModelMixin
{
    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport()
    {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport presentationmodelchangesupport)
    {
        __changeSupport = presentationmodelchangesupport;
    }

    public String title;
    public String tag;
    public String details[];
    public NativeObject receiptMessage;
    public PresentationModelChangeSupport __changeSupport;

    /**
     * This constructor sets no message, title or details, so the getters give a null title, empty
     * lines and titleVisible false.
     */
    public ReceiptMessagePresentationModel()
    {
        Impl.b().a(this);
        Impl.c(this);
        Impl.b().a(this);
    }

    public ReceiptMessagePresentationModel(NativeObject receiptMessage, String tag)
    {
        Impl.b().a(this);
        Impl.c(this);
        Impl.b().a(this);
        this.receiptMessage = receiptMessage;
        this.tag = tag;
        Object titleValue = getProperty("title");
        // ScriptableObject.getProperty returns Scriptable.NOT_FOUND for an absent property, which
        // is mapped to null, as is an explicit null.
        title = (titleValue == null || titleValue == Scriptable.NOT_FOUND) ? null : titleValue.toString();
        // Detail lines are separated by {br} markers
        details = TextUtils.split(getProperty("details").toString(), "\\{br\\}");
    }

    public final Object getProperty(String s)
    {
        // This reads straight from receiptMessage, so it depends on the two-argument constructor
        // having set it.
        return ScriptableObject.getProperty(receiptMessage, s);
    }

    /**
     * Example: details "Paid{br}Ref 42{br}Thanks" split into three lines; this returns "Paid", the
     * second getter returns "Ref 42", and "Thanks" is dropped.
     */
    public String getDetailsFirstLine()
    {
        if(details == null || details.length < 1)
            return "";
        else
            return details[0];
    }

    public String getDetailsSecondLine()
    {
        if(details != null && details.length > 1)
            return details[1];
        else
            return "";
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport()
    {
        return Impl.d(this);
    }

    public String getTag()
    {
        return tag;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isAnimateParent()
    {
        return false;
    }

    public boolean isTitleVisible()
    {
        // False both for a null title and for an empty one.
        return !TextUtils.isEmpty(title);
    }
}
