/*
 * Holds the logged-in user's data and drives account requests: register and login, password and
 * head-photo changes, the child photo, the monitor session, teacher info and contact lists. Each
 * request method stores the caller's handler in uiHandler and sends through NetworkController with
 * this controller's handler. handleMessage turns the reply into a result code (0 success, 1
 * failure) and an optional object for callbackWhat. Login has to succeed first, because it fills
 * mUserInfo, and the contact and teacher-info requests do nothing while that field is null.
 * Contact replies are flattened into one user list and saved through MainApplication.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.databeans.MonitorSession;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.databeans.ParentClassify;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.network.beans.GetMonitorInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetParentContactsResponse;
import com.quanotor.mudboyparent.network.beans.GetTeacherContactsResponse;
import com.quanotor.mudboyparent.network.beans.GetTeacherInfoResponse;
import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户相关信息的获取、修改控制器
 * @ClassName: UserInfoController
 */
public class UserInfoController extends BaseController{
	private static UserInfoController controller = new UserInfoController();
	
	/**
	 * Reused buffer for full name, job title, address and brief introduction, in that order; each
	 * teacher-info reply overwrites it, and the same array is passed to the callback, so anyone
	 * holding it sees later values.
	 */
	private String [] mTeacherInfo = new String[4];
	
	/**
	 * Null until a successful login reply, and reset to null by a failed one.
	 */
	private UserInfoResponse mUserInfo ;

	/**
	 * Parent groups from the last successful teacher-contacts reply; null before such a reply
	 * arrives.
	 */
	private List<ParentClassify> mClassifyParents ;
	
	public static UserInfoController getInstance(){
		return controller;
	}
	
	/**
	 * 监控信息获取
	 */
	public void getMonitorInfo( Handler handler , String schoolCode , String userName , String sn){
		uiHandler = handler ;
		NetworkController.getInstance().getMonitorInfo(this.handler, schoolCode, userName, sn);
	}
	
	/**
	 * 获取家长联系人
	 */
	public void getParentContacts(Handler handler , String userName ){
		// Returns with no request, no callback and no change to uiHandler when no user is logged
		// in.
		if( mUserInfo == null ){
			return ;
		}
		uiHandler = handler ;
		NetworkController.getInstance().getParentUserContacts(this.handler, userName);
	}
        
    /**
     * 返回家长分组
     * @return
     */
    public List<ParentClassify> getParents(){
    	return mClassifyParents ;
    }
	
	/**
	 * 获取老师和家长
	 */
	public void getTeacherContacts(Handler handler , String userName ){
		if( mUserInfo == null ){
			return ;
		}
		uiHandler = handler ;
		NetworkController.getInstance().getTeacherUserContacts(this.handler, userName);
	}
	
	/**
	 * 老师信息获取
	 */
	public void getTeacherInfo(Handler handler , String userName ){
		uiHandler = handler ;
		// Unlike the contact requests, uiHandler is replaced before this check, so it changes even
		// when nothing is sent.
		if( mUserInfo == null ){
			return ;
		}
		
		List<MultiChildInfo> infos = mUserInfo.getBindInfo();
		// Uses the school code of the first bound child; with no bound children, no request is
		// sent and no callback follows.
		if( infos.size() > 0 ){
			MultiChildInfo childInfo = infos.get(0);
			String schoolCode = childInfo.getSchoolCode() ;
			NetworkController.getInstance().getTeacherInfo(this.handler, schoolCode, userName);
		}
	}
	
	/**
	 * 返回常见的用户信息
	 * @return
	 */
	public UserInfoResponse getUserInfo(){
		return mUserInfo ;
	}
	
