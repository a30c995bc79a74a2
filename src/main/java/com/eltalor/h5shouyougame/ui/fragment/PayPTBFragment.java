/*
 * Screen for choosing a top-up amount and a payment channel, then handing the order to the WeChat
 * or Alipay helper in ThirdUtils. The six preset buttons and the free-text field all write one
 * shared `money` string, and `payType` records the channel. initView binds the views and sets the
 * defaults: 100 is selected and WeChat is chosen, while both channel buttons stay hidden. lazyLoad
 * asks the server which channels are enabled, which reveals the buttons and may switch or disable
 * payType. Clicks arrive through onViewClicked, and Pay validates both values before dispatching.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.PayWayBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.third.ThirdUtils;
import com.eltalor.h5shouyougame.third.pay.PayParamBean;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class PayPTBFragment extends BaseFragment {
	
	/**
	 * Selected amount as a digit string, with "" meaning nothing chosen; preset clicks and the
	 * text watcher overwrite it, and Pay parses it.
	 */
	private String money = "";

	/**
	 * Package-visible so ButterKnife can assign them during bind; they are null until initView
	 * runs.
	 */
	TextView btn10;
	TextView btn30;
	TextView btn50;
	TextView btn100;
	TextView btn500;
	TextView btn1000;
	EditText editPay;
	RelativeLayout btnZfb;
	RelativeLayout btnWx;
	TextView btnPay;
	
	/**
	 * 支付类型（默认微信 0为微信 1为支付宝 3为未开启任何支付方式）
	 */
	private int payType;
	
	@Override
	protected int setContentView() {
		// Layout id used for this fragment's content.
		return R.layout.fm_pay_fanli;
	}
	
	@Override
	protected void initView(View view) {
		// Must run before every other statement here, since each one dereferences a bound field.
		ButterKnife.bind(this , view);
		// Both channels stay hidden until getPayWay reports which ones are enabled.
		btnZfb.setVisibility(View.GONE);
		btnWx.setVisibility(View.GONE);
		// Gaining focus only restyles the buttons: the presets are shown unselected and the field
		// highlighted, while money keeps the last preset value until the text changes. Losing
		// focus clears the text, and through the watcher that sets money to "".
		editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasfocus) {
				if (hasfocus) {
					btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
					btn10.setTextColor(getResources().getColor(R.color.font_hei));
					btn30.setTextColor(getResources().getColor(R.color.font_hei));
					btn50.setTextColor(getResources().getColor(R.color.font_hei));
					btn100.setTextColor(getResources().getColor(R.color.font_hei));
					btn500.setTextColor(getResources().getColor(R.color.font_hei));
					btn1000.setTextColor(getResources().getColor(R.color.font_hei));
					editPay.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				}else {
					editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
					editPay.setText("");
				}
			}
		});
		editPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {

				// Every edit replaces money with the raw text; typing "5" then "0" gives "5" and
				// then "50".
				money = s.toString();
				if (!money.equals("")) {
					// A zero entry such as "0" or "00" is wiped; the setText("") triggers this
					// watcher again with an empty string, which skips the parse.
					if (Integer.parseInt(money) == 0) {
						editPay.setText("");
						money = "";
					}
				}

			}
		});

		// Default selection: the 100 button is highlighted in font_lan and the others use the
		// normal style, matching money = "100" below.
		btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
		btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
		btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
		btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
		btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
		btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
		
		btn10.setTextColor(getResources().getColor(R.color.font_hei));
		btn30.setTextColor(getResources().getColor(R.color.font_hei));
		btn50.setTextColor(getResources().getColor(R.color.font_hei));
		btn100.setTextColor(getResources().getColor(R.color.font_lan));
		btn500.setTextColor(getResources().getColor(R.color.font_hei));
		btn1000.setTextColor(getResources().getColor(R.color.font_hei));

		// Focus is cleared before money is assigned, because losing focus empties the field and
		// the watcher would then reset money to "".
		editPay.clearFocus();
		money = "100";
		payType = 0;

		// WeChat is shown as the selected channel, matching payType 0 set above.
		btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
		btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);

	}

	@Override
	protected void lazyLoad() {
		getPayWay();
	}
	
	/**
	 * Invoked by the bound click listeners with the clicked view. Each preset case highlights its
	 * own button, resets the other five, clears focus and then sets money; the channel cases only
	 * set payType and swap the two backgrounds.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_10:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
				
				btn10.setTextColor(getResources().getColor(R.color.font_lan));
				btn30.setTextColor(getResources().getColor(R.color.font_hei));
				btn50.setTextColor(getResources().getColor(R.color.font_hei));
				btn100.setTextColor(getResources().getColor(R.color.font_hei));
				btn500.setTextColor(getResources().getColor(R.color.font_hei));
				btn1000.setTextColor(getResources().getColor(R.color.font_hei));

				// Clearing focus first matters when the text field had focus: its listener empties
				// the text, the watcher sets money to "", and only then is the preset value
				// written.
				editPay.clearFocus();
				money = "10";
				break;
			case R.id.btn_30:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
				
				btn10.setTextColor(getResources().getColor(R.color.font_hei));
				btn30.setTextColor(getResources().getColor(R.color.font_lan));
				btn50.setTextColor(getResources().getColor(R.color.font_hei));
				btn100.setTextColor(getResources().getColor(R.color.font_hei));
				btn500.setTextColor(getResources().getColor(R.color.font_hei));
				btn1000.setTextColor(getResources().getColor(R.color.font_hei));
				
				editPay.clearFocus();
				money = "30";
				break;
			case R.id.btn_50:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
				
				btn10.setTextColor(getResources().getColor(R.color.font_hei));
				btn30.setTextColor(getResources().getColor(R.color.font_hei));
				btn50.setTextColor(getResources().getColor(R.color.font_lan));
				btn100.setTextColor(getResources().getColor(R.color.font_hei));
				btn500.setTextColor(getResources().getColor(R.color.font_hei));
				btn1000.setTextColor(getResources().getColor(R.color.font_hei));
				
				editPay.clearFocus();
				money = "50";
				break;
			case R.id.btn_100:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
				
				btn10.setTextColor(getResources().getColor(R.color.font_hei));
				btn30.setTextColor(getResources().getColor(R.color.font_hei));
				btn50.setTextColor(getResources().getColor(R.color.font_hei));
				btn100.setTextColor(getResources().getColor(R.color.font_lan));
				btn500.setTextColor(getResources().getColor(R.color.font_hei));
				btn1000.setTextColor(getResources().getColor(R.color.font_hei));

				editPay.clearFocus();
				money = "100";
				break;
			case R.id.btn_500:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);
				
				btn10.setTextColor(getResources().getColor(R.color.font_hei));
				btn30.setTextColor(getResources().getColor(R.color.font_hei));
				btn50.setTextColor(getResources().getColor(R.color.font_hei));
				btn100.setTextColor(getResources().getColor(R.color.font_hei));
				btn500.setTextColor(getResources().getColor(R.color.font_lan));
				btn1000.setTextColor(getResources().getColor(R.color.font_hei));

				editPay.clearFocus();
				money = "500";
				break;
			case R.id.btn_1000:
				btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btn1000.setBackgroundResource(R.drawable.pay_btn_bg_yes);
				
				btn10.setTextColor(getResources().getColor(R.color.font_hei));
				btn30.setTextColor(getResources().getColor(R.color.font_hei));
				btn50.setTextColor(getResources().getColor(R.color.font_hei));
				btn100.setTextColor(getResources().getColor(R.color.font_hei));
				btn500.setTextColor(getResources().getColor(R.color.font_hei));
				btn1000.setTextColor(getResources().getColor(R.color.font_lan));

				editPay.clearFocus();
				money = "1000";
				break;
			// payType 1 selects Alipay and 0 selects WeChat, the two values Pay dispatches on.
			case R.id.btn_zfb:
				payType = 1;
				btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
				btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
				break;
			case R.id.btn_wx:
				payType = 0;
				btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
				btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
				break;
			case R.id.btn_pay:
				Pay();
				break;
			default:break;
		}
	}
	
	/**
	 * Checks run in order: no amount selected, then a zero amount, then no channel enabled
	 * (payType 3); each shows a toast and stops. Otherwise the amount is sent to the chosen
	 * channel.
	 */
	private void Pay() {
		if (money.equals("")) {
			MCUtils.TS("请选择充值金额");
			return;
		}
		// For example, money "30" gives cny 30, which becomes bean.price "30".
		int cny = Integer.parseInt(money);
		if (cny == 0) {
			MCUtils.TS("充值金额不能为0");
			return;
		}
		
		if (payType == 3) {
			MCUtils.TS("未开启任何支付方式");
			return;
		}
		
		PayParamBean bean = new PayParamBean();
		// The fixed code value this screen sets on every payment request it builds.
		bean.code = "2";
		bean.price = cny + "";
		// 0 goes to WeChat; any other value reaching here, which in practice is 1 since 3 returned
		// earlier, goes to Alipay.
		if (payType == 0) {
			// 微信支付
			ThirdUtils.WXPay(getActivity() , bean);
		} else {
			// 支付宝支付
			ThirdUtils.AliPay(getActivity() , bean);
		}
	}
	
	/**
	 * 获取支付方式
	 */
	private void getPayWay() {
		// tag(this) groups the request under this fragment so it can be cancelled by tag.
		OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY)
				.tag(this)
				.execute(new JsonCallback<McResponse<PayWayBean>>(){
					
					@Override
					public void onSuccess(Response<McResponse<PayWayBean>> response) {
						
						// A channel counts as enabled only when its field equals "1"; any other
						// value hides its button.
						PayWayBean bean = response.body().data;
						
						if (bean.getAlipay().equals("1")) {
							btnZfb.setVisibility(View.VISIBLE);
						}else {
							btnZfb.setVisibility(View.GONE);
						}
						
						// When WeChat is off, the selection moves to Alipay (payType 1) so Pay
						// does not target a hidden channel.
						if (bean.getWeixin().equals("1")) {
							btnWx.setVisibility(View.VISIBLE);
						}else {
							btnWx.setVisibility(View.GONE);
							payType = 1;
							btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
							btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
						}
						
						// This runs after the WeChat branch so it overrides that branch's payType
						// 1. Example: alipay "0" and weixin "0" hide both buttons, set payType to
						// 1, and then set it to 3, which Pay rejects.
						if (!bean.getWeixin().equals("1") && !bean.getAlipay().equals("1")) {
							// 都没有开启
							payType = 3;
						}
					}

					@Override
					public void onError(Response<McResponse<PayWayBean>> response) {
						// Failures are only logged, so the state from initView stays in place:
						// both buttons hidden and payType 0.
						if (response.getException() != null) {
							MCLog.e("获取支付方式失败" , MCUtils.getErrorString(response));
						}
					}
					
				});
	}
}
