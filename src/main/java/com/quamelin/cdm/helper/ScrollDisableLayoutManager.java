/*
 * A LinearLayoutManager that always reports it cannot scroll vertically, so the RecyclerView does
 * not scroll vertically by itself.
 */
package com.quamelin.cdm.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollDisableLayoutManager extends LinearLayoutManager {
    public ScrollDisableLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
