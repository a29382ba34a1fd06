/*
 * Holds direct references to the children of the school_home_work_item layout, whose root is a
 * CardView, so a caller reaches each text view and the LinearLayout through a final field. Both
 * inflate methods end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up the seven children by id in a fixed order and builds the object only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class SchoolHomeWorkItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the given root to CardView, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView classNameTextView;

    @NonNull
    public final TextView dateTextview;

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

    /**
     * Private so every instance comes from bind, after each child has been checked non-null.
     */
    private SchoolHomeWorkItemBinding(@NonNull CardView rootView, @NonNull TextView classNameTextView,
            @NonNull TextView dateTextview, @NonNull LinearLayout noticeItemLayout,
            @NonNull TextView sectionTextView, @NonNull TextView subjectTextView,
            @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.classNameTextView = classNameTextView;
        this.dateTextview = dateTextview;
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
    public static SchoolHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so LayoutInflater returns the layout root rather than the
        // parent, while parent still supplies the root's layout params. With attachToParent true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.school_home_work_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolHomeWorkItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it still names the view that was
        // not found.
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

            return new SchoolHomeWorkItemBinding((CardView) rootView, classNameTextView,
                    dateTextview, noticeItemLayout, sectionTextView, subjectTextView, timeTextView,
                    titleTextView);
        }
        // Example: if dateTextview is absent, the classNameTextView lookup passes, the next break
        // leaves id at R.id.dateTextview, and the message ends with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
