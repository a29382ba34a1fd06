/*
 * Binds the school_notice_update_item layout, which has the notice row's date, time, title and
 * username text views and LinearLayout plus edit and delete ImageViews, all under a CardView.
 * inflate with one argument delegates to the three-argument form, which inflates the layout and
 * hands the root to bind. bind resolves the seven children by id in field order and calls the
 * private constructor only when all were found, so every public field is non-null; the first
 * missing id is reported in a NullPointerException.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolNoticeUpdateItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; its CardView type relies on the cast in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView dateTextview;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final ImageView iconEdit;

    @NonNull
    public final LinearLayout noticeItemLayout;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView usernameTextView;

    /**
     * Private, so an instance exists only after bind has checked every child.
     */
    private SchoolNoticeUpdateItemBinding(@NonNull CardView rootView,
            @NonNull TextView dateTextview, @NonNull ImageView iconDelete,
            @NonNull ImageView iconEdit, @NonNull LinearLayout noticeItemLayout,
            @NonNull TextView timeTextView, @NonNull TextView titleTextView,
            @NonNull TextView usernameTextView) {
        this.rootView = rootView;
        this.dateTextview = dateTextview;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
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
    public static SchoolNoticeUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolNoticeUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take parent-derived layout params while
        // inflate still returns the root; attachToParent true with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.school_notice_update_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolNoticeUpdateItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and lands on the error code, with
        // id holding the lookup that failed.
        missingId: {
            id = R.id.dateTextview;
            TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
            if (dateTextview == null) {
                break missingId;
            }

            // The icon lookups come second and third, so a missing iconDelete is reported before a
            // missing noticeItemLayout or any later child.
            id = R.id.iconDelete;
            ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
            if (iconDelete == null) {
                break missingId;
            }

            id = R.id.iconEdit;
            ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
            if (iconEdit == null) {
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

            return new SchoolNoticeUpdateItemBinding((CardView) rootView, dateTextview, iconDelete,
                    iconEdit, noticeItemLayout, timeTextView, titleTextView, usernameTextView);
        }
        // Resolves the failed id to its full package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
