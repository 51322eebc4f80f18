/*
 * Exposes a monitor entry's serial, description, title and direction flag. No setter or
 * constructor here assigns the fields.
 */
package com.quanotor.mudboyparent.databeans;

public class MonitorInfo 
{
	public String getIpcSn()
	{
		return ipc_sn;
	}
	
	public String getIpcDesc()
	{
		return ipc_desc;
	}
	
	public String getIpcTitle()
	{
		return ipc_title;
	}
	
	public boolean getIpcDirection()
	{
		// Only the exact string "1" gives true; null, "0" or any other text gives false.
		return ipc_direction != null && ipc_direction.equals("1");
	}
	
	private String ipc_sn;
	private String ipc_desc;
	private String ipc_title;
	private String ipc_direction;
}
