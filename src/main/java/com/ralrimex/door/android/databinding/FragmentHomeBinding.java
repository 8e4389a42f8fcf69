/*
 * Holds typed references to the children of the fragment_home layout, whose root is a
 * NestedScrollView, so callers reach each child without searching for it themselves. Both inflate
 * methods build the view tree from that layout and pass it to bind. bind finds every required
 * child by id and only then calls the private constructor, so every public field of a returned
 * instance is non-null. If any child is absent, bind throws instead of returning a partly filled
 * object. All fields are final and are assigned once, at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is the layout's root type, which is why
   * bind casts the incoming view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageButton imageAutoOpen;

  @NonNull
  public final ImageView imageDoor;

  @NonNull
  public final ImageButton imageKeepCloseDoor;

  @NonNull
  public final ImageButton imageKeepOpenDoor;

  @NonNull
  public final ImageButton imageLinkDevice;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageButton imageStop;

  @NonNull
  public final LinearLayout linearLayoutMenu1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvConnectBtn;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageButton imageAutoOpen,
      @NonNull ImageView imageDoor, @NonNull ImageButton imageKeepCloseDoor,
      @NonNull ImageButton imageKeepOpenDoor, @NonNull ImageButton imageLinkDevice,
      @NonNull ImageView imageLogo, @NonNull ImageButton imageStop,
      @NonNull LinearLayout linearLayoutMenu1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView tvConnectBtn,
      @NonNull TextView tvConnectName, @NonNull TextView tvConnectState,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageAutoOpen = imageAutoOpen;
    this.imageDoor = imageDoor;
    this.imageKeepCloseDoor = imageKeepCloseDoor;
    this.imageKeepOpenDoor = imageKeepOpenDoor;
    this.imageLinkDevice = imageLinkDevice;
    this.imageLogo = imageLogo;
    this.imageStop = imageStop;
    this.linearLayoutMenu1 = linearLayoutMenu1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvConnectBtn = tvConnectBtn;
    this.tvConnectName = tvConnectName;
    this.tvConnectState = tvConnectState;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Returns the same object on every call: the root view that was handed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. This lets the inflater build layout parameters
    // that suit the parent, while the adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is appended as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and id always holds the one currently being sought. On
   * the first miss, the break therefore leaves the block with the offending id still stored. For
   * example, if constraint and image_auto_open are found but image_door is not, id stays
   * R.id.image_door, the fourteen later lookups never run, and the exception names image_door.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraint;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only way out of the block before the return. The variable's declared type fixes the
      // cast, so a view of another class under that id raises ClassCastException rather than
      // breaking out.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image_auto_open;
      ImageButton imageAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoOpen == null) {
        break missingId;
      }

      id = R.id.image_door;
      ImageView imageDoor = ViewBindings.findChildViewById(rootView, id);
      if (imageDoor == null) {
        break missingId;
      }

      id = R.id.image_keep_close_door;
      ImageButton imageKeepCloseDoor = ViewBindings.findChildViewById(rootView, id);
      if (imageKeepCloseDoor == null) {
        break missingId;
      }

      id = R.id.image_keep_open_door;
      ImageButton imageKeepOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (imageKeepOpenDoor == null) {
        break missingId;
      }

      id = R.id.image_link_device;
      ImageButton imageLinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkDevice == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_stop;
      ImageButton imageStop = ViewBindings.findChildViewById(rootView, id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.linearLayout_menu1;
      LinearLayout linearLayoutMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_connect_btn;
      TextView tvConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectBtn == null) {
        break missingId;
      }

      id = R.id.tv_connect_name;
      TextView tvConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectName == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type fails here,
      // after all the children have been found.
      return new FragmentHomeBinding((NestedScrollView) rootView, constraint, imageAutoOpen,
          imageDoor, imageKeepCloseDoor, imageKeepOpenDoor, imageLinkDevice, imageLogo, imageStop,
          linearLayoutMenu1, textView2, textView3, textView4, textView6, textView7, textView8,
          tvConnectBtn, tvConnectName, tvConnectState, tvTemperature);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
