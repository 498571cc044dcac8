/*
 * Creates a new DlnaActivity.ListAdapter on every invoke; DlnaActivity hands its single INSTANCE
 * to LazyKt.lazy, which calls it once per activity.
 */
package com.github.tvbox.osc.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListAdapterFactory extends Lambda<DlnaActivity.ListAdapter> implements Function0<DlnaActivity.ListAdapter> {
  public static final ListAdapterFactory INSTANCE = new ListAdapterFactory();

  @Override
  public final DlnaActivity.ListAdapter invoke() {
    return new DlnaActivity.ListAdapter();
  }

  public ListAdapterFactory() {
    super(0);
  }
}
