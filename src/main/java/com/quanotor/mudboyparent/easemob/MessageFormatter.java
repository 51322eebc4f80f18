package com.quanotor.mudboyparent.easemob;

import android.content.Context;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.quanotor.mudboyparent.AppUtils;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.network.DataRestoreController;

/**
 * The short texts of chat messages shown in the contact list.
 */
public final class MessageFormatter {
	private MessageFormatter() {
	}

	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The title of a kindergarten message from one of the system accounts; null for anyone else's
	 * message and for a body that is no such message.
	 */
	public static String getSystemMessage(String username, EMMessage message) {
		if (!AppUtils.isSpecialNumber(username) || message.getType() != EMMessage.Type.TXT) {
			return null;
		}
		try {
			GardenMessageInfo info = DataRestoreController.getGson().fromJson(
					((TextMessageBody) message.getBody()).getMessage(), GardenMessageInfo.class);
			return info == null ? null : info.getTitle();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * The text of a text message; "[Voice]" for a voice message.
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		if (message.getType() == EMMessage.Type.VOICE) {
			return "[" + context.getString(R.string.voice) + "]";
		}
		return ((TextMessageBody) message.getBody()).getMessage();
	}
}
