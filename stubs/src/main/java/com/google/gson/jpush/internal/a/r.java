// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: the bound field the reflective factory makes for each field.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.k;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

final class r extends t {

	private final Field field;
	private final boolean isPrimitive;
	private final al<Object> adapter;

	@SuppressWarnings("unchecked")
	r(q factory, String name, boolean serialize, boolean deserialize, k context, Field field,
			com.google.gson.jpush.a.a<?> fieldType, boolean isPrimitive) {
		super(name, serialize, deserialize);
		this.field = field;
		this.isPrimitive = isPrimitive;
		this.adapter = (al<Object>) q.access$5600(factory, context, field, fieldType);
	}

	@Override
	boolean writeField(Object value) throws IOException, IllegalAccessException {
		return serialized && field.get(value) != value; // no endless recursion
	}

	@Override
	void write(JsonWriter out, Object value) throws IOException, IllegalAccessException {
		adapter.write(out, field.get(value));
	}

	@Override
	void read(JsonReader in, Object value) throws IOException, IllegalAccessException {
		Object fieldValue = adapter.read(in);
		if (fieldValue != null || !isPrimitive) {
			field.set(value, fieldValue);
		}
	}
}
