/*
 * Backs a start-date question and a permanent-employment question whose state lives in a Rhino JS
 * object. The main constructor stores the JS model and the REI model, takes reiJs from the REI
 * model, and calls sync. sync copies employerName, fulltimeInputFlag and fulltimeInputDate into
 * Java fields. The getters then serve those fields, string resources, or values computed through
 * reiJs. onFullTimeDateCommit and setPermanentFullTimeEmployment write their changes back into the
 * JS object through setScriptableProperty. Each setter that assigns a bound field ends, in a
 * finally block, by passing this object and its join point to PresentationModelAspect.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.util.Log;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateChangedEvent;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import h.a.a.d.g0.ColorResources;
import h.a.a.d.g0.StringResources;
import h.a.a.d.j.d.BasePresentationModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.b.a.b;

@PresentationModel
public class FullTimeTimesheetJobPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    // join points used to report property changes
    public static q.a.a.a                  setPermanentFullTimeEmploymentJoinPoint;
    public static q.a.a.a                  setFulltimeDateJoinPoint;
    public static q.a.a.a                  setFullTimeStartDateErrorJoinPoint;

    static {
        // This runs once at class load, so all three join point fields are set before any instance
        // exists and before any setter can pass them on.
        initJoinPoints();
    }

    public        String                   employerName;
    public        REIPresentationModel     reiPresentationModel;
    /**
     * It is cast from reiPresentationModel.getReiJs() and used for the JS root object, for calling
     * JS functions and for date conversion.
     */
    public        ReiJs                    reiJs;

    public        Date                     fulltimeInputDate;
    /**
     * This single flag backs both permanentFullTimeEmployment and fullTimeQuestionVisible, and
     * sync defaults it to true.
     */
    public        boolean                  fulltimeInputFlag;

    /**
     * Parses the year-month-day digit strings from endDateString; as a static field, every
     * instance shares it.
     */
    public static final SimpleDateFormat   compactDateFormat = new SimpleDateFormat ( "yyyyMMdd", Locale.ENGLISH );
    public String                          fullTimeStartDateError;

    public NativeObject                    nativeObject;

    public PresentationModelChangeSupport  __changeSupport;

    public FullTimeTimesheetJobPresentationModel( final NativeObject jsModel,  final REIPresentationModel reiPresentationModel ) {
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);

        this.nativeObject = jsModel;
        this.reiPresentationModel = reiPresentationModel;
        reiJs = ( ReiJs ) reiPresentationModel.getReiJs();

        // This must follow the assignments above, because sync reads nativeObject through
        // getProperty.
        sync();
    }
    
    @SuppressWarnings("unused")
    public FullTimeTimesheetJobPresentationModel() {
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
    }

    public static void initJoinPoints() {
        b factory = new b("FullTimeTimesheetJobPresentationModel.java", FullTimeTimesheetJobPresentationModel.class);
        setPermanentFullTimeEmploymentJoinPoint = factory.a("method-execution",
                factory.a("1", "setPermanentFullTimeEmployment",
                "au.gov.welsarix.elvinor.rei.presentationmodel.FullTimeTimesheetJobPresentationModel", "boolean", "flag",
                "", "void"), 61);
        setFulltimeDateJoinPoint = factory.a("method-execution",
                factory.a("1", "setFulltimeDate",
                "au.gov.welsarix.elvinor.rei.presentationmodel.FullTimeTimesheetJobPresentationModel", "java.util.Date",
                "fulltimeInputDate", "", "void"), 66);
        setFullTimeStartDateErrorJoinPoint = factory.a("method-execution",
                factory.a("1", "setFullTimeStartDateError",
                "au.gov.welsarix.elvinor.rei.presentationmodel.FullTimeTimesheetJobPresentationModel", "java.lang.String",
                "fullTimeStartDateError", "", "void"), 158);
    }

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

    public final void sync() {
        Object employerNameValue = getProperty ( "employerName" );
        // Any non-null value is turned into text with toString, and null becomes an empty string,
        // so the employment question always has a value to format.
        this.employerName  = employerNameValue == null ? "" : employerNameValue.toString();

        Object value = getProperty( "fulltimeInputFlag" );
        // A null value means the JS model gives no flag, so the field becomes true. The cast
        // assumes any value that is present is a Boolean.
        this.fulltimeInputFlag = value == null ? true: ( Boolean ) value;

        if ( value == null ) {
            // The default is written back so the JS model and the Java field agree from the start;
            // a flag that was already present is left as it is.
            setScriptableProperty( "fulltimeInputFlag", this.fulltimeInputFlag );
        }

        value = getProperty( "fulltimeInputDate" );
        // Context.jsToJava converts the JS value to a java.util.Date, and a null value leaves the
        // date unset.
        fulltimeInputDate = value == null ? null : (Date ) Context.jsToJava( value, Date.class );

    }

    // --- start of question ---    

    public String getFullTimeQuestion () {
        return getString ( StringResources.StartDate );
    }

    public Date getFullTimeAnswerAsDate() {
        return fulltimeInputDate;
    }

    @SuppressWarnings("unused")
    public Date getFullTimeMaxDate() {

        // This is fetched fresh on every call: the root object's dateRange, then its endDateString
        // function, whose result is turned into text and parsed.
        NativeObject dateRange = ( NativeObject ) reiJs.getObjectProperty( reiJs.getRootObject(), "dateRange" );
        final String maxDateString  = reiJs.callFunction( dateRange, "endDateString"  ).toString();

        try {
            return compactDateFormat.parse( maxDateString );
        } catch ( ParseException e ) {
            Log.e( "FullTimeTimesheetPM", "Failed to get the end date", e );
            // If parsing fails, the error is logged and the current time is returned as the
            // maximum date.
            return new Date();
        }
    }

    @SuppressWarnings("unused")
    public String getFullTimeDateFormat() {
        // This is a fixed display pattern, separate from compactDateFormat, which is used only to
        // parse the end of the range.
        return "dd MMM yyyy";
    }

    @DependsOnStateOf ( value="permanentFullTimeEmployment" )
    public boolean isFullTimeQuestionVisible() {
        return fulltimeInputFlag;
    }

    @SuppressWarnings("unused")
    public void onFullTimeDateCommit ( final DateChangedEvent event ) {

        // The event's date is stored and then written into the JS model in JS form through
        // reiJs.toJsDate. Unlike setFulltimeDate, no aspect call runs here.
        fulltimeInputDate = event.getDate();
        setScriptableProperty( "fulltimeInputDate", reiJs.toJsDate( fulltimeInputDate ));
    }

    @SuppressWarnings("unused")
    public void setFulltimeDate( Date date ) {
        try {
            this.fulltimeInputDate = date;
        } finally {
            PresentationModelAspect.b().a( this, setFulltimeDateJoinPoint );
        }
    }

    // --- last question ---

    public String getPermanentFullTimeEmploymentQuestion () {
        // String.format fills the resource text's placeholders with employerName.
        return String.format( getString( StringResources.PermanentFullTimeEmploymentWith ), employerName );
    }

    public boolean isPermanentFullTimeEmployment() { return fulltimeInputFlag; }

    public void setPermanentFullTimeEmployment ( boolean flag  ) { 
        try {
            this.fulltimeInputFlag = flag;
            // The JS write happens inside the try, so the aspect call in finally runs only after
            // both the field and the JS value hold the new flag.
            setScriptableProperty( "fulltimeInputFlag", fulltimeInputFlag );
        } finally {
            PresentationModelAspect.b().a( this, setPermanentFullTimeEmploymentJoinPoint );
        }
    }

    // --- common properties ---

    @SuppressWarnings("unused")
    public void  dismissRoadblock() {
       reiPresentationModel.onBackPressed();
    }

    @SuppressWarnings("unused")
    public int  getFullTimeBackground() {
        // This is a fixed colour constant that is not read from the JS model.
        return ColorResources.black_27;
    }

    @SuppressWarnings("unused")
    public String  getFullTimeStartDateError() {
        return fullTimeStartDateError;
    }

    @SuppressWarnings("unused")
    public void  setFullTimeStartDateError( final String newError ) {
        try {
            // The error is kept on the Java side only and is never written to the JS model.
            this.fullTimeStartDateError = newError;
        } finally {
            PresentationModelAspect.b().a( this, setFullTimeStartDateErrorJoinPoint );
        }
    }

    public boolean isDividerVisible() {
        return false;
    }

    @SuppressWarnings("unused")
    public String  getHangOnString() {
        return getString( StringResources.HangOnTitle );
    }

    @SuppressWarnings("unused")
    public boolean  isScrollParent() {
        return true;
    }

    // reads a property of the JS model, treating undefined as null
    public final Object getProperty( final String propertyName ) {
        // Both Java null and Rhino's Undefined come back as null, which lets sync apply its
        // defaults with a single null test. Any other value is returned unchanged.
        final Object scriptableProperty = ScriptableObject.getProperty(nativeObject, propertyName );
        if ( scriptableProperty == null ) {
            return null;
        }

        if ( scriptableProperty instanceof Undefined ) {
            return null;
        }
        return scriptableProperty;
    }

    public final void setScriptableProperty ( final String propertyName, final Object value ) {
        // The value is put on nativeObject itself, so any script code that holds the same object
        // sees the change.
        ScriptableObject.putProperty( nativeObject, propertyName, value );
    }

}
