package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.util.jndi.JndiUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPControlSocket;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPFile;
import com.enterprisedt.net.ftp.FTPMessageListener;
import com.enterprisedt.net.ftp.FTPReply;
import com.enterprisedt.net.ftp.FTPTransferType;
import com.enterprisedt.net.ftp.FTPDataSocket;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

/**
 * FTP client that always connects and logs in inside its constructors, then switches to binary
 * transfers; active mode is the default unless a mode argument selects passive.
 */
public class FTPClientUtil extends FTPClient {

	/* Constants */
	private static final String PREV_DIR = "..";
	private static final String FTP_SEP = "/";
	private static final int DEFA_PORT = 21;

	/**
	 * Values for the mode argument of the constructors; any value other than FTP_CONNECT_MODE_PASV
	 * falls back to active mode.
	 */
	public static final int FTP_CONNECT_MODE_ACTIVE =0;
	public static final int FTP_CONNECT_MODE_PASV =1;

	/* Local Declarations */
	private static Logger logger = LoggerFactory.getLogger(FTPClientUtil.class.getName());
	private InetAddress remoteAddr = null;
	/**
	 * Control port used unless a constructor is given one; 21 is the standard FTP control port.
	 */
	private int port = DEFA_PORT;

	/**
	 * Constructor with required parameters
	 * 
	 * @param remoteAddr
	 * @param user
	 * @param passwd
	 * @throws IOException
	 * @throws FTPException
	 */
	public FTPClientUtil(InetAddress remoteAddr, String user, String passwd)
			throws IOException, FTPException {
		super();
		this.remoteAddr = remoteAddr;
		// The field remoteAddr must be set before init, because init checks it and opens the
		// control socket to it.
		init(user, passwd);
	}

	/**
	 * Constructor with required parameters
	 * 
	 * @param remoteAddr
	 * @param user
	 * @param passwd
	 * @throws IOException
	 * @throws FTPException
	 */
	public FTPClientUtil(InetAddress remoteAddr, String user, String passwd,int mode)
			throws IOException, FTPException {
		super();
		this.remoteAddr = remoteAddr;
		init(user, passwd,mode);
	}
    /**
     * Constructor with required parameters
     * 
     * @param remoteHost
     * @param user
     * @param passwd
     * @throws IOException
     * @throws FTPException
     */
    public FTPClientUtil(String remoteHost, String user, String passwd)
            throws IOException, FTPException {
        super();
        // Name resolution happens here, so an unknown host fails with an exception before any
        // connection is tried.
        remoteAddr = InetAddress.getByName(remoteHost);
        init(user, passwd);
    }    

	/**
	 * Constructor with required parameters
	 * 
	 * @param remoteAddr
	 * @param user
	 * @param passwd
	 * @throws IOException
	 * @throws FTPException
	 */
	public FTPClientUtil(InetAddress remoteAddr, int port, String user,
			String passwd) throws IOException, FTPException {
		super();
		this.remoteAddr = remoteAddr;
		this.port = port;
		init(user, passwd);
	}

	/**
	 * Constructor with required parameters
	 * 
	 * @param remoteAddr
	 * @param user
	 * @param passwd
	 * @throws IOException
	 * @throws FTPException
	 */
	public FTPClientUtil(InetAddress remoteAddr, int port, String user,
			String passwd,int mode) throws IOException, FTPException {
		super();
		this.remoteAddr = remoteAddr;
		this.port=port;
		init(user, passwd,mode);
	}
	/**
     * Constructor with required parameters
     * 
     * @param remoteHost
     * @param user
     * @param passwd
     * @throws IOException
     * @throws FTPException
     */
    public FTPClientUtil(String remoteHost, int port, String user, String passwd)
            throws IOException, FTPException {
        super();
        remoteAddr = InetAddress.getByName(remoteHost);
        this.port = port;
        init(user, passwd);
    }	

