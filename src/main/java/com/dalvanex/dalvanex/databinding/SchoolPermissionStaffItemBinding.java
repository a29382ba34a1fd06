/*
 * Binds the school_permission_staff_item layout, whose root is a ScrollView holding a profile
 * ImageView, name, email and position text views and a GridLayout named featuresContainer. Both
 * inflate methods route the inflated root through bind, and bind may also be called directly on an
 * existing root. bind finds the five children by id, featuresContainer first, and builds the
 * binding only when all are present; a missing child ends in a NullPointerException naming its
 * resource id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolPermissionStaffItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ScrollView, so a root of any other type fails
     * with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final GridLayout featuresContainer;

    @NonNull
    public final ImageView imageViewProfile;

    @NonNull
    public final TextView textViewEmail;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewPosition;

    private SchoolPermissionStaffItemBinding(@NonNull ScrollView rootView,
            @NonNull GridLayout featuresContainer, @NonNull ImageView imageViewProfile,
            @NonNull TextView textViewEmail, @NonNull TextView textViewName,
            @NonNull TextView textViewPosition) {
        this.rootView = rootView;
        this.featuresContainer = featuresContainer;
        this.imageViewProfile = imageViewProfile;
        this.textViewEmail = textViewEmail;
        this.textViewName = textViewName;
        this.textViewPosition = textViewPosition;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolPermissionStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolPermissionStaffItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the ScrollView itself; it is then added to parent
        // only on request, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.school_permission_staff_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolPermissionStaffItemBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so a break leaves the unfound id for the
        // message below.
        missingId: {
            id = R.id.featuresContainer;
            GridLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
            if (featuresContainer == null) {
                break missingId;
            }

            id = R.id.imageViewProfile;
            ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfile == null) {
                break missingId;
            }

            id = R.id.textViewEmail;
            TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.textViewPosition;
            TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
            if (textViewPosition == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so no public field is null.
            return new SchoolPermissionStaffItemBinding((ScrollView) rootView, featuresContainer,
                    imageViewProfile, textViewEmail, textViewName, textViewPosition);
        }
        // Example: if textViewEmail is missing, featuresContainer and imageViewProfile pass, the
        // third lookup breaks, and the message ends with textViewEmail's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
