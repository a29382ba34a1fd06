/*
 * Binds a layout holding a TextView and a RecyclerView under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind, or a caller passes an existing root to bind
 * directly. bind finds the TextView first and the RecyclerView second, and only when both exist
 * does it build the instance that keeps all three references.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * View binding for the fragment_school_notification_info.xml layout.
 * It provides direct references to the layout views with IDs.
 */
public final class FragmentSchoolNotificationInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from a cast in bind, so a root of another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView noticeNotFoundTextView;

    public final RecyclerView noticeRecyclerView;

    /**
     * Private constructor; bind is the only creator and passes non-null views.
     */
    private FragmentSchoolNotificationInfoBinding(ConstraintLayout rootView,
            TextView noticeNotFoundTextView, RecyclerView noticeRecyclerView) {
        this.rootView = rootView;
        this.noticeNotFoundTextView = noticeNotFoundTextView;
        this.noticeRecyclerView = noticeRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a non-null parent only supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.fragment_school_notification_info, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolNotificationInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Failed lookups break here; execution skips the return and goes to the throw with id set
        // to the view that was not found.
        missingId: {
            id = R.id.noticeNotFoundTextView;
            TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeNotFoundTextView == null) {
                break missingId;
            }

            // Only reached if the TextView was found; if both are missing, the error names
            // noticeNotFoundTextView.
            id = R.id.noticeRecyclerView;
            RecyclerView noticeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (noticeRecyclerView == null) {
                break missingId;
            }

            return new FragmentSchoolNotificationInfoBinding((ConstraintLayout) rootView,
                    noticeNotFoundTextView, noticeRecyclerView);
        }
        // For example, a missing list gives com.dalvanex.dalvanex:id/noticeRecyclerView in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
