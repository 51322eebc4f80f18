package com.quanotor.mudboyparent.adapter;

/**
 * One health item read from the healthy parameter table: its title, icon and the texts of its
 * normal, mild and severe states, with an optional note choice.
 */
final class HealthyItem {
	String title;
	int iconRes;
	String normalText;
	String mildText;
	String severeText;
	String noteText;

	HealthyItem(String title, int iconRes, String normalText, String mildText, String severeText,
			String noteText) {
		this.title = title;
		this.iconRes = iconRes;
		this.normalText = normalText;
		this.mildText = mildText;
		this.severeText = severeText;
		this.noteText = noteText;
	}
}
