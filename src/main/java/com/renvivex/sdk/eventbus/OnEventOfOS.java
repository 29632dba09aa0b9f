/*
 * Method annotation kept at run time, whose threadMode, MAIN by default, can be read by
 * reflection.
 */
package com.renvivex.sdk.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEventOfOS {
    ThreadMode threadMode() default ThreadMode.MAIN;
}
