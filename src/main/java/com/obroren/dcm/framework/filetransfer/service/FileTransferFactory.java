package com.obroren.dcm.framework.filetransfer.service;

import com.obroren.dcm.common.util.SwitchOsType;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.Version.NamingConvention;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.config.FtpServerExample;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerScope;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerTypes;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.framework.filetransfer.utils.FtpHandler;
import com.obroren.dcm.framework.filetransfer.utils.ScpHandler;
import com.obroren.dcm.framework.filetransfer.utils.SftpHandler;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Pick the required handler instance to talk to the device The instances are built with the data from the DB
 *
 */
@Service
@Lazy
public class FileTransferFactory {

    /**
     * Log calls use {0}-style placeholders with separate arguments rather than string
     * concatenation.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FileTransferFactory.class.getName());

    private Map<String, Set<ServerTypes>> fosVersionServerMap;
    private Map<Integer, ServerTypes> serverTypesMap;

    /**
     * Public and mutable, and never filled within this class.
     */
    public HashMap<ServerTypes, FtpServer> fileTransferServersMap = new HashMap<ServerTypes, FtpServer>();

    public FileTransferFactory() {
        this.fosVersionServerMap = new HashMap<String, Set<ServerTypes>>();
        this.serverTypesMap = new HashMap<Integer, ServerTypes>();
        // Also annotated @PostConstruct, so under Spring it runs a second time; each run replaces
        // the map entries with equal sets, so the outcome is unchanged.
        fosVersionToProtocolMapping();
    }

    @PostConstruct
    public void fosVersionToProtocolMapping() {

        // FOS firmware version ranges mapped to supported file transfer protocols
        Set<ServerTypes> protocols = new HashSet<ServerTypes>();
        protocols.add(ServerTypes.SFTP);
        // Version ranges may overlap; getServerTypeByVersion merges every matching set. For
        // example 7.2 falls in "7.1-", "5.3-", "5-" and "1.5.0-", which gives FTP, SCP and SFTP.
        this.fosVersionServerMap.put(FTPServiceConstants.MATADOR_PLUS, protocols);

        // Firmware range 5.3- supports SCP
        protocols = new HashSet<ServerTypes>();
        protocols.add(ServerTypes.SCP);
        this.fosVersionServerMap.put(FTPServiceConstants.JAVELIN_PLUS, protocols);
        
        // Firmware range 5- supports SFTP
        protocols = new HashSet<ServerTypes>();
        protocols.add(ServerTypes.SFTP);
        this.fosVersionServerMap.put("5-", protocols);

        // Firmware range 1.5.0- supports FTP, SFTP and SCP
        protocols = new HashSet<ServerTypes>();
        protocols.add(ServerTypes.FTP);
        protocols.add(ServerTypes.SFTP);
        protocols.add(ServerTypes.SCP);
        this.fosVersionServerMap.put("1.5.0-", protocols);
        
        /**
         * Create server type to protocol map 
         */
        updateServerTypesMapping();
        
   
   
    }

    /**
     * This method determines if the given file transfer protocol is compatible with the switch
     * 
     * @param fwVersion Switch firmware version
     * @param swOsType Switch OS type
     * @param selectedServer Selected file transfer protocol
     * @return true if protocol is supported; false otherwise
     */
    public boolean isCompatibleProtocol(String fwVersion, SwitchOsType swOsType, ServerTypes selectedServer) {
        // Throws IllegalArgumentException for any OS type other than FOS.
        Set<ServerTypes> switchSupprotedServerTypes = getSupportedServerTypes(fwVersion, swOsType);
        return switchSupprotedServerTypes.contains(selectedServer);
    }

    /**
     * Gets server type (FTP/SCP/SFTP) for a server
     * 
     * @param serverModel Server object
     * @return Server protocol
     */
    public ServerTypes getServerTypeForServer(FtpServer serverModel) {
        if (null == serverModel) {
            throw new IllegalArgumentException("File transfer server object cannot be null");
        }

        // Throws NullPointerException when the stored type is null.
        int serverType = serverModel.getType().shortValue();
        LOGGER.debug("Getting protocol for the file transfer server {0} with type {1}", serverModel.getIp(),serverType);
        // Returns null for codes outside 1 to 4 and for 0; getFileTransfer then fails on the
        // switch in getHandlerByServerType.
        ServerTypes protocol = getProtocolType(serverType);
        LOGGER.debug("Getting protocol for the file transfer server {0} with type {1} is {2}", serverModel.getIp(),serverType, protocol);
        return protocol;
    }

