/*
 * Maps an EntitleActionType to the action object that carries it out, building a new instance on
 * every call; EntitlementManage then runs doAction on it while holding the lock on the shared JNI
 * singleton.
 */
package com.platform.entitlement.action;

import com.platform.entitlement.action.impl.AppendEntitleAuditToFile;
import com.platform.entitlement.action.impl.CheckEntitlement;
import com.platform.entitlement.action.impl.DefaultEntitleAction;
import com.platform.entitlement.action.impl.GenerateEntitleAuditMsg;
import com.platform.entitlement.action.impl.GetEntitlement;
import com.platform.entitlement.action.impl.GetEntitlementList;
import com.platform.entitlement.action.impl.ReturnEntitlement;
import com.platform.entitlement.action.impl.UseEntitlement;
import com.platform.entitlement.model.EntitleActionType;

/**
 * 获取 Entitlement Action 的静态工厂
 */
public class EntitlementActionFactory {
	/**
	 * A null actionType makes the switch throw NullPointerException before any case is chosen.
	 */
	public static IEntitlementAction getEntitlementAction(EntitleActionType actionType) {
		IEntitlementAction entitleAction = null;
		switch (actionType) {
			case GENERATEMSG:
				entitleAction = new GenerateEntitleAuditMsg();
				break;
			case GET:
				entitleAction = new GetEntitlement();
				break;
			case CHECK:
				entitleAction = new CheckEntitlement();
				break;
			case USE:
				entitleAction = new UseEntitlement();
				break;
			case RETURN:
				entitleAction = new ReturnEntitlement();
				break;
			case APPENDTOFILE:
				entitleAction = new AppendEntitleAuditToFile();
				break;
			case GETLIST:
				entitleAction = new GetEntitlementList();
				break;
			// Any constant not listed above lands here, so its action fails with
			// EntitlementException(-1) instead of returning null.
			default:
				entitleAction = new DefaultEntitleAction();
		}
		
		return entitleAction;
	}
}
