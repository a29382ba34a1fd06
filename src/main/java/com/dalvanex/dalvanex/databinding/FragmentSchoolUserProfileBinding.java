/*
 * Collects the 44 child views of the school user profile layout, plus its ScrollView root, into
 * one object so callers reach them through typed fields instead of repeated ID lookups. Control
 * runs from either inflate overload, which builds the view tree from
 * R.layout.fragment_school_user_profile, into bind, which looks up each child by resource ID in a
 * fixed order. If every lookup succeeds, bind hands all views to the private constructor.
 * Otherwise it throws, naming the first ID that was not found. Every field is final and set once,
 * so one instance always describes exactly one view tree.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvanex.dalvanex.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances come only from inflate or bind
 * because the constructor is private, so no caller can build one with a partial set of views.
 */
public final class FragmentSchoolUserProfileBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it receives. A root of any other class makes
   * bind throw ClassCastException, but only after all 44 child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the resource IDs as spelled in R.id, including this capitalised one.
   * Renaming a field without the matching ID lookup in bind leaves the two out of step.
   */
  @NonNull
  public final LinearLayout FatherNameLayout;

  @NonNull
  public final LinearLayout FatherNameTeacherLayout;

  @NonNull
  public final LinearLayout activeDeactiveLayoutTeacher;

  @NonNull
  public final LinearLayout activeDeactiveStudentLayout;

  @NonNull
  public final LinearLayout activeUserLayout;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout emailTeacherLayout;

  @NonNull
  public final TextView hello;

  @NonNull
  public final LinearLayout jobRollTeacherLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final LinearLayout phoneNumberTeacherLayout;

  /**
   * Looked up through R.id.profile_active_user_name, so the field name and the ID spelling differ
   * here and for profileUserError.
   */
  @NonNull
  public final TextView profileActiveUserName;

  @NonNull
  public final TextView profileStudentClass;

  @NonNull
  public final TextView profileStudentEmail;

  @NonNull
  public final TextView profileStudentFatherName;

  @NonNull
  public final TextView profileStudentName;

  @NonNull
  public final TextView profileStudentPhone;

  @NonNull
  public final ImageView profileStudentPic;

  @NonNull
  public final TextView profileStudentRoll;

  @NonNull
  public final TextView profileStudentSection;

  @NonNull
  public final TextView profileStudentStatus;

  @NonNull
  public final TextView profileTeacherEmail;

  @NonNull
  public final TextView profileTeacherFatherName;

  @NonNull
  public final TextView profileTeacherJobRoll;

  @NonNull
  public final TextView profileTeacherName;

  @NonNull
  public final TextView profileTeacherPhone;

  @NonNull
  public final ImageView profileTeacherPic;

  @NonNull
  public final TextView profileTeacherStatus;

  /**
   * Like profileActiveUserName, it is found by an underscored ID, R.id.profile_user_error, rather
   * than one spelled like the field.
   */
  @NonNull
  public final TextView profileUserError;

  /**
   * Exposed as RecyclerView rather than View, so callers can set an adapter or layout manager on
   * it without casting.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rollNumberLayout;

  @NonNull
  public final CardView schoolDetailView;

  @NonNull
  public final LinearLayout statusStudentLayout;

  @NonNull
  public final LinearLayout statusTeacherLayout;

  @NonNull
  public final LinearLayout studentDetailLayout;

  @NonNull
  public final LinearLayout studentNameLayout;

  /**
   * This switch and switchActiveDeactiveTeacher are SwitchCompat, while switchStudentTeacher is
   * the Material subclass. Code that only uses the CompoundButton checked-state API can treat all
   * three alike.
   */
  @NonNull
  public final SwitchCompat switchActiveDeactiveStudent;

  @NonNull
  public final SwitchCompat switchActiveDeactiveTeacher;

  /**
   * Declared as SwitchMaterial, which is stricter than the other two switches. A plain
   * SwitchCompat carrying this ID in the layout would fail with a cast error in bind.
   */
  @NonNull
  public final SwitchMaterial switchStudentTeacher;

  @NonNull
  public final LinearLayout teacherDetailLayout;

  @NonNull
  public final LinearLayout teacherNameLayout;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  /**
   * The parameters follow the field order exactly, and bind passes its arguments by position.
   * Swapping two arguments of the same type, such as two LinearLayouts, would still compile but
   * would wire each field to the wrong view.
   */
  private FragmentSchoolUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout FatherNameLayout, @NonNull LinearLayout FatherNameTeacherLayout,
      @NonNull LinearLayout activeDeactiveLayoutTeacher,
      @NonNull LinearLayout activeDeactiveStudentLayout, @NonNull LinearLayout activeUserLayout,
      @NonNull LinearLayout classNameLayout, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout emailTeacherLayout, @NonNull TextView hello,
      @NonNull LinearLayout jobRollTeacherLayout, @NonNull LinearLayout phoneNumberLayout,
      @NonNull LinearLayout phoneNumberTeacherLayout, @NonNull TextView profileActiveUserName,
      @NonNull TextView profileStudentClass, @NonNull TextView profileStudentEmail,
      @NonNull TextView profileStudentFatherName, @NonNull TextView profileStudentName,
      @NonNull TextView profileStudentPhone, @NonNull ImageView profileStudentPic,
      @NonNull TextView profileStudentRoll, @NonNull TextView profileStudentSection,
      @NonNull TextView profileStudentStatus, @NonNull TextView profileTeacherEmail,
      @NonNull TextView profileTeacherFatherName, @NonNull TextView profileTeacherJobRoll,
      @NonNull TextView profileTeacherName, @NonNull TextView profileTeacherPhone,
      @NonNull ImageView profileTeacherPic, @NonNull TextView profileTeacherStatus,
      @NonNull TextView profileUserError, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rollNumberLayout, @NonNull CardView schoolDetailView,
      @NonNull LinearLayout statusStudentLayout, @NonNull LinearLayout statusTeacherLayout,
      @NonNull LinearLayout studentDetailLayout, @NonNull LinearLayout studentNameLayout,
      @NonNull SwitchCompat switchActiveDeactiveStudent,
      @NonNull SwitchCompat switchActiveDeactiveTeacher,
      @NonNull SwitchMaterial switchStudentTeacher, @NonNull LinearLayout teacherDetailLayout,
      @NonNull LinearLayout teacherNameLayout, @NonNull TextView tvStudent,
      @NonNull TextView tvTeacher) {
    // Each final field is assigned exactly once from its non-null parameter. Nothing here checks
    // for null, because bind has already rejected any missing view before this point.
    this.rootView = rootView;
    this.FatherNameLayout = FatherNameLayout;
    this.FatherNameTeacherLayout = FatherNameTeacherLayout;
    this.activeDeactiveLayoutTeacher = activeDeactiveLayoutTeacher;
    this.activeDeactiveStudentLayout = activeDeactiveStudentLayout;
    this.activeUserLayout = activeUserLayout;
    this.classNameLayout = classNameLayout;
    this.emailLayout = emailLayout;
    this.emailTeacherLayout = emailTeacherLayout;
    this.hello = hello;
    this.jobRollTeacherLayout = jobRollTeacherLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTeacherLayout = phoneNumberTeacherLayout;
    this.profileActiveUserName = profileActiveUserName;
    this.profileStudentClass = profileStudentClass;
    this.profileStudentEmail = profileStudentEmail;
    this.profileStudentFatherName = profileStudentFatherName;
    this.profileStudentName = profileStudentName;
    this.profileStudentPhone = profileStudentPhone;
    this.profileStudentPic = profileStudentPic;
    this.profileStudentRoll = profileStudentRoll;
    this.profileStudentSection = profileStudentSection;
    this.profileStudentStatus = profileStudentStatus;
    this.profileTeacherEmail = profileTeacherEmail;
    this.profileTeacherFatherName = profileTeacherFatherName;
    this.profileTeacherJobRoll = profileTeacherJobRoll;
    this.profileTeacherName = profileTeacherName;
    this.profileTeacherPhone = profileTeacherPhone;
    this.profileTeacherPic = profileTeacherPic;
    this.profileTeacherStatus = profileTeacherStatus;
    this.profileUserError = profileUserError;
    this.recyclerView = recyclerView;
    this.rollNumberLayout = rollNumberLayout;
    this.schoolDetailView = schoolDetailView;
    this.statusStudentLayout = statusStudentLayout;
    this.statusTeacherLayout = statusTeacherLayout;
    this.studentDetailLayout = studentDetailLayout;
    this.studentNameLayout = studentNameLayout;
    this.switchActiveDeactiveStudent = switchActiveDeactiveStudent;
    this.switchActiveDeactiveTeacher = switchActiveDeactiveTeacher;
    this.switchStudentTeacher = switchStudentTeacher;
    this.teacherDetailLayout = teacherDetailLayout;
    this.teacherNameLayout = teacherNameLayout;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the scrolling container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated with no parent to resolve its
   * XML layout attributes against, and it is not attached anywhere.
   */
  @NonNull
  public static FragmentSchoolUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed only to supply layout parameters during inflation. Attaching
   * is then done by hand, so the returned binding is the same whether or not the root was
   * attached.
   */
  @NonNull
  public static FragmentSchoolUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout's own root, not the
    // parent. bind needs that ScrollView.
    View root = inflater.inflate(R.layout.fragment_school_user_profile, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView. The lookups search only the inflated root's subtree, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Usable on a view inflated by other means, as long as that view is a ScrollView and all 44 IDs
   * resolve beneath it. The result is either a fully populated binding or an exception, never a
   * partly filled one.
   */
  @NonNull
  public static FragmentSchoolUserProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    // Each failed check breaks out of this labeled block and skips the return at its end. Control
    // can reach the code after the block only through a break, with id holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, if both hello and tvTeacher are absent, the message names hello, because hello is
      // checked ninth and tvTeacher last.
      id = R.id.FatherNameLayout;
      // findChildViewById is generic, and the target type is taken from this local's declared
      // type. A view that has the right ID but an incompatible class fails with ClassCastException
      // on assignment, not with the missing-view message.
      LinearLayout FatherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (FatherNameLayout == null) {
        break missingId;
      }

      id = R.id.FatherNameTeacherLayout;
      LinearLayout FatherNameTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (FatherNameTeacherLayout == null) {
        break missingId;
      }

      id = R.id.activeDeactiveLayoutTeacher;
      LinearLayout activeDeactiveLayoutTeacher = ViewBindings.findChildViewById(rootView, id);
      if (activeDeactiveLayoutTeacher == null) {
        break missingId;
      }

      id = R.id.activeDeactiveStudentLayout;
      LinearLayout activeDeactiveStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeDeactiveStudentLayout == null) {
        break missingId;
      }

      id = R.id.activeUserLayout;
      LinearLayout activeUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeUserLayout == null) {
        break missingId;
      }

      id = R.id.classNameLayout;
      LinearLayout classNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTeacherLayout;
      LinearLayout emailTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTeacherLayout == null) {
        break missingId;
      }

      // hello must resolve to a TextView, or a subclass of it, for the assignment to succeed.
      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.jobRollTeacherLayout;
      LinearLayout jobRollTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobRollTeacherLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTeacherLayout;
      LinearLayout phoneNumberTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTeacherLayout == null) {
        break missingId;
      }

      // The first underscored ID in the sequence. The local and field use camel case while the
      // lookup uses R.id.profile_active_user_name.
      id = R.id.profile_active_user_name;
      TextView profileActiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveUserName == null) {
        break missingId;
      }

      id = R.id.profileStudentClass;
      TextView profileStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentClass == null) {
        break missingId;
      }

      id = R.id.profileStudentEmail;
      TextView profileStudentEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentEmail == null) {
        break missingId;
      }

      id = R.id.profileStudentFatherName;
      TextView profileStudentFatherName = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentFatherName == null) {
        break missingId;
      }

      id = R.id.profileStudentName;
      TextView profileStudentName = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentName == null) {
        break missingId;
      }

      id = R.id.profileStudentPhone;
      TextView profileStudentPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentPhone == null) {
        break missingId;
      }

      // The first of two ImageView lookups, with profileTeacherPic being the other. Both follow
      // the same null check and break as the text views.
      id = R.id.profileStudentPic;
      ImageView profileStudentPic = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentPic == null) {
        break missingId;
      }

      id = R.id.profileStudentRoll;
      TextView profileStudentRoll = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentRoll == null) {
        break missingId;
      }

      id = R.id.profileStudentSection;
      TextView profileStudentSection = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentSection == null) {
        break missingId;
      }

      id = R.id.profileStudentStatus;
      TextView profileStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentStatus == null) {
        break missingId;
      }

      id = R.id.profileTeacherEmail;
      TextView profileTeacherEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherEmail == null) {
        break missingId;
      }

      id = R.id.profileTeacherFatherName;
      TextView profileTeacherFatherName = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherFatherName == null) {
        break missingId;
      }

      id = R.id.profileTeacherJobRoll;
      TextView profileTeacherJobRoll = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherJobRoll == null) {
        break missingId;
      }

      id = R.id.profileTeacherName;
      TextView profileTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherName == null) {
        break missingId;
      }

      id = R.id.profileTeacherPhone;
      TextView profileTeacherPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherPhone == null) {
        break missingId;
      }

      id = R.id.profileTeacherPic;
      ImageView profileTeacherPic = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherPic == null) {
        break missingId;
      }

      id = R.id.profileTeacherStatus;
      TextView profileTeacherStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileTeacherStatus == null) {
        break missingId;
      }

      id = R.id.profile_user_error;
      TextView profileUserError = ViewBindings.findChildViewById(rootView, id);
      if (profileUserError == null) {
        break missingId;
      }

      // A RecyclerView is required here, so the layout must declare this ID on a RecyclerView or a
      // subclass.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rollNumberLayout;
      LinearLayout rollNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (rollNumberLayout == null) {
        break missingId;
      }

      id = R.id.schoolDetailView;
      CardView schoolDetailView = ViewBindings.findChildViewById(rootView, id);
      if (schoolDetailView == null) {
        break missingId;
      }

      id = R.id.statusStudentLayout;
      LinearLayout statusStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusStudentLayout == null) {
        break missingId;
      }

      id = R.id.statusTeacherLayout;
      LinearLayout statusTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTeacherLayout == null) {
        break missingId;
      }

      id = R.id.studentDetailLayout;
      LinearLayout studentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailLayout == null) {
        break missingId;
      }

      id = R.id.studentNameLayout;
      LinearLayout studentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentNameLayout == null) {
        break missingId;
      }

      id = R.id.switchActiveDeactiveStudent;
      SwitchCompat switchActiveDeactiveStudent = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveDeactiveStudent == null) {
        break missingId;
      }

      id = R.id.switchActiveDeactiveTeacher;
      SwitchCompat switchActiveDeactiveTeacher = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveDeactiveTeacher == null) {
        break missingId;
      }

      // The declared type is SwitchMaterial, stricter than the SwitchCompat used for the two
      // active/deactive switches checked just before.
      id = R.id.switchStudentTeacher;
      SwitchMaterial switchStudentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (switchStudentTeacher == null) {
        break missingId;
      }

      id = R.id.teacherDetailLayout;
      LinearLayout teacherDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailLayout == null) {
        break missingId;
      }

      id = R.id.teacherNameLayout;
      LinearLayout teacherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameLayout == null) {
        break missingId;
      }

      id = R.id.tvStudent;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      // The last of the 44 lookups. If it succeeds, every local is non-null and control falls
      // through to the return.
      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself. The argument list must follow the
      // constructor's parameter order one for one.
      return new FragmentSchoolUserProfileBinding((ScrollView) rootView, FatherNameLayout,
          FatherNameTeacherLayout, activeDeactiveLayoutTeacher, activeDeactiveStudentLayout,
          activeUserLayout, classNameLayout, emailLayout, emailTeacherLayout, hello,
          jobRollTeacherLayout, phoneNumberLayout, phoneNumberTeacherLayout, profileActiveUserName,
          profileStudentClass, profileStudentEmail, profileStudentFatherName, profileStudentName,
          profileStudentPhone, profileStudentPic, profileStudentRoll, profileStudentSection,
          profileStudentStatus, profileTeacherEmail, profileTeacherFatherName, profileTeacherJobRoll,
          profileTeacherName, profileTeacherPhone, profileTeacherPic, profileTeacherStatus,
          profileUserError, recyclerView, rollNumberLayout, schoolDetailView, statusStudentLayout,
          statusTeacherLayout, studentDetailLayout, studentNameLayout, switchActiveDeactiveStudent,
          switchActiveDeactiveTeacher, switchStudentTeacher, teacherDetailLayout,
          teacherNameLayout, tvStudent, tvTeacher);
    }
    // Converts the numeric ID left in id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that every returned binding has all
    // fields set. The exception type is NullPointerException, which is what callers catching
    // failures from bind or inflate would need to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
