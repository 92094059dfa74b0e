/*
 * Command-line sample that takes an entitlement file, application name, version and audit-file
 * path. It gets an entitlement, checks it and uses one unit. It then writes an audit record
 * whether or not those steps succeed, so a refusal ends up in the audit text and does not stop the
 * program.
 */
import com.platform.entitlement.EntitlementManage;
import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.Entitlement;

/**
 * EntitlementManage 的使用示例：获取、验证并使用一个授权，然后写入审计信息
 */
public class EntitlementExample {
	/**
	 * 参数：授权文件 应用名称 版本 审计文件
	 */
	public static void main(String[] args) throws EntitlementException {
		if (args.length != 4) {
			System.out.println("Usage: EntitlementExample <entitlement-file> <application> <version> <audit-file>");
			return;
		}
		EntitlementManage manage = new EntitlementManage();
		Entitlement entitle = null;
		String result;
		try {
			// A refusal at any step skips the later ones; entitle stays null only if
			// getEntitlement itself failed.
			entitle = manage.getEntitlement(args[0], args[1], args[2]);
			manage.checkEntitlement(entitle);
			manage.useEntitlements(entitle, 1);
			result = "used 1 entitlement";
		} catch (EntitlementException e) {
			System.out.println("Refused, code " + e.getErrorCode());
			result = "refused with code " + e.getErrorCode();
		}

		// The audit record is made on the entitlement it has, else on a new one.
		Entitlement audited = entitle != null ? entitle : new Entitlement();
		// For example, app "editor" version "2.1" refused with code 4 gives the message "editor
		// 2.1: refused with code 4".
		String record = manage.generateAuditMsg(audited, args[1] + " " + args[2] + ": " + result);
		manage.appendToAuditFile(args[3], audited, record);
		System.out.println("Audit: " + record);
	}
}
