/*
 * Wraps a native SIP core library that is loaded once per process: the class initializer tries to
 * load it, and each instance creates one native core in its constructor, passing the listener
 * along, then frees it in Release. The native handle lives in _nativePtr and is exposed through
 * getSipCorePtr. Zero means no core exists, either because loading failed or because Release
 * already ran. The remaining native methods configure the engine, log in and out, and drive
 * sessions identified by String session IDs, and a static helper dumps JVM and OS properties to
 * the error log.
 */
package com.bravezo.siphone.core;

import android.util.Log;

public class SipCoreInterface {
	/**
	 * Zero until the constructor gets a handle from newCinSipCore, and zero again after Release;
	 * if the library failed to load it stays zero for the instance's whole life.
	 */
	private long _nativePtr=0; //alloc address for operate sipcore pointer;
	
	//initial log level
	private static final int LOG_LEVEL_INFO 	= 3;
	private static final int LOG_LEVEL_ERROR 	= 4;
	
	/**
	 * Evaluated once, when the class is initialized, so the load is attempted a single time; every
	 * constructor checks this flag before making any native call.
	 */
	public static boolean _loadlib = loadOptionalLibrary("cinsipcore");
	 
	private static boolean loadOptionalLibrary(String aLibraryName) {
	    // Catching Throwable covers link errors such as UnsatisfiedLinkError, so a missing or
	    // incompatible library becomes a false flag instead of failing class initialization.
	    try {
	        System.loadLibrary(aLibraryName);
	        return true;
	    } catch (Throwable e) {
	    	Log.e("sipcoreInterface", String.format("Unable to load lib [%s] ", aLibraryName,e.getMessage()));
	        return false;
	    }
	}
	public SipCoreInterface(SipCoreListener listener){
		if (_loadlib){
			// The log level is set before the core is created, so native output during creation
			// already uses the info level.
			setDebug(LOG_LEVEL_INFO);
			_nativePtr = newCinSipCore(listener);
		} else {
			// No native call is made here, so _nativePtr stays 0 and Release does nothing for this
			// instance.
			SipCoreUtils.log(LOG_LEVEL_ERROR, "sipcore-android", "load library [libcinsipcore.so] failure");
		}
	}
	public void Release(){
		// The zero check and the reset make repeated calls harmless: only the first call passes
		// the handle to deleteCinSipCore.
		if (_nativePtr != 0) {
			deleteCinSipCore(_nativePtr);
			_nativePtr = 0;
		}
	}
	
	public long getSipCorePtr(){
		return _nativePtr;
	}
	
	//dump java runtime and system properties to the log
	static void DisplayEnvirement(){
		// Each property is written at error level under one tag, between two dashed separator
		// lines.
		Log.e("javaen", "-------------");
		Log.e("javaen", System.getProperty("java.library.path"));
		Log.e("javaen", "Java run version :/n" + System.getProperty("java.version"));
		Log.e("javaen", "Java java.vendor:/n" + System.getProperty("java.vendor"));
		Log.e("javaen", "Java java.vendor.url:/n" + System.getProperty("java.vendor.url"));
		Log.e("javaen", "Java java.home:/n" + System.getProperty("java.home"));
		Log.e("javaen", "Java java.vm.specification.version:/n" + System.getProperty("java.vm.specification.version"));
		Log.e("javaen", "Java java.class.version:/n" + System.getProperty("java.class.version"));
		Log.e("javaen", "Java java.class.path/n" + System.getProperty("java.class.path"));
		Log.e("javaen", "java.library.path:/" + System.getProperty("java.library.path"));
		Log.e("javaen", "java.io.tmpdir:/n" + System.getProperty("java.io.tmpdir"));
		Log.e("javaen", "java.compiler:/n" + System.getProperty("java.compiler"));
		Log.e("javaen", "java.ext.dirs:/n" + System.getProperty("java.ext.dirs"));
		Log.e("javaen", "os.name:/n" + System.getProperty("os.name"));
		Log.e("javaen", "os.arch:/n" + System.getProperty("os.arch"));
		Log.e("javaen", "os.version:/n" + System.getProperty("os.version"));
		Log.e("javaen", "file.separator:/n" + System.getProperty("file.separator"));
		Log.e("javaen", "path.separator:/n" + System.getProperty("path.separator"));
		Log.e("javaen", "line.separator:/n" + System.getProperty("line.separator"));
		Log.e("javaen", "user.name:/n" + System.getProperty("user.name"));
		Log.e("javaen", "user.home:/n" + System.getProperty("user.home"));
		Log.e("javaen", "user.dir:/n" + System.getProperty("user.dir"));
		Log.e("javaen", "-------------");
	}
	
