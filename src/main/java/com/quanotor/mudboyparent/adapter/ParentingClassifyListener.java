/*
 * Receives the parenting category that a ParentingClassifyClickListener reports as tapped.
 */
package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;

public interface ParentingClassifyListener {
	void onClick(ParentingClassifyInfo info);
}
