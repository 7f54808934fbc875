/*
 * Builds reflection-based adapters for non-primitive classes by collecting each field that passes
 * the excluder, walking from the requested class up to Object. Each field is bound once per JSON
 * name, with only its first name able to serialize. Entries go into an insertion-ordered map,
 * which is handed to s together with the object constructor. If two fields claim the same name,
 * construction fails with IllegalArgumentException. access$5600 lets the bound-field class r pick
 * a field's adapter.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class q implements com.google.gson.jpush.am {
    final com.google.gson.jpush.internal.f constructorConstructor;
    private final com.google.gson.jpush.j fieldNamingPolicy;
    private final com.google.gson.jpush.internal.s excluder;

    public q(com.google.gson.jpush.internal.f constructorConstructor, com.google.gson.jpush.j fieldNamingPolicy, com.google.gson.jpush.internal.s excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    /**
     * Uses the adapter named by the field's annotation when there is one,
     * otherwise the adapter registered for the field type.
     */
    static com.google.gson.jpush.al access$5600(q factory, com.google.gson.jpush.k gson, Field field,
            com.google.gson.jpush.a.a fieldType) {
        com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
        if (annotation != null) {
            // When g.a yields null for the annotation, control falls through to the gson lookup
            // below.
            com.google.gson.jpush.al adapter = g.a(factory.constructorConstructor, gson, fieldType, annotation);
            if (adapter != null) {
                return adapter;
            }
        }
        return gson.a(fieldType);
    }

    /**
     * first element holds the default name
     */
    private List<String> fieldNames(Field f) {
        com.google.gson.jpush.j fieldNamingPolicy = this.fieldNamingPolicy;
        com.google.gson.jpush.annotations.c annotation = f.getAnnotation(com.google.gson.jpush.annotations.c.class);
        List<String> fieldNames = new LinkedList<String>();

        // With no annotation c there is one name, from fieldNamingPolicy.a. With it,
        // annotation.a() comes first, then each of annotation.b() in order. For example, "id" with
        // alternates {"ID", "_id"} gives [id, ID, _id].
        if (annotation == null) {
            String fieldName = fieldNamingPolicy.a(f);
            fieldNames.add(fieldName);
        } else {
            fieldNames.add(annotation.a());
            for (String alternate : annotation.b()) {
                fieldNames.add(alternate);
            }
        }
        return fieldNames;
    }

    @Override
    public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k gson, com.google.gson.jpush.a.a<T> type) {
        Class<? super T> raw = type.a();

        // Primitive classes such as int.class are not assignable to Object, so no adapter is made
        // for them here.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        com.google.gson.jpush.internal.ae constructor = constructorConstructor.a(type);
        return new s<>(constructor, boundFields(gson, type, raw), (byte) 0);
    }

    private Map<String, t> boundFields(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<?> type, Class<?> raw) {
        Map<String, t> result = new LinkedHashMap<String, t>();
        // Interfaces yield an empty map without walking any hierarchy.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.b();
        // Subclass fields are inserted before superclass fields, so the map keeps that order. The
        // loop stops once the chain reaches Object.
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                // A field is skipped only when excludeField is false for both directions.
                if (!serialize && !deserialize) {
                    continue;
                }
                // Needed so that private fields can be read and written through reflection.
                field.setAccessible(true);
                Type fieldType = com.google.gson.jpush.internal.b.a(type.b(), raw, field.getGenericType());
                List<String> fieldNames = fieldNames(field);
                t previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    if (i != 0) serialize = false; // only serialize the default name
                    com.google.gson.jpush.a.a fieldTypeToken = com.google.gson.jpush.a.a.a(fieldType);
                    t boundField = new r(this, name, serialize, deserialize, context, field, fieldTypeToken,
                            com.google.gson.jpush.internal.af.a((Type) fieldTypeToken.a()));
                    t replaced = result.put(name, boundField);
                    // previous keeps the first entry this field displaced. For example, a subclass
                    // field "id" followed by a superclass field also named "id" makes put return
                    // the earlier entry, and the check below throws.
                    if (previous == null) {
                        previous = replaced;
                    }
                }
                // Also triggers when one field lists the same name twice, since the second put
                // replaces its own first entry.
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType + duplicateNameMessage + previous.g);
                }
            }
            // Moves up to the superclass, building its type from type.b() and raw's generic
            // superclass, so the next pass reads that class's declared fields.
            type = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(type.b(), raw, raw.getGenericSuperclass()));
            raw = type.a();
        }
        return result;
    }

    private boolean excludeField(Field f, boolean serialize) {
        // True only when both excluder checks, on the field's type and on the field itself, return
        // false.
        return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
    }

    /**
     * Placed between the declared type and the displaced entry's g value in the duplicate-name
     * error.
     */
    private static final String duplicateNameMessage;

    // decodes the message with a repeating five-value XOR key
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        } while (length > i);

        duplicateNameMessage = new String(chars).intern();
    }
}
