/*
 * Publishing request for a drabs post with a title, content, a publisher and a school, targeting
 * the class codes in classCodes. Images are a list of strings, and the single videoPath string
 * allows at most one video path.
 */
package com.quanotor.mudboyparent.network.beans;

import java.util.List;

public class PublishDrabsRequest extends RequestBase {

	private List<String> classCodes;
	private String content;
	/**
	 * images and classCodes are held by reference, so changing a list after setImages or
	 * setClassCodes also changes what this request carries.
	 */
	private List<String> images;
	private String publisher;
	private String schoolCode;
	private String title;
	private String videoPath;

	public List<String> getClassCodes() {
		return classCodes;
	}

	public String getContent() {
		return content;
	}

	public List<String> getImages() {
		return images;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setClassCodes(List<String> classCodes) {
		this.classCodes = classCodes;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

}
