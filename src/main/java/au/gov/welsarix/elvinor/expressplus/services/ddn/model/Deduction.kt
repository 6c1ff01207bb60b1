/*
 * Wraps a Rhino JavaScript object describing one deduction and exposes its fields as Kotlin
 * properties. The properties read dotted paths each time they are accessed instead of storing
 * values. Most getters first check hasPath and fall back to an empty string, 0, 0.0 or false when
 * the path is absent, so callers can render missing data without special handling. Nested parts
 * are wrapped in their own models on every read: the when date, the target, the start and end
 * dates and the future changes. Instances come only from fromJavaScript, which passes the argument
 * through checkArgIsNativeObject.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import org.mozilla.javascript.NativeObject

class Deduction private constructor(javaScript: NativeObject) : JsBackedModel(javaScript) {

    override fun getTypeName() = "Deduction"

    fun hasAmount() = hasPath("what.amount.literal")
    fun hasFrequency() = hasPath("what.frequency.code")
    fun hasFutureChanges() = hasPath("futureChanges")
    fun hasNextPaymentDate() = hasPath("nextPaymentDate")

    val id: String? get() = getString("id")
    val customer: String? get() = getString("who.customer")
    val orgName: String? get() = getString("who.org.NAME")
    val orgCategory: String? get() = getString("who.org.CATEGORY")
    val paymentTypeLiteral: String? get() = getString("paymentType.LITERAL")
    val `when`: PaymentDateModel
        get() = PaymentDateModel.fromJavaScript(getObject("when"))
    val target: PaymentDateModel
        get() = PaymentDateModel.fromJavaScript(getObject("what.target"))
    /**
     * When the path is absent the result is "" rather than whatever getString gives for it. The
     * amount, percentage, target remaining and next payment date fields follow the same rule.
     */
    val targetLiteral: String? get() = if (hasPath("what.target.literal")) getString("what.target.literal") else ""
    val nextPaymentDay: String? get() = if (hasNextPaymentDate()) getString("nextPaymentDate.day") else ""
    val nextPaymentMonth: String? get() = if (hasNextPaymentDate()) getString("nextPaymentDate.month") else ""
    val nextPaymentYear: String? get() = if (hasNextPaymentDate()) getString("nextPaymentDate.year") else ""
    val amount: String? get() = if (hasPath("what.amount.literal")) getString("what.amount.literal") else ""
    val percentage: String? get() = if (hasPath("what.percentage.literal")) getString("what.percentage.literal") else ""
    val frequency: String? get() = getString("what.frequency.literal")

    val targetCompleted: Double
        get() {
            // A missing completed value and a completed value of zero both read as 0.0.
            return if (!hasPath("what.target.completed")) {
                0.0
            } else getNumberValue("what.target.completed").toDouble()
        }

    val targetRemaining: String? get() = if (!hasPath("what.target.remaining")) "" else getString("what.target.remaining")

    val targetRemainingCount: Int
        get() {
            // Parses the remaining text as an int, so "12" gives 12. An absent path, empty text or
            // unparseable text such as "12.5" all give 0, and only the parse failure is logged.
            if (!hasPath("what.target.remaining")) {
                return 0
            }
            val remaining = targetRemaining
            if (TextUtils.isEmpty(remaining)) {
                return 0
            }

            try {
                // TextUtils.isEmpty treats null as empty, so remaining is non-null by this point.
                return Integer.parseInt(remaining!!)
            } catch (e: NumberFormatException) {
                DhsLogger.tag("Deduction").debug(String.format("Failed to convert %s into an integer.", remaining), e)
            }

            return 0
        }

    val startDates: List<PaymentDateModel>
        get() {
            // A new list is built on each access, with one wrapped date per array element in array
            // order.
            val rawStartDates = getArray("paymentType.startDates")
            val startDates = ArrayList<PaymentDateModel>(rawStartDates.size)
            val len = rawStartDates.size
            for (i in 0 until len) {
                startDates.add(PaymentDateModel.fromJavaScript(rawStartDates.get(i)!!))
            }
            return startDates
        }

    val endDates: List<PaymentDateModel>
        get() {
            val rawEndDates = getArray("paymentType.endDates")
            val endDates = ArrayList<PaymentDateModel>(rawEndDates.size)
            val len = rawEndDates.size
            for (i in 0 until len) {
                endDates.add(PaymentDateModel.fromJavaScript(rawEndDates.get(i)!!))
            }
            return endDates
        }

    val futureChanges: Array<FutureChangeModel>
        get() {
            // A missing futureChanges array gives an empty array instead of an error.
            val jsEventChanges = getArray("futureChanges")
                    ?: return emptyArray()
            val len = jsEventChanges.size
            return Array<FutureChangeModel>(len) { i -> FutureChangeModel.fromJavaScript(jsEventChanges.get(i)) }
        }

    fun isRecurring(): Boolean {
        // Any frequency code other than "ONE-OFF" counts as recurring, including a missing one.
        return !isOneOff()
    }

    fun isOneOff(): Boolean {
        return "ONE-OFF" == getString("what.frequency.code")
    }

    fun isOngoing(): Boolean {
        return hasPath("what.target.type.code") && "ONGOING" == getString("what.target.type.code")
    }

    fun hasPercentage(): Boolean {
        return hasPath("what.percentage.literal")
    }

    fun hasTargetRemaining(): Boolean {
        // A one-off deduction never reports a remaining target, even if the path exists.
        return !isOneOff() && hasPath("what.target.remaining")
    }

    fun isActive(): Boolean = getBooleanValueFromJavaScript("active")

    fun isSuspended(): Boolean {
        // Comparing with true means that null, an absent value or any non-Boolean value reads as
        // false.
        return getRaw("suspended") == true
    }

    val isDollarTarget: Boolean
        get() = hasPath("what.target.type.code") && "DOLLAR" == getString("what.target.type.code")

    fun hasNoTarget(): Boolean {
        return !hasPath("what.target")
    }

    fun isDateTarget(): Boolean {
        return hasPath("what.target.type.code") && "DATE" == getString("what.target.type.code")
    }

    fun hasValue(): Boolean {
        // True if either the amount literal or the percentage literal is present and non-empty.
        // For example, an amount of "" with a percentage of "10%" gives true.
        return hasPath("what.amount.literal") && !TextUtils.isEmpty(amount) ||
                hasPath("what.percentage.literal") && !TextUtils.isEmpty(percentage)
    }

    fun hasWhenValue(): Boolean {
        return hasPath("when.value")
    }

    fun hasOrgName(): Boolean {
        return hasPath("who.org.NAME") && !TextUtils.isEmpty(orgName)
    }

    companion object {

        @JvmStatic
        fun fromJavaScript(javaScript: Any): Deduction {
            return Deduction(checkArgIsNativeObject(javaScript))
        }
    }
}
