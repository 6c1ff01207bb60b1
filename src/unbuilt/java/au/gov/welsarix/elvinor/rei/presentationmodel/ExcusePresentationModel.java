/*
 * Holds one excuse choice: a fixed name and message, a JS object, and a link to the roadblock
 * model that receives the choice. The binding class ExcusePresentationModel$$PM reads name and
 * reads and writes iconVisible. When onExcuseClicked runs, it hands the JS object and the message
 * on to the roadblock model. setIconVisible writes its field and then, in a finally block, passes
 * this object and its join point to PresentationModelAspect.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.a.a;
import q.a.b.a.b;

@PresentationModel
public class ExcusePresentationModel implements Serializable, PresentationModelMixin {
    // join point used to report a change of iconVisible
    public static a setIconVisibleJoinPoint;

    public final String message;
    public final NativeObject nativeObject;
    /**
     * onExcuseClicked uses this without a null test, so it must be set before a click arrives.
     */
    public RoadblockActivityTestExcusePresentationModel roadblockActivityTestExcusePresentationModel;

    public String name;
    /**
     * In this class it is written only by setIconVisible, and it starts false as a Java default.
     */
    public boolean iconVisible;

    public PresentationModelChangeSupport __changeSupport;

    static {
        // This runs once at class load, so setIconVisibleJoinPoint is set before any instance
        // exists and before setIconVisible can pass it on.
        initJoinPoints();
    }

    public ExcusePresentationModel(final String name, final String message, final RoadblockActivityTestExcusePresentationModel roadblockActivityTestExcusePresentationModel, final NativeObject nativeObject ) {
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.name = name;
        this.message = message;
        this.roadblockActivityTestExcusePresentationModel = roadblockActivityTestExcusePresentationModel;
        this.nativeObject = nativeObject;
    }

    public static void initJoinPoints() {
        b factory = new b("ExcusePresentationModel.java", ExcusePresentationModel.class);
        setIconVisibleJoinPoint = factory.a("method-execution",
                factory.a("1", "setIconVisible", "au.gov.welsarix.elvinor.rei.presentationmodel.ExcusePresentationModel",
                "boolean", "iconVisible", "", "void"), 34);
    }

    /**
     * This getter and the setter below are plain accessors for __changeSupport, and no other
     * method in this class reads or writes that field.
     */
    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.d(this);
    }

    public String getName() {
        return name;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public void setIconVisible( final boolean iconVisible ) {
        try {
            // The finally block makes the aspect call run after the field holds the new value, on
            // every path out of the try.
            this.iconVisible = iconVisible;
        } finally {
            PresentationModelAspect.b().a( this, setIconVisibleJoinPoint );
        }
    }

    public void onExcuseClicked() {
        // The excuse object is passed first and then its message. The message is not a binding
        // property, so this is the only place it leaves the object.
        roadblockActivityTestExcusePresentationModel.setExcuse( nativeObject );
        roadblockActivityTestExcusePresentationModel.setExcuseMessage( message );

    }

}