    /**
     * Builds a client for a host given as an IPv4 literal or a name; a port of zero or less means
     * port 21.
     */
    public static FTPClientUtil getFTPClient(String IP, int port, String username, String password) throws FTPException,IOException {
        logger.debug("Getting FTPClient instance for IP {0} port {1}, user {2}", IP, port, username);
        int portNum = DEFA_PORT;
        if(port<=0){
            portNum = DEFA_PORT;
        }else{
            portNum = port;
        }
        
        // Only null is rejected here; empty strings still go on to the login.
        if(username == null || password == null) {
            throw new FTPException("Username and password should not be empty.");
        }

        String ipAddFtp = IP;
        // Host names are resolved to a literal first so the loopback comparison below can match
        // them.
        if (!validateIpValue(ipAddFtp)) {
            ipAddFtp = InetAddress.getByName(ipAddFtp).getHostAddress(); 
        }

        String tempIPAddress = JndiUtil.getProviderHost();
        String serverIPAddress="";

        InetAddress inetServer=InetAddress.getByName(tempIPAddress);
        serverIPAddress=inetServer.getHostAddress();

        // When the provider host resolves to loopback, the local canonical host name is used
        // instead so that a remote FTP server can be given a reachable address.
        if(serverIPAddress.equals("127.0.0.1")){
            inetServer=InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
            serverIPAddress=inetServer.getHostAddress();
        }

        if(ipAddFtp.equals("127.0.0.1")){
            ipAddFtp=serverIPAddress;
        }

        InetAddress ina=InetAddress.getByName(ipAddFtp);
        FTPClientUtil ftpUtil = null;

        logger.debug("Port num: "+portNum+":IP "+ina);

        // Port 21 goes through the constructor without a port, which uses the same default.
        if(portNum==DEFA_PORT || portNum<=0){
            ftpUtil=new FTPClientUtil(ina, username, password);
        }else{
            ftpUtil=new FTPClientUtil(ina, portNum, username, password);
        }

        return ftpUtil;
    }
    
