/*
 * Lists DLNA devices for casting the "url" and "title" passed in the intent. The view model and
 * the row adapter are created lazily on first use. The view model's devices LiveData is observed
 * through a DeviceListObserver wrapping a DeviceListCallback, row clicks go to
 * DeviceClickListener, and the refresh button goes to DlnaRefreshListener. init starts a
 * CastManager search, and the cast service is bound in onStart and unbound in onStop.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.CastManager;
import androidx.base.DeviceClickListener;
import androidx.base.DeviceListCallback;
import androidx.base.DeviceListObserver;
import androidx.base.DlnaBackListener;
import androidx.base.DlnaRefreshListener;
import androidx.base.DlnaViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.DeviceDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DlnaActivity extends BaseActivity {
  /**
   * Both fields are read through getValue(); the initializers passed to LazyKt.lazy build the
   * actual values.
   */
  public final Lazy viewModel;
  public final Lazy adapter;
  public RecyclerView deviceList;
  public static final int initialIndex = 0;
  /**
   * Set from intent extras in init; a missing extra becomes an empty string, so both are non-null
   * once init has run.
   */
  public String title;
  public String url;

  public DlnaActivity() {
    // Here DlnaViewModel comes from a ViewModelProvider owned by this activity, so the same instance is
    // returned across configuration changes.
    final class ViewModelInitializer extends Lambda<DlnaViewModel> implements Function0<DlnaViewModel> {
      @Override
      public final DlnaViewModel invoke() {
        return new ViewModelProvider(DlnaActivity.this).get(DlnaViewModel.class);
      }

      public ViewModelInitializer() {
        super(0);
      }
    }
    viewModel = LazyKt.lazy(new ViewModelInitializer());
    // The factory is a shared singleton, but each activity's Lazy calls it once, so every activity
    // gets its own ListAdapter.
    adapter = LazyKt.lazy(ListAdapterFactory.INSTANCE);
  }

  /**
   * The first call builds the adapter through ListAdapterFactory, and later calls return that same
   * instance, so the adapter set on the list and the one given the click listener are the same
   * object.
   */
  public final ListAdapter getAdapter() {
    return (ListAdapter) this.adapter.getValue();
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_dlna;
  }

  @Override
  public void init() {
    String urlExtra = getIntent().getStringExtra("url");
    if (urlExtra == null) {
      urlExtra = "";
    }
    Intrinsics.checkNotNullParameter(urlExtra, "<set-?>");
    this.url = urlExtra;
    String titleExtra = getIntent().getStringExtra("title");
    if (titleExtra == null) {
      titleExtra = "";
    }
    Intrinsics.checkNotNullParameter(titleExtra, "<set-?>");
    this.title = titleExtra;
    View deviceListView = findViewById(R.id.rv_dlna_activity_device);
    Intrinsics.checkNotNullExpressionValue(deviceListView, "findViewById(R.id.rv_dlna_activity_device)");
    RecyclerView recyclerView = (RecyclerView) deviceListView;
    this.deviceList = recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rv");
      throw null;
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    if (this.deviceList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rv");
      throw null;
    }
    this.deviceList.setAdapter(getAdapter());
    getAdapter().setOnItemClickListener(new DeviceClickListener(this));
    // The first getValue runs ViewModelInitializer; later reads reuse the cached view model.
    LiveData liveData = ((DlnaViewModel) this.viewModel.getValue()).devices;
    DeviceListCallback deviceListCallback = new DeviceListCallback(this);
    // Bound to this activity's lifecycle, so updates are delivered only while it is at least
    // started, and the observer is removed when it is destroyed.
    liveData.observe(this, new DeviceListObserver(deviceListCallback));
    findViewById(R.id.iv_back).setOnClickListener(new DlnaBackListener(this));
    findViewById(R.id.iv_refresh).setOnClickListener(new DlnaRefreshListener(this));
    // Runs on every init, after the adapter and observer are wired; the arguments null and 60 are
    // passed straight to CastManager.
    CastManager.Companion.getInstance().search(null, 60);
  }

  @Override
  public void onStart() {
    super.onStart();
    // This call and the unbindCastService call in onStop both pass this activity, so together they
    // bracket the visible period.
    CastManager.Companion.getInstance().bindCastService(this);
  }

  @Override
  public void onStop() {
    // Unbinding happens before super.onStop so the service is released while the activity is still
    // in its stopping state.
    CastManager.Companion.getInstance().unbindCastService(this);
    super.onStop();
  }

  /**
   * Uses the item_dlna layout, and each row binds one jupnp Device.
   */
  public static final class ListAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
    public ListAdapter() {
      super(R.layout.item_dlna);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Device item) {
      DeviceDetails details;
      Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      // If the device has no details, the name text is set to null.
      details = item.getDetails();
      baseViewHolder.setText(R.id.tv_item_dlna_name, details != null ? details.getFriendlyName() : null);
    }
  }
}
