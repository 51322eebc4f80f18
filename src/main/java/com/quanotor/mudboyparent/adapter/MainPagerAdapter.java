/*
 * Supplies the five main tabs to a FragmentPagerAdapter, with titles and icons chosen by whether
 * the user is a member or a guest. Only tab 1 differs in content: ChildHealthFragment for members
 * and QuanotorListFragment for guests. Each fragment is created lazily on its first getItem call
 * and kept in a field, so pass-through methods such as refreshHome or updateDrabsText do nothing
 * until that tab is built. Icon drawables are loaded once in the constructor; tabs 0, 2 and 3 swap
 * to an alternate drawable while their fragment reports unread, new or ad content.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.fragment.ChildHealthFragment;
import com.quanotor.mudboyparent.fragment.ContactListFragment;
import com.quanotor.mudboyparent.fragment.DrabsFragment;
import com.quanotor.mudboyparent.fragment.MinePageFragment;
import com.quanotor.mudboyparent.fragment.ParentingFragment;
import com.quanotor.mudboyparent.fragment.QuanotorListFragment;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.views.PageIconProvider;

public final class MainPagerAdapter extends FragmentPagerAdapter implements PageIconProvider {

	// Titles of main pages.
	private final int[] memberTitles = { R.string.main_home, R.string.main_album, R.string.main_my_household,
			R.string.main_will_know, R.string.main_mine };

	// Resources of main pages.
	private final int[] memberIcons = { R.drawable.main_title_home, R.drawable.main_title_album,
			R.drawable.main_title_my_household, R.drawable.main_know, R.drawable.main_title_mine };
	private final int[] memberSelectedIcons = { R.drawable.main_title_home_pressed,
			R.drawable.main_title_album_pressed, R.drawable.main_title_my_household_pressed,
			R.drawable.main_know_pressed, R.drawable.main_title_mine_pressed };
	private final int[] guestTitles = { R.string.main_home, R.string.main_quanotor, R.string.main_my_household,
			R.string.main_will_know, R.string.main_mine };
	private final int[] guestIcons = { R.drawable.main_title_home, R.drawable.main_title_good,
			R.drawable.main_title_my_household, R.drawable.main_know, R.drawable.main_title_mine };
	private final int[] guestSelectedIcons = { R.drawable.main_title_home_pressed,
			R.drawable.main_title_good_pressed, R.drawable.main_title_my_household_pressed, R.drawable.main_know_pressed,
			R.drawable.main_title_mine_pressed };

	/**
	 * Fixed at construction; selects the title set, the icon set and the tab-1 fragment.
	 */
	private boolean member;
	private ContactListFragment homeFragment;
	private ChildHealthFragment memberFragment;
	private QuanotorListFragment guestFragment;
	private DrabsFragment drabsFragment;
	private ParentingFragment knowledgeFragment;
	private MinePageFragment mineFragment;
	private Resources resources;
	private Drawable[] pageSelectedIcons;
	private Drawable[] pageIcons;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            Context.
	 * @param fm
	 *            Fragment manager.
	 * @param member
	 *            Whether this adapter is for a member or a guest.
	 */
	public MainPagerAdapter(Context context, FragmentManager fm, boolean member) {
		super(fm);
		this.member = member;
		resources = context.getResources();

		// Normal and selected drawables are resolved up front so the icon getters can return
		// cached instances.
		if (this.member) {
			// Prepare member icons
			pageIcons = new Drawable[memberIcons.length];
			pageSelectedIcons = new Drawable[memberIcons.length];

			for (int i = 0; i < memberIcons.length; i++) {
				pageIcons[i] = resources.getDrawable(memberIcons[i]);
				pageSelectedIcons[i] = resources.getDrawable(memberSelectedIcons[i]);
			}
		} else {
			// Prepare guest icons
			pageIcons = new Drawable[guestIcons.length];
			pageSelectedIcons = new Drawable[guestIcons.length];

			for (int i = 0; i < guestIcons.length; i++) {
				pageIcons[i] = resources.getDrawable(guestIcons[i]);
				pageSelectedIcons[i] = resources.getDrawable(guestSelectedIcons[i]);
			}
		}
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;

		switch (index) {
		case 0:
			// Cached instances are handed back on later calls, which FragmentPagerAdapter makes
			// only when the manager lacks that fragment.
			if (null == homeFragment) {
				homeFragment = new ContactListFragment();
			}
			fragment = homeFragment;
			break;
		case 1:
			if (member) {
				if (null == memberFragment) {
					memberFragment = new ChildHealthFragment();
				}
				fragment = memberFragment;
			} else {
				if (null == guestFragment) {
					guestFragment = new QuanotorListFragment();
				}
				fragment = guestFragment;
			}

			break;

		case 2:
			if (null == drabsFragment) {
				drabsFragment = new DrabsFragment();
			}
			fragment = drabsFragment;
			break;

		case 3:
			if (knowledgeFragment == null) {
				knowledgeFragment = new ParentingFragment();
			}
			fragment = knowledgeFragment;
			break;

		case 4:
			if (null == mineFragment) {
				mineFragment = new MinePageFragment();
			}
			fragment = mineFragment;
			break;
		}

		// An index outside 0 to 4 leaves fragment null.
		return fragment;
	}

	@Override
	public int getCount() {
		// Both title arrays hold five entries, so the count is 5 either way.
		return member ? memberTitles.length : guestTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return member ? resources.getText(memberTitles[position]) : resources.getText(guestTitles[position]);
	}

	@Override
	public int getPageIconResId(int position) {
		// Returns the plain id; the alternate drawables chosen in getPageIcon are not reflected
		// here.
		return (member ? memberIcons[position] : guestIcons[position]);
	}

	@Override
	public Drawable getPageIcon(int position) {

		// Reads memberIcons for guests too, which gives the same result because indices 0, 2 and 3
		// hold the same ids in both icon arrays.
		if (position == 0 && homeFragment != null && homeFragment.hasUnreadMessages()) {
			// The alternate is the drawable whose resource id is one above the normal icon, and it
			// is loaded anew on each call rather than cached.
			return resources.getDrawable(memberIcons[position] + 1);
		} else if (position == 2 && drabsFragment != null && drabsFragment.hasNewDrabs()) {
			return resources.getDrawable(memberIcons[position] + 1);
		} else if (position == 3 && knowledgeFragment != null && knowledgeFragment.getAdTitles() != null) {
			return resources.getDrawable(memberIcons[position] + 1);
		}
		// With no indicator, the drawable cached in the constructor is returned.
		return pageIcons[position];
	}

	@Override
	public Drawable getPageSelectedIcon(int position) {

		if (position == 0 && homeFragment != null && homeFragment.hasUnreadMessages()) {
			// Same rules as getPageIcon, using the selected ids plus one.
			return resources.getDrawable(memberSelectedIcons[position] + 1);
		} else if (position == 2 && drabsFragment != null && drabsFragment.hasNewDrabs()) {
			return resources.getDrawable(memberSelectedIcons[position] + 1);
		} else if (position == 3 && knowledgeFragment != null && knowledgeFragment.getAdTitles() != null) {
			return resources.getDrawable(memberSelectedIcons[position] + 1);
		}

		return pageSelectedIcons[position];
	}

	/**
	 * No-op until the drabs tab has been created.
	 */
	public void saveDrabsReadTime() {
		if (drabsFragment != null) {
			drabsFragment.saveLastReadTime();
		}
	}

	public void refreshHome() {
		if (homeFragment != null) {
			homeFragment.refreshContacts();
		}
	}

	/**
	 * Whether the home fragment has visible groups or users.
	 * 
	 * @param group
	 *            TRUE to check groups, FALSE to check users.
	 * @return TRUE if any are visible.
	 */
	public boolean isHomeChecked(boolean group) {
		if (homeFragment == null) {
			return false;
		}
		// Returns the fragment's unread flag for groups or for users; false while the home tab is
		// not built.
		return group ? homeFragment.hasUnreadInGroups() : homeFragment.hasUnreadInUsers();
	}

	/**
	 * Notify member fragment to show its child selector.
	 * 
	 * @param tv
	 *            The TextView passed on to the fragment.
	 * @param reload
	 *            Flag passed on to the fragment.
	 */
	public void updateMemberText(TextView tv, boolean reload) {
		// Ignored for guests, whose tab 1 never creates memberFragment.
		if (memberFragment != null) {
			memberFragment.showChildSelector(tv, reload);
		}
	}

	public void updateDrabsText(TextView tv, boolean isSelect) {
		if (drabsFragment != null) {
			drabsFragment.switchPanel(tv, isSelect);
		}
	}

	/**
	 * Stores the ad titles of the knowledge fragment, if there are any.
	 */
	public void openKnowledge() {
		if (knowledgeFragment != null) {
			String titles = knowledgeFragment.getAdTitles();
			// A null from getAdTitles leaves the stored preference as it was.
			if (titles != null) {
				AppPrefs.getInstance().setAdHotTitles(titles);
			}
		}
	}
}
