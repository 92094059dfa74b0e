/*
 * Builds an audit message natively from the param's entitlement and input message.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * Audit 方法
 */
public class GenerateEntitleAuditMsg implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		String msg = EntitlementJNI.getInstance().generateAuditMsg(param.getEntitle(), param.getMsg());
		// Overwrites the input message, which is how EntitlementManage.generateAuditMsg hands back
		// the result through getMsg.
		param.setMsg(msg);
	}
}
