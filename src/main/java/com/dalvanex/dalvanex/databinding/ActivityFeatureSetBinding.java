/*
 * Gives typed access to the views of the activity_feature_set layout, built either from a
 * LayoutInflater or from a view that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id, so a layout missing one of them fails at bind time.
 * The private rootView returned by getRoot and the public main field hold the same
 * ConstraintLayout.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * The only way to get an instance is bind, through the private constructor, and every field is
 * final, so a binding keeps the same views for its whole life.
 */
public final class ActivityFeatureSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root itself, cast in bind, not a child found by id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RadioButton radioButtonCompetition;

    @NonNull
    public final RadioButton radioButtonDefault;

    @NonNull
    public final RadioButton radioButtonGov;

    @NonNull
    public final RadioButton radioButtonSchool;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView textView;

    private ActivityFeatureSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull RadioButton radioButtonCompetition,
            @NonNull RadioButton radioButtonDefault, @NonNull RadioButton radioButtonGov,
            @NonNull RadioButton radioButtonSchool, @NonNull RadioGroup radioGroup,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.main = main;
        this.radioButtonCompetition = radioButtonCompetition;
        this.radioButtonDefault = radioButtonDefault;
        this.radioButtonGov = radioButtonGov;
        this.radioButtonSchool = radioButtonSchool;
        this.radioGroup = radioGroup;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeatureSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeatureSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; passing parent only lets it build layout
        // params for that container. Attaching happens below, so parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_feature_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeatureSetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that failed, and
        // the code after the block reports it; a full success returns from inside.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Lookups run in this order and stop at the first null, so if radioButtonDefault and
            // textView were both absent, only radioButtonDefault would be named.
            id = R.id.radioButtonCompetition;
            RadioButton radioButtonCompetition = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonCompetition == null) {
                break missingId;
            }

            id = R.id.radioButtonDefault;
            RadioButton radioButtonDefault = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonDefault == null) {
                break missingId;
            }

            id = R.id.radioButtonGov;
            RadioButton radioButtonGov = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonGov == null) {
                break missingId;
            }

            id = R.id.radioButtonSchool;
            RadioButton radioButtonSchool = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonSchool == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActivityFeatureSetBinding((ConstraintLayout) rootView, main,
                    radioButtonCompetition, radioButtonDefault, radioButtonGov, radioButtonSchool,
                    radioGroup, textView);
        }
        // Turns the numeric id into its package:type/entry name for the message; an id with no
        // resource would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
