/*
 * A centered two-option dialog whose buttons forward taps to listeners supplied by the caller. The
 * constructor inflates the layout and wires the clicks. It also makes the window transparent and
 * untitled. show() then fixes the width to 290dp after the window exists. Listeners are looked up
 * at tap time, so they may be set before or after show().
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylavio.YMSJ.R;

/**
 * 下单dialog
 */
public class OrderDialog extends Dialog {

	private Context context;
	private TextView tvCustomerOrder,tvMyselfOrder;
	private OnCustomerOrderclickListener customerOrderclickListener;
	private OnMyselfOrderclickListener myselfOrderclickListener;

	public OrderDialog(Context context) {
		super(context, R.style.mYDialog);
		this.context = context;
		// initView runs in the constructor so the views and click handlers exist before any show()
		// call.
		initView();//获取控件
		// Called after initView's setCancelable(false). Enabling cancel-on-outside-touch also
		// turns cancelable back on, so a back press is blocked only by the empty onBackPressed
		// override.
		setCanceledOnTouchOutside(true);//触摸外部，窗口消失
	}

	/**
	 * 不可通过返回键取消（触摸外部仍可取消）
	 */
	@Override
	public void onBackPressed() {
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_order, null);

		tvCustomerOrder= view.findViewById(R.id.tvCustomerOrder);
		tvMyselfOrder = view.findViewById(R.id.tvMyselfOrder);
		initEvent();

		getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置窗口背景透明
		// requestWindowFeature must come before setContentView on the next lines, or the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);//不可通过返回键取消

		super.setContentView(view);
	}

	private void initEvent() {
		//监听点击
		tvCustomerOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check means a tap before a listener is set does nothing.
				if (customerOrderclickListener!=null){
					customerOrderclickListener.onCustomerOrderClick();
				}
			}
		});

		//监听点击
		tvMyselfOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (myselfOrderclickListener!=null){
					myselfOrderclickListener.onMyselfOrderClick();
				}
			}
		});

	}

	/**
	 * 重写show
	 */
	@Override
	public void show() {
		// super.show() runs first so the window has been created before its attributes are
		// changed. setAttributes must then be called to apply the new width.
		super.show();
		//获取到窗体对象
		Window window = getWindow();
		//获取窗体的属性
		WindowManager.LayoutParams arrs = window.getAttributes();
		//获取到当前手机的宽高
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager . getDefaultDisplay () .getMetrics(dm);
		int  screenWidth = dm. widthPixels;
		//改变Dialog的宽度
		arrs.width = ConvertUtils.dp2px(290);
		//最后一定要加上
		window.setAttributes(arrs);
	}

	
//	监听点击事件接口定义

	/**
	 * 为客户下单
	 */
	public interface OnCustomerOrderclickListener{
		void onCustomerOrderClick();
	}

	/**
	 * 为自己下单
	 */
	public interface OnMyselfOrderclickListener{
		void onMyselfOrderClick();
	}

	/**
	 * The listener can be replaced at any time; the latest one set receives the next tap.
	 */
	public void setCustomerOrderclickListener(OnCustomerOrderclickListener customerOrderclickListener) {
		this.customerOrderclickListener = customerOrderclickListener;
	}

	public void setMyselfOrderclickListener(OnMyselfOrderclickListener myselfOrderclickListener) {
		this.myselfOrderclickListener = myselfOrderclickListener;
	}
}
