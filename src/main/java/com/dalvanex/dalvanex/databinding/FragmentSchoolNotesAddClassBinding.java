/*
 * Holds the root and the one RecyclerView of a screen layout. Both inflate overloads end in bind,
 * which is also the entry point for a root built elsewhere. bind resolves the list by id once, so
 * callers reach it through the field instead of searching the tree again.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * View binding for the fragment_school_notes_add_class.xml layout.
 * It provides direct references to the layout views with IDs.
 */
public final class FragmentSchoolNotesAddClassBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerViewHomeWork;

    private FragmentSchoolNotesAddClassBinding(ConstraintLayout rootView,
            RecyclerView recyclerViewHomeWork) {
        this.rootView = rootView;
        this.recyclerViewHomeWork = recyclerViewHomeWork;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolNotesAddClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolNotesAddClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent only supplying layout parameters; attaching
        // afterwards lets both paths hand the same root to bind.
        View root = inflater.inflate(R.layout.fragment_school_notes_add_class, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolNotesAddClassBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Breaking out skips the return and reaches the throw below with id set to the failed
        // lookup.
        missingId: {
            id = R.id.recyclerViewHomeWork;
            RecyclerView recyclerViewHomeWork = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHomeWork == null) {
                break missingId;
            }

            return new FragmentSchoolNotesAddClassBinding((ConstraintLayout) rootView,
                    recyclerViewHomeWork);
        }
        // The message carries the full resource name, for example
        // com.dalvanex.dalvanex:id/recyclerViewHomeWork.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
