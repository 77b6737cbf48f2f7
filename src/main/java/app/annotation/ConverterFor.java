/*
 * Declares a runtime-visible annotation for types and fields that names a class and carries a
 * null-safety flag, which defaults to true.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ConverterFor {

    Class<?> value();
    boolean nullSafe() default true;

}
