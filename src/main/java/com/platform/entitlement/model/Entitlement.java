package com.platform.entitlement.model;

/**
 * 平台授权模块发放与收回的授权
 */
public class Entitlement {
}
