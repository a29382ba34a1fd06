/*
 * Binds a form layout of eight views: a card, three text inputs, an image, a progress bar, an
 * update button and an image button. Both inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind resolves the views by id one after another and stops at the
 * first one missing. When all are found, it returns an instance exposing them as public final
 * fields, which callers use to read input and react to the buttons.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * View binding for the fragment_school_principal_update.xml layout.
 * It provides direct references to the layout views with IDs.
 */
public final class FragmentSchoolPrincipalUpdateBinding implements ViewBinding {
    /**
     * Exposed by getRoot; bind casts the incoming root, so a root that is not a ConstraintLayout
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final EditText emailEditText;

    public final EditText nameEditText;

    public final EditText phoneEditText;

    public final ImageView profilePictureStaff;

    public final ProgressBar progressBar;

    public final Button updateButton;

    public final ImageButton uploadStaffPictureButton;

    /**
     * Private: instances come only from bind, which passes eight non-null views.
     */
    private FragmentSchoolPrincipalUpdateBinding(ConstraintLayout rootView, CardView cardView,
            EditText emailEditText, EditText nameEditText, EditText phoneEditText,
            ImageView profilePictureStaff, ProgressBar progressBar, Button updateButton,
            ImageButton uploadStaffPictureButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.profilePictureStaff = profilePictureStaff;
        this.progressBar = progressBar;
        this.updateButton = updateButton;
        this.uploadStaffPictureButton = uploadStaffPictureButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolPrincipalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolPrincipalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent, if non-null, only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_school_principal_update, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolPrincipalUpdateBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this block to the throw below, so the constructor call is
        // skipped and id names the failed view.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Lookups run top to bottom: if cardView and emailEditText are both absent, only
            // cardView is reported.
            id = R.id.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.profilePictureStaff;
            ImageView profilePictureStaff = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureStaff == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The button looked up here uses the id updateButton.
            id = R.id.updateButton;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.uploadStaffPictureButton;
            ImageButton uploadStaffPictureButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadStaffPictureButton == null) {
                break missingId;
            }

            // Only reached once all eight lookups returned non-null views.
            return new FragmentSchoolPrincipalUpdateBinding((ConstraintLayout) rootView, cardView,
                    emailEditText, nameEditText, phoneEditText, profilePictureStaff, progressBar,
                    updateButton, uploadStaffPictureButton);
        }
        // id still holds the constant of the lookup that failed, for example
        // com.dalvanex.dalvanex:id/updateButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
