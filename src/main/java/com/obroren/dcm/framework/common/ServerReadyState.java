/*
 * Type-safe server ready states built on the int codes 0 to 4: five public instances are made when
 * the class loads, getState turns a code into its instance, and toString returns the state's name.
 * The constructor is private and checks the range, so only codes 0 to 4 can be wrapped.
 */
package com.obroren.dcm.framework.common;

/**
 * Type-safe enumeration class that describes Server Ready State
 */
public class ServerReadyState {

    private ServerReadyState(int state) {
        // Rejects codes above 4 or below 0; e.g. 5 throws IllegalArgumentException with the range
        // (0-4) in the message.
        if(state > iOUT_OF_DATE_SERVER  ||  state < iNOT_IN_CONTACT )
            throw new IllegalArgumentException("ServerReadyState() int state="+state+" is invalid.  Range=("+iNOT_IN_CONTACT+"-"+iOUT_OF_DATE_SERVER+")" );
        _state = state;
    }

    /**
     * Package-visible; the initializer gives 0, but the constructor body overwrites it.
     */
    int _state = iNOT_IN_CONTACT;
    private final static int iNOT_IN_CONTACT = 0;
    private final static int iCONTACTING_NOT_IN_CONTACT = 1;
    private final static int iCONTACTING_NOT_READY = 2;
    private final static int iREADY = 3;
    private final static int iOUT_OF_DATE_SERVER = 4;

    /**
     * Convert an integer value defined for <code>ServerReadyState</code> const to <code>ServerReadyState</code> object
     * @param oldState  an integer value defined for <code>ServerReadyState</code> const.
     * @return          <code>ServerReadyState</code> object
     */
    public static ServerReadyState getState(int oldState) {
        switch (oldState) {
            case ServerReadyState.iNOT_IN_CONTACT: return NOT_IN_CONTACT;
            case ServerReadyState.iCONTACTING_NOT_IN_CONTACT: return CONTACTING_NOT_IN_CONTACT;
            case ServerReadyState.iCONTACTING_NOT_READY: return CONTACTING_NOT_READY;
            case ServerReadyState.iREADY: return READY;
            case ServerReadyState.iOUT_OF_DATE_SERVER: return OUT_OF_DATE_SERVER;
        }
        // Any code outside 0 to 4, e.g. 7, gives null instead of throwing, so callers must handle
        // null.
        return null;
    }


    /**
     * getState hands back these same objects, so getState(3) returns this READY instance itself.
     */
    public static ServerReadyState NOT_IN_CONTACT = new ServerReadyState(iNOT_IN_CONTACT);
    public static ServerReadyState CONTACTING_NOT_IN_CONTACT = new ServerReadyState(iCONTACTING_NOT_IN_CONTACT);
    public static ServerReadyState CONTACTING_NOT_READY = new ServerReadyState(iCONTACTING_NOT_READY);
    public static ServerReadyState READY = new ServerReadyState(iREADY);
    public static ServerReadyState OUT_OF_DATE_SERVER = new ServerReadyState(iOUT_OF_DATE_SERVER);


    @Override
    public String toString() {
        String s = "";
        // For instances as built, every _state value hits one case; the empty string comes back
        // only for a code outside 0 to 4.
        switch (_state) {
            case iNOT_IN_CONTACT: s = "NOT_IN_CONTACT"; break;
            case iCONTACTING_NOT_IN_CONTACT: s = "CONTACTING_NOT_IN_CONTACT"; break;
            case iCONTACTING_NOT_READY: s = "CONTACTING_NOT_READY"; break;
            case iREADY: s = "READY"; break;
            case iOUT_OF_DATE_SERVER: s = "OUT_OF_DATE_SERVER"; break;
        }
        return s;
    }






}
