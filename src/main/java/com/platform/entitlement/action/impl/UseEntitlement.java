/*
 * Consumes the number of units held in the EntitleParam against that param's entitlement through
 * the native useEntitlements call; nothing is stored back.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * Use Entitlement 方法
 */
public class UseEntitlement implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		EntitlementJNI.getInstance().useEntitlements(param.getEntitle(), param.getNumber());
	}
}
