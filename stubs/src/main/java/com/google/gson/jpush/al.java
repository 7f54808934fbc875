// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: TypeAdapter.
package com.google.gson.jpush;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class al<T> {

	public abstract void write(JsonWriter out, T value) throws IOException;

	public abstract T read(JsonReader in) throws IOException;

	/** Wraps a com.google.gson adapter. */
	public static <T> al<T> of(final TypeAdapter<T> adapter) {
		return new al<T>() {
			@Override
			public void write(JsonWriter out, T value) throws IOException {
				adapter.write(out, value);
			}

			@Override
			public T read(JsonReader in) throws IOException {
				return adapter.read(in);
			}
		};
	}
}
