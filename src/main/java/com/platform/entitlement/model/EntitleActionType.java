/*
 * Names the seven actions an entitlement call can be asked to perform.
 */
package com.platform.entitlement.model;

/**
 * Entitlement Action 的类型
 */
public enum EntitleActionType {
	GET, GETLIST, CHECK, USE, RETURN, GENERATEMSG, APPENDTOFILE
}
