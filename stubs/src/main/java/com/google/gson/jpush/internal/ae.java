// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: ObjectConstructor.
package com.google.gson.jpush.internal;

public interface ae<T> {

	/** A new instance. */
	T a();
}
