/*
 * Response holding QuanotorClassify entries in the package-private field mudboys, which code in
 * the same package can also reach directly, without the getter and setter.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.QuanotorClassify;

import java.util.List;

public class GetQuanotorInfosResponse extends ResponseBase{
	List<QuanotorClassify> mudboys;
	
	public List<QuanotorClassify> getQuanotorClassifys(){
		return mudboys;
	}
	
	public void setQuanotorClassifys(List<QuanotorClassify> mudboys){
		this.mudboys = mudboys;
	}
}
