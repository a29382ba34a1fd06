/*
 * Binds the school_home_work_update_item layout, a CardView with the same class, section, subject,
 * title, date and time text views and LinearLayout as the plain homework item, plus two ImageView
 * fields, iconEdit and iconDelete. A caller gets an instance from either inflate method, which
 * inflates the layout and passes its root to bind, or from bind directly. bind searches for all
 * nine children in field order and only then calls the private constructor, so no field is ever
 * null; a failed search throws a NullPointerException carrying the resource name of the missing
 * id.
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

public final class SchoolHomeWorkUpdateItemBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, typed as CardView because bind casts the
     * root to that class.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView classNameTextView;

    @NonNull
    public final TextView dateTextview;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final ImageView iconEdit;

    @NonNull
    public final LinearLayout noticeItemLayout;

    @NonNull
    public final TextView sectionTextView;

    @NonNull
    public final TextView subjectTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    private SchoolHomeWorkUpdateItemBinding(@NonNull CardView rootView,
            @NonNull TextView classNameTextView, @NonNull TextView dateTextview,
            @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
            @NonNull LinearLayout noticeItemLayout, @NonNull TextView sectionTextView,
            @NonNull TextView subjectTextView, @NonNull TextView timeTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.classNameTextView = classNameTextView;
        this.dateTextview = dateTextview;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.noticeItemLayout = noticeItemLayout;
        this.sectionTextView = sectionTextView;
        this.subjectTextView = subjectTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolHomeWorkUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the root, so layout
        // attributes on it have no effect until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolHomeWorkUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the root itself; adding it by hand afterwards keeps
        // that return value while still attaching when asked. attachToParent true needs a non-null
        // parent, else addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.school_home_work_update_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolHomeWorkUpdateItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still holding the id just searched.
        missingId: {
            id = R.id.classNameTextView;
            TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (classNameTextView == null) {
                break missingId;
            }

            id = R.id.dateTextview;
            TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
            if (dateTextview == null) {
                break missingId;
            }

            // The two icon lookups sit between dateTextview and noticeItemLayout, so if several
            // children are missing, the first one in this order is the one reported.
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

            id = R.id.sectionTextView;
            TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
            if (sectionTextView == null) {
                break missingId;
            }

            id = R.id.subjectTextView;
            TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
            if (subjectTextView == null) {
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

            // Reached only after all nine lookups returned non-null; a root that is not a CardView
            // throws ClassCastException here.
            return new SchoolHomeWorkUpdateItemBinding((CardView) rootView, classNameTextView,
                    dateTextview, iconDelete, iconEdit, noticeItemLayout, sectionTextView,
                    subjectTextView, timeTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
