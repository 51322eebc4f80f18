package com.quanotor.mudboyparent.adapter;

/**
 * Receives the article chosen in ParentingAdapter.
 */
public interface ArticleClickListener {
	/**
	 * Fired event when user clicks an item.
	 * @param url 	Content URL of the item.
	 * @param title	Title of the item.
	 */
	public void openArticle(String url, String title);
}