    public static boolean validateIpValue(String str) {
        if (str == null) {
            return false;
        }
        
        str = str.trim();
        StringTokenizer strTok = new StringTokenizer(str, ".");
        // tokens should be 4 (....)
        if (strTok.countTokens() != 4) {
            return false;
        }

        while (strTok.hasMoreTokens()) {
            String strVal = strTok.nextToken();
            int value = 0;
            try {
                value = Integer.parseInt(strVal);

                // A part like "-0" still parses, so only the numeric range is checked, not the
                // form of the digits.
                if (value < 0 || value > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }

        }

        return true;
    }    

	/**
	 * Initialize FTPClient with user and passwd
	 * 
	 * @param user
	 * @param passwd
	 * @throws FTPException
	 * @throws IOException
	 */
	private void init(String user, String passwd) throws IOException,
			FTPException {
		logger.debug("Initializing FTPClient for user {0}", user);
		//	 verify IP address compatibility
		verifyIpAddressCompatibility();
		// The control socket is opened with timeout 0 and US-ASCII command encoding; login must
		// follow it, and the transfer type can only be set after login.
		initialize(new DcmFTPControlSocket(remoteAddr,
				port, 0, "US-ASCII", null));
        login(user, passwd);
		setType(FTPTransferType.BINARY);

		setConnectMode(FTPConnectMode.ACTIVE);
	}
	/**
	 * Initialize FTPClient with user and passwd
	 * 
	 * @param user
	 * @param passwd
	 * @param mode
	 * @throws IOException 
	 * @throws FTPException 
	 */
	private void init(String user, String passwd,int mode) throws IOException, FTPException {
		logger.debug("Initializing FTPClient for user {0} and mode {1}", user,mode);
		//	verify IP address compatibility
		verifyIpAddressCompatibility(); 
		FTPControlSocket control = new DcmFTPControlSocket(remoteAddr, port, 0, "US-ASCII", null);
		initialize(control);
		login(user, passwd);
		setType(FTPTransferType.BINARY);
		if(logger.isInfoEnabled())  {
             logger.info("Init called with connect mode:"+mode);

        }
		// Passive mode here uses createDataSocketPASV below, which turns to EPSV for IPv6 servers.
		if(mode==FTP_CONNECT_MODE_PASV){
			setConnectMode(FTPConnectMode.PASV);
		}else{
			setConnectMode(FTPConnectMode.ACTIVE);
		}
	}

	/**
	 * To initialize FTPClient Socket
	 */
	@Override
	protected void initialize(FTPControlSocket control) throws IOException {
		logger.info("Initializing FTPClient with Socket class {0}", control.getClass().getName());
		super.initialize(control);
	}
	
	/**
	 * Creates each part of a slash-separated path in turn and changes into it, so when this
	 * returns the working directory is the deepest part unless moveBack is set.
	 */
	public void mkdirPath(String path, boolean fromRoot, boolean moveBack)
			throws IOException, FTPException{
		logger.debug("mkdir path request with path {0} is from root {1} and move back after path {2}", 
				path, fromRoot, moveBack);
		String file = null;
		boolean foundDir = false;
		StringTokenizer stk = new StringTokenizer(path, FTP_SEP);
		if (fromRoot) {
			returnBackToRoot();
		}
		while (stk.hasMoreTokens()) {
			file = stk.nextToken();
			// Empty parts from doubled or leading slashes are skipped, e.g. "/a//b" creates only a
			// and b.
			if ((file == null) || file.length() == 0) {
				continue;
			}
            // The path string is interned so that threads working on the same server path lock the
            // same object around the check-then-create step.
            String absoluteFilePath = new StringBuilder(pwd()).append(FTP_SEP).append(file).toString().intern();
            
            synchronized(absoluteFilePath) {
                String[] dirs = dir();
                foundDir = false;
                for (int i = 0; (dirs != null) && (dirs.length > 0) && (i < dirs.length); i++) {
                    // The match ignores case, so an existing "Logs" stops the creation of "logs".
                    if (dirs[i].equalsIgnoreCase(file)) {
                        foundDir = true;
                        break;
                    }
                }

                if (!foundDir) {
                    mkdir(file);
                }
            }
			
			chdir(file);
		}
		if (moveBack) {
			// moveBackTo root...if moveBack is Yes
			returnBackToRoot();
		}
	}

	/* Put file or directory to server */
	public void putDirOrFile(File file) throws IOException, FTPException {
		logger.debug("Put File or Directory request with file {0} and is directory {1}", 
				file.getAbsolutePath(), file.isDirectory());
			// if this is directory first create the directory in the
			// current working directory and chdir to this created
			// directory and put its files
		if (file.isDirectory()) {
			// Creates the directory only when it is missing and changes into it, since both flags
			// are false.
			mkdirPath(file.getName(), false, false);
			File[] fileArr = file.listFiles();
			for (int j = 0; (fileArr != null) && (j < fileArr.length); j++) {
				File fileX = fileArr[j];
				if(!fileX.equals(file)){
					putDirOrFile(fileX);
				}
			}
			chdir(PREV_DIR);
		} else if (file.isFile()) {
			FileInputStream fin = null;
				fin = new FileInputStream(file);
				logger.debug("FTPClientUtil - call put");
				put(fin, file.getName());
				logger.debug("FTPClientUtil - call put - done");
		}
	}
	

	/*
	 * Delete a DIR or File
	 */
	public void deleteDirOrFile(String file)
			throws IOException, FTPException{
		logger.debug("Delete request for file {0}", file);
		FTPFile ftpFile = getFTPFile(file);
		if(ftpFile != null) {
			deleteFilesRecursively(ftpFile);	
		}
	}
	
	/*
	 * Delete FTPFile  
	 */
	private void deleteFilesRecursively(FTPFile file)
			throws IOException, FTPException{
		// A directory is emptied from inside it, then left, and only then removed, because rmdir
		// needs the directory empty and not current.
		if(file.isDir()){
			logger.debug("Delete request for directory {0} ", file.getName());
			chdir(file.getName());
			try {
				FTPFile[] fileArr = dirDetails("");
				if((fileArr != null) && (fileArr.length > 0)){
					for(int i=0; i < fileArr.length ; i++){
						FTPFile f = fileArr[i];
						// The "." and ".." entries are skipped, which would otherwise recurse
						// forever.
						if(f.getName().trim().equals(".") || f.getName().trim().equals("..")) {
							continue;
						}
						deleteFilesRecursively(f);
					}
				} 
			} catch (ParseException pe) {
				pe.printStackTrace();
			} catch (StackOverflowError sofe){
				logger.debug("ERROR: STACKOVERFLOW.");
				sofe.printStackTrace();
			}
			chdir(PREV_DIR);
			logger.debug("Deleting empty Directory {0}", file.getName());
			rmdir(file.getName());

		}else{
			logger.debug("Delete request for file {0} ", file.getName());
			try {
				if(file.getName().trim().equals(".")|| file.getName().trim().equals("..")) {
					// Do Nothing
				} else {
					delete(file.getName());
				}
			} catch (FTPException fe){
				//Ignore this exception.
				if(fe.getMessage().indexOf("No such file or directory")!=-1) {
					fe.printStackTrace();
					logger.debug("File doesn't exists " + file.getName());
				} else {
					throw fe;
				}
			}
		}
	}
	/**
	 * Returns null when no listed entry matches or the listing cannot be parsed.
	 */
	private FTPFile getFTPFile(String fileName) 
			throws IOException, FTPException {
		FTPFile match = null;
		try {
			FTPFile[] fileArr = dirDetails("");
			if((fileArr != null) && (fileArr.length > 0)){
				for(int i=0; i < fileArr.length ; i++){
					FTPFile f = fileArr[i];
					if(f.getName().equals(fileName)) {
						return f;
					}
					if(match == null && f.getName().equalsIgnoreCase(fileName)) {
						match = f;
					}
				}
			} 
		} catch (ParseException pe) {
			pe.printStackTrace();
		}
		return match;
	}
	private void returnBack(int count) throws IOException,
			FTPException{
		for (int i = count; i > 0; i--) {
			chdir(PREV_DIR);
		}
	}

	public void returnBackToRoot() throws IOException,
			FTPException {
		// "/" is the server root, whatever the login directory was.
		chdir("/");
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		quit();
	}

	public static void main(String args[]) {
		try{

			InetAddress add=java.net.InetAddress.getByName("ftp-host.example");			
			FTPClientUtil ftp = new FTPClientUtil(add, "ftpuser", "PASSWORD_PLACEHOLDER");
			ftp.chdir("/temp");

			File fp = new File("C:\\testStep1");		

			ftp.deleteDirOrFile("testStep1");
			ftp.quit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finds whether the machine can connect to an IPV6 device or not
	 * @return true - if it can or false otherwise
	 */
	private static boolean isMachineIpv6Capable() {
		boolean ipv6Capable = false;
		try {
			Enumeration<NetworkInterface> nwIfs = NetworkInterface.getNetworkInterfaces();
			for (NetworkInterface nwIf : Collections.list(nwIfs)) {
				List<InterfaceAddress> interfaceAddresses = nwIf.getInterfaceAddresses();
				for (InterfaceAddress addr: interfaceAddresses) {
					if (addr == null) {
						continue;
					}
					
					InetAddress address = addr.getAddress();
					
					boolean isValidHost = isHostAddressValid(address);
					
					// is the interface up? If down, then ignore it
					if (nwIf.isUp() || isValidHost) {
						
						// is the address a loopback address? If it is, then ignore it. We have to 
						// connect to a device and not to the localhost
						if(address.isLoopbackAddress()) {
							continue;
						}
						
						// check if address is compatible with IPV6					
						if (address instanceof Inet6Address) {
							ipv6Capable = true;
						}
					} 
				}
			}
		} catch (SocketException se) {
			logger.warn("Failed to enumerate network interfaces", se);
		}
		logger.debug("Machine's IPV6 compatibility {0}", ipv6Capable);
		return ipv6Capable;
	}
	
	/**
	 * Finds whether the machine can connect to an IPV4 device or not
	 * @return true - if it can or false otherwise
	 */
	private static boolean isMachineIpv4Capable() {
		boolean ipv4Capable = false;
		try {
			Enumeration<NetworkInterface> nwIfs = NetworkInterface.getNetworkInterfaces();
			for (NetworkInterface nwIf : Collections.list(nwIfs)) {
				List<InterfaceAddress> interfaceAddresses = nwIf.getInterfaceAddresses();
				for (InterfaceAddress addr: interfaceAddresses) {
					if (addr == null) {
						continue;
					}
				
					InetAddress address = addr.getAddress();
					
					boolean isValidHost = isHostAddressValid(address);
					
					// is the interface up? If down, then ignore it
					if (nwIf.isUp() || isValidHost) {
						
						// is the address a loopback address? If it is, then ignore it. We have to 
						// connect to a device and not to the localhost
						if(address.isLoopbackAddress()) {
							continue;
						}
						
						// check if address is compatible with IPV4
						if (address instanceof Inet4Address) {
							ipv4Capable = true;
							break;
						}
					} 
				}
			}
		} catch (SocketException se) {
			logger.warn("Failed to enumerate network interfaces", se);
		}
		logger.debug("Machine's IPV4 compatibility {0}", ipv4Capable);
		return ipv4Capable;
	}
	
	/**
	 * Checks whether the inet address supplied is an IPV6 address or not.
	 * @param address
	 * @return true - if it's IPV6 or else false.
	 */
	private boolean isIpv6Address(InetAddress address) {
		boolean ipv6Address = false;
		
		if (address instanceof Inet6Address) {
			ipv6Address = true;
		}
		
		return ipv6Address;
	}
	
	/**
	 * Checks whether the inet address supplied is an IPV4 address or not.
	 * @param address
	 * @return true - if it's IPV4 or else false.
	 */
	private boolean isIpv4Address(InetAddress address) {
		boolean ipv4Address = false;
		
		if (address instanceof Inet4Address) {
			ipv4Address = true;
		}
		
		return ipv4Address;
	}
	
	/** 
	 * Validate the host address of the remote socket
	 * 
	 * @param address
	 * @return  true is the address is valid for creating the socket on it
	 * 			false otherwise
	 */	
	private static boolean isHostAddressValid(InetAddress address) {
		boolean validHostAddress = false;
		
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(0, 50, address);
			validHostAddress = true;
		} catch (Exception e) {
			logger.error("Failed to create server socket for address {0} ", address, e.getMessage());
		} finally {
			if (serverSocket != null) {
				try {
					serverSocket.close();
				} catch (Exception e) {
					logger.error("Failed to close Server socket", e.getMessage());
				}
			}
		}
		return validHostAddress;
	}
	
	/**
	 * If there is a mismatch between the IP Address and Machine's network interface compatibility
	 * then it throws an exception with proper error message for the user.
	 * @throws FTPException - if IP address is not compatible with machine network interface.
	 */
	private void verifyIpAddressCompatibility() throws FTPException {
		String message = null;
		if (isIpv6Address(remoteAddr) && (!isMachineIpv6Capable())) {
			message = "Try configuring the preferred address in Switch-Server Communication in the options dialog to IPv4 and try again.";
		} else if (isIpv4Address(remoteAddr) && (!isMachineIpv4Capable())) {
			message = "Try configuring the preferred address in Switch-Server Communication in the options dialog to IPv6 and try again.";
		}
		if(message != null) {
			throw new FTPException(message);
		}
	}
	
	/**
	 * Control socket that uses the extended EPSV and EPRT commands when the server is reached over
	 * IPv6.
	 */
	private class DcmFTPControlSocket extends FTPControlSocket {

		public DcmFTPControlSocket(InetAddress remoteAddr, int controlPort, int timeout, String encoding,
				FTPMessageListener messageListener) throws IOException, FTPException {
			super(remoteAddr, controlPort, timeout, encoding, messageListener);
		}

		/**
		 * Creates the data socket in PASV mode 
		 */
		@Override
		protected FTPDataSocket createDataSocketPASV() throws IOException,
		FTPException {

			InetAddress ftpServerAddress = controlSock.getInetAddress();
			if(!FTPClientUtil.this.isIpv6Address(ftpServerAddress)) {
				return super.createDataSocketPASV();
			}
							
			/* If the FTP server address is an IPV6 address then we go the EPSV way */
		
			FTPReply localFTPReply = sendCommand("EPSV");
			validateReply(localFTPReply, "229");
			String replyText = localFTPReply.getReplyText();
			// A 229 reply carries the port as "(|||port|)", e.g. "(|||50123|)" gives 50123.
			int i = replyText.indexOf("(|||");
			i += "(|||".length();
			int j = replyText.indexOf("|)");
			String stringPortNumber = replyText.substring(i, j).trim();
			int dataPortNumber = Integer.parseInt(stringPortNumber);

			// EPSV returns no host, so the data connection goes to the same remote address as the
			// control connection.
			String serverAddress = remoteAddr.getHostAddress();
			logger.debug("Creating new passive socket at (" + serverAddress + ":" + dataPortNumber + ")");
			return newPassiveDataSocket(serverAddress, dataPortNumber);
		}

		/**
		 * Defines the method used to set the socket to an active port open 
		 */
		protected void setDataPort(InetAddress hostAddress, short port) throws IOException, FTPException {
			InetAddress ftpServerAddress = controlSock.getInetAddress();
			if (!FTPClientUtil.this.isIpv6Address(ftpServerAddress)) {
				logger.debug("IPAddress {0} is IPV4 address. Using FTPControlSocket setDataPort", ftpServerAddress);
				super.setDataPort(hostAddress, port);
			} else {
				String host = hostAddress.getHostAddress();

				// Add the protocol id if the cached local address doesn't have it (may be IPv4 address)
				if (!FTPClientUtil.this.isIpv6Address(hostAddress)) {
					// An IPv4 local address gets a "::" prefix so that EPRT with family 2 gets an
					// IPv6-style text.
					host = "::" + host;
				}

				if(forcedActiveIP != null) {
					logger.info("Forcing use of fixed IP {0} for EPRT command", forcedActiveIP);
					host = forcedActiveIP;
				}
				
				// Format is "EPRT |family|address|port|", with 2 meaning IPv6.
				String eprtCommand = "EPRT |2|" + host + "|" + port + "|";
				logger.debug("IPAddress {0} is IPV6. So using {1} command", ftpServerAddress, eprtCommand);
					FTPReply localFTPReply = sendCommand(eprtCommand);
				//If EPRT wasn't accepted, an exception should be raised
				validateReply(localFTPReply, "200");
			}
		}
	}


}
