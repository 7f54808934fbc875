// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: Gson (adapter lookup).
package com.google.gson.jpush;

import com.google.gson.Gson;

public final class k {

	private final Gson gson;

	public k() {
		this(new Gson());
	}

	public k(Gson gson) {
		this.gson = gson;
	}

	/** The adapter for the type (getAdapter). */
	public <T> al<T> a(com.google.gson.jpush.a.a<T> type) {
		return al.of(gson.getAdapter(type.toTypeToken()));
	}
}
