/*
 * Stand-in for TvRecyclerView (the library can't be had here): a RecyclerView that reports an
 * item gaining focus as selected, losing it as pre-selected, and a click on items whose adapter
 * set no click of its own as clicked.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        onItemListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(view -> {
                if (onItemListener != null) {
                    onItemListener.onItemClick(this, view, getChildAdapterPosition(view));
                }
            });
        }
        child.setOnFocusChangeListener((view, hasFocus) -> {
            if (onItemListener == null) {
                return;
            }
            if (hasFocus) {
                onItemListener.onItemSelected(this, view, getChildAdapterPosition(view));
            } else {
                onItemListener.onItemPreSelected(this, view, getChildAdapterPosition(view));
            }
        });
    }
}
