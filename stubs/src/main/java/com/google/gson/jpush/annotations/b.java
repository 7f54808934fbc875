// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: @JsonAdapter - the field's adapter or adapter-factory class.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface b {

	/** A com.google.gson.jpush.al or com.google.gson.jpush.am class with a no-arg constructor. */
	Class<?> a();
}
