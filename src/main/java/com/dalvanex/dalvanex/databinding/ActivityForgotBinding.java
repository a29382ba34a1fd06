/*
 * Gives typed access to the seventeen child views of the activity_forgot layout, plus its root,
 * and builds them from a LayoutInflater or an inflated view. Both inflate overloads pass the
 * inflated root to bind. bind checks fifteen ids in turn and either returns a full binding or
 * throws at the first missing one, so callers never see a binding with a null field. The root is
 * kept twice: as the private rootView that getRoot returns and as the public main field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Instances come only from bind, through the private constructor. Every field is final, so the
 * view references are fixed once bind succeeds.
 */
public final class ActivityForgotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final Switch confirmPasswordSwitch;

    @NonNull
    public final Button forgotBtn;

    @NonNull
    public final EditText forgotConfirmPassword;

    @NonNull
    public final CardView forgotConfirmPasswordCard;

    @NonNull
    public final EditText forgotEmail;

    @NonNull
    public final EditText forgotOtp;

    @NonNull
    public final CardView forgotOtpCard;

    @NonNull
    public final Button forgotPBtn;

    @NonNull
    public final EditText forgotPassword;

    @NonNull
    public final CardView forgotPasswordCard;

    @NonNull
    public final Button forgotVBtn;

    /**
     * The layout root, filled by casting in bind, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Switch passwordSwitch;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from the resource id sub_error, so an error about this view shows that name, not
     * subError.
     */
    @NonNull
    public final TextView subError;

    @NonNull
    public final TextView successMsg;

    private ActivityForgotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
            @NonNull Switch confirmPasswordSwitch, @NonNull Button forgotBtn,
            @NonNull EditText forgotConfirmPassword, @NonNull CardView forgotConfirmPasswordCard,
            @NonNull EditText forgotEmail, @NonNull EditText forgotOtp,
            @NonNull CardView forgotOtpCard, @NonNull Button forgotPBtn,
            @NonNull EditText forgotPassword, @NonNull CardView forgotPasswordCard,
            @NonNull Button forgotVBtn, @NonNull ConstraintLayout main,
            @NonNull Switch passwordSwitch, @NonNull ProgressBar progressBar,
            @NonNull TextView subError, @NonNull TextView successMsg) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.confirmPasswordSwitch = confirmPasswordSwitch;
        this.forgotBtn = forgotBtn;
        this.forgotConfirmPassword = forgotConfirmPassword;
        this.forgotConfirmPasswordCard = forgotConfirmPasswordCard;
        this.forgotEmail = forgotEmail;
        this.forgotOtp = forgotOtp;
        this.forgotOtpCard = forgotOtpCard;
        this.forgotPBtn = forgotPBtn;
        this.forgotPassword = forgotPassword;
        this.forgotPasswordCard = forgotPasswordCard;
        this.forgotVBtn = forgotVBtn;
        this.main = main;
        this.passwordSwitch = passwordSwitch;
        this.progressBar = progressBar;
        this.subError = subError;
        this.successMsg = successMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to build layout
        // params; adding to parent is done below. When attachToParent is true, parent must not be
        // null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_forgot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block with id set to the id that failed; the
        // code after the block turns it into an error. A full success returns from inside the
        // block.
        missingId: {
            // Lookups follow this fixed order and stop at the first miss. For example, if both
            // forgotOtp and successMsg were absent, the message would name only forgotOtp.
            id = R.id.appLogo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.confirmPasswordSwitch;
            Switch confirmPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordSwitch == null) {
                break missingId;
            }

            id = R.id.forgotBtn;
            Button forgotBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotBtn == null) {
                break missingId;
            }

            id = R.id.forgotConfirmPassword;
            EditText forgotConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotConfirmPassword == null) {
                break missingId;
            }

            id = R.id.forgotConfirmPasswordCard;
            CardView forgotConfirmPasswordCard = ViewBindings.findChildViewById(rootView, id);
            if (forgotConfirmPasswordCard == null) {
                break missingId;
            }

            id = R.id.forgotEmail;
            EditText forgotEmail = ViewBindings.findChildViewById(rootView, id);
            if (forgotEmail == null) {
                break missingId;
            }

            id = R.id.forgotOtp;
            EditText forgotOtp = ViewBindings.findChildViewById(rootView, id);
            if (forgotOtp == null) {
                break missingId;
            }

            id = R.id.forgotOtpCard;
            CardView forgotOtpCard = ViewBindings.findChildViewById(rootView, id);
            if (forgotOtpCard == null) {
                break missingId;
            }

            id = R.id.forgotPBtn;
            Button forgotPBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotPBtn == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            EditText forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.forgotPasswordCard;
            CardView forgotPasswordCard = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordCard == null) {
                break missingId;
            }

            id = R.id.forgotVBtn;
            Button forgotVBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotVBtn == null) {
                break missingId;
            }

            // This cast comes after twelve lookups. So a missing view among those twelve is
            // reported before a root of the wrong type, which throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.passwordSwitch;
            Switch passwordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (passwordSwitch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This resource name uses an underscore, unlike the others, and it is the name the
            // error message shows.
            id = R.id.sub_error;
            TextView subError = ViewBindings.findChildViewById(rootView, id);
            if (subError == null) {
                break missingId;
            }

            id = R.id.successMsg;
            TextView successMsg = ViewBindings.findChildViewById(rootView, id);
            if (successMsg == null) {
                break missingId;
            }

            // Reaching here means all fifteen lookups found their views. The root is cast again
            // for the rootView slot, so it is passed twice: once as the root and once as main.
            return new ActivityForgotBinding((ConstraintLayout) rootView, appLogo,
                    confirmPasswordSwitch, forgotBtn, forgotConfirmPassword,
                    forgotConfirmPasswordCard, forgotEmail, forgotOtp, forgotOtpCard, forgotPBtn,
                    forgotPassword, forgotPasswordCard, forgotVBtn, main, passwordSwitch,
                    progressBar, subError, successMsg);
        }
        // Resolves the stored numeric id to its package:type/entry name; an id with no resource
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
