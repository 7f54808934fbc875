// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: TypeAdapterFactory.
package com.google.gson.jpush;

public interface am {

	/** The adapter for the type, or null when this factory does not handle it. */
	<T> al<T> a(k gson, com.google.gson.jpush.a.a<T> type);
}
