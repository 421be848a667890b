/*
 * Dialog fragment showing a progress bar with an optional message. The message and outside-touch
 * cancellation can be set before the view or dialog exists; both are kept in fields, applied once
 * the view is inflated and the dialog is available, and applied at once when set later.
 */
package com.rentalor.appframework.app;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.appframework.R;

public class ProgressFragmentDialog extends DialogFragment {
	private String message;
	private ProgressBar progressBar;
	private TextView messageView;
	private boolean canceledOnTouchOutside;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.progress_dailog_layout, container, false);
		progressBar = (ProgressBar) view.findViewById(R.id.emptyProgress);
		messageView = (TextView) view.findViewById(R.id.emptyText); 
		setMessageView();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before the dialog is built, for the untitled theme to take
		// effect.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ProgressDialogTheme);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The dialog exists by this callback, so a value set before showing is applied here.
		getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
	}
	
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		if(getDialog() != null)
		getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
	}
	
	private void setMessageView() {
		// A null or empty message hides the text view instead of leaving a blank line.
		if(TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setMessage(String msg) {
		this.message = msg;
		// Before onCreateView the view is null; the message is only stored and shown once the view
		// is inflated.
		if(messageView != null) {
			setMessageView();
		}
	}
	
}
