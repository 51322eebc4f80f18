/*
 * Response bean for the logged-in user's profile: own name, identity and head URL, the bound
 * children list and monitor info. getRuleInfos filters the bound list by the 0xf0 identity bits
 * and caches the result in ruleInfos. setBindInfo clears that cache so the filter reruns on new
 * data. getInfoSerializable flattens the profile, plus the login stored in AppPrefs, into one
 * pipe-separated string.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.MonitorInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse extends ResponseBase {

	private List<MultiChildInfo> bind_info;
	private List<MonitorInfo> monitor_info;
	private String my_name;
	private int my_identity;
	private String head_url;

	/**
	 * Cache filled by getRuleInfos; it holds the bind_info entries themselves, not copies.
	 */
	private List<MultiChildInfo> ruleInfos = new ArrayList<MultiChildInfo>();

	/**
	 * Child entries are copied field by field, so edits to the copy's children leave other's
	 * untouched. other.bind_info must be non-null, and when it is empty bind_info here stays null.
	 * monitor_info is shared by reference, and ruleInfos starts empty.
	 */
	public UserInfoResponse(UserInfoResponse other) {
		super();
		if (other.bind_info.size() > 0) {
			bind_info = new ArrayList<MultiChildInfo>();
			for(MultiChildInfo child : other.bind_info) {
				MultiChildInfo newChild = new MultiChildInfo();
				newChild.setChildCode(child.getChildCode());
				newChild.setChildName(child.getChildName());
				newChild.setClassCode(child.getClassCode());
				newChild.setClassName(child.getClassName());
				newChild.setSchoolCode(child.getSchoolCode());
				newChild.setSchoolName(child.getSchoolName());
				newChild.setSchoolCardFee(child.getSchoolCardFee());
				newChild.setChildHeadUrl(child.getChildHeadUrl());
				newChild.setIdentity(child.getIdentity());
				bind_info.add(newChild);
			}
		}
		my_name = other.my_name;
		my_identity = other.my_identity;
		head_url = other.head_url;
		monitor_info = other.getMonitorInfo();
	}

	public List<MultiChildInfo> getBindInfo() {
		return bind_info;
	}

	public String getHeadUrl() {
		return head_url;
	}

	/**
	 * 获取可序列化的信息
	 * 
	 * @return
	 * 
	 * 		获取可序列化的信息 my_name|my_identity|username|password[|school_name|
	 *         child0_name|child1_name...]
	 */
	public String getInfoSerializable() {
		String s = my_name + '|' + my_identity;
		String name = AppPrefs.getInstance().getUsername();
		String pw = AppPrefs.getInstance().getPassword();
		s += '|' + name + '|' + pw;
		if (bind_info != null && bind_info.size() > 0) {
			// The school name comes only from the first bound entry.
			s += '|' + bind_info.get(0).getSchoolName();
			for (MultiChildInfo it : bind_info) {
				// Only entries with no bit of 0xf0 set are listed: identity 0x01 is appended,
				// while 0x11 gives 0x10 and is skipped.
				if ((it.getIdentity() & 0xf0) == 0) {
					s += '|' + it.getChildName();
				}
			}
		}
		return s;
	}

	public List<MonitorInfo> getMonitorInfo() {
		return monitor_info;
	}

	public int getMyIdentity() {
		return my_identity;
	}

	public String getMyName() {
		return my_name;
	}

	/**
	 * 获取规则信息：按身份位 0xf0 筛选绑定信息，结果缓存在 ruleInfos 中
	 */
	public List<MultiChildInfo> getRuleInfos(boolean parent) {
		if (bind_info != null && bind_info.size() > 0) {
			// Rebuild when the cache is empty or its first entry is in the other group than the
			// one requested. A filter that matched nothing leaves the cache empty, so it is
			// rebuilt on every call.
			boolean needCreate = ruleInfos.size() <= 0;
			needCreate = needCreate
					|| (parent && ((ruleInfos.get(0).getIdentity() & 0xf0) == 0));
			needCreate = needCreate
					|| (parent == false && ((ruleInfos.get(0).getIdentity() & 0xf0) != 0));
			if (needCreate) {
				ruleInfos.clear();
				for (MultiChildInfo info : bind_info) {
					if (parent && ((info.getIdentity() & 0xf0) != 0)) {
						ruleInfos.add(info);
					} else if (parent == false
									&& ((info.getIdentity() & 0xf0) == 0)) {
						ruleInfos.add(info);
					}
				}
			}
			// An empty result is returned as null, not as an empty list.
			return ruleInfos.size() > 0 ? ruleInfos : null;
		} else {
			return null;
		}
	}

	public void setBindInfo(List<MultiChildInfo> bindInfo) {
		bind_info = bindInfo;
		ruleInfos.clear();
	}

	public void setHeadUrl(String url) {
		head_url = url;
	}

	public void setMyIdentity(int identity) {
		my_identity = identity;
	}

	public void setMyName(String name) {
		my_name = name;
	}
}
