package com.platform.entitlement.exception;

/**
 * 平台授权异常，带有授权模块返回的错误码
 */
public class EntitlementException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The code given by the native entitlement module, or -1 for an unknown action.
	 */
	private final int errorCode;

	/**
	 * 以错误码构造授权异常
	 *
	 * @param errorCode 错误码
	 */
	public EntitlementException(int errorCode) {
		super("Entitlement error code " + errorCode);
		this.errorCode = errorCode;
	}

	/**
	 * 获取错误码
	 *
	 * @return 错误码
	 */
	public int getErrorCode() {
		return errorCode;
	}
}
