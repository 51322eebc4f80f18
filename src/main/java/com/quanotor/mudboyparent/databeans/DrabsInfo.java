/*
 * Mutable record for one posted item. It carries the publisher's name, nickname and head URL, a
 * title, short and full text, an image list, a video path with a float ratio, a long time, a
 * thumbs count and flag, and a UI expand state. Every member reads or writes one field with no
 * checks. Callers start from the no-argument constructor and fill fields one setter at a time.
 */
package com.quanotor.mudboyparent.databeans;

import java.util.List;

public class DrabsInfo
{
	/**
	 * Read and written through getExpandFlag and setExpandFlag, not accessors named after the
	 * field. It starts false.
	 */
	private boolean isExpand;
	/**
	 * getPublisher exists but nothing in this class assigns publisher, so it stays null here.
	 */
	private String publisher;
	private String publisher_nickname;
	private String publisher_headurl;
	/**
	 * setImages keeps the caller's list reference rather than a copy, so later changes to that
	 * list show through getImages. Null is accepted.
	 */
	private List<String> images;
	private String UUID;
	private String title;
	private String content;
	private long time;
	private String allContent;
	private String attachDatas;
	private String video_path;
	private int thumbsCount;
	private float videoHWratio;
	private int thumbFlag;
	
	/**
	 * The fields keep Java defaults (null references, false, zero numbers) until the setters run.
	 */
	public DrabsInfo()
	{
		
	}
	
	public int getThumbsCount() {
		return thumbsCount;
	}
	
	/**
	 * The parameter is named thumbCount but it fills thumbsCount. No range check is made, so a
	 * negative count is stored as given.
	 */
	public void setThumbsCount(int thumbCount) {
		this.thumbsCount = thumbCount;
	}
	
	public boolean getExpandFlag()
	{
		return isExpand;
	}
	
	public void setExpandFlag(boolean expandFlag)
	{
		this.isExpand = expandFlag;
	}
	
	public String getAllContent() {
		return allContent;
	}

	public void setAllContent(String allContent) {
		this.allContent = allContent;
	}

	public String getAttachDatas() {
		return attachDatas;
	}

	public void setAttachDatas(String attachDatas) {
		this.attachDatas = attachDatas;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public float getVideoHWratio() {
		return videoHWratio;
	}

	public void setVideoHWratio(float videoHWratio) {
		this.videoHWratio = videoHWratio;
	}

	public String getVideoPath() {
		return video_path;
	}

	public void setVideoPath(String videoPath) {
		this.video_path = videoPath;
	}
	
	public String getPublisherHeadurl() {
		return publisher_headurl;
	}

	public void setPublisherHeadurl(String headUrl) {
		this.publisher_headurl = headUrl;
	}
	
	public String getPublisherNickname() {
		return publisher_nickname;
	}

	public void setPublisherNickname(String Nickname) {
		this.publisher_nickname = Nickname;
	}
	
	public String getPublisher() {
		return publisher;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public List<String> getImages()
	{
		return images;
	}
	
	public void setImages(List<String> images)
	{
		this.images = images;
	}
	
	public String getUUID()
	{
		return UUID;
	}

	public void setUUID(String UUID)
	{
		this.UUID = UUID;
	}
	
	public int getThumbFlag()
	{
		return thumbFlag;
	}

	public void setThumbFlag(int thumbFlag)
	{
		this.thumbFlag = thumbFlag;
	}

	public String getTitle() 
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}	
}
