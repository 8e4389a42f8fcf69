/*
 * A card view that inflates one row layout holding a name label and a value label, and exposes
 * setters for their text. Every constructor calls init, so both labels are looked up before any
 * setter can run.
 */
package com.ralrimex.door.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrimex.door.android.R;

public class SettingMenuView extends CardView {

    private View onlyOneChild=null;
    private TextView tvName,tvValue;

    public SettingMenuView(Context context) {
        super(context);
        init(context);
    }

    public SettingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflates with attachToRoot set to false and then adds the row explicitly, making it this
     * card's child. The setters depend on tv_name and tv_value being in that layout; if either is
     * absent, findViewById returns null.
     */
    void init(Context context) {
        onlyOneChild = LayoutInflater.from(context).inflate(R.layout.item_setting_menu, this, false);

        addView(onlyOneChild);
        tvName = onlyOneChild.findViewById(R.id.tv_name);
        tvValue = onlyOneChild.findViewById(R.id.tv_value);
    }

    public void setTvName(String str) {
        this.tvName.setText(str);
    }

    public void setTvValue(String str) {
        this.tvValue.setText(str);
    }
}
