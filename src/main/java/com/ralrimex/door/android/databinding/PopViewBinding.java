/*
 * Gathers typed references to the views of the pop_view layout. Both inflate methods funnel into
 * bind, which looks up fourteen children by id in a fixed order. It then passes them, with the
 * root cast to RelativeLayout, to the private constructor. The binding never changes after that:
 * all fields are final and getRoot returns the same RelativeLayout. If any lookup fails, bind
 * throws a NullPointerException whose message carries the name of that id.
 */
package com.ralrimex.door.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.door.android.R;
import com.ralrimex.door.android.ui.scan.password.ScrollGridView;

/**
 * A view binding for {@link android.view.ViewGroup} instances of the
 * {@code pop_view.xml} layout file.  It references every view with an ID
 * in the file.
 */
public final class PopViewBinding implements ViewBinding {
  /**
   * The root is not found by id; bind casts the view it is given, so no id lookup can fail for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding view for  textView number1TextView
   */
  @NonNull
  public final TextView number1TextView;

  /**
   * The binding view for  textView number2TextView
   */
  @NonNull
  public final TextView number2TextView;

  /**
   * The binding view for  textView number3TextView
   */
  @NonNull
  public final TextView number3TextView;

  /**
   * The binding view for  textView number4TextView
   */
  @NonNull
  public final TextView number4TextView;

  /**
   * The binding view for  textView number5TextView
   */
  @NonNull
  public final TextView number5TextView;

  /**
   * The binding view for  textView number6TextView
   */
  @NonNull
  public final TextView number6TextView;

  /**
   * The binding view for  scrollGridView numbersGridView
   */
  @NonNull
  public final ScrollGridView numbersGridView;

  /**
   * The binding view for  linearLayout poRlTop
   */
  @NonNull
  public final LinearLayout poRlTop;

  /**
   * The binding view for  textView popCardnum
   */
  @NonNull
  public final TextView popCardnum;

  /**
   * The binding view for  imageView popClose
   */
  @NonNull
  public final ImageView popClose;

  /**
   * The binding view for  linearLayout popLayout
   */
  @NonNull
  public final LinearLayout popLayout;

  /**
   * The binding view for  textView popTvZhifumima
   */
  @NonNull
  public final TextView popTvZhifumima;

  /**
   * The binding view for  textView pwdPrompt
   */
  @NonNull
  public final TextView pwdPrompt;

  /**
   * The binding view for  textView pwdTitle
   */
  @NonNull
  public final TextView pwdTitle;

  /**
   * Only bind calls this, after proving each view non-null, so the constructor stores its fifteen
   * arguments without checking them.
   */
  private PopViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView number1TextView,
      @NonNull TextView number2TextView, @NonNull TextView number3TextView,
      @NonNull TextView number4TextView, @NonNull TextView number5TextView,
      @NonNull TextView number6TextView, @NonNull ScrollGridView numbersGridView,
      @NonNull LinearLayout poRlTop, @NonNull TextView popCardnum, @NonNull ImageView popClose,
      @NonNull LinearLayout popLayout, @NonNull TextView popTvZhifumima,
      @NonNull TextView pwdPrompt, @NonNull TextView pwdTitle) {
    this.rootView = rootView;
    this.number1TextView = number1TextView;
    this.number2TextView = number2TextView;
    this.number3TextView = number3TextView;
    this.number4TextView = number4TextView;
    this.number5TextView = number5TextView;
    this.number6TextView = number6TextView;
    this.numbersGridView = numbersGridView;
    this.poRlTop = poRlTop;
    this.popCardnum = popCardnum;
    this.popClose = popClose;
    this.popLayout = popLayout;
    this.popTvZhifumima = popTvZhifumima;
    this.pwdPrompt = pwdPrompt;
    this.pwdTitle = pwdTitle;
  }

  /**
   * The override narrows the return type to RelativeLayout, so callers get it without a cast from
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent also forces attachToParent to false, so the null parent is never
   * dereferenced.
   */
  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false in this call, so inflate returns the new root and not the parent;
    // a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.pop_view, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing, the root is already in
    // the parent when bind throws.
    return bind(root);
  }

  /**
   * Also usable on its own for a root inflated some other way, provided it is a RelativeLayout
   * whose descendants carry all fourteen ids.
   */
  @NonNull
  public static PopViewBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Each break leaves this block and falls to the throw below; the return at its end is reached
    // only when all fourteen lookups found a view.
    missingId: {
      // The six number text views are checked from number_1 to number_6 and lookups stop at the
      // first null, so a gap in that run is reported for its lowest missing number.
      id = R.id.number_1_textView;
      TextView number1TextView = ViewBindings.findChildViewById(rootView, id);
      if (number1TextView == null) {
        break missingId;
      }

      id = R.id.number_2_textView;
      TextView number2TextView = ViewBindings.findChildViewById(rootView, id);
      if (number2TextView == null) {
        break missingId;
      }

      id = R.id.number_3_textView;
      TextView number3TextView = ViewBindings.findChildViewById(rootView, id);
      if (number3TextView == null) {
        break missingId;
      }

      id = R.id.number_4_textView;
      TextView number4TextView = ViewBindings.findChildViewById(rootView, id);
      if (number4TextView == null) {
        break missingId;
      }

      id = R.id.number_5_textView;
      TextView number5TextView = ViewBindings.findChildViewById(rootView, id);
      if (number5TextView == null) {
        break missingId;
      }

      id = R.id.number_6_textView;
      TextView number6TextView = ViewBindings.findChildViewById(rootView, id);
      if (number6TextView == null) {
        break missingId;
      }

      id = R.id.numbers_gridView;
      // The type is inferred from the declaration, so a view under numbers_gridView that is not a
      // ScrollGridView fails with ClassCastException here, not with the missing-view message.
      ScrollGridView numbersGridView = ViewBindings.findChildViewById(rootView, id);
      if (numbersGridView == null) {
        break missingId;
      }

      id = R.id.po_rl_top;
      LinearLayout poRlTop = ViewBindings.findChildViewById(rootView, id);
      if (poRlTop == null) {
        break missingId;
      }

      id = R.id.pop_cardnum;
      TextView popCardnum = ViewBindings.findChildViewById(rootView, id);
      if (popCardnum == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.pop_tv_zhifumima;
      TextView popTvZhifumima = ViewBindings.findChildViewById(rootView, id);
      if (popTvZhifumima == null) {
        break missingId;
      }

      id = R.id.pwd_prompt;
      TextView pwdPrompt = ViewBindings.findChildViewById(rootView, id);
      if (pwdPrompt == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a RelativeLayout
      // is reported as a missing view first if any id is absent.
      return new PopViewBinding((RelativeLayout) rootView, number1TextView, number2TextView,
          number3TextView, number4TextView, number5TextView, number6TextView, numbersGridView,
          poRlTop, popCardnum, popClose, popLayout, popTvZhifumima, pwdPrompt, pwdTitle);
    }
    // Example: if number_1_textView through pop_layout are all found but pop_tv_zhifumima is not,
    // id holds R.id.pop_tv_zhifumima and getResourceName returns a name of the form
    // package:id/pop_tv_zhifumima.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate methods unchanged, since none of them catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
