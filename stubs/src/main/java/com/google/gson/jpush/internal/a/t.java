// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: ReflectiveTypeAdapterFactory.BoundField.
package com.google.gson.jpush.internal.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class t {

	/** The JSON name. */
	final String g;
	final boolean serialized;
	final boolean deserialized;

	protected t(String name, boolean serialized, boolean deserialized) {
		this.g = name;
		this.serialized = serialized;
		this.deserialized = deserialized;
	}

	/** Whether the field of this object is written. */
	abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

	abstract void write(JsonWriter out, Object value) throws IOException, IllegalAccessException;

	abstract void read(JsonReader in, Object value) throws IOException, IllegalAccessException;
}
