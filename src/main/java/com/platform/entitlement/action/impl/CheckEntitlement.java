/*
 * Runs the native admission check on the entitlement held in the EntitleParam; only that field is
 * read, and nothing is written back.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * Check Entitlement 方法
 */
public class CheckEntitlement implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		EntitlementJNI.getInstance().checkEntitlement(param.getEntitle());
	}
}
