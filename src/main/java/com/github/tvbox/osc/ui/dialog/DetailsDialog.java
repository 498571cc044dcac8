/*
 * Bottom popup presenting a movie's details. onCreate fills each labelled row through
 * setFieldText, which hides rows whose value is null or blank. It then loads the poster with
 * Picasso or falls back to the placeholder, and attaches click listeners to the description and
 * the poster. The description passes through cleanDesc first, so tags and whitespace are removed
 * before display. The MovieDetail is fixed at construction and exposed through getMVideo.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiConfig;
import androidx.base.CacheManager;
import androidx.base.DescClickListener;
import androidx.base.ImageOptions;
import kotlin.jvm.internal.Intrinsics;
import androidx.base.Md5Utils;
import androidx.base.Movie;
import androidx.base.PosterClickListener;
import androidx.base.UrlUtils;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.text.Regex;
import me.jessyan.autosize.utils.AutoSizeUtils;

public final class DetailsDialog extends BottomPopupView {
    public final Movie.MovieDetail mVideo;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate() {
        ImageView posterView = findViewById(R.id.iv_poster);
        ((TextView) findViewById(R.id.tvName)).setText(mVideo.name);
        View siteView = findViewById(R.id.tvSite);
        Intrinsics.checkNotNullExpressionValue(siteView, "findViewById(R.id.tvSite)");
        // The source name is looked up in ApiConfig by the movie's sourceKey rather than read from
        // the movie.
        setFieldText((TextView) siteView, "来源：", ApiConfig.get().getSource(mVideo.sourceKey).name);
        View yearView = findViewById(R.id.tvYear);
        Intrinsics.checkNotNullExpressionValue(yearView, "findViewById(R.id.tvYear)");
        // A year of 0 becomes an empty string, which setFieldText treats as blank, so the row is
        // hidden.
        setFieldText((TextView) yearView, "年份：", mVideo.year == 0 ? "" : String.valueOf(mVideo.year));
        View areaView = findViewById(R.id.tvArea);
        Intrinsics.checkNotNullExpressionValue(areaView, "findViewById(R.id.tvArea)");
        setFieldText((TextView) areaView, "地区：", mVideo.area);
        View langView = findViewById(R.id.tvLang);
        Intrinsics.checkNotNullExpressionValue(langView, "findViewById(R.id.tvLang)");
        setFieldText((TextView) langView, "语言：", mVideo.lang);
        View typeView = findViewById(R.id.tvType);
        Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(R.id.tvType)");
        setFieldText((TextView) typeView, "类型：", mVideo.type);
        View actorView = findViewById(R.id.tvActor);
        Intrinsics.checkNotNullExpressionValue(actorView, "findViewById(R.id.tvActor)");
        setFieldText((TextView) actorView, "演员：", mVideo.actor);
        View directorView = findViewById(R.id.tvDirector);
        Intrinsics.checkNotNullExpressionValue(directorView, "findViewById(R.id.tvDirector)");
        setFieldText((TextView) directorView, "导演：", mVideo.director);
        View desView = findViewById(R.id.tvDes);
        Intrinsics.checkNotNullExpressionValue(desView, "findViewById(R.id.tvDes)");
        // The cleaned description is appended after a four-space indent.
        setFieldText((TextView) desView, "内容简介：\n", CacheManager.newStringBuilder("    ").append(cleanDesc(mVideo.des)).toString());
        if (!TextUtils.isEmpty(mVideo.pic)) {
            RequestCreator loader = Picasso.get().load(UrlUtils.checkUrl(mVideo.pic));
            // ImageOptions is keyed by an MD5 hash of the picture URL followed by the movie name.
            ImageOptions options = new ImageOptions(Md5Utils.hash(mVideo.pic + mVideo.name));
            options.centerCrop = true;
            // The poster box is 300 by 400 AutoSize mm units converted to pixels for the current
            // screen, and center crop fills that box.
            int width = AutoSizeUtils.mm2px(getContext(), 300.0F);
            int height = AutoSizeUtils.mm2px(getContext(), 400.0F);
            options.width = width;
            options.height = height;
            options.setMargins(AutoSizeUtils.mm2px(getContext(), 10.0F), 0);
            loader.transform(options);
            // The same placeholder covers loading and failure, so a broken URL looks like an image
            // that is still loading.
            loader.placeholder(R.drawable.img_loading_placeholder);
            loader.error(R.drawable.img_loading_placeholder);
            loader.into(posterView, null);
        } else {
            // Without a picture URL no request is made, and the placeholder is set directly.
            posterView.setImageResource(R.drawable.img_loading_placeholder);
        }
        findViewById(R.id.tvDes).setOnClickListener(new DescClickListener(this));
        posterView.setOnClickListener(new PosterClickListener(this, posterView));
    }

    // Strips HTML tags and all whitespace from the description
    public final String cleanDesc(String desc) {
        String result = "";
        // A null description yields an empty string.
        if (desc != null) {
            // The non-greedy match removes each tag on its own; a greedy one would drop everything
            // between the first '<' and the last '>'. Example: "<p>A b</p>\n" becomes "A b\n",
            // then "Ab" after the whitespace pass.
            String withoutTags = (new Regex("\\<.*?\\>")).replace(desc, "");
            if (withoutTags != null) {
                String withoutSpaces = (new Regex("\\s")).replace(withoutTags, "");
                if (withoutSpaces != null) {
                    result = withoutSpaces;
                }
            }
        }
        return result;
    }

    // Shows the label and value, or hides the view when the value is blank
    public final void setFieldText(TextView view, String label, String value) {
        boolean empty;
        if (value != null) {
            // Hand-written trim: start moves past leading characters with code 32 or less (space
            // and control characters), then end walks back past trailing ones. Example: "  ab "
            // gives start 2 and end 3, so "ab" is not empty. "   " pushes start to 3, past end 2,
            // and yields an empty substring.
            int start = 0;
            int end = value.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = Intrinsics.compare(value.charAt(startFound ? end : start), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    end--;
                }
            }

            // Only the emptiness test uses the trimmed text; the untrimmed value is what gets
            // displayed.
            empty = value.subSequence(start, end + 1).toString().length() == 0;
        } else {
            empty = true;
        }

        if (empty) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The label keeps the default colour and only the value is wrapped in a font tag, so
            // Html.fromHtml colours just the value. Any markup inside the value is also read as
            // HTML.
            view.setText(Html.fromHtml(label + "<font color=\"#CBE36A\">" + value + "</font>"));
        }
    }

    public int getImplLayoutId() {
        return R.layout.dialog_details;
    }

    public DetailsDialog(Context context, Movie.MovieDetail mVideo) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mVideo, "mVideo");
        this.mVideo = mVideo;
    }

    public final Movie.MovieDetail getMVideo() {
        return this.mVideo;
    }
}
