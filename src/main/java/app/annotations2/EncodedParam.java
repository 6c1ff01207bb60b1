package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Supplies the value of a method parameter and whether that value is encoded.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {

    /**
     * The value of the parameter.
     *
     * @return Returns the value of the parameter.
     */
    String value();

    /**
     * Boolean flag, indicating whether the value of the parameter is encoded.
     * This defaults to {@code false}.
     *
     * @return Boolean flag, indicating whether the value of the parameter is encoded.
     */
    boolean encoded() default false;

}
