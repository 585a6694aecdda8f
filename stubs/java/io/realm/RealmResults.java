// Stand-in for realm-android's RealmResults: the real one needs native libraries that do not load
// under Robolectric. A plain list of the stored objects that matched, in insertion order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> matches) {
        super(matches);
    }
}
