// Stand-in for BGAAdapter's BGAViewHolderHelper: the library is not served to this build. It finds
// the views of one row and wires child clicks to its adapter's BGAOnItemChildClickListener.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final BGARecyclerViewAdapter<?> adapter;
    private final ViewGroup parent;
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * The data position of the row last bound to this helper.
     */
    int position;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, ViewGroup parent, View itemView) {
        this.adapter = adapter;
        this.parent = parent;
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
    }

    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGAOnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(parent, v, position);
                }
            }
        });
    }
}
