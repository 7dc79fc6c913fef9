// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Field values: conversion on write, lookup, ordering, and mapping onto JavaBeans. */
final class Values {
    /** Returned by {@link #field} for a field that is absent (a stored null is a present value). */
    static final Object MISSING = new Object();

    private Values() {
    }

    // ---- writing -------------------------------------------------------------------------

    /**
     * The stored form of a value: integers become Long, floating point Double, Date a Timestamp,
     * serverTimestamp() the commit time {@code now}; maps and lists are copied.
     */
    static Object normalize(Object value, Timestamp now) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof FieldValue) {
            if (((FieldValue) value).isServerTimestamp()) {
                return now;
            }
            throw new IllegalArgumentException("FieldValue.delete() can only be used at the top level of update()"
                    + " data or with set() and SetOptions.merge().");
        }
        if (value instanceof Map) {
            return copyMap((Map<?, ?>) value, now);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(normalize(element, now));
            }
            return list;
        }
        // Any other object is rejected here, including a JavaBean. The SDK serializes a bean's
        // properties into a map instead.
        throw new IllegalArgumentException("Unsupported field value type: " + value.getClass().getName());
    }

    static Map<String, Object> copyMap(Map<?, ?> data, Timestamp now) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            copy.put(key(entry.getKey()), normalize(entry.getValue(), now));
        }
        return copy;
    }

    /**
     * Writes {@code data} into {@code target}: FieldValue.delete() removes a field, other values replace it.
     * With {@code deep} (set with merge) a non-empty map value is merged into the existing map field.
     */
    static void apply(Map<String, Object> target, Map<?, ?> data, Timestamp now, boolean deep) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            // Keys are taken as literal field names here, for update() as well. The SDK's update()
            // reads a dotted key such as "a.b" as a path to a nested field.
            String key = key(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof FieldValue && ((FieldValue) value).isDelete()) {
                target.remove(key);
            } else if (deep && value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
                Object existing = target.get(key);
                Map<String, Object> nested = new LinkedHashMap<>();
                if (existing instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) existing).entrySet()) {
                        nested.put((String) e.getKey(), e.getValue());
                    }
                }
                apply(nested, (Map<?, ?>) value, now, true);
                target.put(key, nested);
            } else {
                target.put(key, normalize(value, now));
            }
        }
    }

    private static String key(Object key) {
        if (!(key instanceof String) || ((String) key).isEmpty()) {
            throw new IllegalArgumentException("Field names must be non-empty strings, got " + key);
        }
        return (String) key;
    }

    // ---- reading and ordering ------------------------------------------------------------

    /** The value at a dot-separated field path, or MISSING. */
    static Object field(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, lists, maps. */
    static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) {
            return c;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            // Double.compare sorts NaN above every number. Firestore orders NaN before all other
            // numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            // String.compareTo orders by UTF-16 code units. Firestore orders strings by their
            // UTF-8 bytes, so characters outside the Basic Multilingual Plane can sort
            // differently.
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int e = compare(x.get(i), y.get(i));
                if (e != 0) {
                    return e;
                }
            }
            return Integer.compare(x.size(), y.size());
        }
        // Only maps reach this line, and any two maps compare as equal here. Firestore orders maps
        // by their keys and then by their values.
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Timestamp) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        } else if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    // ---- mapping onto classes ------------------------------------------------------------

    /**
     * Creates {@code type} with its no-arg constructor and fills it by field name, through a public
     * setter (setFoo for "foo") or else a public field. Fields the class doesn't know are ignored.
     */
    private static <T> T toBean(Map<String, Object> data, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a usable no-argument constructor.", e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                setters.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method);
            }
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String name = entry.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null) {
                    Object value = convert(entry.getValue(), setter.getGenericParameterTypes()[0], name);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, value);
                    }
                    continue;
                }
                Field field = publicField(type, name);
                if (field != null) {
                    Object value = convert(entry.getValue(), field.getGenericType(), name);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("Could not deserialize object. Failed to set field '" + name
                        + "' on " + type.getName(), e);
            }
        }
        return bean;
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            int modifiers = field.getModifiers();
            return Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** Converts a stored value to {@code type}; {@code name} (the field or document) is only used in error messages. */
    static Object convert(Object value, Type type, String name) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (raw.isAssignableFrom(ArrayList.class) && value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    list.add(convert(element, arguments[0], name));
                }
                return list;
            }
            if (raw.isAssignableFrom(HashMap.class) && value instanceof Map) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), arguments[1], name));
                }
                return map;
            }
            throw mismatch(value, type, name);
        }
        if (!(type instanceof Class)) {
            return copy(value);
        }
        Class<?> target = (Class<?>) type;
        if (target == Object.class) {
            return copy(value);
        }
        if (target == String.class || target == Boolean.class || target == Timestamp.class) {
            if (target.isInstance(value)) {
                return value;
            }
        } else if (target == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
        } else if (target == int.class || target == Integer.class) {
            if (value instanceof Number) {
                double d = ((Number) value).doubleValue();
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return ((Number) value).intValue();
                }
            }
        } else if (target == long.class || target == Long.class) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        } else if (target == double.class || target == Double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        } else if (target == float.class || target == Float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
        } else if (target == Date.class) {
            if (value instanceof Timestamp) {
                return ((Timestamp) value).toDate();
            }
        } else if (target.isAssignableFrom(ArrayList.class) || target.isAssignableFrom(HashMap.class)) {
            Object copy = copy(value);
            if (target.isInstance(copy)) {
                return copy;
            }
        } else if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return toBean(map, target);
        }
        // An enum target, like any other class given a non-map value, ends here and throws. The
        // SDK maps a string onto an enum constant by name.
        throw mismatch(value, type, name);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        return value;
    }

    private static RuntimeException mismatch(Object value, Type type, String name) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getTypeName() + " (found in '" + name + "')");
    }
}
