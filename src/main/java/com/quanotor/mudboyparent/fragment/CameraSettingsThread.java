/*
 * Runs on a background thread to read the current camera's settings and SD card record data. It
 * builds one status text from them and posts it to the fragment's handler as message 1.
 * MonitorHandler shows that text and sets the quality button from the resolution sent with it.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Message;

import com.quanotor.mudboyparent.util.DateFormatUtils;
import com.qihoo.jiasdk.entity.CameraSettings;
import com.qihoo.jiasdk.entity.SDRecordData;
import com.qihoo.jiasdk.play.CameraCmdApi;

final class CameraSettingsThread extends Thread {
	final MonitorHandler handler;

	CameraSettingsThread(MonitorHandler handler, String name) {
		super(name);
		this.handler = handler;
	}

	public void run() {
		CameraSettings settings = CameraCmdApi
				.getCameraSetting(handler.fragment.camera);
		SDRecordData sdRecordData = CameraCmdApi
				.getSDRecordData(handler.fragment.camera);
		long free;
		long total;
		String sdRecord;
		// A missing record or a nonzero sdError yields only the error marker, with no size or time
		// part.
		if (sdRecordData == null || sdRecordData.sdError != 0) {
			sdRecord = ":sdcard:" + "Error!";
		} else {
			free = sdRecordData.sdFreeMB;
			total = sdRecordData.sdTotalMB;
			sdRecord = ":sdcard:" + ":total:" + total + "MB:free:" + free
					+ "MB";
			String timetable = sdRecordData.toString();
			try {
				// Recorded time range is parsed out of the record data's text form
				int firstColon = timetable.indexOf(":");
				int toIndex = timetable.indexOf("to");
				int lastColon = timetable.lastIndexOf(":");
				int closingBrace = timetable.lastIndexOf("}");
				// Start is the text after the first colon, up to the character before "to". End is
				// the text after the last colon, up to the last brace. Both are seconds, so they
				// are multiplied by 1000 for formatting, and hours use integer division: 1000 to
				// 8200 gives 2hour. Any parse failure only drops the time part.
				long first = Long.parseLong(timetable.substring(firstColon + 1,
						toIndex - 1));
				long last = Long.parseLong(timetable.substring(lastColon + 1,
						closingBrace));
				String text = DateFormatUtils.formatDateTime(first * 1000)
						+ " to " + DateFormatUtils.formatDateTime(last * 1000)
						+ " total " + (last - first) / 3600 + "hour";
				sdRecord += ":time:" + text;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// arg1 carries the camera resolution, and obj carries the full text shown in the settings
		// view.
		Message msg = handler.fragment.handler.obtainMessage(1,
				settings.resolution, 0, settings.toString() + sdRecord);
		handler.fragment.handler.sendMessage(msg);
	}
}
