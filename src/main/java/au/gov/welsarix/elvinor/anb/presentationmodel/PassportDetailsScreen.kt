/*
 * Presentation model for a passport details screen. It reads the shared AddNewborn application
 * object from DHSApplication's stored objects and keeps that object's ChildDetails sub-model,
 * along with the application-wide EventBus from EventUtils. Its body declares only these fields
 * and no methods.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlphabeticOptionsEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.model.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener

import de.greenrobot.event.EventBus

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.modules.anb.Anims as Animations
import app.shared.core.modules.anb.Strings
import app.core.common.ui.res.input.InputField
import au.gov.welsarix.elvinor.common.utils.EventUtils
import shared.app.core.common.utils.view.VisibilityHelper

/**
 * Construction fails with a cast exception if no AddNewborn object is stored under that key.
 * childDetails is read once, at construction, from that same object.
 */
class PassportDetailsScreen(context: Context) : CommonContextPM(context) {

    /**
     * This is the model of the application data we are adding to
     */
    private val addNewborn = DHSApplication.getInstance().getStoredObject("AddNewborn") as AddNewborn

    /**
     * This is the wrapper for accessing the event bus
     */
    private val eventBus: EventBus = EventUtils.getInstance().eventBus

    /**
     * Holder for the child details sub-model
     */
    private val childDetails: ChildDetails = addNewborn.childDetails

    private var passportNumber_placeholder_unused: Nothing? = null
}
