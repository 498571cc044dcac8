package com.github.tvbox.osc.ui.activity;

import androidx.base.ly0;
import androidx.base.sz0;

/**
 * A shared, stateless initializer. Each invoke() returns a new ListAdapter for the adapter holder
 * in DlnaActivity.
 */
public final class ListAdapterFactory extends sz0 implements ly0<DlnaActivity.ListAdapter> {
  public static final ListAdapterFactory INSTANCE = new ListAdapterFactory();

  @Override
  public final DlnaActivity.ListAdapter invoke() {
    return new DlnaActivity.ListAdapter();
  }

  public ListAdapterFactory() {
    super(0);
  }
}
