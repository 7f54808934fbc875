// Stand-in for part of the Gson copy bundled (name-shortened) in the push SDK: just what
// internal/a/q.java (its reflective type adapter factory) needs; it hands on to com.google.gson.
// Role: TypeToken.
package com.google.gson.jpush.a;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a<T> {

	private final TypeToken<T> token;

	private a(TypeToken<T> token) {
		this.token = token;
	}

	/** The token for the type (get). */
	public static a<?> a(Type type) {
		return new a<>(TypeToken.get(type));
	}

	/** The raw type (getRawType). */
	public Class<? super T> a() {
		return token.getRawType();
	}

	/** The full type (getType). */
	public Type b() {
		return token.getType();
	}

	public TypeToken<T> toTypeToken() {
		return token;
	}
}
