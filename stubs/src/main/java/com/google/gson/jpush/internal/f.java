// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: ConstructorConstructor.
package com.google.gson.jpush.internal;

import com.google.gson.ReflectionAccessFilter;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;
import java.util.Collections;

public final class f {

	private final ConstructorConstructor constructorConstructor = new ConstructorConstructor(
			Collections.<Type, InstanceCreator<?>>emptyMap(), true,
			Collections.<ReflectionAccessFilter>emptyList());

	/** How to make instances of the type. */
	public <T> ae<T> a(com.google.gson.jpush.a.a<T> type) {
		final ObjectConstructor<T> constructor = constructorConstructor.get(type.toTypeToken());
		return new ae<T>() {
			@Override
			public T a() {
				return constructor.construct();
			}
		};
	}
}
