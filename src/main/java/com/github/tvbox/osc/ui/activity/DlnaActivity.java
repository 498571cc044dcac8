package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.base.jd;
import androidx.base.jr;
import androidx.base.kd;
import androidx.base.ld;
import androidx.base.md;
import androidx.base.nu;
import androidx.base.rf;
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
  public String title;
  public String url;

  public DlnaActivity() {
    // Here nu comes from a ViewModelProvider owned by this activity, so the same instance is
    // returned across configuration changes.
    final class ViewModelInitializer extends Lambda<nu> implements Function0<nu> {
      @Override
      public final nu invoke() {
        return new ViewModelProvider(DlnaActivity.this).get(nu.class);
      }

      public ViewModelInitializer() {
        super(0);
      }
    }
    viewModel = LazyKt.lazy(new ViewModelInitializer());
    adapter = LazyKt.lazy(ListAdapterFactory.INSTANCE);
  }

  public final ListAdapter getAdapter() {
    return (ListAdapter) this.adapter.getValue();
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_dlna;
  }

  @Override
  public void init() {
    // Missing extras become "", so url and title are never null after init.
    String stringExtra = getIntent().getStringExtra("url");
    if (stringExtra == null) {
      stringExtra = "";
    }
    Intrinsics.checkNotNullParameter(stringExtra, "<set-?>");
    this.url = stringExtra;
    String stringExtra2 = getIntent().getStringExtra("title");
    if (stringExtra2 == null) {
      stringExtra2 = "";
    }
    Intrinsics.checkNotNullParameter(stringExtra2, "<set-?>");
    this.title = stringExtra2;
    View findViewById = findViewById(R.id.rv_dlna_activity_device);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_dlna_activity_device)");
    RecyclerView recyclerView = (RecyclerView) findViewById;
    this.deviceList = recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rv");
      throw null;
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // 1 is LinearLayoutManager.VERTICAL.
    linearLayoutManager.setOrientation(1);
    recyclerView.setLayoutManager(linearLayoutManager);
    RecyclerView recyclerView2 = this.deviceList;
    if (recyclerView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rv");
      throw null;
    }
    recyclerView2.setAdapter(getAdapter());
    getAdapter().setOnItemClickListener(new md(this));
    // Because this activity is the lifecycle owner, updates to the device list arrive only while
    // it is started.
    LiveData liveData = ((nu) this.viewModel.getValue()).OooO0O0;
    rf deviceListCallback = new rf(this);
    liveData.observe(this, new kd(deviceListCallback));
    ((ImageView) findViewById(2131296588)).setOnClickListener(new ld(this));
    ((ImageView) findViewById(2131296608)).setOnClickListener(new jd(this));
    jr.OooO00o.OooO0oo().OooO(null, 60);
  }

  @Override
  public void onStart() {
    super.onStart();
    // This call and the OooOO0 call in onStop both pass this activity, so together they bracket
    // the visible period.
    jr.OooO00o.OooO0oo().OooO0o0(this);
  }

  @Override
  public void onStop() {
    jr.OooO00o.OooO0oo().OooOO0(this);
    super.onStop();
  }

  /**
   * Each row shows one device, using the item_dlna layout.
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
      Device device = (Device) (Object) item;
      details = device.getDetails();
      baseViewHolder.setText(R.id.tv_item_dlna_name, details != null ? details.getFriendlyName() : null);
    }
  }
}
