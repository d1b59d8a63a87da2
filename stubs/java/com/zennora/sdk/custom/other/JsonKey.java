// Stand-in for the missing part of the bundled CocoaWifi SDK: names the JSON key of a model field.
package com.zennora.sdk.custom.other;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {

    String name();
}
