/*
 * Reads the entitlements listed in the file named by the EntitleParam through the native layer.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;
import com.platform.entitlement.model.Entitlement;

import java.util.ArrayList;

/**
 * Get Entitlement List 方法
 */
public class GetEntitlementList implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		ArrayList<Entitlement> entitlementList = EntitlementJNI.getInstance().getEntitlementList(param.getFileName());
		// Stored in the param because doAction returns nothing;
		// EntitlementManage.getEntitlementList returns this list to its caller.
		param.setEntitlementList(entitlementList);
	}
}
