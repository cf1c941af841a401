package com.obroren.swagger.model.authentication;

/**
 * The user logged in: its profile and the session id.
 */
public class UserDetails {
}
