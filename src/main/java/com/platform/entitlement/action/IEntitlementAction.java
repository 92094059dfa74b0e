/*
 * Reads inputs from the given EntitleParam and writes any result back into that same object.
 */
package com.platform.entitlement.action;

import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.EntitleParam;

/**
 * 执行Entitlement Action 的接口
 */
public interface IEntitlementAction {
	public void doAction(EntitleParam param) throws EntitlementException;
}
