// Stand-in for FlycoDialog's NormalDialog: shows a message with the buttons 取消 and 确定.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final TextView mContent;
    private final TextView mLeftBtn;
    private final TextView mRightBtn;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(mContent);
        LinearLayout buttons = new LinearLayout(context);
        mLeftBtn = addButton(buttons, "取消", pad);
        mRightBtn = addButton(buttons, "确定", pad);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView addButton(LinearLayout parent, String text, int pad) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad, 0, pad);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public NormalDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    // One plain look and no title: style and title size change nothing.
    public NormalDialog style(int style) {
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * A button given no listener does nothing when tapped here, while the library's dialog
     * dismisses itself in that case.
     */
    public void setOnBtnClickL(final OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length > 0) mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickLs[0].onBtnClick();
            }
        });
        if (onBtnClickLs.length > 1) mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickLs[1].onBtnClick();
            }
        });
    }
}
