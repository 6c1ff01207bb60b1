/*
 * Wires native objects into a JSEngine, either by reflection over @JsAction methods and @JsBinding
 * fields or from explicit registration and observable sets. Each path builds a JSMethodSpec or
 * JSCallbackSpec and fills an empty or null context from a caller default. It then hands the spec
 * to the engine. Observation ids are gathered into a list for the caller. The collection overloads
 * delegate to the set-taking versions.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.helpers.JSHttpService
import au.gov.welsarix.jscore.helpers.JSRemoteService
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.JsObservableDefinition
import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object JSSetup {

    @JvmField
    var remoteService: JSRemoteService = JSHttpService()

    @JvmStatic
    fun processAnnotations(jsEngine: JSEngine, obj: Any, jsObj: String? = null): List<String> {
        val classType = obj.javaClass
        val observableIds = mutableListOf<String>()

        //methods linked to javascript
        for (method in classType.declaredMethods) {
            if (method.isAnnotationPresent(JsAction::class.java)) {
                val ann = method.getAnnotation(JsAction::class.java)
                // An empty annotation context falls back to jsObj, and an empty spec falls back to
                // the method name; for example, with both empty on method foo and jsObj "app", foo
                // is exposed as foo in context "app".
                val methodSpec = JSMethodSpec(obj, method.name, if (ann.context == "") jsObj else ann.context, if (ann.spec == "") method.name else ann.spec)
                jsEngine.registerMethod(methodSpec)
            }
        }

        //fields linked to javascript
        for (field in classType.declaredFields) {
            if (field.isAnnotationPresent(JsBinding::class.java)) {
                val ann = field.getAnnotation(JsBinding::class.java)
                val jsSpec = if (ann.spec == "") field.name else ann.spec
                val jsContext = if (ann.context == "") jsObj else ann.context
                // Only deep bindings pass an options map; all others pass null.
                val options: HashMap<String, Any>? = if (ann.deep) hashMapOf("deep" to true) else null
                // Each field gets its own spec, with a one-entry map from the Kotlin field name to
                // the JavaScript property name.
                val callbackSpec = JSCallbackSpec(obj, jsContext, hashMapOf(field.name to jsSpec), options)
                val id = jsEngine.observe(callbackSpec)
                observableIds.add(id)
            }
        }

        return observableIds
    }

    @JvmStatic
    fun registerMethods(jsEngine: JSEngine, nativeMethodCollection: JsMethodCollection): Unit = registerMethods(jsEngine, null, nativeMethodCollection.methodRegistrations)

    @JvmStatic
    fun registerMethods(jsEngine: JSEngine, defaultContext: String, nativeMethodCollection: JsMethodCollection): Unit = registerMethods(jsEngine, defaultContext, nativeMethodCollection.methodRegistrations)

    @JvmStatic
    fun registerMethods(jsEngine: JSEngine, defaultContext: String? = null, methods: Set<JsMethodRegistration>): Unit {
        for (spec in methods) {
            // A registration's own context takes precedence; defaultContext only fills a null one,
            // so the result can still be null.
            val methodSpec = JSMethodSpec(spec.nativeObj, spec.nativeMethodName, spec.context ?: defaultContext, spec.javaScriptMethodName)
            jsEngine.registerMethod(methodSpec)
        }
    }

    @JvmStatic
    fun registerObservables(jsEngine: JSEngine, observableCollection: JsObservableCollection): Collection<String> = registerObservables(jsEngine, null, observableCollection.observables)

    @JvmStatic
    fun registerObservables(jsEngine: JSEngine, defaultContext: String?, observableCollection: JsObservableCollection): Collection<String> = registerObservables(jsEngine, defaultContext, observableCollection.observables)

    @JvmStatic
    fun registerObservables(jsEngine: JSEngine, defaultContext: String? = null, observables: Set<JsObservableDefinition>): Collection<String> {
        val ids = mutableListOf<String>()
        for (observableDefinition in observables) {
            // The definition resolves its own context against the default through getContext.
            val callbackSpec = JSCallbackSpec(observableDefinition.nativeObj, observableDefinition.getContext(defaultContext), observableDefinition.propertyMap, observableDefinition.optionsMap)
            ids += jsEngine.observe(callbackSpec)
        }
        // One id per definition, in the set's iteration order.
        return ids
    }


}
