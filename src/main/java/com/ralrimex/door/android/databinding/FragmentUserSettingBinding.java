/*
 * Holds typed references to the views of the fragment_user_setting layout, so callers can reach
 * each view without their own lookups. Both inflate methods end in bind, which finds every
 * required child by id and only then calls the private constructor. All fields are final and set
 * once, and getRoot returns the NestedScrollView that contains the rest. A missing view stops bind
 * with a NullPointerException naming the first id that was not found.
 */
package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding for the {@code fragment_user_setting.xml} layout file.
 */
public final class FragmentUserSettingBinding implements ViewBinding {
  /**
   * Not found by id: bind takes the passed root as it is and casts it to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The binding view for  button imageCloseSpeed
   */
  @NonNull
  public final ImageButton imageCloseSpeed;

  /**
   * The binding view for  imageView imageDoor
   */
  @NonNull
  public final ImageView imageDoor;

  /**
   * The binding view for  imageView imageLogo
   */
  @NonNull
  public final ImageView imageLogo;

  /**
   * The binding view for  button imageMode
   */
  @NonNull
  public final ImageFilterButton imageMode;

  /**
   * The binding view for  button imageOpenSpeed
   */
  @NonNull
  public final ImageButton imageOpenSpeed;

  /**
   * The binding view for  button imageTime
   */
  @NonNull
  public final ImageFilterButton imageTime;

  /**
   * The binding view for  linearLayout linearLayoutMenu1
   */
  @NonNull
  public final LinearLayout linearLayoutMenu1;

  /**
   * The binding view for  linearLayout linearLayoutMenu2
   */
  @NonNull
  public final LinearLayout linearLayoutMenu2;

  /**
   * The binding view for  button switchButton
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * The binding view for  textView tvCloseDoorSpeed
   */
  @NonNull
  public final TextView tvCloseDoorSpeed;

  /**
   * The binding view for  textView tvMode
   */
  @NonNull
  public final TextView tvMode;

  /**
   * The binding view for  textView tvOpenDoorSpeed
   */
  @NonNull
  public final TextView tvOpenDoorSpeed;

  /**
   * The binding view for  textView tvTime
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * non-null; the constructor stores them without further checks.
   */
  private FragmentUserSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton imageCloseSpeed, @NonNull ImageView imageDoor,
      @NonNull ImageView imageLogo, @NonNull ImageFilterButton imageMode,
      @NonNull ImageButton imageOpenSpeed, @NonNull ImageFilterButton imageTime,
      @NonNull LinearLayout linearLayoutMenu1, @NonNull LinearLayout linearLayoutMenu2,
      @NonNull SwitchButton switchButton, @NonNull TextView tvCloseDoorSpeed,
      @NonNull TextView tvMode, @NonNull TextView tvOpenDoorSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageCloseSpeed = imageCloseSpeed;
    this.imageDoor = imageDoor;
    this.imageLogo = imageLogo;
    this.imageMode = imageMode;
    this.imageOpenSpeed = imageOpenSpeed;
    this.imageTime = imageTime;
    this.linearLayoutMenu1 = linearLayoutMenu1;
    this.linearLayoutMenu2 = linearLayoutMenu2;
    this.switchButton = switchButton;
    this.tvCloseDoorSpeed = tvCloseDoorSpeed;
    this.tvMode = tvMode;
    this.tvOpenDoorSpeed = tvOpenDoorSpeed;
    this.tvTime = tvTime;
  }

  /**
   * The override narrows the return type from View to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so inflate returns the new root rather than the
    // parent; a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // The block is left by the return at its end only when all thirteen lookups succeed; any break
    // skips to the throw with id holding the failed lookup.
    missingId: {
      id = R.id.image_close_speed;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none matches. A view of another class under this id fails with a
      // ClassCastException instead.
      ImageButton imageCloseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseSpeed == null) {
        break missingId;
      }

      id = R.id.image_door;
      ImageView imageDoor = ViewBindings.findChildViewById(rootView, id);
      if (imageDoor == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_mode;
      ImageFilterButton imageMode = ViewBindings.findChildViewById(rootView, id);
      if (imageMode == null) {
        break missingId;
      }

      id = R.id.image_open_speed;
      ImageButton imageOpenSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenSpeed == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageFilterButton imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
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

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_close_door_speed;
      TextView tvCloseDoorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDoorSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_open_door_speed;
      TextView tvOpenDoorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoorSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type still gets
      // the missing-view message first if an id is absent.
      return new FragmentUserSettingBinding((NestedScrollView) rootView, imageCloseSpeed, imageDoor,
          imageLogo, imageMode, imageOpenSpeed, imageTime, linearLayoutMenu1, linearLayoutMenu2,
          switchButton, tvCloseDoorSpeed, tvMode, tvOpenDoorSpeed, tvTime);
    }
    // For example, if image_close_speed through image_logo are found but image_mode is not,
    // getResourceName returns a full name of the form package:id/image_mode, and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
