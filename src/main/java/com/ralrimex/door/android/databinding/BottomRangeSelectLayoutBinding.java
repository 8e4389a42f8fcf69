/*
 * View binding for the bottom range-select layout. It holds the confirm button, the seek bar, the
 * min and max labels and the value text of one inflated layout. inflate() builds the layout and
 * passes the root to bind(), which looks up the five children in field order inside a labelled
 * block. The first child absent breaks out with its id, which becomes a NullPointerException
 * naming that resource.
 */
package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;

/**
 * A view binding for the {@code bottom_range_select_layout.xml} layout file.
 */
public final class BottomRangeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMaxStr;

  @NonNull
  public final TextView tvMinStr;

  @NonNull
  public final TextView tvValue;

  private BottomRangeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull SeekBar seekBar, @NonNull TextView tvMaxStr,
      @NonNull TextView tvMinStr, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.seekBar = seekBar;
    this.tvMaxStr = tvMaxStr;
    this.tvMinStr = tvMinStr;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRangeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRangeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false for the inflater even when attachToParent is true, because inflate would
    // then return the parent; adding the root by hand keeps bind() given the layout's own root. A
    // true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.bottom_range_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRangeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so the break carries the first missing one. For
    // example, with seek_bar absent, buttonConfirm is found, then id = R.id.seek_bar breaks out.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_max_str;
      TextView tvMaxStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStr == null) {
        break missingId;
      }

      id = R.id.tv_min_str;
      TextView tvMinStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinStr == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new BottomRangeSelectLayoutBinding((LinearLayout) rootView, buttonConfirm, seekBar,
          tvMaxStr, tvMinStr, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