	/**
	 * 是否是家长
	 * @return
	 */
	public boolean isParent(){
		// When the low byte of the user's identity exceeds 16, a nonzero identity stored in
		// AppPrefs decides, and the user is a parent if its 0xf0 bits are clear. Example: identity
		// 0x11 with a stored 0x01 gives parent, while a stored 0x10 gives not a parent.
		if( mUserInfo != null && ( (mUserInfo.getMyIdentity() & 0xff ) > 16 ))
		{
			int identity = AppPrefs.getInstance().getCurrentIdentity();
			if( identity != 0 ){
				if( ( identity & 0xf0 ) == 0 ){
					return true ;
				}
				return false ;
			}
		}
		
		// Otherwise the user's own identity decides: 0x11 & 0xf0 is 0x10, so not a parent, while
		// 0x05 & 0xf0 is 0, so a parent.
		if( mUserInfo != null && ( ( mUserInfo.getMyIdentity() & 0xf0 ) == 0 ) ){
			return true ;
		}

		return false ;
	}
	
	/**
	 * 设置孩子头像
	 * @param handler
	 * @param schoolCode
	 * @param childCode
	 */
	public void modifyChildHeadPhoto(Handler handler , String schoolCode , String childCode , String headUrl ){
		uiHandler = handler ;
		NetworkController.getInstance().userChangeChildHeader(this.handler, schoolCode, childCode, headUrl);
	}
    
