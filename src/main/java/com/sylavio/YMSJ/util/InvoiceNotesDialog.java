/*
 * Shows a 290 dp wide invoice-notes dialog with six text views, filled from the
 * invoice_notes_one_dialog layout. Each setter stores its string and reapplies every non-null one,
 * so text can be set before or after show(). The confirm button, the phone text and the contact
 * text each forward clicks to an optional listener set by the caller. None of the handlers
 * dismisses the dialog; the listener has to do that.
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

//发票注意事项  单个按钮   单独电话按钮    含 邮寄到md的电话
public class InvoiceNotesDialog extends Dialog {
	/**
	 * The pending texts; a null string leaves the layout's own text in place.
	 */
	private Context context;
	private Button btnSure;
	private String strone,strtwo,strduide,strduidetwo,strmd,strphone;
     private TextView txt_one,txt_two,txt_duide,txt_duidetwo,txt_contact_md,txt_phone;
	public InvoiceNotesDialog(Context context) {
		super(context, R.style.mYDialog);
		this.context = context;
		// The views must exist before initData or any setter runs, because each one writes to
		// them.
		initView();
		// Runs after initView's setCancelable(false); passing true here also makes the dialog
		// cancelable again, so both back and an outside tap close it.
		setCanceledOnTouchOutside(true);
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.invoice_notes_one_dialog, null);
		btnSure = view.findViewById(R.id.btnSure);
		txt_one = view.findViewById(R.id.txt_one);
		txt_two = view.findViewById(R.id.txt_two);
		txt_duide = view.findViewById(R.id.txt_duide);
		txt_duidetwo = view.findViewById(R.id.txt_duidetwo);
		txt_contact_md = view.findViewById(R.id.txt_contact_md);
		txt_phone = view.findViewById(R.id.txt_phone);
		initData();
        initEvent();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Must stay before super.setContentView; the platform rejects window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		super.setContentView(view);
	}

	private void initEvent() {
			btnSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, a tap does nothing and the dialog stays open.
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
		txt_contact_md.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(contactPhoneOnclickListener!=null){
					contactPhoneOnclickListener.onContactPhoneClick();
				}
			}
		});
	}

	public void setTxtduideTwo(String txtduideTwo) {
		this.strduidetwo = txtduideTwo;
		initData();
	}

	public void setTxtPhone(String txtPhone) {
		this.strphone = txtPhone;
		initData();
	}

	public void setTxtOne(String txtOne) {
		this.strone = txtOne;
		initData();
	}

	public void setTxtmd(String txtmd) {
		this.strmd = txtmd;
		initData();
	}

	public void setTxtTwo(String txtTwo) {
		this.strtwo = txtTwo;
		initData();
	}

	public void setTxtduide(String txtduide) {
		this.strduide = txtduide;
		initData();
	}

	/**
	 * Writes every stored string on each call, not only the one just changed; a null field is
	 * skipped so the previous text stays.
	 */
	private void initData() {
		if (strone != null) {
			txt_one.setText(strone);
		}
		if (strtwo != null) {
			txt_two.setText(strtwo);
		}
		if (strduide != null) {
			txt_duide.setText(strduide);
		}
		if (strduidetwo != null) {
			txt_duidetwo.setText(strduidetwo);
		}
		if (strmd != null) {
			txt_contact_md.setText(strmd);
		}
		if (strphone != null) {
			txt_phone.setText(strphone);

		}
	}

	@Override
	public void show() {
		// Width is fixed at 290 dp converted to pixels on every show; the screen metrics read
		// below do not change it.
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

	/**
	 * Each listener stays null until its setter is called; the click handlers check for that.
	 */
	private onSubmitOnclickListener submitOnclickListener;
	private onPhoneOnclickListener onPhoneOnclickListener;
	private onContactPhoneOnclickListener contactPhoneOnclickListener;
	public interface onSubmitOnclickListener {
		void onSubmitClick();
	}

	public interface onPhoneOnclickListener {
		void onPhoneClick();
	}

	public interface onContactPhoneOnclickListener {
		void onContactPhoneClick();
	}



	public void setSubmitOnclickListener(onSubmitOnclickListener listener) {
		this.submitOnclickListener = listener;
	}

	public void setPhoneOnclickListener(onPhoneOnclickListener listener) {
		this.onPhoneOnclickListener = listener;
	}

	public void setContactPhoneOnclickListener(onContactPhoneOnclickListener contactPhoneOnclickListener) {
		this.contactPhoneOnclickListener = contactPhoneOnclickListener;
	}
}
