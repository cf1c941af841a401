/*
 * STAND-IN for the proprietary native licence-key library libdeclic.so (codec.dll on Windows),
 * which is not available here. LicenseDecryptor falls back to it when JNA cannot load the native
 * library. It decodes nothing and accepts no key: every call returns the library's failure status
 * (-1) and leaves the struct unfilled, so LicenseDecryptor refuses every key with a LicenseException.
 */
package stubs.declic;

import com.obroren.dcm.common.licensing.helper.LicenseDecryptorLib;

public class DeclicStandIn implements LicenseDecryptorLib {

    /** The native library's failure status. */
    public static final int INVALID = -1;

    @Override
    public int license_decode_spectre_vw(String lb, String iid, LicenseStruct.LicenseByReference ld1) {
        return INVALID;
    }
}
