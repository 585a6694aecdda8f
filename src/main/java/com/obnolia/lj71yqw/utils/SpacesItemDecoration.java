package com.obnolia.lj71yqw.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space around every item: half of each gap on each side, so neighbours end up a whole gap
 * apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spaceHeight;

    /**
     * @param space       the horizontal gap between items, in pixels
     * @param spaceHeight the vertical gap between items, in pixels
     */
    public SpacesItemDecoration(int space, int spaceHeight) {
        this.space = space;
        this.spaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.top = spaceHeight / 2;
        outRect.bottom = spaceHeight / 2;
    }
}
