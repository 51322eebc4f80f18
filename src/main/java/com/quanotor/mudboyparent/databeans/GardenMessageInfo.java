/*
 * Holds one message: time, publisher, title, content, an audio string and a list of image strings,
 * all fixed at construction. A topic type and a receiver range are added afterwards through
 * setters. The two constructors differ only in how images arrive: one wraps a single string in a
 * new list, the other keeps the caller's list.
 */
package com.quanotor.mudboyparent.databeans;

import java.util.ArrayList;
import java.util.List;

public class GardenMessageInfo
{
	/**
	 * No constructor or setter assigns UUID, so getUUID returns null for every instance built
	 * here.
	 */
	private String UUID;
	private long time;
	private String publisher;
	private String topicType;
	private String title;
	private String content;
	private String receiverRanger;
	private String audio;
	private List<String>images;
	
	public GardenMessageInfo(long time, String publisher, String title, String content, String audio, String image)
	{
		this.time = time;
		this.title = title;
		this.publisher = publisher;
		this.content = content;
		this.audio = audio;
		// A fresh list is built on each call. A null image still becomes one null element, so the
		// list size is 1, not 0.
		this.images = new ArrayList<String>();
		this.images.add(image);
	}
	
	public GardenMessageInfo(long time, String publisher, String title, String content, String audio, ArrayList<String> images)
	{
		this.time = time;
		this.title = title;
		this.publisher = publisher;
		this.content = content;
		this.audio = audio;
		// The caller's ArrayList is kept by reference, not copied, so later changes show through
		// getImageList. A null argument leaves images null.
		this.images = images;
	}

	public void setTopicType(String topicType)
	{
		this.topicType = topicType;
	}
	
	public void setReceiverRanger(String receiverRanger)
	{
		this.receiverRanger = receiverRanger;
	}
	
	public String getTopicType() 
	{
		return topicType;
	}
	
	public String getPublisher() 
	{
		return publisher;
	}
	
	public long getTime() 
	{
		return time;
	}
	
	public String getReceiverRanger() {
		return receiverRanger;
	}
	
	public String getUUID() {
		return UUID;
	}
	
	public String getTitle() {
		return title;
	}
	
	public List<String> getImageList() {
		return images;
	}

	/**
	 * Replaces the list reference outright, dropping whichever list the constructor stored.
	 */
	public void setImageList(List<String> imageList) {
		this.images = imageList;
	}

	public String getContent() {
		return content;
	}
	
	public String getAudio() {
		return audio;
	}
	
	public void setContent(String Content) {
		this.content = Content;
	}
}
