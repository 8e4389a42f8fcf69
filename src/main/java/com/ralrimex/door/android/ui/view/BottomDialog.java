/*
 * Bottom list dialog. newInstance puts the title and choices into the fragment's arguments,
 * onCreateView fills the title and a ListView from them, and onStart pins the window to the bottom
 * at full width with a transparent background. A row tap reports its position to the listener set
 * with setListener and then dismisses; cancel only dismisses.
 */
package com.ralrimex.door.android.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralrimex.door.android.R;

/**
 * Bottom list of choices. A tapped row is reported by its position and closes the dialog.
 */
public class BottomDialog extends DialogFragment {

    /**
     * Held only in a field, not in the arguments, so a fragment recreated by the system has no
     * listener, and a row tap then only closes the dialog.
     */
    private OnClickDialog listener;

    public static BottomDialog newInstance(String title, String[] items) {
        BottomDialog dialog = new BottomDialog();
        Bundle args = new Bundle();
        // Unlike fields, arguments are restored when the fragment is recreated, so the title and
        // items survive that.
        args.putString("title", title);
        args.putStringArray("items", items);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnClickDialog listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_lib_layout, container, false);
        // requireArguments throws if the dialog was created without newInstance.
        Bundle args = requireArguments();
        TextView title = view.findViewById(R.id.title);
        title.setText(args.getString("title"));
        ListView listView = view.findViewById(R.id.bottom_lib_listView);
        // Row positions follow the items array, so pos 0 is items[0].
        listView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.bottom_lib_item,
                args.getStringArray("items")));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (listener != null) {
                listener.select(position);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pinned to the bottom at full width, as RangeSelectDialog does.
        Window window = requireDialog().getWindow();
        // The shown dialog's window attributes are copied, changed and set back.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Transparent, so only the layout's own background shows and not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnClickDialog {
        void select(int pos);
    }
}
