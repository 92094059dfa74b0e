package com.platform.entitlement;

import com.platform.entitlement.action.EntitlementActionFactory;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleActionType;
import com.platform.entitlement.model.EntitleParam;
import com.platform.entitlement.model.Entitlement;

import java.util.ArrayList;

/**
 * 授权消息管理类
 *
 */
public class EntitlementManage {
	/**
	 * 获取授权资源
	 * 
	 * @param paEntitlementGetInfoData 文件名称
	 * @param pszApp Entitlement APP
	 * @param pszVersion 版本
	 * @return 授权
	 * @throws EntitlementException 授权资源异常
	 */
	public Entitlement getEntitlement(String paEntitlementGetInfoData, String pszApp, String pszVersion)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setFileName(paEntitlementGetInfoData);
		params.setApplication(pszApp);
		params.setVersion(pszVersion);
		
		// The GET action stores its result in params; it is read back below.
		invokeEntitleAction(params, EntitleActionType.GET);
		
		return params.getEntitle();
	}

	/**
	 * 获取Entitlement授权链表
	 * 
	 * @param pszFilePath 文件名称
	 * @return 获取的Entitlement授权链表
	 * @throws EntitlementException 授权资源异常
	 */
	public ArrayList<Entitlement> getEntitlementList(String pszFilePath)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setFileName(pszFilePath);
		
		invokeEntitleAction(params, EntitleActionType.GETLIST);
		
		// Filled in by the GETLIST action.
		return params.getEntitlementList();
	}
	
	/**
	 * 平台授权准入验证
	 * 
	 * @param paEntitle 授权
	 * @throws EntitlementException 授权资源异常
	 */
	public void checkEntitlement(Entitlement paEntitle)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setEntitle(paEntitle);
		
		// The native int result is not returned. Only an EntitlementException signals a failed
		// check.
		invokeEntitleAction(params, EntitleActionType.CHECK);
	}
	
	/**
	 * 使用平台授权
	 * 
	 * @param paEntitle 授权资源
	 * @param pnUseNum 使用个数
	 * @throws EntitlementException 授权资源异常
	 */
	public void useEntitlements(Entitlement paEntitle, int pnUseNum)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setEntitle(paEntitle);
		params.setNumber(pnUseNum);
		
		// The number is passed through unchanged. Failure is signalled only by an exception.
		invokeEntitleAction(params, EntitleActionType.USE);
	}

	/**
	 * 返回平台授权
	 * 
	 * @param paEntitle 授权资源
	 * @param pnReturnNum 还回个数
	 * @throws EntitlementException 授权资源异常
	 */
	public void returnEntitlements(Entitlement paEntitle, int pnReturnNum)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setEntitle(paEntitle);
		params.setNumber(pnReturnNum);
		
		invokeEntitleAction(params, EntitleActionType.RETURN);
	}
	
	/**
	 * 产生平台授权审计信息
	 * 
	 * @param paEntitle 授权信息
	 * @param pszAuditMsg 产生的审计信息串
	 * @throws EntitlementException 授权资源异常
	 * @return 审计信息串
	 */
	public String generateAuditMsg(Entitlement paEntitle, String pszAuditMsg)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setEntitle(paEntitle);
		params.setMsg(pszAuditMsg);
		
		invokeEntitleAction(params, EntitleActionType.GENERATEMSG);
		
		// The action replaces the message passed in with the one produced natively.
		return params.getMsg();
	}

	/**
	 * 写入平台授权审计信息
	 * 
	 * @param paFileName 文件名称
	 * @param paEntitle 授权信息
	 * @param pszAuditMsg 产生的审计信息串
	 * @throws EntitlementException 授权资源异常
	 */
	public void appendToAuditFile(String paFileName, Entitlement paEntitle, String pszAuditMsg)
			throws EntitlementException {
		final EntitleParam params = new EntitleParam();
		params.setEntitle(paEntitle);
		params.setFileName(paFileName);
		params.setMsg(pszAuditMsg);
		
		invokeEntitleAction(params, EntitleActionType.APPENDTOFILE);
	}
	
	/**
	 * 去调用相应的方法
	 * 
	 * @param params 调用参数
	 * @param actionType 调用类型
	 * @throws EntitlementException 授权资源异常
	 */
	
	private void invokeEntitleAction(EntitleParam params, EntitleActionType actionType) 
				throws EntitlementException
	{
		// Every manager locks the same singleton, so all native calls made through this class run
		// one at a time.
		synchronized (jni) {
			final IEntitlementAction entitleAction = EntitlementActionFactory.getEntitlementAction(actionType);
			entitleAction.doAction(params);
	    }
	}

	/**
	 * Initialising this field loads EntitlementJNI and runs its library-loading static block.
	 */
	private static EntitlementJNI jni = EntitlementJNI.getInstance();
}
