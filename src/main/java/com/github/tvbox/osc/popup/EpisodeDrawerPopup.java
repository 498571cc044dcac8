/*
 * Shows a side drawer for choosing an episode of sourceBean. It has a row of flags, a row of range
 * chips for jumping within long lists, and a grid of episodes. onCreate wires the three lists,
 * reverses the data when reverseSort is set, settles playFlag and calls refreshEpisodes, which
 * sets the grid's column count, the range labels and the episode data for the current flag.
 * Choosing a flag switches playFlag and refreshes the grid. Choosing an episode updates playIndex,
 * saves history, posts a RefreshEvent, sets App.instance.currentVod and passes a Bundle to the
 * listener before closing. All changes to playFlag, playIndex and the selected marks are written
 * straight into sourceBean.
 */
package com.github.tvbox.osc.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.ClickUtils;
import androidx.base.PlayHistory;
import androidx.base.RefreshEvent;
import androidx.base.ca;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.adapter.SeriesAdapter;
import com.github.tvbox.osc.ui.adapter.SeriesFlagAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drawer popup whose views exist only after onCreate runs, so seriesRecycler, the adapters and
 * gridLayoutManager stay null until then.
 */
public class EpisodeDrawerPopup extends DrawerPopupView {
    /**
     * Edited in place: playFlag, playIndex, playNote and the selected marks of flags and episodes
     * are written back to this object.
     */
    public ca sourceBean;
    public TvRecyclerView seriesRecycler;
    public TvRecyclerView rangeRecycler;
    public SeriesAdapter seriesAdapter;
    public BaseQuickAdapter<String, BaseViewHolder> rangeAdapter;
    public SeriesFlagAdapter flagAdapter;
    public TvRecyclerView flagRecycler;
    /**
     * Range chip last given the highlight colour, so a later click can turn it back to white;
     * cleared when focus leaves a chip.
     */
    public View selectedRangeView;
    /**
     * Backing list of rangeAdapter; refreshEpisodes clears it, refills it and then notifies the
     * adapter.
     */
    public final ArrayList<String> rangeList = new ArrayList<>();
    /**
     * Episodes per range chip; refreshEpisodes raises it to 50 above 100 episodes and to 200 above
     * 400, and the chip at position p scrolls to episode p * rangeSize.
     */
    public int rangeSize = 24;
    public final Activity activity;
    /**
     * Created in onCreate with 4 columns; refreshEpisodes resets the span count from the widths of
     * the episode names.
     */
    public V7GridLayoutManager gridLayoutManager = null;
    public OnEpisodeListener listener;
    /**
     * Flag of the last episode passed to the listener; while it is empty, clicking under a
     * different flag does not by itself count as a change.
     */
    public String lastPlayFlag = "";
    /**
     * Serialized copy of sourceBean made at the first hand-off with preview on, then reused, with
     * its play fields refreshed from sourceBean each time.
     */
    public ca cachedSource = null;
    /**
     * Read from Hawk once when the popup is built, default true; with it on, clicking the episode
     * already playing only re-marks it and keeps the drawer open.
     */
    public boolean showPreview = Hawk.get("show_preview", true);

    /**
     * Keeps references to the source and listener; no views or listeners are set up until
     * onCreate.
     */
    public EpisodeDrawerPopup(@NonNull Activity activity, ca sourceBean, OnEpisodeListener listener) {
        super(activity);
        this.activity = activity;
        this.sourceBean = sourceBean;
        this.listener = listener;
    }