    /**
     * Gets handler instance for the FtpServer object
     * 
     * @param serverModel FtpServer object defining the server details
     * @return FileTransfer instance to talk to server
     * @throws FileTransferException On error while getting FileTransfer handler instance
     */
    public FileTransfer getFileTransfer(FtpServer serverModel)
            throws FileTransferException {
        if (null == serverModel) {
            throw new IllegalArgumentException("File transfer server model object cannot be null");
        }
        LOGGER.debug("Getting File transfer handler for server {0} with type {1}", serverModel.getIp(),serverModel.getType());
        // Get server type so the matching file transfer instance is created
        ServerTypes recommendedServerType = getServerTypeForServer(serverModel);      
        // A null protocol makes the switch throw NullPointerException instead of reaching the
        // IllegalArgumentException default.
        FileTransfer fileTransfer = getHandlerByServerType(recommendedServerType, serverModel);
        LOGGER.debug("File transfer handler protocol for server {0} with type {1} is {2}",
                    serverModel.getIp(),serverModel.getType(), fileTransfer.getServerType());
        return fileTransfer;
    }
    
    /**
     * Fetches the server object of requested type
     * 
     * @param serverType Server type
     * @return Server details
     */
    public FtpServer getServerByType(short serverType) {
        FtpServerExample ftpServerExample = new FtpServerExample();
        FtpServerMapper ftpServerMapper = MapperConfig.getMapper(FtpServerMapper.class);
        ftpServerExample.createCriteria().andTypeEqualTo(serverType);
        
        List<FtpServer> serverList = ftpServerMapper.selectByExample(ftpServerExample);
        LOGGER.info("server list : " + serverList);
        
        // Takes the first row only when several servers share the type; with no rows, get(0)
        // throws IndexOutOfBoundsException.
        return serverList.get(0);
    }

    /**
     * Returns the file transfer server type by server scope and protocol
     *
     * @param scope Server scope
     * @param protocol Server protocol
     * @return File transfer server type code
     */
    public short getFileTransferServerType(ServerScope scope, ServerTypes protocol) {
        // Stays 0 (INTERNAL_FTP) when scope is null, or when scope is EXTERNAL and the protocol is
        // null or unmatched.
        short serverType = 0;

        if (scope == ServerScope.INTERNAL) {
            // INTERNAL always maps to code 3, whatever the protocol, since internal SCP and SFTP
            // share that code.
            serverType = FTPServiceConstants.INTERNAL_SSH;
        } else if (scope == ServerScope.EXTERNAL) {
            if (protocol == ServerTypes.FTP) {
                serverType = FTPServiceConstants.EXTERNAL_FTP;
            } else if (protocol == ServerTypes.SCP) {
                serverType = FTPServiceConstants.EXTERNAL_SCP;
            } else if (protocol == ServerTypes.SFTP) {
                serverType = FTPServiceConstants.EXTERNAL_SFTP;
            }
        }

        LOGGER.info("getFileTransferServerType returns {0} for scope {1} and protocol {2}",
                serverType, scope, protocol);

        return serverType;
    }

    /**
     * Gets file transfer server scope (internal or external) based on server type (FTP/SCP/SFTP)
     * 
     * @param serverType Server type (FTP/SCP/SFTP)
     * @return Server scope
     */
    public ServerScope getScopeForServerType(int serverType) {
        LOGGER.debug("Getting file transfer server scope for server type {0}", serverType);
        
        // default value is EXTERNAL for all but the internal SSH server type
        ServerScope serverScope = ServerScope.EXTERNAL;
        
        // Code 0 (INTERNAL_FTP) is reported as EXTERNAL as well, because only code 3 counts as
        // internal.
        if (serverType == FTPServiceConstants.INTERNAL_SSH) {
            serverScope = ServerScope.INTERNAL;
        }
        
        LOGGER.debug("File transfer server scope for server type {0} is {1}", serverType, serverScope);
        return serverScope;
    }

    /**
     * Gets file transfer protocol based on server type (FTP/SCP/SFTP)
     * 
     * @param serverType Server type (FTP/SCP/SFTP)
     * @return Server specific protocol
     */
    public ServerTypes getProtocolType(int serverType) {
        LOGGER.debug("Getting file transfer server protocol for server type {0}", serverType);
        ServerTypes result = null;
        if (serverType == FTPServiceConstants.EXTERNAL_FTP) {
            result = ServerTypes.FTP;
        } else if (serverType == FTPServiceConstants.EXTERNAL_SCP) {
            result = ServerTypes.SCP;
        } else if (serverType == FTPServiceConstants.INTERNAL_SSH 
                || serverType == FTPServiceConstants.EXTERNAL_SFTP) {
            // The internal SSH code resolves to SFTP, so internal servers always get an
            // SftpHandler and never an ScpHandler.
            result = ServerTypes.SFTP;
        }
        return result;
    }

