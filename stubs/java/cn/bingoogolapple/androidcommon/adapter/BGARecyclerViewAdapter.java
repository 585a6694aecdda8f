// Stand-in for BGAAdapter's BGARecyclerViewAdapter: the library is not served to this build. A
// RecyclerView adapter that inflates one item layout per row and hands each row to fillData, with
// row and child click listeners and an optional wrapping adapter that shows header views first.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is inflated from the one layout given to the constructor, whatever viewType
 * onCreateViewHolder receives, whereas BGAAdapter's class inflates the layout id that
 * getItemViewType returns, so a subclass returning other layout ids gets those rows there.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {

    protected RecyclerView mRecyclerView;
    protected List<M> mData = new ArrayList<>();
    private final int mItemLayoutId;
    private BGAOnRVItemClickListener mOnRVItemClickListener;
    private BGAOnItemChildClickListener mOnItemChildClickListener;
    private HeaderAdapter mHeaderAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * Called once for each new row; subclasses wire child clicks here with
     * helper.setItemChildClickListener(id).
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    public List<M> getData() {
        return mData;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    BGAOnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * The adapter to attach when header views are wanted: it shows them before this adapter's rows.
     */
    public RecyclerView.Adapter getHeaderAndFooterAdapter() {
        // This stub's wrapping adapter shows header views only; BGAAdapter's one also takes footer
        // views after the rows.
        if (mHeaderAdapter == null) {
            mHeaderAdapter = new HeaderAdapter();
        }
        return mHeaderAdapter;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter();
        mHeaderAdapter.headers.add(headerView);
        mHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public BGARecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        final BGAViewHolderHelper helper = new BGAViewHolderHelper(this, mRecyclerView, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRVItemClickListener != null) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, helper.position);
                }
            }
        });
        setItemChildListener(helper, viewType);
        return new BGARecyclerViewHolder(itemView, helper);
    }

    @Override
    public void onBindViewHolder(@NonNull BGARecyclerViewHolder holder, int position) {
        holder.helper.position = position;
        fillData(holder.helper, position, mData.get(position));
    }

    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        BGARecyclerViewHolder(View itemView, BGAViewHolderHelper helper) {
            super(itemView);
            this.helper = helper;
        }
    }

    /**
     * Header views first, each with a view type of its own, then the rows of the outer adapter at
     * their data positions.
     */
    private class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int HEADER_TYPE_BASE = 100000;
        final List<View> headers = new ArrayList<>();

        @Override
        public int getItemCount() {
            return headers.size() + BGARecyclerViewAdapter.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE_BASE + position;
            }
            return BGARecyclerViewAdapter.this.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE) {
                return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE_BASE)) {
                };
            }
            return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position >= headers.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder((BGARecyclerViewHolder) holder, position - headers.size());
            }
        }
    }
}
