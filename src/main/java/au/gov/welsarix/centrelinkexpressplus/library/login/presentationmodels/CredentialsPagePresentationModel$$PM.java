/*
 * Adapts CredentialsPagePresentationModel to the RoboBinding view-binding layer by name. The
 * binding side first learns what is available from propertyNames and eventMethods, then asks
 * tryToCreateProperty or tryToCreateFunction for one entry at a time. Each property is a
 * SimpleProperty whose getter and setter forward straight to the wrapped model, and each event
 * becomes a Function that casts its argument and calls the matching handler. Any name or
 * descriptor outside the declared sets gets null. No state is held here beyond the wrapped model,
 * so every read and write lands on that one instance.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import android.content.Context;
import android.text.method.TransformationMethod;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.EditorActionEvent;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.edittext.TextChangedEvent;
import org.robobinding.widget.view.FocusChangeEvent;

public class CredentialsPagePresentationModel$$PM extends AbstractPresentationModelObject {

    /**
     * The wrapped model that every anonymous getter, setter and Function reaches through; it is
     * final, so all bindings made from this object target one instance.
     */
    final CredentialsPagePresentationModel presentationModel;

    public CredentialsPagePresentationModel$$PM(CredentialsPagePresentationModel presentationModel){
        // The base class receives the same model, so both levels refer to one object.
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Sixteen names, each with exactly one matching branch in tryToCreateProperty; adding a
        // property means adding it here and a branch there, or the branch is never asked for. A
        // fresh set is built on every call.
        return Sets.newHashSet("alignSaveCanQuestionTextRight", "changeSets", "context", "myGovUserIdWarningVisible", "password", "passwordError", "passwordTransformationMethod", "savingCAN", "savingCANQuestion", "showHidePasswordButtonText", "showHidePasswordButtonVisible", "showKeyboardForPassword", "showKeyboardForUserId", "showSaveCanSwitchDivider", "userId", "userIdError");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // Empty, so no property is bound as a data set; changeSets below is exposed as a plain
        // List property instead.
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Eight handlers, each identified by name plus parameter class. tryToCreateFunction
        // compares descriptors by equality against ones rebuilt the same way, so a handler's
        // listed parameter class must match its branch exactly.
        return Sets.newHashSet(createMethodDescriptor("onShowHidePasswordButtonClicked"), createMethodDescriptor("dismissMyGovUserIdWarning"), createMethodDescriptor("onPasswordFocussed", FocusChangeEvent.class), createMethodDescriptor("onUserIdTextChanged", TextChangedEvent.class), createMethodDescriptor("removeMyGovIdWarning"), createMethodDescriptor("onUserIdFocussed", FocusChangeEvent.class), createMethodDescriptor("onPasswordEditorAction", EditorActionEvent.class), createMethodDescriptor("onPasswordTextChanged", TextChangedEvent.class));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies are declared, so a change to one property does not mark any other
        // property as changed through this map.
        return Maps.newHashMap();
    }

    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName) {
        // Branches are tested in order and the first equal name returns. In each
        // createPropertyDescriptor call the two flags follow the getSet below: where the last flag
        // is false, only getValue is overridden, which makes the property read-only.
        if(propertyName.equals("alignSaveCanQuestionTextRight")){
            // Read-only; the model exposes only a getter, which returns
            // saveCanQuestionAlignedRight.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getAlignSaveCanQuestionTextRight();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("savingCAN")){
            // Two-way. Writes go to setSavingCAN, which takes a primitive boolean, so the Boolean
            // is unboxed there. Each write also sends an analytics event and sets the password
            // keyboard flag.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.isSavingCAN();
                }

                @Override
                public void setValue(Boolean newValue) {
                    presentationModel.setSavingCAN(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("context")){
            // Read-only pass-through of the model's context.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {

                @Override
                public Context getValue() {
                    return presentationModel.getContext();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("showHidePasswordButtonText")){
            // Writable from the view, but the model also rewrites this text itself whenever the
            // show/hide button is clicked.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getShowHidePasswordButtonText();
                }

                @Override
                public void setValue(String newValue) {
                    presentationModel.setShowHidePasswordButtonText(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("userId")){
            // Two-way; validateUserId in the model reads the same field when the password field
            // gains focus.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getUserId();
                }

                @Override
                public void setValue(String newValue) {
                    presentationModel.setUserId(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("savingCANQuestion")){
            // Read-only; the model looks up the string resource on each read rather than caching
            // it.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getSavingCANQuestion();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("myGovUserIdWarningVisible")){
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getMyGovUserIdWarningVisible();
                }

                @Override
                public void setValue(Boolean newValue) {
                    presentationModel.setMyGovUserIdWarningVisible(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("showSaveCanSwitchDivider")){
            // Read-only; the model always returns false for this divider.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getShowSaveCanSwitchDivider();
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("password")){
            // Two-way; the model also clears it when the user id field gains focus or when
            // password validation fails.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getPassword();
                }

                @Override
                public void setValue(String newValue) {
                    presentationModel.setPassword(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("passwordTransformationMethod")){
            // Two-way. The model switches this between a masking and a plain-text method when the
            // show/hide button is clicked.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(TransformationMethod.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<TransformationMethod>(propertyDescriptor) {

                @Override
                public TransformationMethod getValue() {
                    return presentationModel.getPasswordTransformationMethod();
                }

                @Override
                public void setValue(TransformationMethod newValue) {
                    presentationModel.setPasswordTransformationMethod(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("userIdError")){
            // Holds an error message, or null when there is none; the model sets it during user id
            // validation.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getUserIdError();
                }

                @Override
                public void setValue(String newValue) {
                    presentationModel.setUserIdError(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("passwordError")){
            // Same convention as userIdError, set by password validation.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

                @Override
                public String getValue() {
                    return presentationModel.getPasswordError();
                }

                @Override
                public void setValue(String newValue) {
                    presentationModel.setPasswordError(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("showKeyboardForUserId")){
            // Two-way; the model turns this off while the warning card is shown and back on when
            // the warning is removed.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getShowKeyboardForUserId();
                }

                @Override
                public void setValue(Boolean newValue) {
                    presentationModel.setShowKeyboardForUserId(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("changeSets")){
            // Typed as a raw List. The model swaps it between a shared list that shows the warning
            // card and a shared list with no cards.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(List.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<List>(propertyDescriptor) {

                @Override
                public List getValue() {
                    return presentationModel.getChangeSets();
                }

                @Override
                public void setValue(List newValue) {
                    presentationModel.setChangeSets(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("showKeyboardForPassword")){
            // Two-way; the model sets it from toggling savingCAN, from failed password validation,
            // and from the editor action.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getShowKeyboardForPassword();
                }

                @Override
                public void setValue(Boolean newValue) {
                    presentationModel.setShowKeyboardForPassword(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        else if(propertyName.equals("showHidePasswordButtonVisible")){
            // Two-way; the model sets it true only while the password field's text is non-empty.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

                @Override
                public Boolean getValue() {
                    return presentationModel.getShowHidePasswordButtonVisible();
                }

                @Override
                public void setValue(Boolean newValue) {
                    presentationModel.setShowHidePasswordButtonVisible(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Reached for any name not handled above.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        // Always null, matching the empty dataSetPropertyNames.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Each comparison builds a new descriptor, so matching depends on descriptor equality
        // rather than object identity.
        if(methodDescriptor.equals(createMethodDescriptor("onShowHidePasswordButtonClicked"))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    // The no-argument handlers ignore args and return null, because every handler
                    // returns void.
                    presentationModel.onShowHidePasswordButtonClicked();
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("dismissMyGovUserIdWarning"))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    presentationModel.dismissMyGovUserIdWarning();
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("onPasswordFocussed", FocusChangeEvent.class))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    // args[0] must be a FocusChangeEvent; any other type fails here with a
                    // ClassCastException.
                    presentationModel.onPasswordFocussed((FocusChangeEvent)args[0]);
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("onUserIdTextChanged", TextChangedEvent.class))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    // args[0] is cast to TextChangedEvent, the type declared for this handler in
                    // eventMethods.
                    presentationModel.onUserIdTextChanged((TextChangedEvent)args[0]);
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("removeMyGovIdWarning"))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    presentationModel.removeMyGovIdWarning();
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("onUserIdFocussed", FocusChangeEvent.class))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    presentationModel.onUserIdFocussed((FocusChangeEvent)args[0]);
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("onPasswordEditorAction", EditorActionEvent.class))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    // The editor action event is cast to EditorActionEvent, the type declared for
                    // this handler in eventMethods.
                    presentationModel.onPasswordEditorAction((EditorActionEvent)args[0]);
                    return null;
                }
            };

        }
        else if(methodDescriptor.equals(createMethodDescriptor("onPasswordTextChanged", TextChangedEvent.class))){
            return new Function() {
                @Override
                public Object call(Object[] args) {
                    presentationModel.onPasswordTextChanged((TextChangedEvent)args[0]);
                    return null;
                }
            };

        }
        // Reached for any descriptor not listed in eventMethods.
        return null;
    }
}
