/*
 * Binds the school_notice_item layout, a CardView row holding title, username, date and time text
 * views and a LinearLayout. The two inflate methods inflate that layout and pass its root to bind,
 * and bind can also take a root inflated elsewhere. Each of the five children is looked up by id
 * in a fixed order, and the binding is built only when none is missing; otherwise a
 * NullPointerException names the missing id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolNoticeItemBinding implements ViewBinding {
    /**
     * Accessed only through getRoot; bind casts the root to CardView, so a different root type
     * fails with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView dateTextview;

    @NonNull
    public final LinearLayout noticeItemLayout;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView usernameTextView;

    private SchoolNoticeItemBinding(@NonNull CardView rootView, @NonNull TextView dateTextview,
            @NonNull LinearLayout noticeItemLayout, @NonNull TextView timeTextView,
            @NonNull TextView titleTextView, @NonNull TextView usernameTextView) {
        this.rootView = rootView;
        this.dateTextview = dateTextview;
        this.noticeItemLayout = noticeItemLayout;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
        this.usernameTextView = usernameTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root get no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the root, not the parent; when attachToParent is
        // true the root is added manually, and parent must then be non-null.
        View root = inflater.inflate(R.layout.school_notice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolNoticeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves the unfound id in place for
        // the message.
        missingId: {
            id = R.id.dateTextview;
            TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
            if (dateTextview == null) {
                break missingId;
            }

            id = R.id.noticeItemLayout;
            LinearLayout noticeItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeItemLayout == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.usernameTextView;
            TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextView == null) {
                break missingId;
            }

            return new SchoolNoticeItemBinding((CardView) rootView, dateTextview, noticeItemLayout,
                    timeTextView, titleTextView, usernameTextView);
        }
        // Example: a layout without usernameTextView passes the first four lookups, breaks on the
        // fifth, and the thrown message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
