/*
 * Mirrors a multi-choice dialog into the caller's boolean array: each click stores the new checked
 * state at the item's index, and the caller reads its own array afterwards.
 */
package com.quanotor.mudboyparent;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final InfoPublishActivity activity;
    private final boolean[] checked ;

    MultiChoiceListener(InfoPublishActivity activity,boolean[] checked){
        this.activity = activity;
        this.checked = checked;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checked[which] = isChecked;
    }
}
