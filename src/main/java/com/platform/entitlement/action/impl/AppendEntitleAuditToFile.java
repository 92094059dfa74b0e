/*
 * Passes the file name, entitlement and message held in the EntitleParam to the native
 * appendToAuditFile call; nothing is written back into the param.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * Audit 方法
 */
public class AppendEntitleAuditToFile implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		EntitlementJNI.getInstance().appendToAuditFile(param.getFileName(), param.getEntitle(), param.getMsg());
	}
}
