package com.platform.entitlement;

import com.platform.entitlement.exception.EntitlementException;
import com.platform.entitlement.model.Entitlement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 与平台授权模块进行JNI通讯的类
 */
public class EntitlementJNI {

    /**
     * Implements the singleton pattern
     */
    private static EntitlementJNI platformEntitlementJNI;

    /**
     * Extracts the bundled native library to a temporary file and loads it
     */
    static {
        // Fallback suffix for the temp file; only Windows switches it to ".dll". getLibraryPath
        // picks its own extension separately.
        String libExt = ".so";
        try {
            // Determine which extension we are going to use
            if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
                libExt = ".dll";
            }

            // Gets the resource path of the library based on the operating system and architecture
            String lib = getLibraryPath();

            // "/lib/" unchanged means no platform branch matched, so no native library is loaded
            // here.
            if (!lib.equals("/lib/")) {
                // Get resource to load
                InputStream in = EntitlementJNI.class.getResource(lib).openStream();
                // createTempFile adds a unique part between prefix and suffix, so separate JVMs do
                // not share one extracted file.
                File soFile = File.createTempFile("libentitlementjni", libExt);
                FileOutputStream out = new FileOutputStream(soFile);
                byte[] buf = new byte[1024];
                int i;

                // Copies the bundled library out in 1024-byte chunks until end of stream.
                while ((i = in.read(buf)) != -1) {
                    out.write(buf, 0, i);
                }

                in.close();
                out.close();
                // The extracted copy is removed when the JVM exits.
                soFile.deleteOnExit();
                // Loads the extracted library file
                System.load(soFile.getPath());
            }
        } catch (Exception e) {
            // Any failure is only printed and the class still loads. Native methods then throw
            // UnsatisfiedLinkError when first called.
            e.printStackTrace();
        }
    }

    /**
     * EntitlementJNI constructor. in order to implement the singleton pattern, this is defined as private.
     */
    private EntitlementJNI() {

    }

    /**
     * Obtains an instance of EntitlementJNI
     */
    public static synchronized EntitlementJNI getInstance() {
        // Lazily created; the synchronized method keeps every caller on one instance.
        if (platformEntitlementJNI == null) {
            platformEntitlementJNI = new EntitlementJNI();
        }

        return platformEntitlementJNI;
    }

    /**
     * Detects which native library we need to use and returns its resource path
     */
    private static String getLibraryPath() {
        String lib = "/lib/";
        String filePrefix = "libentitlementjni";
        String fileExt = ".so";
        String osArch = null;
        String osName = null;
        String osVersion = null;
        // Each property may be null, so each is checked before use and lowercased for the
        // comparisons below.
        if (System.getProperty("os.name") != null) osName = System.getProperty("os.name").toLowerCase();
        if (System.getProperty("os.arch") != null) osArch = System.getProperty("os.arch").toLowerCase();
        if (System.getProperty("os.version") != null) osVersion = System.getProperty("os.version").toLowerCase();

        // Determine the native library to use
        if (osName != null && osName.equals("linux")) {
            if (osArch != null && (osArch.equals("amd64") || osArch.equals("x86_64"))) {
                // Default AMD64/x86_64
                lib += "linux-x86_64/" + filePrefix + fileExt;
            } else if (osArch != null && osArch.equals("ppc64")) {
                // Default PowerPC
                lib += "linux-ppc64/" + filePrefix + fileExt;
            } else if (osArch != null && osArch.equals("ppc64le")) {
                // Default PowerPC little-endian
                lib += "linux-ppc64le/" + filePrefix + fileExt;
            } else {
                // Default i686
                lib += "linux-x86/" + filePrefix + fileExt;
                // Any other Linux architecture still gets the linux-x86 library, with a warning on
                // stderr.
                System.err.println("Entitlement JNI doesn't support the linux " + osArch);
            }
        } else if (osName != null && osName.equals("aix")) {
            // AIX

            int version = -1;

            if (osVersion != null) {
                String[] versionArray = osVersion.split("\\.");

                try 
				{
                    // Only the major number is used, e.g. "7.2" gives 7. A parse failure leaves
                    // -1, which fails the check below.
                    version = Integer.parseInt(versionArray[0]);
                } catch (Exception e) 
				{
                    System.err.println("Entitlement JNI cannot parse the AIX version " + osVersion);				
                }
            } 
			else 
			{
                osVersion = "";
            }

            if (osArch == null) {
                osArch = "";
            }

            // Needs AIX 5 or later and an arch containing "64", e.g. "ppc64".
            if (version >= 5 && osArch.indexOf("64") != -1) {
                // AIX 5 or later, 64 bits
                lib += "aix-64/" + filePrefix + fileExt;
            } else {
                System.err.println("Entitlement JNI doesn't support the AIX " + osVersion + " " + osArch);
            }
        } else if (osName != null && osName.equals("hp-ux")) {
            // HP-UX

            if (osArch != null && osArch.startsWith("ia64")) {
                // Itanium
                lib += "hpuxia64/" + filePrefix + fileExt;
            } else {
                System.err.println("Entitlement JNI doesn't support the HP-UX " + osVersion + " " + osArch);
            }
        } else if (osName != null && osName.equals("sunos")) {
            // Solaris/SunOS/OpenSolaris

            if (osArch != null && osArch.startsWith("sparc")) {
                // Only SPARC 64bits
                lib += "sparc-sol10-64/" + filePrefix + fileExt;
            } else if (osArch != null && (osArch.startsWith("amd64") || osArch.startsWith("x86") || osArch.startsWith("x64"))) {
                // Only x86_64
                lib += "x86-64-sol10/" + filePrefix + fileExt;
            } else {
                System.err.println("Entitlement JNI doesn't support the SunOS " + osVersion + " " + osArch);
            }
        } else if (osName != null && osName.indexOf("windows") != -1) {
            // Windows uses ".dll" for the resource name instead of ".so".
            fileExt = ".dll";

            // The "64" test comes first, so "amd64" and "x86_64" select the 64-bit library even
            // though the latter also contains "x86".
            if (osArch != null && osArch.indexOf("64") != -1) {
                // AMD64
                lib += "win-x86_64/" + filePrefix + fileExt;
            } else if (osArch != null && osArch.indexOf("x86") != -1) {
                // i686
                lib += "win-x86/" + filePrefix + fileExt;
            } else {
                System.err.println("Entitlement JNI doesn't support the " + osName + " " + osArch);
            }
        } else {
			if(osVersion == null)
			{
				osVersion="";
			}
			if(osName == null)
			{
				osVersion="";
			}
			if(osArch == null)
			{
				osVersion="";
			}
			lib = osName  + osVersion  + osArch;
            System.err.println("Entitlement JNI doesn't support the " + osName + " " + osArch);
        }

        return lib;
    }

    /**
     * 获取平台授权
     * 
     * @param paEntitlementGetInfoData Entitlement文件
     * @param pszApp 应用名称
     * @param pszVersion 版本
     * @return 授权
     */
    public native Entitlement getEntitlement(String paEntitlementGetInfoData, String pszApp, String pszVersion)
                        throws EntitlementException;

	/**
	 * 平台授权准入验证
	 *
	 * @param paEntitle Entitlement授权
	 */
	public native int checkEntitlement(Entitlement paEntitle)
                throws EntitlementException;

	/**
	 * 使用平台授权
	 *
	 * @param paEntitle 授权资源
	 * @param pnUseNum 使用个数
	 */
	public native int useEntitlements(Entitlement paEntitle, int pnUseNum) 
		throws EntitlementException;

	/**
	 * 返回平台授权
	 *
	 * @param paEntitle 授权资源
	 * @param pnReturnNum 还回个数
	 */
	public native int returnEntitlements(Entitlement paEntitle, int pnReturnNum)
                 throws EntitlementException;
                 
	/**
	 * 产生平台授权审计信息
	 *
	 * @param paEntitle 授权信息
	 * @param pszAuditMsg 产生的审计信息串
	 * @return 审计信息串
	 */
	public native String generateAuditMsg(Entitlement paEntitle, String pszAuditMsg)
                 throws EntitlementException;
                 
	/**
	 * 写入平台授权审计信息
	 *
	 * @param paFileName 审计信息文件名
	 * @param paEntitle 授权信息
	 * @param pszAuditMsg 产生的审计信息串
	 */
	public native int appendToAuditFile(String paFileName, Entitlement paEntitle, String pszAuditMsg)
                 throws EntitlementException;

	/**
	 * List Entitlements from the Interface entitlements file.
	 *
	 * @param pszFilePath 文件路径
	 * @return 返回的Entitlement对象的链表
	 */
	public native ArrayList<Entitlement> getEntitlementList(String pszFilePath)
                    throws EntitlementException;
}