    /**
     * If seriesMap is null or empty, the lists still get adapters and listeners but no data, and
     * their visibility stays as the layout sets it.
     */
    public void onCreate() {
        seriesRecycler = findViewById(R.id.listEpisode);
        seriesRecycler.setHasFixedSize(true);
        seriesRecycler.setHasFixedSize(false);

        // Starts at 4 columns; refreshEpisodes replaces this once data is loaded.
        gridLayoutManager = new V7GridLayoutManager(activity, 4);
        seriesRecycler.setLayoutManager(gridLayoutManager);
        seriesAdapter = new SeriesAdapter();
        seriesRecycler.setAdapter(seriesAdapter);

        flagRecycler = findViewById(R.id.mGridViewFlag);
        flagRecycler.setLayoutManager(new V7LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        flagAdapter = new SeriesFlagAdapter();
        rangeRecycler = findViewById(R.id.mGridViewRange);
        rangeRecycler.setHasFixedSize(true);
        rangeRecycler.setLayoutManager(new V7LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rangeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_episode_range, rangeList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvRange = helper.getView(R.id.tvRange);
                tvRange.setText(item);
            }
        };
        rangeRecycler.setAdapter(rangeAdapter);
        flagRecycler.setAdapter(flagAdapter);

        seriesRecycler.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
            }
        });
        flagRecycler.setOnItemListener(new TvRecyclerView.OnItemListener() {
            // Switches to the flag at position. It clears the old flag's mark, marks the new flag,
            // and unmarks the old flag's playing episode when playIndex is in range. It then
            // stores the new flag and rebuilds the grid. Choosing the flag already playing does
            // nothing, so moving focus over it leaves the grid alone. position indexes seriesFlags
            // directly, the same list given to flagAdapter in onCreate.
            public final void selectFlag(View itemView, int position) {
                ca.Flag newSeriesFlag = flagAdapter.getData().get(position);
                String newFlag = newSeriesFlag.name;
                if (sourceBean != null && !sourceBean.playFlag.equals(newFlag)) {
                    for (int j = 0; j < sourceBean.seriesFlags.size(); j++) {
                        ca.Flag tmpSeriesFlag = sourceBean.seriesFlags.get(j);
                        String tmpFlag = tmpSeriesFlag.name;
                        if (tmpFlag.equals(sourceBean.playFlag)) {
                            tmpSeriesFlag.selected = false;
                            flagAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                    ca.Flag selectedSeriesFlag = sourceBean.seriesFlags.get(position);
                    selectedSeriesFlag.selected = true;
                    // Guard needed because flags can hold lists of different lengths, so playIndex
                    // may be past the old flag's list.
                    if (sourceBean.seriesMap.get(sourceBean.playFlag).size() > sourceBean.playIndex){
                        ca.Episode episodeTmp = sourceBean.seriesMap.get(sourceBean.playFlag).get(sourceBean.playIndex);
                        episodeTmp.selected = false;
                    }

                    // Assigned only after the unmarking above, which still needs the old flag to
                    // find the old list.
                    sourceBean.playFlag = newFlag;
                    flagAdapter.notifyItemChanged(position);
                    refreshEpisodes();
                }
            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                selectFlag(itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Focus alone switches flags, as a click does, so moving across the flag row with
                // a remote already changes the grid.
                selectFlag(itemView, position);
            }
        });

        seriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickUtils.ignoreQuickRepeat(view);
                if (sourceBean == null || sourceBean.seriesMap.get(sourceBean.playFlag).size() <= 0)
                    return;
                // reset records whether a different episode or a different flag was chosen; with
                // preview on, it decides whether the click goes on to play.
                boolean reset = false;
                // Clears every mark in the grid first, so only the chosen episode ends up marked;
                // this relies on the adapter holding the current flag's list.
                for (int j = 0; j < sourceBean.seriesMap.get(sourceBean.playFlag).size(); j++) {
                    ca.Episode episodeTmp = seriesAdapter.getData().get(j);
                    episodeTmp.selected = false;
                    seriesAdapter.notifyItemChanged(j);
                }
                if (sourceBean.playIndex != position) {
                    ca.Episode episodeSelected = seriesAdapter.getData().get(position);
                    episodeSelected.selected = true;
                    seriesAdapter.notifyItemChanged(position);
                    sourceBean.playIndex = position;
                    reset = true;
                }
                // A flag change counts only after a first hand-off has set lastPlayFlag.
                if (!lastPlayFlag.isEmpty() && !sourceBean.playFlag.equals(lastPlayFlag)) {
                    reset = true;
                }
                ca.Episode episodeSelected = seriesAdapter.getData().get(sourceBean.playIndex);
                episodeSelected.selected = true;
                seriesAdapter.notifyItemChanged(sourceBean.playIndex);
                // with preview on, re-choosing the playing episode keeps the drawer open
                if (showPreview && !reset) {
                    return;
                }
                if (sourceBean != null && sourceBean.seriesMap.get(sourceBean.playFlag).size() > 0) {
                    lastPlayFlag = sourceBean.playFlag;
                    Bundle bundle = new Bundle();
                    try {
                        // Falls back to an empty note if the lookup throws, for example when
                        // playIndex is past the list.
                        sourceBean.playNote = sourceBean.seriesMap.get(sourceBean.playFlag).get(sourceBean.playIndex).name;
                    } catch (Throwable th) {
                        sourceBean.playNote = "";
                    }
                    // History keeps the episodes in their own order, since opening the drawer
                    // reverses them again.
                    if (sourceBean.reverseSort) {
                        sourceBean.reverse();
                    }
                    PlayHistory.save(null, sourceBean);
                    if (sourceBean.reverseSort) {
                        sourceBean.reverse();
                    }
                    EventBus.getDefault().post(new RefreshEvent(1));
                    bundle.putString("sourceKey", sourceBean.sourceKey);
                    // currentVod is set to sourceBean here and, with preview on and a copy
                    // available, replaced by cachedSource below.
                    App.instance.currentVod = sourceBean;
                    if (showPreview) {
                        // The copy is made once per popup, and later hand-offs only update its
                        // play fields. If serialization fails the copy stays null, currentVod
                        // keeps sourceBean and the next hand-off tries again.
                        if (cachedSource == null) {
                            // deep copy through serialization
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                                objectOutputStream.writeObject(sourceBean);
                                objectOutputStream.flush();
                                objectOutputStream.close();

                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                                cachedSource = (ca) objectInputStream.readObject();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (cachedSource != null) {
                            cachedSource.playerCfg = sourceBean.playerCfg;
                            cachedSource.playFlag = sourceBean.playFlag;
                            cachedSource.playIndex = sourceBean.playIndex;
                            // seriesMap is assigned by reference, so cachedSource shares
                            // sourceBean's episode lists and their selected marks.
                            cachedSource.seriesMap = sourceBean.seriesMap;
                            App.instance.currentVod = cachedSource;
                        }
                        listener.onEpisodeSelected(bundle);
                    } else {
                        listener.onEpisodeSelected(bundle);
                    }
                }
                // The drawer closes after a hand-off; only the early returns above keep it open.
                dismiss();
            }
        });
        rangeRecycler.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Runs as focus leaves a chip: its text goes back to white and it is no longer
                // tracked as the highlighted chip.
                TextView tvRange = itemView.findViewById(R.id.tvRange);
                tvRange.setTextColor(Color.WHITE);
                selectedRangeView = null;
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                TextView tvRange = itemView.findViewById(R.id.tvRange);
                tvRange.setTextColor(getContext().getResources().getColor(R.color.color_02F8E1));
                if (sourceBean != null && sourceBean.seriesMap.get(sourceBean.playFlag).size() > 0) {
                    // Example: with rangeSize 50, chip 2 scrolls to episode index 100, the first
                    // of its group.
                    int selectPos = position * rangeSize;
                    seriesRecycler.smoothScrollToPosition(selectPos);
                }
                selectedRangeView = itemView;
            }
        });
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickUtils.ignoreQuickRepeat(view);
                // A click can arrive while another chip still carries the highlight, so that chip
                // is reset to white first.
                if (selectedRangeView != null) {
                    TextView tvRange = selectedRangeView.findViewById(R.id.tvRange);
                    tvRange.setTextColor(Color.WHITE);
                }
                TextView tvRange = view.findViewById(R.id.tvRange);
                tvRange.setTextColor(getContext().getResources().getColor(R.color.color_02F8E1));
                if (sourceBean != null && sourceBean.seriesMap.get(sourceBean.playFlag).size() > 0) {

                    int selectPos = position * rangeSize;
                    seriesRecycler.smoothScrollToPosition(selectPos);
                }
                selectedRangeView = view;
            }
        });
        // Order matters: the data is reversed before playFlag is chosen and before refreshEpisodes
        // builds labels from it.
        if (sourceBean.seriesMap != null && sourceBean.seriesMap.size() > 0) {
            flagRecycler.setVisibility(View.VISIBLE);
            seriesRecycler.setVisibility(View.VISIBLE);
            // Reverses the data in place once when the drawer opens; the click handler undoes and
            // redoes this around the history save.
            if (sourceBean.reverseSort) {
                sourceBean.reverse();
            }
            // Falls back to the first key of seriesMap when playFlag is null or unknown; which key
            // comes first depends on the map's iteration order.
            if (sourceBean.playFlag == null || (!sourceBean.seriesMap.containsKey(sourceBean.playFlag)))
                sourceBean.playFlag = (String) sourceBean.seriesMap.keySet().toArray()[0];

            // Syncs every flag's mark with playFlag, so only the matching flag shows as selected.
            for (int j = 0; j < sourceBean.seriesFlags.size(); j++) {
                ca.Flag flag = sourceBean.seriesFlags.get(j);
                String keyNow = flag.name;
                if (keyNow.equals(sourceBean.playFlag)) {
                    flag.selected = true;
                } else {
                    flag.selected = false;
                }
            }

            flagAdapter.setNewData(sourceBean.seriesFlags);
            refreshEpisodes();
        }
    }

    /**
     * Rebuilds the grid for playFlag. It resets playIndex to 0 when it is past the list, marks the
     * playing episode if none is marked, sets the column count, rebuilds the range labels and
     * loads the data, then scrolls to playIndex. seriesMap must hold a list for playFlag.
     */
    public void refreshEpisodes() {
        if (sourceBean.seriesMap.get(sourceBean.playFlag).size() <= sourceBean.playIndex) {
            sourceBean.playIndex = 0;
        }
        if (sourceBean.seriesMap.get(sourceBean.playFlag) != null) {
            boolean find = false;
            // Stops at the first marked episode; an earlier mark, such as one left by a click, is
            // kept as is.
            for (int j = 0; j < sourceBean.seriesMap.get(sourceBean.playFlag).size(); j++) {
                ca.Episode episode = sourceBean.seriesMap.get(sourceBean.playFlag).get(j);
                if (!episode.selected) {
                    continue;
                }
                find = true;
                break;
            }
            // no episode marked yet: mark the one being played
            if (!find) {
                ca.Episode episode = sourceBean.seriesMap.get(sourceBean.playFlag).get(sourceBean.playIndex);
                episode.selected = true;
            }
        }
        Paint mPaint = new Paint();
        Rect mRect = new Rect();

        List<ca.Episode> list = sourceBean.seriesMap.get(sourceBean.playFlag);
        // Holds the episode count, not a column count; it decides the range size and whether chips
        // appear.
        int spanCount = list.size();
        int maxChWidth = 1;
        for (int p = 0; p < list.size(); p++) {
            String name = list.get(p).name;
            // Measured with a new Paint's default settings, not the item TextView's style, so the
            // widths only approximate the drawn text.
            mPaint.getTextBounds(name, 0, name.length(), mRect);
            if (maxChWidth < mRect.width())
                maxChWidth = mRect.width();
        }
        // column count from the widest episode name within a third of the screen
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int widthPx = screenWidth / 3;
        // Example: a 1920 px screen gives 640; a widest name of 48 px plus 32 makes 80, and 640 /
        // 80 = 8, capped to 4 columns. Results of 2 or 3 stay as they are; 0 or 1 become 1.
        maxChWidth = 32 + maxChWidth;
        int spanWidth = widthPx / maxChWidth;
        if (spanWidth <= 1)
            spanWidth = 1;
        if (spanWidth > 3)
            spanWidth = 4;
        gridLayoutManager.setSpanCount(spanWidth);
        rangeList.clear();
        {
            if (spanCount > 100 && spanCount <= 400) {
                rangeSize = 50;
            }
            if (spanCount > 400) {
                rangeSize = 200;
            }
            // Chips appear only when the episodes exceed one group: 24 episodes at the default
            // size give none, while 25 give "1 - 24" and "25 - 25".
            if (spanCount > rangeSize) {
                rangeRecycler.setVisibility(View.VISIBLE);
                // Example: 130 episodes with size 50 give 2 full groups and 30 left, shown as "1 -
                // 50", "51 - 100", "101 - 130". With reverseSort each label is built high to low,
                // the full groups sit above the remainder and the list is reversed, giving "130 -
                // 81", "80 - 31", "30 - 1", so each chip starts at position * rangeSize.
                int group = spanCount / rangeSize;
                int lastGroupSize = spanCount % rangeSize;
                for (int j = 0; j < group; j++) {
                    if (sourceBean.reverseSort) {
                        rangeList.add(String.format("%d - %d", lastGroupSize + rangeSize + j * rangeSize, lastGroupSize + 1 + j * rangeSize));
                    } else {
                        rangeList.add(String.format("%d - %d", 1 + j * rangeSize, rangeSize + j * rangeSize));
                    }
                }
                if (lastGroupSize > 0) {
                    if (sourceBean.reverseSort) {
                        rangeList.add(0, String.format("%d - %d", lastGroupSize, 1));
                    } else {
                        rangeList.add(String.format("%d - %d", 1 + group * rangeSize, group * rangeSize + lastGroupSize));
                    }
                }
                if(sourceBean.reverseSort){
                    Collections.reverse(rangeList);
                }
                rangeAdapter.notifyDataSetChanged();
            } else {
                rangeRecycler.setVisibility(View.GONE);
            }
        }
        seriesAdapter.setNewData(sourceBean.seriesMap.get(sourceBean.playFlag));
        // Delayed 100 ms so the new data is set before jumping to playIndex; the jump is
        // immediate, not smooth.
        seriesRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seriesRecycler.scrollToPosition(sourceBean.playIndex);
            }
        }, 100);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_episode_drawer;
    }
}
