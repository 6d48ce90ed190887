/*
 * Holds one sub-list entry as Gson fills it from JSON: a name, audio content, text content and a
 * content type, all kept as plain strings with no checks.
 */
package com.apps.jainjinvaani.framework.dataobjects;

public class SubListItem {
	
	private String name;
	
	private String audio_content;
	
	private String text_content;
	
	private String content_type;
	
	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getAudio_content() {
		return audio_content;
	}

	public void setAudio_content(final String audio_content) {
		this.audio_content = audio_content;
	}

	public String getText_content() {
		return text_content;
	}

	public void setText_content(final String text_content) {
		this.text_content = text_content;
	}
	

	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(final String content_type) {
		this.content_type = content_type;
	}

	/**
	 * Lists all four fields, so any key missing from the JSON prints as null.
	 */
	@Override
	public String toString() {
		return "SubListItem [name=" + name + ", audio_content="
				+ audio_content + ", text_content=" + text_content
				+ ", content_type=" + content_type + "]";
	}

}
