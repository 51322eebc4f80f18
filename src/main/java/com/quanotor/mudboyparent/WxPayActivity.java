/*
 * Reads the payment's uuid, amount and display texts from the intent, shows the amount with two
 * decimals, and on confirm hands the payment to PayService with the chosen mode. cardSuccessNotify
 * is sent only when that call returns true, and WxPayHandler then reacts to the server's reply.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.Locale;

import standin.pay.PayService;

/**
 * The pay screen (action wxpay): what is paid, the amount and the payment method. The payment
 * itself is the outside payment service's; once it answers paid, the server is told.
 */
public class WxPayActivity extends Activity implements View.OnClickListener {
	@SuppressLint("HandlerLeak")
	private Handler handler = new WxPayHandler(this);
	private RadioGroup modeGroup;
	private String payUuid;
	private float amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_act);
		payUuid = getIntent().getStringExtra("pay_uuid");
		// Defaults to 0 when the intent carries no amount.
		amount = getIntent().getFloatExtra("number", 0);
		((TextView) findViewById(R.id.pay_description)).setText(getIntent().getStringExtra("pay_info"));
		((TextView) findViewById(R.id.pay_money_content)).setText(getIntent().getStringExtra("value_content"));
		((TextView) findViewById(R.id.pay_money_num)).setText(String.format(Locale.US, "%.2f", amount));
		modeGroup = (RadioGroup) findViewById(R.id.pay_mode_select);
		findViewById(R.id.btn_confirm_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any choice other than the ali radio button, including none checked, pays with "wx".
		String mode = modeGroup.getCheckedRadioButtonId() == R.id.ali_pay_radio ? "ali" : "wx";
		if (PayService.pay(payUuid, amount, mode)) {
			// The card uuid comes from AppPrefs, not from the intent's pay_uuid.
			InfoManagerController.getInstance().cardSuccessNotify(handler, AppPrefs.getCardUuid(), mode);
		} else {
			ToastUtil.getInstance().showToast(this, R.string.card_pay_failure_tip, Toast.LENGTH_SHORT);
		}
	}
}
