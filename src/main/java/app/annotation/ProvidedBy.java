/*
 * Runtime-visible annotation for types and fields that names a class, with nullSafe defaulting to
 * true.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProvidedBy {
    Class<?> value();

    boolean nullSafe() default true;
}
