/*
 * Hands back the number of units held in the EntitleParam for that param's entitlement through the
 * native returnEntitlements call; the param is left unchanged.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * Return Entitlement 方法
 */
public class ReturnEntitlement implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		EntitlementJNI.getInstance().returnEntitlements(param.getEntitle(), param.getNumber());
	}
}
