// Stand-in for BGAAdapter's BGAOnItemChildClickListener: the library is not served to this build.
// Told of a click on a child view of a row; position counts data rows only.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
