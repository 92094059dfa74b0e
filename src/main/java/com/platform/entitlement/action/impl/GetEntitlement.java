/*
 * Fetches one entitlement natively from the file name, application and version in the EntitleParam
 * and stores it back in the param.
 */
package com.platform.entitlement.action.impl;

import com.platform.entitlement.EntitlementJNI;
import com.platform.entitlement.action.IEntitlementAction;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;
import com.platform.entitlement.model.Entitlement;

/**
 * Get Entitlement 方法
 */
public class GetEntitlement implements IEntitlementAction{
	@Override
	public void doAction(EntitleParam param) throws EntitlementException {
		Entitlement entitle = EntitlementJNI.getInstance().getEntitlement(param.getFileName(), param.getApplication(), param.getVersion());
		// EntitlementManage.getEntitlement reads this field after the call returns.
		param.setEntitle(entitle);
	}
}
