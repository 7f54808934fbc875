// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: Excluder.
package com.google.gson.jpush.internal;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

public final class s {

	private final Excluder excluder = Excluder.DEFAULT;

	/** Whether values of the class are left out. */
	public boolean a(Class<?> clazz, boolean serialize) {
		return excluder.excludeClass(clazz, serialize);
	}

	/** Whether the field is left out. */
	public boolean a(Field field, boolean serialize) {
		return excluder.excludeField(field, serialize);
	}
}
