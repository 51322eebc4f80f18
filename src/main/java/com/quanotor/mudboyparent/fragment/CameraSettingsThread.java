package com.quanotor.mudboyparent.fragment;

import android.os.Message;

import com.quanotor.mudboyparent.util.DateFormatUtils;
import com.qihoo.jiasdk.entity.CameraSettings;
import com.qihoo.jiasdk.entity.SDRecordData;
import com.qihoo.jiasdk.play.CameraCmdApi;

/**
 * Queries camera settings and SD record data on its own thread. It then posts code 1 to the
 * fragment's handler, with the resolution in arg1 and the combined text in obj.
 */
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
		String sdrecord;
		// A null result or a nonzero sdError gives an error marker instead of sizes.
		if (sdRecordData == null || sdRecordData.sdError != 0) {
			sdrecord = ":sdcard:" + "Error!";
		} else {
			free = sdRecordData.sdFreeMB;
			total = sdRecordData.sdTotalMB;
			sdrecord = ":sdcard:" + ":total:" + total + "MB:free:" + free
					+ "MB";
			String timetable = sdRecordData.toString();
			try {
				// Recorded time range is parsed out of the record data's text form
				int TimeStart1 = timetable.indexOf(":");
				int TimeStart2 = timetable.indexOf("to");
				int TimeEnd1 = timetable.lastIndexOf(":");
				int TimeEnd2 = timetable.lastIndexOf("}");
				long first = Long.parseLong(timetable.substring(TimeStart1 + 1,
						TimeStart2 - 1));
				long secend = Long.parseLong(timetable.substring(TimeEnd1 + 1,
						TimeEnd2));
				String text = DateFormatUtils.formatDateTime(first * 1000)
						+ " to " + DateFormatUtils.formatDateTime(secend * 1000)
						+ " total " + (secend - first) / 3600 + "hour";
				sdrecord += ":time:" + text;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Message msg = handler.fragment.handler.obtainMessage(1,
				settings.resolution, 0, settings.toString() + sdrecord);
		handler.fragment.handler.sendMessage(msg);
	}
}
