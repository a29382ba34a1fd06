/*
 * Gives typed access to the eight views of a form layout: two buttons, two text inputs, a progress
 * bar and three text views. inflate builds the view tree and passes its root to bind, which
 * resolves the views one by one in a fixed order. If all are found, the private constructor stores
 * them in public final fields; the first absent one stops the lookups and ends in an exception
 * naming its id. Callers then read and wire the views through these fields.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * View binding for the fragment_school_notification_add.xml layout.
 * It provides direct references to the layout views with IDs.
 */
public final class FragmentSchoolNotificationAddBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root, so a root that is not a ConstraintLayout
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Button buttonAttachFile;

    public final Button buttonProceedToPublish;

    public final EditText editTextDescription;

    public final EditText editTextTitle;

    public final ProgressBar progressBar;

    public final TextView textViewFileName;

    public final TextView textViewFileUploadProgress;

    public final TextView upLoadFileLabel;

    /**
     * Private, so every instance comes from bind with all eight views already checked as present.
     */
    private FragmentSchoolNotificationAddBinding(ConstraintLayout rootView, Button buttonAttachFile,
            Button buttonProceedToPublish, EditText editTextDescription, EditText editTextTitle,
            ProgressBar progressBar, TextView textViewFileName,
            TextView textViewFileUploadProgress, TextView upLoadFileLabel) {
        this.rootView = rootView;
        this.buttonAttachFile = buttonAttachFile;
        this.buttonProceedToPublish = buttonProceedToPublish;
        this.editTextDescription = editTextDescription;
        this.editTextTitle = editTextTitle;
        this.progressBar = progressBar;
        this.textViewFileName = textViewFileName;
        this.textViewFileUploadProgress = textViewFileUploadProgress;
        this.upLoadFileLabel = upLoadFileLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolNotificationAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolNotificationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of the argument; the parent, if given, only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_school_notification_add, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolNotificationAddBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first null; breaking out skips the return and
        // leaves id set to the view that failed.
        missingId: {
            id = R.id.buttonAttachFile;
            Button buttonAttachFile = ViewBindings.findChildViewById(rootView, id);
            if (buttonAttachFile == null) {
                break missingId;
            }

            // Example: if buttonAttachFile is found but buttonProceedToPublish is not, id holds
            // R.id.buttonProceedToPublish, and the six later views are never looked up.
            id = R.id.buttonProceedToPublish;
            Button buttonProceedToPublish = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceedToPublish == null) {
                break missingId;
            }

            id = R.id.editTextDescription;
            EditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
            if (editTextDescription == null) {
                break missingId;
            }

            id = R.id.editTextTitle;
            EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTextTitle == null) {
                break missingId;
            }

            // The resource id is progress_bar while the field is progressBar, so an error for this
            // view shows progress_bar in its message.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewFileName;
            TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
            if (textViewFileName == null) {
                break missingId;
            }

            id = R.id.textViewFileUploadProgress;
            TextView textViewFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (textViewFileUploadProgress == null) {
                break missingId;
            }

            id = R.id.upLoadFileLabel;
            TextView upLoadFileLabel = ViewBindings.findChildViewById(rootView, id);
            if (upLoadFileLabel == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null.
            return new FragmentSchoolNotificationAddBinding((ConstraintLayout) rootView,
                    buttonAttachFile, buttonProceedToPublish, editTextDescription, editTextTitle,
                    progressBar, textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
        }
        // id still holds the constant of the failed lookup, for example R.id.textViewFileName
        // gives com.dalvanex.dalvanex:id/textViewFileName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
