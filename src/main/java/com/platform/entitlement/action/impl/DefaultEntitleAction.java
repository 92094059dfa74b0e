/*
 * Fallback for action types the factory does not map: it ignores the param and always fails with
 * error code -1.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * 不存在的方法
 */
public class DefaultEntitleAction implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		throw new EntitlementException(-1);
	}
}
