/*
 * JUnit 4 tests that call each EntitlementManage action and check the error code each refusal
 * carries. They also check the layout of an audit record and the order of appended records.
 * File-based tests work inside a temporary folder created fresh for each test.
 */
package com.platform.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.Entitlement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * EntitlementManage 各项调用经 stubs/entitlementjni.c 替身的测试
 */
public class EntitlementManageTest {
	// The stand-in's codes, as defined in stubs/entitlementjni.c.
	private static final int FILE_ERROR = 2;
	private static final int NO_ENTITLEMENT = 3;
	private static final int CHECK_REFUSED = 4;
	private static final int NOT_ENOUGH = 5;
	private static final int NONE_IN_USE = 6;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final EntitlementManage manage = new EntitlementManage();

	/**
	 * Runs the call and returns the code of the EntitlementException it must throw.
	 */
	private static int codeOf(Call call) {
		try {
			call.run();
		} catch (EntitlementException e) {
			return e.getErrorCode();
		}
		// fail throws AssertionError when the call returns normally, so the return 0 below is only
		// there for the compiler.
		fail("no EntitlementException");
		return 0;
	}

	/**
	 * Unlike Runnable, this lets a lambda throw the checked EntitlementException.
	 */
	private interface Call {
		void run() throws EntitlementException;
	}

	@Test
	public void getEntitlementRefusesAnExistingFile() throws Exception {
		// newFile creates an empty file, so an existing file is expected to give NO_ENTITLEMENT;
		// the missing-file test covers FILE_ERROR.
		String file = folder.newFile("entitlement.dat").getPath();
		assertEquals(NO_ENTITLEMENT, codeOf(() -> manage.getEntitlement(file, "app", "1.0")));
	}

	@Test
	public void getEntitlementListRefusesAnExistingFile() throws Exception {
		String file = folder.newFile("entitlement.dat").getPath();
		assertEquals(NO_ENTITLEMENT, codeOf(() -> manage.getEntitlementList(file)));
	}

	@Test
	public void missingEntitlementFileGivesFileError() {
		String file = new File(folder.getRoot(), "missing.dat").getPath();
		assertEquals(FILE_ERROR, codeOf(() -> manage.getEntitlement(file, "app", "1.0")));
	}

	@Test
	public void checkEntitlementIsRefused() {
		assertEquals(CHECK_REFUSED, codeOf(() -> manage.checkEntitlement(new Entitlement())));
	}

	@Test
	public void useEntitlementsIsRefused() {
		assertEquals(NOT_ENOUGH, codeOf(() -> manage.useEntitlements(new Entitlement(), 1)));
	}

	@Test
	public void returnEntitlementsIsRefused() {
		assertEquals(NONE_IN_USE, codeOf(() -> manage.returnEntitlements(new Entitlement(), 1)));
	}

	@Test
	public void generateAuditMsgPutsTheTimeBeforeTheMessage() throws Exception {
		String record = manage.generateAuditMsg(new Entitlement(), "登录 app");
		// The whole record must match a four-digit year, two-digit month, day, hour, minute and
		// second, then one space and the message; record is passed so a failure shows it.
		assertTrue(record, record.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} 登录 app"));
	}

	@Test
	public void appendToAuditFileKeepsTheRecordsInOrder() throws Exception {
		// The audit file is not created beforehand, so the first append must create it, and each
		// record must read back as its own UTF-8 line.
		File audit = new File(folder.getRoot(), "audit.log");
		manage.appendToAuditFile(audit.getPath(), new Entitlement(), "first");
		manage.appendToAuditFile(audit.getPath(), new Entitlement(), "second");
		assertEquals(Arrays.asList("first", "second"), Files.readAllLines(audit.toPath(), StandardCharsets.UTF_8));
	}
}
