/*
 * Replaces a first dialog with a second, untitled, full-screen confirmation dialog. Its content is
 * the layout built by XMExiterImpl.setDialog plus a row of two buttons. The confirm button's
 * listener reaches the stored exit callback through this object's callback field. The cancel
 * button's listener dismisses only the new dialog. setDialog must run before dialogLayout is used
 * because it creates that layout afresh on each call, so a repeated click never adds a second
 * button row to an old layout.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

class ExitConfirmClickListener implements View.OnClickListener {

	final XMExiterImpl outer;
	final Dialog dialog;
	final Activity context;
	final XMExitCallback callback;


	ExitConfirmClickListener(XMExiterImpl exiter, Dialog firstDialog, Activity activity, XMExitCallback exitCallback) {
		outer = exiter;
		dialog = firstDialog;
		context = activity;
		callback = exitCallback;
	}

	public void onClick(View v) {
		Log.i("XM","doExit--->>onExit");
		// The first dialog is closed before the second is built, so the two are never shown
		// together.
		dialog.dismiss();
		outer.setDialog(context, "渠道退出界面", "确认退出游戏么？");
		LinearLayout ly = new LinearLayout(context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(XMUtils.dip2px(context, 15), XMUtils.dip2px(context, 15), XMUtils.dip2px(context, 15), XMUtils.dip2px(context, 15));
        ly.setOrientation(LinearLayout.HORIZONTAL);
        Button channelOk = new Button(context);
        channelOk.setText("确认");
        // Width 0 with weight 1 on both buttons splits the row's width evenly between them.
        channelOk.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button channelcancle = new Button(context);
        channelcancle.setText("取消");
        LinearLayout.LayoutParams channelcancleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // A 15 dp left margin on the cancel button is the only gap between the two buttons.
        channelcancleParams.setMargins(XMUtils.dip2px(context, 15), 0, 0, 0);
        ly.addView(channelOk);
        ly.addView(channelcancle, channelcancleParams);
        outer.dialogLayout.addView(ly, param);
        final Dialog channelDialog = new Dialog(context);
        channelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = channelDialog.getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.setContentView(outer.dialogLayout);
        channelOk.setOnClickListener(new ExitConfirmOkListener(this));
        channelcancle.setOnClickListener(new ExitConfirmCancelListener(this, channelDialog));
        channelDialog.show();
		}

}
