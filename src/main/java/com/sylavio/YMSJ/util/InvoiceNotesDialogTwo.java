/*
 * Shows a 290 dp wide invoice-notes dialog with four text lines and a phone line, from the
 * invoice_notes_two_dialog layout. Each setter stores its string and reapplies all non-null ones,
 * so they may be called before or after show(). The second and third lines are parsed as HTML, the
 * others are shown as plain text. The button and the phone text forward taps to optional caller
 * listeners, which must dismiss the dialog themselves.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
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

//发票注意事项  单个按钮   单独电话按钮
public class InvoiceNotesDialogTwo extends Dialog {
	private Context context;
	private Button btnSure;
	private String strone,strtwo,strthree,strfour,strphone;
	private TextView txt_one,txt_two,txt_thee,txt_four,txt_phone;
	public InvoiceNotesDialogTwo(Context context) {
		super(context, R.style.mYDialog);
		this.context = context;
		initView();
		// After initView's setCancelable(false), passing true here makes the dialog cancelable
		// again, by back or an outside tap.
		setCanceledOnTouchOutside(true);
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.invoice_notes_two_dialog, null);
		btnSure = view.findViewById(R.id.btnSure);
		txt_phone = view.findViewById(R.id.txt_phone);
		txt_one = view.findViewById(R.id.txt_one);
		txt_two = view.findViewById(R.id.txt_two);
		txt_thee = view.findViewById(R.id.txt_thee);
		txt_four = view.findViewById(R.id.txt_four);
		initData();
        initEvent();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Must run before super.setContentView; the platform refuses window features after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		super.setContentView(view);
	}

	private void initEvent() {
			btnSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap with no listener set does nothing, and the dialog stays open.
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


	public void setTxtPhone(String txtPhone) {
		this.strphone = txtPhone;
		initData();
	}

	public void setTxtOne(String txtOne) {
		this.strone = txtOne;
		initData();
	}

	public void setTxtTwo(String txtTwo) {
		this.strtwo = txtTwo;
		initData();
	}

	public void setTxtThee(String txtThee) {
		this.strthree = txtThee;
		initData();
	}

	public void setTxtFour(String txtFour) {
		this.strfour = txtFour;
		initData();
	}

	/**
	 * Only the second and third strings go through Html.fromHtml, so tags there are rendered while
	 * tags in the other lines show as literal text. Null fields are skipped.
	 */
	private void initData() {
		if (strphone != null) {
			txt_phone.setText(strphone);
		}
		if (strone != null) {
			txt_one.setText(strone);
		}
		if (strtwo != null) {
			txt_two.setText(Html.fromHtml(strtwo));
		}
		if (strthree != null) {
			txt_thee.setText(Html.fromHtml(strthree));
		}
		if (strfour != null) {
			txt_four.setText(strfour);
		}
	}

	@Override
	public void show() {
		// The width is fixed at 290 dp in pixels after super.show; screenWidth does not take part.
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