    /**
     * 处理网络请求的回调消息
     * @param msg
     */
    @Override
    public boolean handleMessage(Message msg){
    	switch( msg.what ){
    						//监控信息获取
		case NetworkController.NETWORK_DONE_ON_MONITOR_LOGIN:
			GetMonitorInfoResponse monitorInfoResponse = NetworkController.getInstance().getResponse( msg );
			boolean isMonitorInfoOK = NetworkController.getInstance().isResponseOK( monitorInfoResponse );
			MonitorSession monitorSession ;
			if( isMonitorInfoOK ){
				// Builds the session from six reply fields; on failure the callback carries null
				// instead.
				monitorSession = new MonitorSession( monitorInfoResponse.getUID() , monitorInfoResponse.getUSID() ,
						monitorInfoResponse.getPushKey() , monitorInfoResponse.getDeviceSn() , monitorInfoResponse.getSnToken() , 
						monitorInfoResponse.getExpire() );
			}else{
				monitorSession = null ;
			}
			callbackWhat( msg.what , isMonitorInfoOK ? 0 : 1 , 0 , monitorSession );
			break ;
    	case NetworkController.NETWORK_DONE_ON_MODIFY_PWD:
    		ResponseBase changePwdRes = NetworkController.getInstance().getResponse( msg );
    		boolean isChangePwd = NetworkController.getInstance().isResponseOK( changePwdRes );
    		callbackWhat( msg.what , isChangePwd ? 0 : 1 , 0 );
    		break ;
    	case NetworkController.NETWORK_DONE_ON_ADD_HEAD_PHOTO:
    		ResponseBase headRes = NetworkController.getInstance().getResponse( msg );
    		boolean isChangeHead = NetworkController.getInstance().isResponseOK( headRes );
    		callbackWhat( msg.what , isChangeHead ? 0 : 1 , 0 );
    		break ;
    	case NetworkController.NETWORK_DONE_ON_MODIFY_CHILD_HEAD_PHOTO:
    		ResponseBase changeChildImgRes = NetworkController.getInstance().getResponse( msg );
    		boolean isChangeChildImg = NetworkController.getInstance().isResponseOK( changeChildImgRes );
    		callbackWhat( msg.what , isChangeChildImg ? 0 : 1 , 0 );
    		break ;
    	//用户注册、登陆操作
    	case NetworkController.NETWORK_DONE_ON_USER_REGIST_LOGIN:
    		UserInfoResponse userResp = NetworkController.getInstance().getResponse( msg );
    		boolean isRegistDone = NetworkController.getInstance().isResponseOK(userResp);
    		if( isRegistDone ){
    			// Keeps a copy of the reply and stores its serialized form in AppPrefs for later
    			// use.
    			mUserInfo = new UserInfoResponse( userResp );
    			String userInfoStr = mUserInfo.getInfoSerializable();
    			AppPrefs.getInstance().setLoginUserInfo(userInfoStr);
    		}else{
    			mUserInfo = null ;
    		}
    		// Tests mUserInfo rather than isRegistDone; the two agree, because a failed reply sets
    		// the field to null.
    		callbackWhat( msg.what , mUserInfo == null ? 1 : 0 , 0 );
    		break ;
    	//获取家长联系人
    	case NetworkController.NETWORK_DONE_ON_GET_PARENT_CONTACTS:
    		GetParentContactsResponse rep = NetworkController.getInstance().getResponse( msg );
    		boolean isOk = NetworkController.getInstance().isResponseOK(rep); ;
    		if( isOk ){
    			List<User> users = new ArrayList<User>();
    			List<User> parents = rep.getUsers();
    			// Entries without a username are dropped, and every kept entry is tagged 16, the
    			// same value teachers get in the teacher-contacts reply.
    			for( User teacher : parents ){
    				if( teacher.getUsername() != null ){
    					teacher.setIdentity( 16 );
    					users.add( teacher );
    				}
    			}
    			MainApplication.getInstance().saveUsers(users);
    		}
    		callbackWhat( msg.what , isOk ? 0 : 1 , 0 );
    		break ;
    	case NetworkController.NETWORK_DONE_ON_GET_TEACHER_CONTACTS:
    		GetTeacherContactsResponse getTcRsp = NetworkController.getInstance().getResponse( msg );
    		boolean isGetTcOK = NetworkController.getInstance().isResponseOK(getTcRsp); ;
    		if( isGetTcOK ){
    			List<User> users = new ArrayList<User>();
    			List<User> teachers = getTcRsp.getTeacherUsers();
    			for( User teacher : teachers ){
    				if( teacher.getUsername() != null ){
    					teacher.setIdentity( 16 );
    					users.add( teacher );
    				}
    			}
    			List<ParentClassify> parentsUsers = getTcRsp.getParentsUsers() ;
    			for( ParentClassify parentClazz : parentsUsers ){
        			List<User> parents = parentClazz.getUsers();
        			for( User parent : parents ){
        				if( parent.getUsername() != null ){
        					// Parents in each group are tagged 0, whose 0xf0 bits are clear, which
        					// is the bit test isParent treats as a parent.
        					parent.setIdentity( 0 );
        					users.add( parent );
        				}
        			}
    			}
    			
    			// Groups are kept as returned, so they still include parents without usernames
    			// that were left out of the saved list.
    			mClassifyParents = getTcRsp.getParentsUsers() ;
    			MainApplication.getInstance().saveUsers(users);
    		}
    		callbackWhat( msg.what , isGetTcOK ? 0 : 1 , 0 );
    		break ;
    		
    	case NetworkController.NETWORK_DONE_ON_GET_TEACHER_INFO:
    		GetTeacherInfoResponse res = NetworkController.getInstance().getResponse( msg );
    		boolean isTeacherInfoOk = NetworkController.getInstance().isResponseOK(res);
    		// Fields are copied even when the reply is not OK, so a failed reply can overwrite
    		// values from an earlier success.
    		mTeacherInfo[0] = res.getFullName();
    		mTeacherInfo[1] = res.getJobTitle() ;
    		mTeacherInfo[2] = res.getAddress() ;
    		mTeacherInfo[3] = res.getBriefIntroduction() ;
    		callbackWhat( msg.what , isTeacherInfoOk ? 0 : 1 , 0 , mTeacherInfo );
    		break ;
    	default:
    		break ;
    	}
    	
    	return false ;
    }
    
    /**
     * 修改用户头像
     * @param handler
     * @param username
     * @param header
     */
    public void userModifyHeadPhoto( Handler handler , String username , String header ){
    	uiHandler = handler ;
    	NetworkController.getInstance().userChangeHeader( this.handler , username , header );    	
    }
	
    /**
     * 修改用户密码
     * @param handler
     * @param username
     * @param pwd
     */
    public void userModifyPwd( Handler handler , String username , String pwd ){
    	uiHandler = handler ;
    	NetworkController.getInstance().userChangePwd( this.handler , username , pwd );    	
    }
    
    /**
     * 用户注册、登录接口
     * @param handler
     * @param account
     * @param pwd
     * @param rePassword
     */
    public void userRegistLogin( Handler handler , String account , String pwd , String rePassword ){
    	//用户注册、登录接口
    	uiHandler = handler ;
    	NetworkController.getInstance().userRegistLogin( this.handler , account , pwd , rePassword );    	
    }
}
