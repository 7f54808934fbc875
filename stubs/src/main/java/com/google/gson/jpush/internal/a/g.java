// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: JsonAdapterAnnotationTypeAdapterFactory.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;
import com.google.gson.jpush.internal.f;

public final class g {

	private g() {
	}

	/** The adapter the annotation names: an adapter class, or a factory asked for the type. */
	static al<?> a(f constructorConstructor, k gson, com.google.gson.jpush.a.a<?> type,
			com.google.gson.jpush.annotations.b annotation) {
		Object value = constructorConstructor.a(com.google.gson.jpush.a.a.a(annotation.a())).a();
		if (value instanceof al) {
			return (al<?>) value;
		}
		if (value instanceof am) {
			return ((am) value).a(gson, type);
		}
		throw new IllegalArgumentException("@JsonAdapter value must be a TypeAdapter or TypeAdapterFactory reference.");
	}
}
