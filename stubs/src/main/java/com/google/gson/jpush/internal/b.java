// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: $Gson$Types.
package com.google.gson.jpush.internal;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b {

	private b() {
	}

	/** toResolve with the type variables of context (whose raw type is contextRawType) filled in. */
	public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
		return $Gson$Types.resolve(context, contextRawType, toResolve);
	}
}
