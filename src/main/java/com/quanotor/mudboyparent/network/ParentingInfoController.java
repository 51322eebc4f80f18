/*
 * Keeps the parenting-section data the app pages through: advert entries, parenting items fetched
 * in pages of 10, classify entries fetched in pages of 500, and a usage-count update. Each public
 * request stores the caller's handler in uiHandler and asks the NetworkController singleton to
 * send the request with this controller's own handler. The reply arrives in handleMessage, which
 * updates the cached lists and paging flags, then reports through callbackWhat with 0 on success
 * or 1 on failure. Because one shared instance holds the lists, pages accumulate across calls
 * until a reset.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.databeans.AdInfo;
import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;
import com.quanotor.mudboyparent.databeans.ParentingInfo;
import com.quanotor.mudboyparent.network.beans.GetADInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetParentingClassifyInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetParentingInfosResponse;
import com.quanotor.mudboyparent.network.beans.ResUsedResponse;

import java.util.ArrayList;
import java.util.List;

public class ParentingInfoController extends BaseController{
	
	/**
	 * Single shared instance, so every screen that uses it reads and appends to the same lists.
	 */
	private static ParentingInfoController controller = new ParentingInfoController();
	
	/**
	 * Number of the last page requested; it is pre-incremented on each request, so it matches the
	 * page in flight or just received.
	 */
	private int parentingCurrentPage = 0;
	/**
	 * Starts true so a caller may page before any reply; later it is set from the server's
	 * hasNextPage flag, and set false after a reset or a failed reply.
	 */
	private boolean hasNextPages = true;
	
	private int parentingClassifyCurrentPage = 0;
	private boolean hasClassifyNextPages = true;
	
	private ArrayList<AdInfo> adInfos = new ArrayList<AdInfo>();
	private ArrayList<ParentingInfo> parentingInfos = new ArrayList<ParentingInfo>();
	private ArrayList<ParentingClassifyInfo> parentingClassifyInfos = new ArrayList<ParentingClassifyInfo>();
	
    public static ParentingInfoController getInstance(){
    	return controller;
    }

	/**
	 * Appends rather than replaces, so pages fetched in sequence build one growing list that only
	 * a reset empties.
	 */
	private void setParentingClassifyInfos( List<ParentingClassifyInfo> infos ){
    	for( ParentingClassifyInfo info : infos ){
    		parentingClassifyInfos.add(info);
    	}
    }

	private void setParentingInfos( List<ParentingInfo> infos ){
		for( ParentingInfo info : infos ){
			parentingInfos.add(info);
		}
	}

	/**
	 * Returns the live list that handleMessage clears and refills on each advert reply.
	 */
	public ArrayList<AdInfo> getADInfos(){
		return adInfos;
	}
    
	/**
	 * 获取育儿知识的广告信息
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 */
    public void getParentingADInfos( Handler handler , String schoolCode , String userName ){
    	uiHandler = handler;
    	// Asks for ad list type "3", where SpotAdInfoController asks for "1"; the reply comes back
    	// to this controller's handler.
    	NetworkController.getInstance().getVariosAdList( this.handler , schoolCode , userName , "3" );
    }
        
	/**
	 * 获取育儿知识的分类数据
	 * @param handler
	 * @param type
	 * @param status
	 * @param schoolCode
	 */
    public void getParentingClassifyInfos( Handler handler , String type , String status , String schoolCode , String userName ) {
    	uiHandler = handler ;
    	
    	// A status of "-1" starts over: the list is emptied and the page is reset. Without it,
    	// the next page is appended. The counter is pre-incremented, so the first request after a
    	// reset asks for page 1 with up to 500 entries.
    	if( "-1".equals( status ) ){
        	parentingClassifyInfos.clear();
    	    parentingClassifyCurrentPage = 0 ;
    		// Stays false until the reply for the first page sets it from the server.
    		hasClassifyNextPages = false ;
    	}
    	//获取500条育儿知识信息
    	NetworkController.getInstance().getParentingClassifyInfo(this.handler, type, schoolCode, userName,
    			++parentingClassifyCurrentPage , 500);
    }
    
    /**
     * 返回育儿知识信息
     * @return
     */
    public ArrayList<ParentingInfo> getParentingInfos(){
    	return parentingInfos ;
    }
    
	/**
	 * 是否有下一页
	 * @return
	 */
	public boolean hasClassifyNextPages(){
		return hasClassifyNextPages ;
	}

    @Override
	public boolean handleMessage(Message msg) {
		switch( msg.what ){
		//接收向服务发出消息的结果
		case NetworkController.NETWORK_DONE_ON_GET_P_CLASSIFY_INFO:
			GetParentingClassifyInfosResponse classifyInfoResponse = NetworkController.getInstance().getResponse( msg );
			boolean isClassifyInfoOk = NetworkController.getInstance().isResponseOK(classifyInfoResponse);
			if( isClassifyInfoOk ){
				// On a failed page, paging stops, but the entries already fetched are kept and
				// still passed on.
				hasClassifyNextPages = classifyInfoResponse.getHasNextPage() ;
				setParentingClassifyInfos( classifyInfoResponse.getParentingClassifyInfo() );
			}else{
				hasClassifyNextPages = false ;
			}
			
			// The whole accumulated list goes to the callback, not only the page just received.
			callbackWhat( msg.what , isClassifyInfoOk ? 0 : 1  , 0 , parentingClassifyInfos );
			break;
		case NetworkController.NETWORK_DONE_ON_GET_PARENTING_INFOS:
			GetParentingInfosResponse resp = NetworkController.getInstance().getResponse( msg );
			boolean isOk = NetworkController.getInstance().isResponseOK(resp);
			if( isOk ){
				hasNextPages = resp.getHasNextPage() ;
				setParentingInfos( resp.getParentingInfo() );
			}else{
				hasNextPages = false ;
			}
			
			// No list is attached here; the caller reads getParentingInfos after the callback.
			callbackWhat( msg.what , isOk ? 0 : 1  , 0 );
			break;
		case NetworkController.NETWORK_DONE_ON_GET_VARIOS_AD_LIST:
			GetADInfosResponse adInfosResp = NetworkController.getInstance().getResponse( msg );
			boolean isAdInfosOK = NetworkController.getInstance().isResponseOK(adInfosResp);
			// Cleared before the success check, so a failed reply leaves the advert list empty
			// rather than holding old entries.
			adInfos.clear() ;
			if( isAdInfosOK && adInfosResp.getAdInfos() != null ){
				adInfos.addAll( adInfosResp.getAdInfos() );
			}
			callbackWhat( msg.what , isAdInfosOK ? 0 : 1  , 0 );
			break;
		case NetworkController.NETWORK_DONE_ON_UPDATE_STATICS_NUM:
			ResUsedResponse resUsedResp = NetworkController.getInstance().getResponse( msg );
			boolean isResUsedOK = NetworkController.getInstance().isResponseOK(resUsedResp);
			// On success the attached object is the server's used count, otherwise null.
			callbackWhat( msg.what , isResUsedOK ? 0 : 1  , 0 , isResUsedOK ? resUsedResp.getUsedNum() : null);
			break ;
		default:
			break;
		}
		
		return false ;
	}
	
	/**
	 * 是否有下一页
	 * @return
	 */
	public boolean hasNextPages(){
		return hasNextPages ;
	}
	
    /**
     * 获取育儿知识信息
     * @param handler
     * @param status
     * @param schoolCode
     * @param userName
     */
    public void obtainParentingInfos( Handler handler , int status , String schoolCode , String userName ){
    	uiHandler = handler ;
    	// Same reset rule as the classify request, but with an int status and pages of 10: after a
    	// reset the first call asks for page 1, the next for page 2, and so on.
    	if( status == -1 ){
    		parentingInfos.clear();
    	    parentingCurrentPage = 0 ;
    		hasNextPages = false ;
    	}
    	
		NetworkController.getInstance().getParentingInfos( this.handler , schoolCode , userName , ++parentingCurrentPage , 10 );
    }
    
    /**
     * 更新使用的统计
     * @param handler
     * @param schoolCode
     * @param userName
     * @param infoId
     */
    public void updateUsedStatistics(Handler handler , String schoolCode , String userName , String infoId ){
		uiHandler = handler ;
		NetworkController.getInstance().updateUseStatistics(this.handler, schoolCode, userName, infoId);    	
    }
}
