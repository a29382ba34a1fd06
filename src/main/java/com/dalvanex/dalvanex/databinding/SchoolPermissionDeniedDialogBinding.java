/*
 * Binds the school_permission_denied_dialog layout, a LinearLayout root with a close Button and a
 * message TextView. inflate creates the layout and passes its root to bind, which finds both
 * children by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolPermissionDeniedDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView permissionDeniedMessage;

    private SchoolPermissionDeniedDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button closeButton, @NonNull TextView permissionDeniedMessage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.permissionDeniedMessage = permissionDeniedMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root has no layout params from a
        // container until one adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.school_permission_denied_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolPermissionDeniedDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // closeButton is checked first, so if both children are missing the error names
            // closeButton.
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.permissionDeniedMessage;
            TextView permissionDeniedMessage = ViewBindings.findChildViewById(rootView, id);
            if (permissionDeniedMessage == null) {
                break missingId;
            }

            return new SchoolPermissionDeniedDialogBinding((LinearLayout) rootView, closeButton,
                    permissionDeniedMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
