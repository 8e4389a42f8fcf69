package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;

/**
 * A view binding for {@link android.view.ViewGroup} instances of the
 * {@code item_view_input_group_code.xml} layout file.  It references every view with an ID
 * in the file.
 */
public final class ItemViewInputGroupCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding view for  imageView numberDeleteImageView
   */
  @NonNull
  public final ImageView numberDeleteImageView;

  /**
   * The binding view for  relativeLayout numberRootView
   */
  @NonNull
  public final RelativeLayout numberRootView;

  /**
   * The binding view for  textView numberTextView
   */
  @NonNull
  public final TextView numberTextView;

  private ItemViewInputGroupCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView numberDeleteImageView, @NonNull RelativeLayout numberRootView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.numberDeleteImageView = numberDeleteImageView;
    this.numberRootView = numberRootView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInputGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInputGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_input_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only number_delete_imageView and number_textView are looked up; a missing one is named in the
   * exception. A root that is not a RelativeLayout throws ClassCastException at the casts instead.
   */
  @NonNull
  public static ItemViewInputGroupCodeBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.number_delete_imageView;
      ImageView numberDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (numberDeleteImageView == null) {
        break missingId;
      }

      // numberRootView is the root itself, so it needs no lookup and can never be missing;
      // findChildViewById searches only below the root and would not find it. The rootView field
      // and numberRootView end up as the same object.
      RelativeLayout numberRootView = (RelativeLayout) rootView;

      id = R.id.number_textView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      return new ItemViewInputGroupCodeBinding((RelativeLayout) rootView, numberDeleteImageView,
          numberRootView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
