/*
 * Describes one Java method to expose to scripts: the target object, the Java method name, the
 * name scripts see, and the parameter types. The create overloads fill in defaults, so without
 * jsFunctionName the script name equals methodName, and without types parameterTypes is an empty
 * varargs array. The getters return the stored values unchanged.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

@Keep
public class DhsJavaMethodCallback
{
    private final Object object;
    private final String methodName;
    private final String jsFunctionName;
    private final Class<?>[] parameterTypes;

    private DhsJavaMethodCallback(Object object, String methodName, String jsFunctionName, Class<?>... parameterTypes)
    {
        this.object = object;
        this.methodName = methodName;
        this.jsFunctionName = jsFunctionName;
        // The varargs array is kept as passed, so getParameterTypes returns that same array
        // instance.
        this.parameterTypes = parameterTypes;
    }

    public static DhsJavaMethodCallback create(Object object, String methodName)
    {
        return new DhsJavaMethodCallback(object, methodName, methodName);
    }

    public static DhsJavaMethodCallback create(Object object, String methodName, String jsFunctionName)
    {
        return new DhsJavaMethodCallback(object, methodName, jsFunctionName);
    }

    public static DhsJavaMethodCallback create(Object object, String methodName, Class<?>... parameterTypes)
    {
        return new DhsJavaMethodCallback(object, methodName, methodName, parameterTypes);
    }

    public static DhsJavaMethodCallback create(Object object, String methodName, String jsFunctionName, Class<?>... parameterTypes)
    {
        return new DhsJavaMethodCallback(object, methodName, jsFunctionName, parameterTypes);
    }

    public String getJsFunctionName()
    {
        return jsFunctionName;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public Object getObject()
    {
        return object;
    }

    public Class<?>[] getParameterTypes()
    {
        return parameterTypes;
    }
}
