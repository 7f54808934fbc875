// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: Primitives.
package com.google.gson.jpush.internal;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class af {

	private af() {
	}

	/** Whether the type is a primitive (int, boolean, ...). */
	public static boolean a(Type type) {
		return Primitives.isPrimitive(type);
	}
}