    /**
     * Gets a set of supported file transfer protocols for a given firmware version
     * 
     * @param fwVersion Firmware version
     * @param swOsType Switch OS type (FOS/EOS)
     * @return List of supported file transfer protocols (FTP, SFTP, SCP)
     */
    public Set<ServerTypes> getSupportedServerTypes(String fwVersion, SwitchOsType swOsType) {
        Set<ServerTypes> supportedServerTypes = new HashSet<ServerTypes>();
        
        LOGGER.debug("Getting supported file transfer protocols for firmware version {0} switch os type {1}", fwVersion,swOsType);
        // Switching on a null swOsType throws NullPointerException.
        switch (swOsType) {
            case FOS:
                supportedServerTypes = getServerTypeByVersion(this.fosVersionServerMap, fwVersion);
                LOGGER.debug("Supported file transfer protocols for firmware version {0} switch os type {1} are {2}", fwVersion,swOsType,supportedServerTypes);
                break;
            default:
                throw new IllegalArgumentException("Invalid switch OS type");
        }
        
        return supportedServerTypes;
    }

    /**
     * Gets supported server types by firmware version
     * 
     * @param serverTypesMap Supported server protocols map
     * @param fwVersion Firmware version
     * @return set of supported protocols
     */
    private Set<ServerTypes> getServerTypeByVersion(Map<String, Set<ServerTypes>> serverTypesMap, String fwVersion) {
        LOGGER.debug("Getting list of protocol supported for firmware version {0} and version map is {1}", fwVersion,serverTypesMap);
        Set<ServerTypes> supportedServerTypes = new HashSet<ServerTypes>();
        Iterator<Entry<String, Set<ServerTypes>>> entryIterator = serverTypesMap.entrySet().iterator();
        // Every range is checked against the same parsed version; when none matches, the returned
        // set is empty, not null.
        Version version = new Version(fwVersion, NamingConvention.GENERIC);
        while (entryIterator.hasNext()) {
            Entry<String, Set<ServerTypes>> entry = entryIterator.next();
            String range = entry.getKey();
            VersionRange versionRange = new VersionRange(range);
            if (versionRange.isInRange(version)) {
                Set<ServerTypes> value = entry.getValue();
                supportedServerTypes.addAll(value);
            }
        }
        LOGGER.debug("List of protocols supported for firmware version {0} and version map is {1} are {2}",
                   fwVersion,serverTypesMap,supportedServerTypes);
        return supportedServerTypes;
    }

    // Create server type to protocol map
    public void updateServerTypesMapping(){
        
        this.serverTypesMap.put(FTPServiceConstants.EXTERNAL_SCP, ServerTypes.SCP);
        this.serverTypesMap.put(FTPServiceConstants.EXTERNAL_SFTP, ServerTypes.SFTP);
        this.serverTypesMap.put(FTPServiceConstants.EXTERNAL_FTP, ServerTypes.FTP);
        // The second put on the same key INTERNAL_SSH replaces this one, so the code ends up
        // mapped to SFTP.
        this.serverTypesMap.put(FTPServiceConstants.INTERNAL_SSH, ServerTypes.SCP);
        this.serverTypesMap.put(FTPServiceConstants.INTERNAL_SSH, ServerTypes.SFTP);        

    }

    /**
     * Factory method to pick the correct FileTransfer handler implementation
     * 
     * @param type Protocol type (FTP/SFTP/SCP)
     * @param serverModel Server details
     * @return FileTransfer instance to communicate the file transfer server
     * @throws FileTransferException 
     */
    public FileTransfer getHandlerByServerType(ServerTypes type, FtpServer serverModel)
            throws FileTransferException {
        // serverModel is dereferenced before any null check, so null causes a NullPointerException
        // here.
        LOGGER.debug("Getting file transfer handler implementation for protocol {0} for server {1} with type {2}",
                type,serverModel.getIp(),serverModel.getType());
        FileTransfer fileTransfer = null;
        switch (type) {
            case SCP:
                fileTransfer = new ScpHandler(serverModel);               
                break;
            case SFTP:
                fileTransfer = new SftpHandler(serverModel);             
                break;
            case FTP:
                fileTransfer = new FtpHandler(serverModel);
                break;
            default:
                // No enum constant reaches this branch; a null type throws NullPointerException at
                // the switch first.
                throw new IllegalArgumentException("Illegal ServerType "+type);                
        }
        
        LOGGER.debug("File transfer handler implementation for protocol {0} for server {1} with type {2} returned",
                type,serverModel.getIp(),serverModel.getType());
        return fileTransfer;
    }
}
