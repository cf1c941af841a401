/*
 * Reads role-based access control data over a CAL connection. One method returns RBAC class
 * definitions keyed by class name, and the other returns Role objects built through DTOFactory.
 * Unlike the sibling facades, each method stores a self-opened connection in the userConn field
 * for the length of the call and clears it in the finally block. The same field therefore holds
 * both the borrowed connection and the call's own.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.RBACClass;
import com.obroren.dcm.connector.cal.dto.Role;
import com.obroren.dcm.connector.cal.factory.DTOFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RBACFacade {
	private Connection userConn = null;
	private String address = null;
	private LoginCredentials credentials = null;
	
	/**
	 * Leaves every field null, so each call connects with a null address and null credentials.
	 */
	public RBACFacade() {
	}
	
	public RBACFacade(Connection userCon) {
		if (userCon == null) {
			throw new IllegalArgumentException("userConn can't be null");
		}
		this.userConn = userCon;
	}
	
	public RBACFacade(String address, LoginCredentials credentials) {
		// Parameter validations
		if (credentials == null) {
			throw new IllegalArgumentException("LoginCredentials can't be null");
		}
		if (address == null) {
			throw new IllegalArgumentException("address can't be null");
		}
		if (credentials.getUsername() == null) {
			throw new IllegalArgumentException("username can't be null");
		}
		if (credentials.getPassword() == null) {
			throw new IllegalArgumentException("password can't be null");
		}
		this.address = address;
		this.credentials = credentials;
	}

	public Map<String, RBACClass> getRBACDetails() throws ConnectException, ConnectionFailedException, CALException {
		Map<String, RBACClass> rbacMap = new HashMap<String, RBACClass>();
		// Taken before userConn may be overwritten; without it the finally block could not tell
		// the caller's connection, which it must leave open, from its own.
		boolean isConnSupplied = (userConn != null);
		
		try{
			userConn = isConnSupplied?userConn:CALConnector.getConnection(address, credentials);
			List<com.obroren.dcm.connector.cal.dto.Response> responses = userConn.getObjects("Obroren_RBAC");
			for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
				RBACClass rbac = new RBACClass(response.getProperties());
				// Keyed by getClassName, so when two RBAC objects share a class name only the
				// later one stays in the map.
				rbacMap.put(rbac.getClassName(), rbac);
			}
		}finally{
			if(!isConnSupplied && userConn != null){
				userConn.close();
				// Forget the self-opened connection so later calls open a fresh one
				userConn = null;
			}
		}
		
		return rbacMap;
	}
	
	public List<Role> getRoles() throws ConnectException, ConnectionFailedException, CALException {
		List<Role> result = new ArrayList<Role>();
		boolean isConnSupplied = (userConn != null);
		try{
			userConn = isConnSupplied?userConn:CALConnector.getConnection(address, credentials);
			List<com.obroren.dcm.connector.cal.dto.Response> responses = userConn.getObjects("Obroren_Role");
			
			for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
				Role role = DTOFactory.createRole(response.getProperties());
				
				// Responses that DTOFactory turns into null are dropped, so the list can be
				// shorter than the number of responses.
				if(role!=null){
					result.add(role);
				}
			}
		}finally{
			if(!isConnSupplied && userConn != null){
				userConn.close();
				// Forget the self-opened connection so later calls open a fresh one
				userConn = null;
			}
		}
		return result;
		
	}
	
	public static void main(String[] args) {
		
	}
}
