/*
 * Wraps the views of the fragment_school layout so callers reach them as typed fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.fragment_school and hands its root to bind. bind looks up all 22 child views by id and
 * checks that each is present before calling the private constructor; a caller that already has an
 * inflated tree can call bind directly. Every instance therefore holds non-null references into
 * one specific tree, and getRoot returns that tree's top view, a LinearLayoutCompat.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to this type, so a view that is not
   * a LinearLayoutCompat ends in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The child fields are public and final: they are set once in the constructor and never
   * reassigned, so they stay tied to the tree this binding was built from.
   */
  @NonNull
  public final ViewPager imageSlider;

  @NonNull
  public final LinearLayout schoolAbout;

  @NonNull
  public final LinearLayout schoolAchievement;

  @NonNull
  public final LinearLayout schoolActivity;

  @NonNull
  public final LinearLayout schoolAttendance;

  @NonNull
  public final LinearLayout schoolContact;

  @NonNull
  public final LinearLayout schoolControlPanel;

  @NonNull
  public final LinearLayout schoolCourse;

  @NonNull
  public final LinearLayout schoolDashboard;

  @NonNull
  public final LinearLayout schoolFacility;

  @NonNull
  public final LinearLayout schoolFaculty;

  @NonNull
  public final LinearLayout schoolFeesAnalytics;

  @NonNull
  public final LinearLayout schoolGallery;

  @NonNull
  public final LinearLayout schoolHomeWork;

  @NonNull
  public final LinearLayout schoolMessage;

  @NonNull
  public final LinearLayout schoolMyProfile;

  @NonNull
  public final FrameLayout schoolNameBackground;

  @NonNull
  public final TextView schoolNameTextView;

  @NonNull
  public final LinearLayout schoolNotes;

  @NonNull
  public final LinearLayout schoolNotices;

  @NonNull
  public final LinearLayout schoolPayment;

  @NonNull
  public final LinearLayout schoolTimeTable;

  /**
   * Private, so the only way to get an instance is through bind, which has already shown that
   * every argument is non-null; the constructor does no checks of its own.
   */
  private FragmentSchoolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager imageSlider, @NonNull LinearLayout schoolAbout,
      @NonNull LinearLayout schoolAchievement, @NonNull LinearLayout schoolActivity,
      @NonNull LinearLayout schoolAttendance, @NonNull LinearLayout schoolContact,
      @NonNull LinearLayout schoolControlPanel, @NonNull LinearLayout schoolCourse,
      @NonNull LinearLayout schoolDashboard, @NonNull LinearLayout schoolFacility,
      @NonNull LinearLayout schoolFaculty, @NonNull LinearLayout schoolFeesAnalytics,
      @NonNull LinearLayout schoolGallery, @NonNull LinearLayout schoolHomeWork,
      @NonNull LinearLayout schoolMessage, @NonNull LinearLayout schoolMyProfile,
      @NonNull FrameLayout schoolNameBackground, @NonNull TextView schoolNameTextView,
      @NonNull LinearLayout schoolNotes, @NonNull LinearLayout schoolNotices,
      @NonNull LinearLayout schoolPayment, @NonNull LinearLayout schoolTimeTable) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.schoolAbout = schoolAbout;
    this.schoolAchievement = schoolAchievement;
    this.schoolActivity = schoolActivity;
    this.schoolAttendance = schoolAttendance;
    this.schoolContact = schoolContact;
    this.schoolControlPanel = schoolControlPanel;
    this.schoolCourse = schoolCourse;
    this.schoolDashboard = schoolDashboard;
    this.schoolFacility = schoolFacility;
    this.schoolFaculty = schoolFaculty;
    this.schoolFeesAnalytics = schoolFeesAnalytics;
    this.schoolGallery = schoolGallery;
    this.schoolHomeWork = schoolHomeWork;
    this.schoolMessage = schoolMessage;
    this.schoolMyProfile = schoolMyProfile;
    this.schoolNameBackground = schoolNameBackground;
    this.schoolNameTextView = schoolNameTextView;
    this.schoolNotes = schoolNotes;
    this.schoolNotices = schoolNotices;
    this.schoolPayment = schoolPayment;
    this.schoolTimeTable = schoolTimeTable;
  }

  /**
   * Returns the same stored root on every call, so a caller must add it to a hierarchy only once,
   * because Android rejects adding a view that already has a parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes get no container to turn into
   * layout params, and the view stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it. The returned view is therefore the layout root and
    // not the parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup. Each step sets id, searches the descendants of rootView and breaks on the
    // first null, so later ids are never checked: if both school_gallery and school_notes are
    // absent, only school_gallery is reported.
    missingId: {
      id = R.id.imageSlider;
      // findChildViewById skips rootView itself. The target type comes from the local variable, so
      // a view with this id but of another class fails here with ClassCastException instead of the
      // NullPointerException below.
      ViewPager imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.school_about;
      LinearLayout schoolAbout = ViewBindings.findChildViewById(rootView, id);
      if (schoolAbout == null) {
        break missingId;
      }

      id = R.id.school_achievement;
      LinearLayout schoolAchievement = ViewBindings.findChildViewById(rootView, id);
      if (schoolAchievement == null) {
        break missingId;
      }

      id = R.id.school_activity;
      LinearLayout schoolActivity = ViewBindings.findChildViewById(rootView, id);
      if (schoolActivity == null) {
        break missingId;
      }

      id = R.id.school_attendance;
      LinearLayout schoolAttendance = ViewBindings.findChildViewById(rootView, id);
      if (schoolAttendance == null) {
        break missingId;
      }

      id = R.id.school_contact;
      LinearLayout schoolContact = ViewBindings.findChildViewById(rootView, id);
      if (schoolContact == null) {
        break missingId;
      }

      id = R.id.school_control_panel;
      LinearLayout schoolControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (schoolControlPanel == null) {
        break missingId;
      }

      id = R.id.school_course;
      LinearLayout schoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (schoolCourse == null) {
        break missingId;
      }

      id = R.id.school_dashboard;
      LinearLayout schoolDashboard = ViewBindings.findChildViewById(rootView, id);
      if (schoolDashboard == null) {
        break missingId;
      }

      id = R.id.school_facility;
      LinearLayout schoolFacility = ViewBindings.findChildViewById(rootView, id);
      if (schoolFacility == null) {
        break missingId;
      }

      id = R.id.school_faculty;
      LinearLayout schoolFaculty = ViewBindings.findChildViewById(rootView, id);
      if (schoolFaculty == null) {
        break missingId;
      }

      // Field names are the ids in camel case, e.g. school_fees_analytics becomes
      // schoolFeesAnalytics; ids that are already camel case, such as schoolNameBackground, are
      // used unchanged.
      id = R.id.school_fees_analytics;
      LinearLayout schoolFeesAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (schoolFeesAnalytics == null) {
        break missingId;
      }

      id = R.id.school_gallery;
      LinearLayout schoolGallery = ViewBindings.findChildViewById(rootView, id);
      if (schoolGallery == null) {
        break missingId;
      }

      id = R.id.school_home_work;
      LinearLayout schoolHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (schoolHomeWork == null) {
        break missingId;
      }

      id = R.id.school_message;
      LinearLayout schoolMessage = ViewBindings.findChildViewById(rootView, id);
      if (schoolMessage == null) {
        break missingId;
      }

      id = R.id.school_my_profile;
      LinearLayout schoolMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (schoolMyProfile == null) {
        break missingId;
      }

      id = R.id.schoolNameBackground;
      FrameLayout schoolNameBackground = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameBackground == null) {
        break missingId;
      }

      id = R.id.schoolNameTextView;
      TextView schoolNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTextView == null) {
        break missingId;
      }

      id = R.id.school_notes;
      LinearLayout schoolNotes = ViewBindings.findChildViewById(rootView, id);
      if (schoolNotes == null) {
        break missingId;
      }

      id = R.id.school_notices;
      LinearLayout schoolNotices = ViewBindings.findChildViewById(rootView, id);
      if (schoolNotices == null) {
        break missingId;
      }

      id = R.id.school_payment;
      LinearLayout schoolPayment = ViewBindings.findChildViewById(rootView, id);
      if (schoolPayment == null) {
        break missingId;
      }

      id = R.id.school_time_table;
      LinearLayout schoolTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (schoolTimeTable == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root cast is done here, so a root of the
      // wrong type fails only after every child was found.
      return new FragmentSchoolBinding((LinearLayoutCompat) rootView, imageSlider, schoolAbout,
          schoolAchievement, schoolActivity, schoolAttendance, schoolContact, schoolControlPanel,
          schoolCourse, schoolDashboard, schoolFacility, schoolFaculty, schoolFeesAnalytics,
          schoolGallery, schoolHomeWork, schoolMessage, schoolMyProfile, schoolNameBackground,
          schoolNameTextView, schoolNotes, schoolNotices, schoolPayment, schoolTimeTable);
    }
    // getResourceName gives a package:type/entry name, so the message ends in id/school_time_table
    // when that last lookup failed. It throws Resources.NotFoundException instead if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
