// Stand-in for realm-android's Realm: the real one needs native libraries that do not load under
// Robolectric; an in-memory store shared by the process. Every instance reads and writes the same
// lists, and queries hand back the stored objects themselves.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    /**
     * Called by the Application at start; it empties the store.
     */
    public static void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    private Realm() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            if (objects == null) {
                objects = new ArrayList<>();
                STORE.put(clazz, objects);
            }
            objects.add(object);
        }
        return object;
    }

    // Objects are changed in place, so a transaction has nothing to do.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            List<E> copy = new ArrayList<>();
            if (objects != null) {
                for (RealmObject object : objects) {
                    copy.add((E) object);
                }
            }
            return copy;
        }
    }
}
