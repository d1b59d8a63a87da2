package org.quatetix.library.database;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * Database field property definition.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface DbField {

    /**
     * The column name
     */
    String columnName();

    /**
     * If the column matching failure, it will try to match these alternate
     * attribute names.
     */
    String[] alternateNames() default {};

    /**
     * Text length limited, default value is zero(no limited).
     */
    int length() default 0;

    /**
     * Default value when column value is NULL.
     */
    String defaultValue() default "";
}