	//core setting function
	public native long newCinSipCore(SipCoreListener listener);
	/**
	 * Expects a handle returned by newCinSipCore; Release calls it only for a non-zero handle and
	 * then clears the field.
	 */
	public native int  deleteCinSipCore(long addr);	
	public native int  initial(long addr);

	//engine setting function.
	public native void setDefaultCodec(int codecid);
	public native void setServer(String strUrl);
	public native void setTransport(int nType);
	public native void setSipEncryptType(int nEncryptType);
	public native void setUserAccount(String strAccount);
	public native void setUserPassword(String strPassword);
	public native void setDomain(String strDomain);
	public native void setUserURI(String strUser);
	public native void setAuthName(String strAuthName);
	public native void setAuthType(int nAuthType);
	public native void setExpires(int nExpires);
	public native void setDefaultIP(String strIP);
	public native void setSurpportCodec(String strCodec);
	public native void setSurpportVCodec(String strVCodec);
	public native void setBandWidth(int nBandWidth);
	public native void setServiceKey(String strKey);
	public native void setRouteKey(String strKey);
	public native void setRegistRouteType(int nRouteType);
	public native void setHeartBeatInterval(int nHeartInterval);
	public native void setEnableStun(int nEnableStun);
	public native void setStunServer(String strServer);
	public native void setMinMediaPort(int nMinPort);
	public native void setMaxMediaPort(int nMaxPort);
	public native void setDefaultVCodec(int nVCodec);
	public native void setSurpportVedio(int nSupport);
	public native void setSessionMaxCount(int nCount);
	public native void setRingVox(int nRingVox);
	public native void setVedioFormat(int nFormat);
	public native void setFrameRate(int nFrameRate);
	public native void setClientStatus(int nStatus);
	public native void setMediaType(int nMediaType);
	public native void setStreamType(int nStreamType);
	/**
	 * The constructor also calls this, with LOG_LEVEL_INFO, before the core exists.
	 */
	public native void setDebug(int nLevel);
	/**
	 * Unlike the setters, this takes the core handle explicitly; getSipCorePtr returns the handle
	 * this instance holds.
	 */
	public native void iterate(long nSipCorePtr);
	/**
	 * 功能描述 :
	 *	获取会话的服务参数
	 *参数说明 :
	 *	sessionID :会话标识
	 *	strKey : 服务参数名
	 *返回:
	 *	服务参数值
	 * @param strSessionID
	 * @param strKey
	 * @return
	 */
	public native String GetSpKey(String strSessionID,String strKey);
	/**
	 * 功能描述 :
	 *	设置会话的Agora语音应答结果
	 *参数说明 :
	 *	sessionID :会话标识
	 *	strResponse : 应答结果
	 * @param strSessionID
	 * @param strResponse
	 */
	public native void SetAgoraVoiceResponse(String strSessionID,String strResponse);
	/**
	 * 功能描述 :
	 *	设置会话的WEBRTC应答结果
	 *参数说明 :
	 *	sessionID :会话标识
	 *	strResponse : 应答结果
	 * @param strSessionID
	 * @param strResponse
	 */
	public native void SetWebRtcResponse(String strSessionID,String strResponse);
	
	
	/**
	 * The session calls below take no handle and select their target session by its String ID.
	 */
	public native String CreateSession(String strSessionType, String strDestURL);
	public native int Share(String strSessionID, String strFilePath);
	public native int Answer(String strSessionID);
	public native int Reject(String strSessionID);
	public native int Hold(String strSessionID);
	public native int Terminate(String strSessionID);
	public native int SendDTMF(String strSessionID, int dtmf);
	public native int Login();
	public native int Logout();
	//this function close all session,unregister and release resource. 
	public native int ShutDown();
	public native int SendMessage(String strSessionID, String strContent);
	public native int GetSessionStatus(String strSessionID);
	public native int GetSessionCount();
	public native String GetCurrentSession();
	//set current session focus when have more than one session.
	public native int SetCurrentSession(String strSessionID);
	public native String GetSessionDestURL(String strSessionID);
	public native int GetSessionType(String strSessionID);
	//remove a session, before use this function,you must close this session.
	public native int RemoveSession(String strSessionID);
	
}
