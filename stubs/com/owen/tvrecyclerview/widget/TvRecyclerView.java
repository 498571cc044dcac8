/*
 * Stand-in for TvRecyclerView (the library can't be had here): a RecyclerView that reports an
 * item gaining focus as selected (OooO0O0), losing it as pre-selected (OooO00o), and a click as
 * clicked (OooO0OO) on items whose adapter set no click of its own.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    private OooO onItemListener;

    public interface OooO {
        void OooO00o(TvRecyclerView parent, View itemView, int position);

        void OooO0O0(TvRecyclerView parent, View itemView, int position);

        void OooO0OO(TvRecyclerView parent, View itemView, int position);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OooO listener) {
        onItemListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(view -> {
                if (onItemListener != null) {
                    onItemListener.OooO0OO(this, view, getChildAdapterPosition(view));
                }
            });
        }
        child.setOnFocusChangeListener((view, hasFocus) -> {
            if (onItemListener == null) {
                return;
            }
            if (hasFocus) {
                onItemListener.OooO0O0(this, view, getChildAdapterPosition(view));
            } else {
                onItemListener.OooO00o(this, view, getChildAdapterPosition(view));
            }
        });
    }
}
