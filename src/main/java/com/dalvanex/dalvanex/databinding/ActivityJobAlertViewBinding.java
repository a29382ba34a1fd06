/*
 * Gives typed access to nine child views of the activity_job_alert_view layout, whose root is a
 * LinearLayoutCompat. The inflate overloads hand the inflated root to bind. bind looks up each id
 * in a fixed order and either returns a full binding or throws, naming the first missing id.
 * Unlike its ConstraintLayout siblings, this binding has no main field; the root is reached only
 * through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final.
 */
public final class ActivityJobAlertViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button alertShare;

    @NonNull
    public final TextView currentDesc;

    @NonNull
    public final ImageView currentImg;

    @NonNull
    public final TextView currentTitle;

    @NonNull
    public final TextView noticeDate;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeUsername;

    /**
     * Bound from the resource id view_syllabus, which is the name an error about it would show.
     */
    @NonNull
    public final TextView viewSyllabus;

    @NonNull
    public final TextView viewYoutube;

    private ActivityJobAlertViewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button alertShare, @NonNull TextView currentDesc, @NonNull ImageView currentImg,
            @NonNull TextView currentTitle, @NonNull TextView noticeDate,
            @NonNull TextView noticeTime, @NonNull TextView noticeUsername,
            @NonNull TextView viewSyllabus, @NonNull TextView viewYoutube) {
        this.rootView = rootView;
        this.alertShare = alertShare;
        this.currentDesc = currentDesc;
        this.currentImg = currentImg;
        this.currentTitle = currentTitle;
        this.noticeDate = noticeDate;
        this.noticeTime = noticeTime;
        this.noticeUsername = noticeUsername;
        this.viewSyllabus = viewSyllabus;
        this.viewYoutube = viewYoutube;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobAlertViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach and only uses parent for layout params.
        // Attaching happens below, so parent must be non-null whenever attachToParent is true, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_job_alert_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobAlertViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still holding the id that failed; if all
        // lookups succeed, the method returns from inside.
        missingId: {
            // Lookups stop at the first miss. For example, if both noticeTime and view_youtube
            // were absent, only noticeTime would be named.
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

            id = R.id.view_syllabus;
            TextView viewSyllabus = ViewBindings.findChildViewById(rootView, id);
            if (viewSyllabus == null) {
                break missingId;
            }

            id = R.id.view_youtube;
            TextView viewYoutube = ViewBindings.findChildViewById(rootView, id);
            if (viewYoutube == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups. So any missing child is reported
            // first, and a wrong root type then throws ClassCastException.
            return new ActivityJobAlertViewBinding((LinearLayoutCompat) rootView, alertShare,
                    currentDesc, currentImg, currentTitle, noticeDate, noticeTime, noticeUsername,
                    viewSyllabus, viewYoutube);
        }
        // Turns the failed numeric id into its package:type/entry name; an id with no resource
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
