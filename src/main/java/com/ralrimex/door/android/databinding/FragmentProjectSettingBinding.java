/*
 * Holds typed references to the 23 children of the fragment_project_setting layout under its
 * ScrollView root. These are fifteen SettingMenuView rows, five LinearLayout containers, a reset
 * button, a logo image and a text view. inflate builds the tree from the layout and hands it to
 * bind. bind looks up each child by id, in a fixed order, before calling the private constructor,
 * so a returned instance never holds a null field. The first child found missing makes bind throw
 * a NullPointerException that names that id. All fields are final and are assigned once.
 */
package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;
import com.ralrimex.door.android.ui.view.SettingMenuView;

public final class FragmentProjectSettingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. Its type matches the cast at the end of bind, so the
   * layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to the view with id _menu_view_1. Like every other field, it is non-null once bind has
   * returned.
   */
  @NonNull
  public final SettingMenuView MenuView1;

  @NonNull
  public final SettingMenuView MenuView2;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final SettingMenuView changePwdMenuView;

  @NonNull
  public final SettingMenuView doorCountSettingMenuView;

  @NonNull
  public final SettingMenuView doorLengthMenuView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final SettingMenuView keepCloseSettingMenuView;

  @NonNull
  public final LinearLayout linearLayoutMenu1;

  @NonNull
  public final LinearLayout linearLayoutMenu2;

  @NonNull
  public final LinearLayout linearLayoutMenu3;

  @NonNull
  public final LinearLayout linearLayoutMenu4;

  @NonNull
  public final LinearLayout linearLayoutMenu5;

  @NonNull
  public final SettingMenuView lockPortMenuView;

  @NonNull
  public final SettingMenuView maxCurrentMenuView;

  @NonNull
  public final SettingMenuView oneYaMenuView;

  @NonNull
  public final SettingMenuView openDoorDirectionMenuView;

  @NonNull
  public final SettingMenuView runFractionMenuView;

  @NonNull
  public final SettingMenuView sensitivityMenuView;

  @NonNull
  public final SettingMenuView sourcePortMenuView;

  @NonNull
  public final SettingMenuView studyFractionMenuView;

  @NonNull
  public final SettingMenuView temperatureReportMenuView;

  @NonNull
  public final TextView tvPrivacyShow;

  /**
   * Private, so the only caller is bind. bind passes the root plus 23 children, each already
   * checked against null.
   */
  private FragmentProjectSettingBinding(@NonNull ScrollView rootView,
      @NonNull SettingMenuView MenuView1, @NonNull SettingMenuView MenuView2,
      @NonNull Button buttonReset, @NonNull SettingMenuView changePwdMenuView,
      @NonNull SettingMenuView doorCountSettingMenuView, @NonNull SettingMenuView doorLengthMenuView,
      @NonNull ImageView imageLogo, @NonNull SettingMenuView keepCloseSettingMenuView,
      @NonNull LinearLayout linearLayoutMenu1, @NonNull LinearLayout linearLayoutMenu2,
      @NonNull LinearLayout linearLayoutMenu3, @NonNull LinearLayout linearLayoutMenu4,
      @NonNull LinearLayout linearLayoutMenu5, @NonNull SettingMenuView lockPortMenuView,
      @NonNull SettingMenuView maxCurrentMenuView, @NonNull SettingMenuView oneYaMenuView,
      @NonNull SettingMenuView openDoorDirectionMenuView,
      @NonNull SettingMenuView runFractionMenuView, @NonNull SettingMenuView sensitivityMenuView,
      @NonNull SettingMenuView sourcePortMenuView, @NonNull SettingMenuView studyFractionMenuView,
      @NonNull SettingMenuView temperatureReportMenuView, @NonNull TextView tvPrivacyShow) {
    this.rootView = rootView;
    this.MenuView1 = MenuView1;
    this.MenuView2 = MenuView2;
    this.buttonReset = buttonReset;
    this.changePwdMenuView = changePwdMenuView;
    this.doorCountSettingMenuView = doorCountSettingMenuView;
    this.doorLengthMenuView = doorLengthMenuView;
    this.imageLogo = imageLogo;
    this.keepCloseSettingMenuView = keepCloseSettingMenuView;
    this.linearLayoutMenu1 = linearLayoutMenu1;
    this.linearLayoutMenu2 = linearLayoutMenu2;
    this.linearLayoutMenu3 = linearLayoutMenu3;
    this.linearLayoutMenu4 = linearLayoutMenu4;
    this.linearLayoutMenu5 = linearLayoutMenu5;
    this.lockPortMenuView = lockPortMenuView;
    this.maxCurrentMenuView = maxCurrentMenuView;
    this.oneYaMenuView = oneYaMenuView;
    this.openDoorDirectionMenuView = openDoorDirectionMenuView;
    this.runFractionMenuView = runFractionMenuView;
    this.sensitivityMenuView = sensitivityMenuView;
    this.sourcePortMenuView = sourcePortMenuView;
    this.studyFractionMenuView = studyFractionMenuView;
    this.temperatureReportMenuView = temperatureReportMenuView;
    this.tvPrivacyShow = tvPrivacyShow;
  }

  /**
   * Returns the root object that was passed to bind, the same one on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentProjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false. This lets layout parameters be
    // built for that parent, while the adding is done separately below.
    View root = inflater.inflate(R.layout.fragment_project_setting, parent, false);
    // parent may be null only when attachToParent is false. Otherwise it is dereferenced here, and
    // the root becomes its last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is overwritten before each lookup, so at any break it holds exactly the id
   * that was not found. For example, if the first five lookups succeed but door_length_menu_view
   * is missing, id is R.id.door_length_menu_view when the break runs. The remaining seventeen ids
   * are never searched, and the exception names only that entry.
   */
  @NonNull
  public static FragmentProjectSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out of this labelled block. Falling through to the code after it
    // therefore always means a child was missing, and the return inside the block is reached only
    // when all 23 were found.
    missingId: {
      id = R.id._menu_view_1;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break. The declared variable type fixes the cast, so a view of another class under this id
      // raises ClassCastException here instead.
      SettingMenuView MenuView1 = ViewBindings.findChildViewById(rootView, id);
      if (MenuView1 == null) {
        break missingId;
      }

      id = R.id._menu_view_2;
      SettingMenuView MenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (MenuView2 == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.change_pwd_menu_view;
      SettingMenuView changePwdMenuView = ViewBindings.findChildViewById(rootView, id);
      if (changePwdMenuView == null) {
        break missingId;
      }

      id = R.id.door_count_setting_menu_view;
      SettingMenuView doorCountSettingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (doorCountSettingMenuView == null) {
        break missingId;
      }

      id = R.id.door_length_menu_view;
      SettingMenuView doorLengthMenuView = ViewBindings.findChildViewById(rootView, id);
      if (doorLengthMenuView == null) {
        break missingId;
      }

      // This id is also looked up by the home layout's binding. The search is confined to this
      // rootView's tree, so each binding finds its own logo.
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.keep_close_setting_menu_view;
      SettingMenuView keepCloseSettingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (keepCloseSettingMenuView == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu1;
      LinearLayout linearLayoutMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu2;
      LinearLayout linearLayoutMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu3;
      LinearLayout linearLayoutMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu3 == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu4;
      LinearLayout linearLayoutMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu4 == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu5;
      LinearLayout linearLayoutMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu5 == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor's parameters. Reordering them would
      // change which id is reported when several are missing at once.
      id = R.id.lock_port_menu_view;
      SettingMenuView lockPortMenuView = ViewBindings.findChildViewById(rootView, id);
      if (lockPortMenuView == null) {
        break missingId;
      }

      id = R.id.max_current_menu_view;
      SettingMenuView maxCurrentMenuView = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrentMenuView == null) {
        break missingId;
      }

      id = R.id.one_ya_menu_view;
      SettingMenuView oneYaMenuView = ViewBindings.findChildViewById(rootView, id);
      if (oneYaMenuView == null) {
        break missingId;
      }

      id = R.id.open_door_direction_menu_view;
      SettingMenuView openDoorDirectionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (openDoorDirectionMenuView == null) {
        break missingId;
      }

      id = R.id.run_fraction_menu_view;
      SettingMenuView runFractionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (runFractionMenuView == null) {
        break missingId;
      }

      id = R.id.sensitivity_menu_view;
      SettingMenuView sensitivityMenuView = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityMenuView == null) {
        break missingId;
      }

      id = R.id.source_port_menu_view;
      SettingMenuView sourcePortMenuView = ViewBindings.findChildViewById(rootView, id);
      if (sourcePortMenuView == null) {
        break missingId;
      }

      id = R.id.study_fraction_menu_view;
      SettingMenuView studyFractionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (studyFractionMenuView == null) {
        break missingId;
      }

      id = R.id.temperature_report_menu_view;
      SettingMenuView temperatureReportMenuView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureReportMenuView == null) {
        break missingId;
      }

      // The last required child. Once it is found, every argument to the constructor is known to
      // be non-null.
      id = R.id.tv_privacy_show;
      TextView tvPrivacyShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyShow == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as a
      // ClassCastException here rather than as a missing-view error.
      return new FragmentProjectSettingBinding((ScrollView) rootView, MenuView1, MenuView2,
          buttonReset, changePwdMenuView, doorCountSettingMenuView, doorLengthMenuView, imageLogo,
          keepCloseSettingMenuView, linearLayoutMenu1, linearLayoutMenu2, linearLayoutMenu3,
          linearLayoutMenu4, linearLayoutMenu5, lockPortMenuView, maxCurrentMenuView, oneYaMenuView,
          openDoorDirectionMenuView, runFractionMenuView, sensitivityMenuView, sourcePortMenuView,
          studyFractionMenuView, temperatureReportMenuView, tvPrivacyShow);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry name, so the message identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
