/*
 * Gives typed access to eight child views of the activity_job_alert_news_view layout, plus its
 * ConstraintLayout root. The inflate overloads hand the inflated root to bind. bind resolves each
 * required id in turn and either returns a full binding or throws, naming the first id it could
 * not find. The root is held both as the private rootView returned by getRoot and as the public
 * main field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Only bind creates instances, through the private constructor, and all fields are final.
 */
public final class ActivityJobAlertNewsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button alertShare;

    @NonNull
    public final TextView currentDesc;

    @NonNull
    public final ImageView currentImg;

    @NonNull
    public final TextView currentTitle;

    /**
     * Same object as the root, filled by a cast in bind, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView noticeDate;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeUsername;

    /**
     * Bound from the resource id view_youtube, so errors about it show that name.
     */
    @NonNull
    public final TextView viewYoutube;

    private ActivityJobAlertNewsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button alertShare, @NonNull TextView currentDesc, @NonNull ImageView currentImg,
            @NonNull TextView currentTitle, @NonNull ConstraintLayout main,
            @NonNull TextView noticeDate, @NonNull TextView noticeTime,
            @NonNull TextView noticeUsername, @NonNull TextView viewYoutube) {
        this.rootView = rootView;
        this.alertShare = alertShare;
        this.currentDesc = currentDesc;
        this.currentImg = currentImg;
        this.currentTitle = currentTitle;
        this.main = main;
        this.noticeDate = noticeDate;
        this.noticeTime = noticeTime;
        this.noticeUsername = noticeUsername;
        this.viewYoutube = viewYoutube;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobAlertNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobAlertNewsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only shapes the layout params. Attaching is
        // done below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_job_alert_news_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobAlertNewsViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out of this block, leaving id set to the id that failed; a full
        // success returns from inside.
        missingId: {
            // The resource ids here use underscores, while the fields use camel case, so an error
            // message shows names such as alert_share.
            id = R.id.alert_share;
            Button alertShare = ViewBindings.findChildViewById(rootView, id);
            if (alertShare == null) {
                break missingId;
            }

            id = R.id.current_desc;
            TextView currentDesc = ViewBindings.findChildViewById(rootView, id);
            if (currentDesc == null) {
                break missingId;
            }

            id = R.id.current_img;
            ImageView currentImg = ViewBindings.findChildViewById(rootView, id);
            if (currentImg == null) {
                break missingId;
            }

            id = R.id.current_title;
            TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentTitle == null) {
                break missingId;
            }

            // The cast comes after four lookups. So a missing alert_share, current_desc,
            // current_img or current_title is reported before a root of the wrong type throws
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.noticeDate;
            TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
            if (noticeDate == null) {
                break missingId;
            }

            id = R.id.noticeTime;
            TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
            if (noticeTime == null) {
                break missingId;
            }

            id = R.id.noticeUsername;
            TextView noticeUsername = ViewBindings.findChildViewById(rootView, id);
            if (noticeUsername == null) {
                break missingId;
            }

            id = R.id.view_youtube;
            TextView viewYoutube = ViewBindings.findChildViewById(rootView, id);
            if (viewYoutube == null) {
                break missingId;
            }

            // All eight children were found. The root is cast again for the rootView slot, so the
            // same object fills both rootView and main.
            return new ActivityJobAlertNewsViewBinding((ConstraintLayout) rootView, alertShare,
                    currentDesc, currentImg, currentTitle, main, noticeDate, noticeTime,
                    noticeUsername, viewYoutube);
        }
        // Maps the failed numeric id to its package:type/entry name, or throws
        // Resources.NotFoundException if it has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
