/*
 * Builds a translucent, title-less dialog from one layout with a title, an optional message, two
 * optional buttons and a progress row, which callers fill in through the setters after
 * construction. The buttons and the message start hidden, and each becomes visible only when its
 * setter runs. Both buttons dismiss the dialog by default until a caller's listener replaces that
 * handler. The progress row appears on showProgress, and its bar and text are handed out through
 * getters so the caller can update them.
 */
package com.quanotor.mudboyparent.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;

public final class ActionDialog extends Dialog{

	public Button negativeButton = null;
	private TextView messageView = null;
	private TextView titleView = null;
	public Button positiveButton;
	private Context context =null;
	private TextView progressText = null;
	private ProgressBar progressBar = null;
	private LinearLayout progressLayout = null;
	private boolean backBlocked = false;
	
	public ActionDialog(Context ctx) {
		super(ctx,R.style.Translucent_NoTitle);
		context = ctx;
		
		// Inflated with no parent; setContentView below attaches it as the dialog's whole content.
		View layout = LayoutInflater.from(context).inflate(R.layout.layout_action_dialog, null);
		titleView =(TextView) layout.findViewById(R.id.textview_action_dialog_title);
		positiveButton =(Button) layout.findViewById(R.id.button_action_dialog_positive);
		// Default handler that only dismisses; setPositiveButton and setNegativeButton overwrite
		// it.
		bindDismissOnClick(positiveButton);
		negativeButton =(Button) layout .findViewById(R.id.button_action_dialog_negative);
		bindDismissOnClick(negativeButton);
		messageView = (TextView)layout.findViewById(R.id.textview_action_dialog_message);
		setContentView(layout);
		progressLayout =(LinearLayout) layout.findViewById(R.id.layout_action_dialog_progress);
		progressText =(TextView) layout.findViewById(R.id.textview_action_dialog_progress);
		progressBar  =(ProgressBar) layout.findViewById(R.id.progressbar_action_dialog_progress);
		
		// Buttons and message stay hidden until their setters make them visible, so an unused
		// button takes no space.
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here.
        Activity activity = (Activity)context;
        // The dialog takes 90% of the display width; for example, a 1080 px wide display gives
        // (int)(1080*0.9) = 972 px.
        lp.width = (int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.9);
        getWindow().setAttributes(lp);
	}
	
	private void bindDismissOnClick(View button)
	{
		button.setOnClickListener(new DismissClickListener(ActionDialog.this));
	}
	
	
	public final TextView getProgressText()
	{
		return progressText;
	}
	
	public final void setTitleText(String text) {
		titleView.setText(text);
	 }
	
	@Override
	public final void setTitle(int resId)
	{
		titleView.setText(resId);
	}
	
	public final void setMessage(int resId)
	{
		messageView.setText(resId);
		messageView.setVisibility(View.VISIBLE);
	}
	
	public final void setPositiveButton(int resId,View.OnClickListener listener)
	{
		positiveButton.setText(resId);
		// This replaces the default dismiss handler, so the dialog now stays open after a click
		// unless the given listener dismisses it.
		positiveButton.setOnClickListener(listener);
		positiveButton.setVisibility(View.VISIBLE);
	}
	
	public final ProgressBar getProgressBar()
	{
		return progressBar;
	}
	
	public final void setNegativeButton(int resId,View.OnClickListener listener)
	{
		negativeButton.setText(resId);
		negativeButton.setOnClickListener(listener);
		negativeButton.setVisibility(View.VISIBLE);
	}
	
	public final void setMessageText(String text){
		messageView.setText(text);
		messageView.setVisibility(View.VISIBLE);
		// Requests a redraw of the message view after its text and visibility change.
		messageView.postInvalidate();
	}
	
	@Override
	public final void setCancelable(boolean cancelable)
	{
		super.setCancelable(cancelable);
	}
	
	
	public final void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
	}

	
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// While backBlocked is true, releasing the back key returns false without passing the
		// event to Dialog.
		if(backBlocked && keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyUp(keyCode, event);
	}
	
}
