// Stand-in for LitePal's @Column (org.litepal): marks a model field's column unique and/or gives it a default value.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    boolean unique() default false;

    /**
     * Filled in by SQLite when a row is inserted without a value for the field.
     */
    String defaultValue() default "";
}
