package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;

/**
 * A view binding for {@link android.view.ViewGroup} instances of the
 * {@code item_scan_device.xml} layout file.  It references every view with an ID
 * in the file.
 */
public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding view for  textView address
   */
  @NonNull
  public final TextView address;

  /**
   * The binding view for  textView name
   */
  @NonNull
  public final TextView name;

  /**
   * The binding view for  textView paired
   */
  @NonNull
  public final TextView paired;

  /**
   * The binding view for  textView rssi
   */
  @NonNull
  public final TextView rssi;

  private ItemScanDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView paired, @NonNull TextView rssi) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.paired = paired;
    this.rssi = rssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the item root, not parent. parent still
   * supplies the root's layout params. If attachToParent is true and parent is null, this throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four TextViews are required. The first one missing, in the order address, name, paired,
   * rssi, is the one named in the thrown NullPointerException.
   */
  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paired;
      TextView paired = ViewBindings.findChildViewById(rootView, id);
      if (paired == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemScanDeviceBinding((RelativeLayout) rootView, address, name, paired, rssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
