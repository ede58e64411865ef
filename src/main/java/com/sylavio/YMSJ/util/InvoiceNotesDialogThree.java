/*
 * Shows a 290 dp wide invoice-notes dialog with one text line and a phone line, from the
 * invoice_notes_three_dialog layout. Setters store the strings and reapply every non-null one, so
 * they work before or after show(). The button and the phone text forward taps to optional caller
 * listeners without dismissing. setPhoneVisible can hide the phone line completely.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylavio.YMSJ.R;

//发票注意事项  单个按钮  电话可通过setPhoneVisible显示或隐藏
public class InvoiceNotesDialogThree extends Dialog {
	private Context context;
	private Button btnSure;
	private String strone,strphone;
	private TextView txt_one,txt_phone;
	public InvoiceNotesDialogThree(Context context) {
		super(context, R.style.mYDialog);
		this.context = context;
		initView();
		// Coming after initView's setCancelable(false), this turns cancelable back on, so back and
		// outside taps close the dialog.
		setCanceledOnTouchOutside(true);
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.invoice_notes_three_dialog, null);
		btnSure = view.findViewById(R.id.btnSure);
		txt_phone = view.findViewById(R.id.txt_phone);
		txt_one = view.findViewById(R.id.txt_one);
		initData();
        initEvent();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Must precede super.setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		super.setContentView(view);
	}

	private void initEvent() {
			btnSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap without a listener is ignored and the dialog stays open.
					if(submitOnclickListener!=null){
						submitOnclickListener.onSubmitClick();
					}
				}
			});
			txt_phone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(onPhoneOnclickListener!=null){
						onPhoneOnclickListener.onPhoneClick();
					}
				}
			});
	}



	/**
	 * GONE also frees the line's space in the layout; the phone text and its click target stay set
	 * and come back with VISIBLE.
	 */
	public void setPhoneVisible(boolean flag){
		txt_phone.setVisibility(flag?View.VISIBLE:View.GONE);
	}

	public void setTxtPhone(String txtPhone) {
		this.strphone = txtPhone;
		initData();
	}

	public void setTxtOne(String txtOne) {
		this.strone = txtOne;
		initData();
	}

	/**
	 * Null strings are skipped, keeping the text from the layout or from an earlier call.
	 */
	private void initData() {
		if (strphone != null) {
			txt_phone.setText(strphone);
		}

		if (strone != null) {
			txt_one.setText(strone);
		}


	}

	@Override
	public void show() {
		// The 290 dp width is applied after super.show on every call; screenWidth is read but not
		// used for it.
		super.show();
		//宽度设为290dp
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
		WindowManager m = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = m.getDefaultDisplay(); // 获取屏幕宽、高用
		display.getMetrics(d); // 获取屏幕尺寸信息
		int screenWidth = d.widthPixels; // 宽度（PX）

		lp.width = ConvertUtils.dp2px(290);
		dialogWindow.setAttributes(lp);

	}

	private onSubmitOnclickListener submitOnclickListener;
	private onPhoneOnclickListener onPhoneOnclickListener;

	public interface onSubmitOnclickListener {
		void onSubmitClick();
	}

	public interface onPhoneOnclickListener {
		void onPhoneClick();
	}



	public void setSubmitOnclickListener(onSubmitOnclickListener listener) {
		this.submitOnclickListener = listener;
	}

	public void setPhoneOnclickListener(onPhoneOnclickListener listener) {
		this.onPhoneOnclickListener = listener;
	}

}
