/*
 * Mutable holder passed to an entitlement action and back: callers fill the inputs through setters
 * and read the results through getters. Nothing here validates or defaults a field, so unset
 * strings and the list stay null and number stays 0.
 */
package com.platform.entitlement.model;

import java.util.ArrayList;

/**
 * Entitlement Action 的调用参数与结果
 */
public class EntitleParam {
	private String fileName;
	private String application;
	private String version;
	private String msg;
	private Entitlement entitle;
	/**
	 * The setter stores the given list itself, not a copy, so later changes by either side are
	 * seen by both.
	 */
	private ArrayList<Entitlement> entitlementList;
	/**
	 * Count of entitlements for a use or return; nothing here rejects zero or negative values.
	 */
	private int number;

	/**
	 * 获取文件名称
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * 设置文件名称
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * 获取应用名称
	 */
	public String getApplication() {
		return application;
	}

	/**
	 * 设置应用名称
	 */
	public void setApplication(String application) {
		this.application = application;
	}

	/**
	 * 获取版本
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * 设置版本
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 获取审计信息串
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * 设置审计信息串
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 获取授权
	 */
	public Entitlement getEntitle() {
		return entitle;
	}

	/**
	 * 设置授权
	 */
	public void setEntitle(Entitlement entitle) {
		this.entitle = entitle;
	}

	/**
	 * 获取授权链表
	 */
	public ArrayList<Entitlement> getEntitlementList() {
		return entitlementList;
	}

	/**
	 * 设置授权链表
	 */
	public void setEntitlementList(ArrayList<Entitlement> entitlementList) {
		this.entitlementList = entitlementList;
	}

	/**
	 * 获取个数
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * 设置个数
	 */
	public void setNumber(int number) {
		this.number = number;
	}
}
