/*
 * Checks FileTransferFactory without any Spring context. Firmware version and OS type decide the
 * set of supported transfer protocols, integer server-type codes map to a protocol and a scope,
 * and a scope plus protocol maps back to a code.
 */
package com.obroren.dcm.framework.filetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.common.util.SwitchOsType;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerScope;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerTypes;
import com.obroren.dcm.framework.filetransfer.service.FileTransferFactory;

import java.util.EnumSet;

import org.junit.Test;

/** Which protocols a switch firmware supports, and the server type codes the handlers are picked by. */
public class FileTransferFactoryTest
{
    /**
     * A plain instance is enough, since these calls need no injected state.
     */
    private final FileTransferFactory factory = new FileTransferFactory();

    @Test
    public void firmwareVersionGivesTheSupportedProtocols()
    {
        // For firmware 7.2.0 on FOS, every ServerTypes value is supported.
        assertEquals(EnumSet.allOf(ServerTypes.class), factory.getSupportedServerTypes("7.2.0", SwitchOsType.FOS));
        // Firmware this old gets an empty set rather than an exception.
        assertTrue(factory.getSupportedServerTypes("1.0.0", SwitchOsType.FOS).isEmpty());
        assertTrue(factory.isCompatibleProtocol("6.4.0", SwitchOsType.FOS, ServerTypes.SCP));
        assertFalse(factory.isCompatibleProtocol("1.0.0", SwitchOsType.FOS, ServerTypes.FTP));
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyFosFirmwareIsMapped()
    {
        // Any non-FOS OS type is refused with IllegalArgumentException, even for a firmware
        // version that FOS supports.
        factory.getSupportedServerTypes("7.2.0", SwitchOsType.EOS);
    }

    @Test
    public void serverTypeCodesMapToProtocolAndScope()
    {
        assertEquals(ServerTypes.FTP, factory.getProtocolType(1));
        assertEquals(ServerTypes.SCP, factory.getProtocolType(2));
        assertEquals(ServerTypes.SFTP, factory.getProtocolType(3));
        // Codes 3 and 4 both give SFTP, so the code-to-protocol map is many-to-one.
        assertEquals(ServerTypes.SFTP, factory.getProtocolType(4));
        // An unmapped code gives null, not an exception.
        assertNull(factory.getProtocolType(100));
        assertEquals(ServerScope.INTERNAL, factory.getScopeForServerType(3));
        assertEquals(ServerScope.EXTERNAL, factory.getScopeForServerType(0));
        assertEquals(3, factory.getFileTransferServerType(ServerScope.INTERNAL, ServerTypes.SCP));
        assertEquals(4, factory.getFileTransferServerType(ServerScope.EXTERNAL, ServerTypes.SFTP));
        // A null protocol gives code 0, which getScopeForServerType reports as EXTERNAL.
        assertEquals(0, factory.getFileTransferServerType(ServerScope.EXTERNAL, null));
    }
}
