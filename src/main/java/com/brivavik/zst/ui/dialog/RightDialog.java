/*
 * Builds a side panel dialog whose content comes from a subclass. The constructor stores the
 * context and calls init at once. init asks initView for the view, sizes it to 300dp wide and full
 * height, and sets the window's animation, offsets, status-bar flags and layout. Callers then use
 * showDialog, dismissDialog and cancelDialog, and each checks isShowing first, so a repeated call
 * does nothing.
 */
package com.brivavik.zst.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class RightDialog {

    protected Context context;
    private Dialog dialog;

    public RightDialog(Context context) {
        this.context = context;
        // initView runs from inside this constructor, before a subclass's own field initializers
        // and constructor body have run, so it must not depend on subclass fields set there.
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(initView(),
                new LinearLayout.LayoutParams(ConvertUtils.dp2px(300), LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // When getWindow returns null, the window keeps its default settings and the
        // cancel-on-touch-outside setting is not applied.
        if (window != null) {
            window.setWindowAnimations(R.style.right_anim);
            //获取window的LayoutParams
            WindowManager.LayoutParams wlParams = window.getAttributes();
            //调对话框的x、y坐标
            wlParams.x = ScreenUtils.getScreenWidth();
            wlParams.y = ScreenUtils.getScreenHeight();
            // Below API 19 the window is made full screen; from API 19 on, the status bar is made
            // translucent instead.
            if (Build.VERSION.SDK_INT < 19) {
                dialog.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                dialog.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //调对话框的宽高度
            wlParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Hands the edited params back to the dialog so the width, height and offsets take
            // effect.
            dialog.onWindowAttributesChanged(wlParams);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public abstract View initView();

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismissDialog, cancel also notifies any cancel listener set on the dialog before it
     * dismisses it.
     */
    public void cancelDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

}
