/*
 * Holds one chat message (text, time, sender name, photo, and whether the user sent it) and passes
 * it between Android components as a Parcelable, rebuilt through CREATOR.
 */
package com.dorlalia.activity_common.oa.chat_session;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMsgEntity implements Parcelable {

	@SuppressWarnings("unused")
	private static final String TAG = ChatMsgEntity.class.getSimpleName();
	
	/** 内容 */
	private String content;
	/** 时间 */
	private String time;
	/** 自己 */
	private boolean isSelf = true;
	/** 名字 */
	private String name;
	
	private String photo;
	
	
	public ChatMsgEntity() {
		super();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so changing one side alone
	 * shifts every later field.
	 */
	public ChatMsgEntity(Parcel in) {
		
		content   = in.readString();
		time      = in.readString();
		// The flag travels as the string "true" or "false".
		isSelf    = in.readString().equals("true");
		name      = in.readString();
		photo     = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(content);
		dest.writeString(time);
		dest.writeString(isSelf ? "true" : "false");
		dest.writeString(name);
		dest.writeString(photo);
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Creator CREATOR = new ChatMsgEntityCreator();

	
}
