/*
 * Shows a loading spinner as a small transparent dialog and lets callers check or dismiss it. The
 * ProgressDialog is built on the first show and then reused, so cancel and isShowing only do
 * anything after show has run.
 */
package com.sw.basiclib.widgets.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sw.basiclib.R;
import com.sw.basiclib.utils.DpAndPx;

/**
 * 加载提示框
 */
public class LoadingDialog {

	private Context mContext;
	private ProgressDialog mDialog;

	/**
	 * 构造函数
	 */
	public LoadingDialog(Context context) {
		mContext = context;
	}

	public void show() {
		// The dialog is built only once, and only when a context was given. Back can close it, but
		// a touch outside cannot.
		if (mDialog == null && mContext != null) {
			mDialog = new ProgressDialog(mContext);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(true);
			mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}

		// If showing fails, the error is printed and swallowed, so the content setup below still
		// runs.
		try{
			if (mDialog != null && !mDialog.isShowing()) {
				mDialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// The content is set after show. If the context was null, mDialog is still null and the
		// NullPointerException lands in this catch.
		try {
			View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
			mDialog.setContentView(v);
			WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
			p.dimAmount = 0f;
			p.width = DpAndPx.dip2px(mContext,100);
			p.height = DpAndPx.dip2px(mContext,100);
			p.dimAmount = 0.5f;
			p.width = DpAndPx.dip2px(mContext,80);
			p.height = DpAndPx.dip2px(mContext,80);
			// At this point the window is 80 dp square and dims what lies behind it to half.
			mDialog.getWindow().setAttributes(p);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean isShowing() {
		if (mDialog == null)
			return false;
		else
			return mDialog.isShowing();
	}

	/**
	 * Does nothing if the dialog was never created or is hidden. Errors from dismiss are printed,
	 * not thrown.
	 */
	public void cancel() {
		try{
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
