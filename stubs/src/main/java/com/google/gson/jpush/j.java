// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: FieldNamingStrategy (e.g. com.google.gson.FieldNamingPolicy.IDENTITY::translateName).
package com.google.gson.jpush;

import java.lang.reflect.Field;

public interface j {

	/** The JSON name of the field. */
	String a(Field f);
}
