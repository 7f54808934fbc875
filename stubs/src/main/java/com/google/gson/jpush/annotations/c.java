// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: @SerializedName.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface c {

	/** The JSON name. */
	String a();

	/** Other names accepted when reading. */
	String[] b() default {};
}
