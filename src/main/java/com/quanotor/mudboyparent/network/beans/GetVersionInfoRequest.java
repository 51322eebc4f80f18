/*
 * Request carrying a device string and an int myVersionCode, which reads 0 until setMyVersionCode
 * is called.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetVersionInfoRequest extends RequestBase{
	private String device;
	private int myVersionCode;
	
	public String getDevice(){
		return device;
	}
	
	public int getMyVersionCode(){
		return myVersionCode;
	}
	
	public void setDevice(String mdevice){
		this.device = mdevice;
	}
	
	public void setMyVersionCode(int myVersionCode){
		this.myVersionCode = myVersionCode;
	}
}
