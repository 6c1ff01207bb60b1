package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Supplies the encoding and value of a method parameter.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamEncoding {

    /**
     * The encoding of the string data. Default is {@code "binary"}.
     *
     * @return {@code String} representing the encoding to use.
     */
    String encoding() default "binary";

    /**
     * The string value of the parameter. Empty by default.
     *
     * @return {@code String} representing the string data.
     */
    String value() default "";

}
