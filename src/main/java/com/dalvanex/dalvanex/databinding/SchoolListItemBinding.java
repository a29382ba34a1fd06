/*
 * Gives typed access to a school list row: the school_list_item layout, rooted at a CardView,
 * holding a logo ImageView and name and address text views. Whether reached through inflate or
 * called directly, bind finds the three children by id and returns a binding only if all exist;
 * otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolListItemBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind casts whatever root it gets to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView schoolAddress;

    @NonNull
    public final ImageView schoolLogo;

    @NonNull
    public final TextView schoolName;

    private SchoolListItemBinding(@NonNull CardView rootView, @NonNull TextView schoolAddress,
            @NonNull ImageView schoolLogo, @NonNull TextView schoolName) {
        this.rootView = rootView;
        this.schoolAddress = schoolAddress;
        this.schoolLogo = schoolLogo;
        this.schoolName = schoolName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with attach false, so the return is always the
        // new row root; attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.school_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is address, logo, name; with more than one missing, the error names the
            // first in that order.
            id = R.id.school_address;
            TextView schoolAddress = ViewBindings.findChildViewById(rootView, id);
            if (schoolAddress == null) {
                break missingId;
            }

            id = R.id.school_logo;
            ImageView schoolLogo = ViewBindings.findChildViewById(rootView, id);
            if (schoolLogo == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            // Only reached after all three lookups are non-null.
            return new SchoolListItemBinding((CardView) rootView, schoolAddress, schoolLogo,
                    schoolName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
