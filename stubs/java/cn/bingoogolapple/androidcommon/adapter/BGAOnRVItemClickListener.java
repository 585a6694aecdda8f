// Stand-in for BGAAdapter's BGAOnRVItemClickListener: the library is not served to this build.
// Told of a click on a row; position counts data rows only.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
