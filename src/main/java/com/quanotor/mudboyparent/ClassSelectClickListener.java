/*
 * Picks the codes and names whose boxes are checked and passes them, added to the given arguments,
 * to dialog 2 of InfoPublishActivity.
 */
package com.quanotor.mudboyparent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.ArrayList;

/**
 * Positive button of the class choice: keeps the checked classes and asks for the publish
 * confirmation with them. With no class checked it only toasts.
 */
final class ClassSelectClickListener implements DialogInterface.OnClickListener {
	final InfoPublishActivity activity;
	private final boolean[] checked;
	private final ArrayList<String> codes;
	private final ArrayList<String> names;
	private final Bundle args;

	ClassSelectClickListener(InfoPublishActivity activity, boolean[] checked, ArrayList<String> codes,
			ArrayList<String> names, Bundle args) {
		this.activity = activity;
		this.checked = checked;
		this.codes = codes;
		this.names = names;
		this.args = args;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ArrayList<String> selectedCodes = new ArrayList<String>();
		ArrayList<String> selectedNames = new ArrayList<String>();
		// checked, codes and names run in parallel: index i of each is one class, so the lists
		// must be at least as long as checked. For example, checked {true, false, true} keeps
		// entries 0 and 2.
		for (int i = 0; i < checked.length; i++) {
			if (checked[i]) {
				selectedCodes.add(codes.get(i));
				selectedNames.add(names.get(i));
			}
		}
		if (selectedCodes.isEmpty()) {
			ToastUtil.getInstance().showToast(activity, R.string.no_class_selected, Toast.LENGTH_LONG);
			return;
		}
		// A copy, so the arguments given to the constructor stay unchanged when the class lists
		// are added.
		Bundle bundle = new Bundle(args);
		bundle.putStringArrayList("class codes", selectedCodes);
		bundle.putStringArrayList("class names", selectedNames);
		activity.showDialog(2, bundle);
	}
}
