// Stand-in for realm-android's RealmObject: the real one needs native libraries that do not load
// under Robolectric. Here it only marks the classes the in-memory Realm stores.
package io.realm;

public abstract class RealmObject {
}
