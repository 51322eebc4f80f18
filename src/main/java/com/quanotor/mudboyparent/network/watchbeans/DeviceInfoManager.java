/*
 * Single, eagerly created holder for login-session state: the account, own position, the selected
 * device's position, the parent-device flag, the monitored user list and per-device data records.
 * setDeviceDataInfo keeps one record per device id and copies a device's name into any matching
 * user whose name is empty. Because of that, setDeviceUserInfo must be called before
 * setDeviceDataInfo.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import android.text.TextUtils;

import com.quanotor.mudboyparent.location.GeoPosition;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDataInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceUserInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoManager {
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static DeviceInfoManager instance = new DeviceInfoManager();
	// 保存的我的账号信息
	private String myAccount;
	// 保存的我的位置信息
	private GeoPosition myPosition;
	// 当前选中设备ID最新的位置信息
	private GeoPosition devicePosition;
	// 当前登录终端是否是父母机
	private boolean isMaster;
	// 当前登录帐号的所有对应的用户列表
	private List<DeviceUserInfo> tUsers;
	// 监护对象信息，包括了不同的设备终端信息类
	private List<DeviceDataInfo> tUserDataInfos;

	private DeviceInfoManager() {

	}

	public static DeviceInfoManager getInstance() {
		return instance;
	}

	public void setIsMaster(boolean value) {
		this.isMaster = value;
	}

	public boolean getIsMaster() {
		return isMaster;
	}

	/**
	 * 设置账号
	 *
	 * @param value
	 */
	public void setMyAccount(String value) {
		this.myAccount = value;
	}

	/**
	 * 获取账号
	 *
	 * @return
	 */
	public String getMyAccount() {
		return this.myAccount;
	}

	/**
	 * 设置位置信息
	 *
	 * @param value
	 */
	public void setMyPosition(GeoPosition value) {
		this.myPosition = value;
	}

	/**
	 * 获取位置信息
	 *
	 * @return
	 */
	public GeoPosition getMyPosition() {
		return myPosition;
	}

	/**
	 * 设置选中的设备终端位置信息
	 *
	 * @param value
	 */
	public void setDevicePosition(GeoPosition value) {
		this.devicePosition = value;
	}

	/**
	 * 获取当前选中的设备终端位置信息
	 *
	 * @return
	 */
	public GeoPosition getDevicePosition() {
		return devicePosition;
	}

	/**
	 * 设置监护用户的信息
	 *
	 * @param value
	 */
	public void setDeviceUserInfo(DeviceUserInfo value) {
		// Discards any earlier list and starts a fresh one-element list.
		this.tUsers = new ArrayList<DeviceUserInfo>();
		this.tUsers.add(value);
	}

	/**
	 * 设置监护用户的列表信息
	 *
	 * @param values
	 */
	public void setDeviceUserInfo(List<DeviceUserInfo> values) {
		// Stores the caller's list itself, so later name fills change the caller's objects too.
		this.tUsers = values;
	}

	/**
	 * 通过设备id获取对应的设备终端信息类
	 *
	 * @param tNumber
	 * @return
	 */
	public DeviceDataInfo getUserDeviceDataInfo(String tNumber) {
		// Linear scan comparing each record's device id with equals and returning the first match,
		// or null. The list stays null until setDeviceDataInfo has run once.
		for (DeviceDataInfo ddata : tUserDataInfos) {
			if (ddata.getTNumber().equals(tNumber)) {
				return ddata;
			}
		}
		return null;
	}

	/**
	 * 获取登录用户的监护终端用户信息
	 *
	 * @return
	 */
	public List<DeviceUserInfo> getDeviceUserInfo() {
		return tUsers;
	}

	/**
	 * 设置某个设备终端对应的信息数据
	 *
	 * @param dataInfo
	 */
	public void setDeviceDataInfo(DeviceDataInfo dataInfo) {
		if (tUserDataInfos == null) {
			tUserDataInfos = new ArrayList<DeviceDataInfo>();
		}
		// Replaces the entry with the same tNumber, so lookups return the latest data.
		tUserDataInfos.remove(getUserDeviceDataInfo(dataInfo.getTNumber()));
		// Appended after removal, so a device id never has two records. Example: storing data for
		// id "A" twice leaves only the second record.
		tUserDataInfos.add(dataInfo);
		// 为同一设备id且姓名为空的用户补上姓名
		for (DeviceUserInfo duser : tUsers) {
			// Example: a user with id "A" and an empty name takes the name from the record for
			// "A". A user who already has a name keeps it.
			if (duser.getTNumber().equals(dataInfo.getTNumber())) {
				if (TextUtils.isEmpty(duser.getTName())) {
					duser.setTName(dataInfo.getTName());
				}
			}
		}
	}
}
